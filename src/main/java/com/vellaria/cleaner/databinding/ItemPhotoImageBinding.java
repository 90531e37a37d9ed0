/*
 * Declares the single-image photo item binding and the factories that inflate or bind its layout.
 * The layout's root is itself the image view, exposed as imgPhoto. The factories that take no
 * component use the default binding component and delegate to the component-taking forms, which
 * call inflateInternal or bind with the item_photo_image layout id.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public abstract class ItemPhotoImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPhoto;

  /**
   * Receives the image view already located by the subclass; the field is final and set only here.
   */
  protected ItemPhotoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhoto = imgPhoto;
  }

  @NonNull
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_photo_image and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_image, null, false, component);
  }

  public static ItemPhotoImageBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_photo_image, whose layout id selects this binding
    // type.
    return (ItemPhotoImageBinding)bind(component, view, R.layout.item_photo_image);
  }
}
