package com.vellaria.cleaner.booster.ui.cleanphoto.adapter;

import android.view.View;

import com.vellaria.cleaner.booster.model.MediaInfoModel;

/**
 * Callbacks of SelectablePhotoAdapter: a tap on a photo (with the image view, for the shared
 * element transition), a long press, and any change of the selection.
 */
public interface PhotoItemListener {

    void onItemClick(MediaInfoModel model, View imageView);

    void onItemLongClick(MediaInfoModel model);

    void onSelectionChanged();
}
