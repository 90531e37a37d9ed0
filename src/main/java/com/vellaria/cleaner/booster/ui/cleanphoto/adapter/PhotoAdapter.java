/*
 * FlexibleAdapter for the grouped similar-photo grid. Item views report taps and group deletions
 * through the package-private notify methods, which forward to whatever listeners the host has
 * set. The query methods scan the adapter's items, skip anything that is not a PhotoItem and read
 * the selected flag from each PhotoItem's MediaInfoModel.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto.adapter;

import android.view.View;

import com.vellaria.cleaner.booster.model.MediaInfoModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of similar photos in groups: each PhotoItem sits under its PhotoGroupHeader. The adapter
 * list also holds the headers, so it is typed on IFlexible.
 */
public class PhotoAdapter extends FlexibleAdapter<IFlexible> {

    public interface OnPhotoClickListener {
        void onPhotoClick(PhotoItem item, View view);
    }

    public interface OnGroupDeleteListener {
        void onGroupDelete(PhotoGroupHeader header);
    }

    /**
     * Both listeners are optional; with a listener unset, its events are dropped.
     */
    private OnPhotoClickListener photoClickListener;
    private OnGroupDeleteListener groupDeleteListener;

    public PhotoAdapter(List<PhotoItem> items) {
        // Copying into a new IFlexible list lets a List<PhotoItem> reach the IFlexible-typed
        // constructor, which would not accept it directly.
        super(new ArrayList<IFlexible>(items));
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.photoClickListener = listener;
    }

    public void setOnGroupDeleteListener(OnGroupDeleteListener listener) {
        this.groupDeleteListener = listener;
    }

    void notifyPhotoClick(PhotoItem item, View view) {
        if (photoClickListener != null) {
            photoClickListener.onPhotoClick(item, view);
        }
    }

    void notifyGroupDelete(PhotoGroupHeader header) {
        if (groupDeleteListener != null) {
            groupDeleteListener.onGroupDelete(header);
        }
    }

    /**
     * The photos of one group in adapter order; with selectedOnly, only the selected ones.
     */
    public List<MediaInfoModel> getGroupPhotos(PhotoGroupHeader header, boolean selectedOnly) {
        List<MediaInfoModel> photos = new ArrayList<>();
        // getSectionItems yields the items under this header; the instanceof check skips any entry
        // that is not a photo.
        for (ISectionable item : getSectionItems(header)) {
            if (item instanceof PhotoItem) {
                MediaInfoModel model = ((PhotoItem) item).getModel();
                if (!selectedOnly || model.isSelected()) {
                    photos.add(model);
                }
            }
        }
        return photos;
    }

    /**
     * Every selected photo of every group.
     */
    public List<MediaInfoModel> getSelectedPhotos() {
        List<MediaInfoModel> photos = new ArrayList<>();
        // The current items mix headers and photos, so only PhotoItem entries are checked for
        // selection.
        for (IFlexible item : getCurrentItems()) {
            if (item instanceof PhotoItem && ((PhotoItem) item).getModel().isSelected()) {
                photos.add(((PhotoItem) item).getModel());
            }
        }
        return photos;
    }
}
