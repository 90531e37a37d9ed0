package com.vellaria.cleaner.booster.ui.cleanphoto.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.databinding.ItemGridPhotoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of photos, each with a check mark. The selection is kept on each MediaInfoModel; every
 * change is reported to the listener.
 */
public class SelectablePhotoAdapter extends BaseBindingAdapter<MediaInfoModel, ItemGridPhotoBinding> {

    private final PhotoItemListener listener;

    public SelectablePhotoAdapter(PhotoItemListener listener) {
        this.listener = listener;
    }

    /**
     * The shown photos; an empty list before the first replaceItems.
     */
    public List<MediaInfoModel> getPhotos() {
        return items == null ? new ArrayList<>() : items;
    }

    public List<MediaInfoModel> getSelectedPhotos() {
        List<MediaInfoModel> selected = new ArrayList<>();
        for (MediaInfoModel model : getPhotos()) {
            if (model.isSelected()) {
                selected.add(model);
            }
        }
        return selected;
    }

    /**
     * True only with at least one photo, all of them selected.
     */
    public boolean isAllSelected() {
        return getItemCount() > 0 && getSelectedPhotos().size() == getItemCount();
    }

    /**
     * True when some, but not all, photos are selected.
     */
    public boolean isPartiallySelected() {
        int count = getSelectedPhotos().size();
        return count > 0 && count < getItemCount();
    }

    public void selectAll() {
        setAllSelected(true);
    }

    public void deselectAll() {
        setAllSelected(false);
    }

    /**
     * Redraws every cell but does not call onSelectionChanged; the caller refreshes its own
     * views.
     */
    private void setAllSelected(boolean selected) {
        for (MediaInfoModel model : getPhotos()) {
            model.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected ItemGridPhotoBinding createBinding(ViewGroup parent) {
        ItemGridPhotoBinding binding = ItemGridPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The model is read from the binding at click time, so a recycled cell reports the photo
        // it shows now.
        binding.btnSelected.setOnClickListener(v -> {
            MediaInfoModel model = binding.getMedia();
            if (model != null) {
                model.switchSelect();
                binding.setMedia(model);
                listener.onSelectionChanged();
            }
        });
        binding.imgPhoto.setOnClickListener(v -> {
            MediaInfoModel model = binding.getMedia();
            if (model != null) {
                listener.onItemClick(model, binding.imgPhoto);
            }
        });
        binding.imgPhoto.setOnLongClickListener(v -> {
            MediaInfoModel model = binding.getMedia();
            if (model != null) {
                listener.onItemLongClick(model);
            }
            return true;
        });
        return binding;
    }

    @Override
    protected void bindItem(ItemGridPhotoBinding binding, MediaInfoModel item) {
        binding.setMedia(item);
        Glide.with(binding.imgPhoto).load(item.path).into(binding.imgPhoto);
    }

    @Override
    protected boolean areItemsTheSame(MediaInfoModel oldItem, MediaInfoModel newItem) {
        return ObjectUtils.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(MediaInfoModel oldItem, MediaInfoModel newItem) {
        return oldItem.isSelected() == newItem.isSelected();
    }
}
