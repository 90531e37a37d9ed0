/*
 * Binds one photo grid cell of the item_grid_photo layout. It keeps the selection ImageView and
 * the RatioImageView for the picture, plus a bindable MediaInfoModel that setMedia supplies.
 * Factories inflate or bind the layout through ViewDataBinding, with the component defaulting to
 * DataBindingUtil.getDefaultComponent(). setMedia is abstract, so the object a factory returns
 * provides its body.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.view.RatioImageView;

public abstract class ItemGridPhotoBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView btnSelected;

  @androidx.annotation.NonNull
  public final RatioImageView imgPhoto;

  @androidx.databinding.Bindable
  protected MediaInfoModel mMedia;

  protected ItemGridPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSelected, RatioImageView imgPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelected = btnSelected;
    this.imgPhoto = imgPhoto;
  }

  /**
   * Declared here so that code holding this abstract type can set the media of any cell.
   */
  public abstract void setMedia(@androidx.annotation.Nullable MediaInfoModel media);

  @androidx.annotation.Nullable
  public MediaInfoModel getMedia() {
    // Returns whatever was last assigned to mMedia, or null before anything sets it.
    return mMedia;
  }

  @androidx.annotation.NonNull
  public static ItemGridPhotoBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Creates a detached cell with no parent layout params. A RecyclerView adapter normally wants
    // the overload that takes the parent ViewGroup, with attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemGridPhotoBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemGridPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_photo, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemGridPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_photo, null, false, component);
  }

  public static ItemGridPhotoBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridPhotoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells the library which binding to build for an already inflated cell view.
    return (ItemGridPhotoBinding)ViewDataBinding.bind(component, view, R.layout.item_grid_photo);
  }
}
