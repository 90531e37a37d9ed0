/*
 * One junk entry row under a CleanHeaderItem, backed by a JunkItem that holds its name, size, file
 * paths, app info and selection. bindViewHolder draws the row and wires the tag icon either as a
 * selection check or, for the delete item type, as a button that opens an app help dialog.
 * Selection changes go through the JunkItem, so the state survives rebinding. They then refresh
 * the adapter and notify a listener that is held only weakly.
 */
package com.vellaria.cleaner.booster.ui.clean.junk;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.ModelContracts.JunkItem;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;
import com.vellaria.cleaner.booster.ui.common.SystemCacheHelpDialog;
import com.vellaria.cleaner.booster.ui.common.AdItem;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.FileSizeFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class CleanSubItem extends AdItem<CleanSubItem.SubItemViewHolder> implements IFilterable<String> {
    public static final int ITEM_TYPE_SUB_ITEM = 0;

    public static final int ITEM_TYPE_ICON = 1;

    public static final int ITEM_TYPE_DELETE = 2;
    /**
     * Only ITEM_TYPE_DELETE changes behavior in bindViewHolder; the other two values both draw the
     * selection check.
     */
    private int itemType = ITEM_TYPE_SUB_ITEM;

    /**
     * The single source of the row's data and selection. setSelected and isSelected delegate to
     * it, and the header reads sizes and paths through it.
     */
    private JunkItem cleanable;

    /**
     * Weak, so this row does not keep the listener alive. Once the listener has been collected,
     * clicks still toggle selection but no one is notified.
     */
    private WeakReference<SelectionListener> selectListenerRef;

    IHeader itemCallback;

    public CleanSubItem(String id, JunkItem clearable) {
        super(id);

        this.cleanable = clearable;

        setDraggable(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_junk_clean;
    }

    private void showAppDetail(View v) {
        BaseActivity activity = App.getInstance().getCurrentActivity();
        final ApplicationInfo applicationInfo = cleanable.applicationInfo();
        // Needs both a current activity and app info; otherwise the click does nothing. Confirming
        // opens the system details screen for that package, and cancelling does nothing.
        if (activity != null && applicationInfo != null) {
            SystemCacheHelpDialog.display(activity.getSupportFragmentManager(),
                    cleanable.getName(),
                    applicationInfo.packageName,
                    cleanable.size(),
                    new SystemCacheHelpDialog.DialogCallback() {
                        @Override
                        public void onConfirmed() {
                            DensityUtil.openAppDetails(activity, applicationInfo.packageName);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    private void onCheckClicked(FlexibleAdapter adapter, View v) {
        // The toggle comes first, so the adapter refresh and the listener both see the new state.
        // The full refresh also updates the header's tri-state check.
        cleanable.switchSelect();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (selectListenerRef != null && selectListenerRef.get() != null) {
            selectListenerRef.get().onSelectionChanged();
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SubItemViewHolder holder, int position, List<Object> payloads) {
        final Context ctx = holder.itemView.getContext();

        holder.nameView.setText(cleanable.getName());
        holder.sizeView.setText(FileSizeFormatter.formatSize(cleanable.size()));

        if (cleanable.applicationInfo() != null) {
            // App entries load their icon with Glide and show the default app icon until it
            // arrives. Other entries use the drawable from the junk item.
            Glide.with(ctx)
                    .load(cleanable.applicationInfo())
                    .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                    .into(holder.iconView);
        } else {
            holder.iconView.setImageResource(cleanable.getIconDrawable());
        }

        // A clear type of 1 shows the backup string in brackets; any other value shows the
        // cleaning advice text.
        if (cleanable.clearType() == 1) {
            holder.descView.setText(String.format("[%s]", ctx.getString(R.string.backup)));
        } else {
            holder.descView.setText(R.string.advice_clean);
        }

        if (itemType == ITEM_TYPE_DELETE) {
            holder.tagIcon.setImageResource(R.drawable.ic_delete);
            // The click listener is set again on every bind because holders are recycled and may
            // still carry the previous row's listener.
            holder.tagIcon.setOnClickListener(this::showAppDetail);
        } else {
            holder.tagIcon.setImageResource(isSelected() ? R.drawable.checked : R.drawable.check);
            holder.tagIcon.setOnClickListener(v -> onCheckClicked(adapter, v));
        }
    }

    @Override
    public SubItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SubItemViewHolder(view, adapter);
    }

    @Override
    public boolean filter(String constraint) {
        // Only the title is lowercased and trimmed, not the constraint. Example: the title " Cache
        // Files " matches "cache" but not "Cache". A null title never matches.
        return getTitle() != null && getTitle().toLowerCase().trim().contains(constraint);
    }

    public JunkItem getJunkItem() {
        return cleanable;
    }

    public List<String> getFilePaths() {
        return cleanable.filePaths();
    }

    public long getSize() {
        return cleanable.size();
    }

    public boolean isSelected() {
        return cleanable.isSelected();
    }

    public void setItemType(int type) {
        this.itemType = type;
    }

    public void setSelectListener(SelectionListener l) {
        // Null drops the reference; the header's removeSubItem uses this to detach a removed row.
        if (l != null) {
            selectListenerRef = new WeakReference<>(l);
        } else {
            selectListenerRef = null;
        }
    }

    public void setSelected(boolean selected) {
        cleanable.setSelected(selected);
    }

    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        // Casts without checking, so newItem must be a CleanSubItem. Returns true only when the
        // titles differ.
        CleanSubItem item = (CleanSubItem) newItem;
        return !title.equals(item.getTitle());
    }

    @Override
    public String toString() {
        return "CleanSubItem[" + super.toString() + "]";
    }

    static final class SubItemViewHolder extends FlexibleViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView descView;
        public final TextView sizeView;
        public final ImageView tagIcon;

        public SubItemViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_app_name);
            descView = itemView.findViewById(R.id.tv_desc);
            sizeView = itemView.findViewById(R.id.tv_size);
            tagIcon = itemView.findViewById(R.id.img_tag);
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean fromScroll) {
            //do nothing
        }

        @Override
        public float getActivationElevation() {
            // Elevation while the row is activated: 4 dp converted to pixels for the current
            // screen.
            return DensityUtil.dp2px(itemView.getContext(), 4.0F);
        }
    }
}
