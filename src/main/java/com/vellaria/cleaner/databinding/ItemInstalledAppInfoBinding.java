/*
 * Gives typed access to the icon, tag image, name and size views of the item_installed_app_info
 * layout, plus a bindable InstalledAppModel slot. Subclasses must implement setItem. getItem
 * returns whatever the last setItem stored, or null before any call. The static inflate and bind
 * methods create instances: overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which inflate or bind against R.layout.item_installed_app_info.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemInstalledAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final CustomTextView tvAppName;

  @NonNull
  public final CustomTextView tvSize;

  @Bindable
  protected InstalledAppModel item;

  /**
   * The four views are fixed once here, and _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected ItemInstalledAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, ImageView imgTag, CustomTextView tvAppName, CustomTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgTag = imgTag;
    this.tvAppName = tvAppName;
    this.tvSize = tvSize;
  }

  /**
   * Abstract so the implementing class decides how a new item reaches the views.
   */
  public abstract void setItem(@Nullable InstalledAppModel item);

  @Nullable
  public InstalledAppModel getItem() {
    return item;
  }

  @NonNull
  public static ItemInstalledAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Used when the row should take its layout params from a parent, such as a list container,
    // with attachToRoot chosen by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInstalledAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstalledAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInstalledAppInfoBinding>inflateInternal(inflater, R.layout.item_installed_app_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemInstalledAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the returned root view has no parent.
    return ViewDataBinding.<ItemInstalledAppInfoBinding>inflateInternal(inflater, R.layout.item_installed_app_info, null, false, component);
  }

  public static ItemInstalledAppInfoBinding bind(@NonNull View view) {
    // Wraps a row view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstalledAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInstalledAppInfoBinding)bind(component, view, R.layout.item_installed_app_info);
  }
}
