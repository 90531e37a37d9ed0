/*
 * Wraps one MediaInfoModel as a grid cell under a PhotoGroupHeader. The constructor writes the
 * starting selection onto the model, and bindViewHolder loads the image with Glide and draws the
 * check mark from the model's state. Its click listeners either flip the selection and rebind the
 * row, or pass the tap to PhotoAdapter. Equality and hashing follow the model, so two items that
 * wrap equal models count as the same entry.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.MediaInfoModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * One photo of a similar group, shown under its PhotoGroupHeader. The selection is kept on the
 * MediaInfoModel itself; the constructor sets it.
 */
public class PhotoItem extends AbstractSectionableItem<PhotoItem.PhotoViewHolder, PhotoGroupHeader> {

    private final MediaInfoModel model;

    public PhotoItem(MediaInfoModel model, PhotoGroupHeader header, boolean selected) {
        super(header);
        this.model = model;
        // Overwrites any selection the model already had, so building a new item for an existing
        // model resets its check mark to the given value.
        model.setSelected(selected);
    }

    public MediaInfoModel getModel() {
        return model;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PhotoItem) {
            // The header is ignored, so equal models under different headers still compare equal;
            // hashCode uses the same model, which keeps the two consistent.
            return model.equals(((PhotoItem) o).model);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_photo;
    }

    @Override
    public PhotoViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new PhotoViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PhotoViewHolder holder, int position, List<Object> payloads) {
        Glide.with(holder.imgPhoto).load(model.path).into(holder.imgPhoto);
        holder.btnSelected.setImageResource(model.isSelected() ? R.drawable.checked : R.drawable.check);

        // The check mark toggles the selection; the rest of the cell opens the photo.
        holder.btnSelected.setOnClickListener(v -> {
            // The model is flipped first, and notifyItemChanged then rebinds the row, which
            // redraws the check mark from the new state; the position is read at click time, so a
            // row that has moved updates where it now sits.
            model.switchSelect();
            adapter.notifyItemChanged(holder.getAdapterPosition());
        });
        holder.imgPhoto.setOnClickListener(v -> {
            if (adapter instanceof PhotoAdapter) {
                ((PhotoAdapter) adapter).notifyPhotoClick(this, holder.imgPhoto);
            }
        });
    }

    static class PhotoViewHolder extends FlexibleViewHolder {
        final ImageView imgPhoto;
        final ImageView btnSelected;

        PhotoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            imgPhoto = view.findViewById(R.id.img_photo);
            btnSelected = view.findViewById(R.id.btn_selected);
        }
    }
}
