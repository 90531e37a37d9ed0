/*
 * An expandable, non-draggable header row in the junk-clean list that groups CleanSubItem rows and
 * shows their combined size with a select-all check icon. It works in one of two modes. When
 * fixedSize is positive, size and selection come from fixedSize and the allSelected flag, and sub
 * items are ignored. Otherwise both are summed from the sub items, whose selection lives in their
 * junk items. bindViewHolder draws the row from the loading flag, header type and selection state.
 * A check click flips every sub item, refreshes the whole adapter and then notifies the shared
 * SelectionListener.
 */
package com.vellaria.cleaner.booster.ui.clean.junk;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.ui.common.SystemCacheWarnDialog;
import com.vellaria.cleaner.booster.ui.common.AdItem;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.FileSizeFormatter;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CleanHeaderItem extends AdItem<CleanHeaderItem.HeaderViewHolder>
        implements IExpandable<CleanHeaderItem.HeaderViewHolder, CleanSubItem>, IHeader<CleanHeaderItem.HeaderViewHolder> {

    private boolean expanded = false;

    /**
     * Starts true, so a new header shows a spinner and cannot expand until setLoading(false) is
     * called and the row is rebound.
     */
    private boolean loading = true;

    public static final int VIEW_TYPE_HEADER = 0;

    public static final int VIEW_TYPE_SUB_ITEM = 1;

    public static final int VIEW_TYPE_FOOTER = 2;

    /**
     * Only read in fixed size mode; when sub items are used, the selection is taken from them
     * instead.
     */
    private boolean allSelected = true;

    /**
     * One of the three VIEW_TYPE constants. It decides what the tag icon shows and does in
     * bindViewHolder, and whether getDeletableSize counts this header.
     */
    private int headerType = VIEW_TYPE_HEADER;

    private List<CleanSubItem> subItems;
    @DrawableRes
    private int iconRes;

    private long fixedSize; // when positive, used instead of the sub items' sizes

    /**
     * Given to every sub item added later as well as to those present when it is set, so one
     * listener hears both header and sub item clicks.
     */
    private SelectionListener selectListener;

    public CleanHeaderItem(String id, String title, @DrawableRes int drawableIcon) {
        super(id);

        this.title = title;
        this.iconRes = drawableIcon;

        // The adapter cannot drag or select this row, and it starts collapsed; selection is
        // tracked through the sub items instead.
        setDraggable(false);
        setHidden(false);
        setExpanded(false);
        setSelectable(false);
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Returning the full span count makes the header fill a whole row in a grid layout.
        return spanCount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.section_header_junk_clean;
    }

    /**
     * Toggles the whole group. If everything is selected (or fixed size mode has allSelected set),
     * it clears all; a partial or empty selection selects all. The listener runs only after the
     * state has changed.
     */
    private void onCheckClicked(FlexibleAdapter adapter, View view) {

        if (isAllSelected()) {
            deselectAll(adapter);
        } else {
            selectAll(adapter);
        }

        if (selectListener != null) {
            selectListener.onSelectionChanged();
        }
    }

    private void deselectAll(FlexibleAdapter adapter) {
        // In fixed size mode only the flag changes; the sub items keep their own state.
        if (fixedSize > 0) {
            allSelected = false;
        } else {
            if (subItems != null && !subItems.isEmpty()) {
                for (CleanSubItem item : subItems) {
                    item.setSelected(false);
                }
            }
        }

        if (adapter != null) {
            // The whole list is refreshed, not just this row, because the sub item rows below also
            // show check icons that have just changed.
            adapter.notifyDataSetChanged();
        }
    }

    private void selectAll(FlexibleAdapter adapter) {
        if (fixedSize > 0) {
            allSelected = true;
        } else {
            if (subItems != null && !subItems.isEmpty()) {
                for (CleanSubItem item : subItems) {
                    item.setSelected(true);
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateCheckIcon(HeaderViewHolder viewHolder) {
        // Maps the tri-state selection to one of three check drawables. The partial icon appears
        // only when some, but not all, sub items are selected.
        switch (getSelectState()) {
            case NO_SELECT:
                viewHolder.tagIcon.setImageResource(R.drawable.check);
                break;
            case ALL_SELECT:
                viewHolder.tagIcon.setImageResource(R.drawable.checked);
                break;
            case PART_SELECT:
                viewHolder.tagIcon.setImageResource(R.drawable.check_other);
                break;
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderViewHolder holder, int position, List<Object> payloads) {

        // In fixed size mode the collapse button shows the header's own icon instead of an expand
        // arrow.
        if (fixedSize > 0) {
            holder.collapseIcon.setImageResource(iconRes);
        } else {
            holder.collapseIcon.setImageResource(expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
        }
        holder.iconView.setImageResource(iconRes);

        holder.titleView.setText(title);

        // While loading, a spinner and the category icon replace the check and the size.
        // Afterwards the category icon is hidden and the collapse button is shown.
        if (loading) {
            holder.collapseIcon.setVisibility(View.INVISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);

            holder.tagIcon.setVisibility(View.GONE);
            holder.sizeView.setVisibility(View.GONE);

        } else {
            holder.collapseIcon.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);

            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.sizeView.setVisibility(View.VISIBLE);
        }
        // Feeds isViewExpandableOnClick in the holder, so a click cannot expand a header while it
        // loads.
        holder.setExpandEnabled(!loading);

        // The size text is set even while hidden, so it is already current when loading ends.
        holder.sizeView.setText(FileSizeFormatter.formatSize(getTotalSize()));

        // Sub item type headers show a plain expand image that cannot be clicked. Footer headers
        // show a warning icon that opens the system cache warning dialog. The default header shows
        // the tri-state check, which toggles all sub items on click.
        if (headerType == VIEW_TYPE_SUB_ITEM) {
            holder.tagIcon.setImageResource(R.drawable.ic_expand);
            final int padding = DensityUtil.dp2px(holder.itemView.getContext(), 8.0F);
            holder.tagIcon.setPadding(padding, padding, padding, padding);
            holder.tagIcon.setClickable(false);
        } else if (headerType == VIEW_TYPE_FOOTER) {
            holder.tagIcon.setImageResource(R.drawable.ic_notice_warning);
            final int padding = DensityUtil.dp2px(holder.itemView.getContext(), 6.0F);
            holder.tagIcon.setPadding(padding, padding, padding, padding);
            holder.tagIcon.setClickable(true);
            holder.tagIcon.setOnClickListener(v -> {
                FragmentActivity activity = App.getInstance().getCurrentActivity();
                // The dialog is skipped when no current activity is known.
                if (activity != null) {
                    SystemCacheWarnDialog.display(activity.getSupportFragmentManager());
                }
            });
        } else {
            updateCheckIcon(holder);
            final int padding = DensityUtil.dp2px(holder.itemView.getContext(), 8.0F);
            holder.tagIcon.setPadding(padding, padding, padding, padding);
            holder.tagIcon.setClickable(true);

            holder.tagIcon.setOnClickListener(v -> onCheckClicked(adapter, v));
        }
    }

    /**
     * Empties the list in place, so a caller holding the list from getSubItems sees it cleared. A
     * header that never had sub items keeps a null list.
     */
    public void clearSubItems() {
        if (subItems != null) {
            subItems.clear();
        }
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    /**
     * Example: sub items of 100 and 250 bytes give 350. With fixedSize 500 the result is 500
     * whatever the sub items hold. No sub items gives 0.
     */
    public long getTotalSize() {
        if (fixedSize > 0) {
            return fixedSize;
        }

        long totalSize = 0;
        if (subItems != null && !subItems.isEmpty()) {
            for (CleanSubItem item : subItems) {
                totalSize += item.getSize();
            }
        }
        return totalSize;
    }

    public SelectState getSelectState() {
        if (fixedSize > 0) {
            if (allSelected) {
                return SelectState.ALL_SELECT;
            } else {
                return SelectState.NO_SELECT;
            }
        }

        // Checks every sub item: a selected one clears noneMatch and an unselected one clears
        // allMatch. Example: three items with two selected leave both false and give PART_SELECT.
        // An empty or null list falls through to NO_SELECT.
        if (subItems != null && !subItems.isEmpty()) {
            boolean allMatch = true;
            boolean noneMatch = true;
            for (CleanSubItem t : subItems) {
                if (t.isSelected()) {
                    noneMatch = false;
                } else {
                    allMatch = false;
                }
            }
            if (allMatch) {
                return SelectState.ALL_SELECT;
            } else if (noneMatch) {
                return SelectState.NO_SELECT;
            } else {
                return SelectState.PART_SELECT;
            }
        }

        return SelectState.NO_SELECT;
    }

    /**
     * Example: fixedSize 500 gives 500 when allSelected is set and 0 otherwise. Without a fixed
     * size, sub items of 100 (selected) and 250 (unselected) give 100.
     */
    public long getSelectedSize() {
        if (fixedSize > 0) {
            return allSelected ? fixedSize : 0;
        }

        long totalSize = 0;
        if (subItems != null && !subItems.isEmpty()) {
            for (CleanSubItem t : subItems) {
                if (t.isSelected()) {
                    totalSize += t.getSize();
                }
            }
        }
        return totalSize;
    }

    /**
     * Headers of the sub item type add nothing to the deletable total. Footers and plain headers
     * add their full size, whether selected or not.
     */
    public long getDeletableSize() {
        return headerType == VIEW_TYPE_SUB_ITEM ? 0L : getTotalSize();
    }


    @Override
    public int getExpansionLevel() {
        // Always the top level, so the adapter treats these headers as root expandables.
        return 0;
    }

    public final boolean hasSubItems() {
        // False both for a null list and for an empty one.
        return subItems != null && subItems.size() > 0;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public List<CleanSubItem> getSubItems() {
        return subItems;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isAllSelected() {
        if (fixedSize > 0) {
            return allSelected;
        }
        // An empty or null sub item list counts as not all selected. A check click on such a
        // header therefore calls selectAll, which then has nothing to change.
        return subItems != null && !subItems.isEmpty()
                && getSelectState() == SelectState.ALL_SELECT;
    }

    /**
     * An index out of range or a null list returns false and changes nothing. A removed item has
     * its listener cleared so it no longer reports changes.
     */
    public boolean removeSubItem(int index) {
        if (subItems != null && index >= 0 && index < subItems.size()) {
            subItems.remove(index).setSelectListener(null);
            return true;
        }
        return false;
    }

    public boolean deleteSubItem(CleanSubItem item) {
        // Removes by equals and reports whether anything was removed; a null item or a null list
        // gives false.
        return item != null && subItems != null && subItems.remove(item);
    }

    public void setHeaderIcon(@DrawableRes int drawableHeader) {
        iconRes = drawableHeader;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    /**
     * Pushes the listener into the existing sub items now; items added later get it from
     * addSubItem and insertSubItem.
     */
    public void setSelectListener(SelectionListener callback) {
        this.selectListener = callback;
        if (subItems != null) {
            for (CleanSubItem item : subItems) {
                item.setSelectListener(callback);
            }
        }
    }

    /**
     * A negative index, an index at or past the end, or a null list makes it append through
     * addSubItem, which creates the list if needed. Example: with 2 items, index 1 inserts in the
     * middle, while index 2 or 5 appends.
     */
    public void insertSubItem(int index, CleanSubItem subItem) {
        if (subItems != null && index >= 0 && index < subItems.size()) {
            subItems.add(index, subItem);
        } else {
            addSubItem(subItem);
        }
        subItem.setSelectListener(selectListener);
    }

    public void addSubItem(CleanSubItem cleanSubItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(cleanSubItem);

        cleanSubItem.setSelectListener(selectListener);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setFixedSize(long fixedSize) {
        this.fixedSize = fixedSize;
    }

    /**
     * Only affects fixed size mode; with sub items the state is derived from them.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    @Override
    public String toString() {
        return "CleanHeaderItem[" + super.toString() + "//SubItems" + subItems + "]";
    }

    /**
     * Fixed size mode only ever reports ALL_SELECT or NO_SELECT, never PART_SELECT.
     */
    public enum SelectState {
        ALL_SELECT, PART_SELECT, NO_SELECT
    }

    /**
     * Holds the header row's views and controls click expansion through expandEnabled. That flag
     * starts false and is set again on each bind.
     */
    static class HeaderViewHolder extends ExpandableViewHolder {
        TextView titleView;
        ImageView collapseIcon;
        ImageView iconView;
        TextView sizeView;
        ProgressBar progressBar;
        ImageView tagIcon;
        private boolean expandEnabled;

        HeaderViewHolder(View view, FlexibleAdapter adapter) {

            super(view, adapter, true);
            titleView = view.findViewById(R.id.tv_title);
            collapseIcon = view.findViewById(R.id.btn_collapse);

            sizeView = view.findViewById(R.id.tv_size);
            tagIcon = view.findViewById(R.id.img_tag);

            progressBar = view.findViewById(R.id.progress_bar);
            iconView = view.findViewById(R.id.img_icon);
        }

        @Override
        protected boolean isViewCollapsibleOnLongClick() {
            return true;
        }

        @Override
        protected boolean shouldNotifyParentOnClick() {
            return true;
        }

        @Override
        protected void toggleExpansion() {
            super.toggleExpansion();
        }

        @Override
        protected void collapseView(int button) {
            super.collapseView(button);
        }

        @Override
        protected void expandView(int button) {
            super.expandView(button);
        }

        @Override
        protected boolean isViewExpandableOnClick() {
            // Returns false while the header is loading, so a click cannot expand it.
            return expandEnabled;
        }

        void setExpandEnabled(boolean expandEnabled) {
            this.expandEnabled = expandEnabled;
        }
    }
}
