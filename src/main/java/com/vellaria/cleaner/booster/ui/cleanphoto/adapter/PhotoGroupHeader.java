package com.vellaria.cleaner.booster.ui.cleanphoto.adapter;

import android.view.View;
import android.widget.TextView;

import com.vellaria.cleaner.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * Dated header above one group of similar photos. Its delete button hands the group to the
 * adapter's group-delete listener. Two headers are equal when their ids are equal.
 */
public class PhotoGroupHeader extends AbstractHeaderItem<PhotoGroupHeader.HeaderViewHolder> {

    private final String id;
    private final String title;

    public PhotoGroupHeader(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * The header stands for its whole group; the adapter collects the group's photos from it.
     */
    public PhotoGroupHeader getGroupItem() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PhotoGroupHeader) {
            return id.equals(((PhotoGroupHeader) o).id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * A header always fills the whole row of the grid.
     */
    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_photo_header;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderViewHolder holder, int position, List<Object> payloads) {
        holder.tvDate.setText(title);
        holder.btnDelete.setOnClickListener(v -> {
            if (adapter instanceof PhotoAdapter) {
                ((PhotoAdapter) adapter).notifyGroupDelete(this);
            }
        });
    }

    static class HeaderViewHolder extends FlexibleViewHolder {
        final TextView tvDate;
        final View btnDelete;

        HeaderViewHolder(View view, FlexibleAdapter adapter) {
            // true: the header can be drawn as a sticky header.
            super(view, adapter, true);
            tvDate = view.findViewById(R.id.tv_date);
            btnDelete = view.findViewById(R.id.btn_delete);
        }
    }
}
