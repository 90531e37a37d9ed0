/*
 * Holds five views of the item_installed_apk layout, two images and three CustomTextViews, plus a
 * bindable InstalledAppModel. It also provides static factories that inflate or bind that layout.
 * The model is written only through the abstract setInstalledApp, which a concrete subclass
 * implements, and getInstalledApp reads back whatever is stored in installedApp. Factory overloads
 * without a component pass DataBindingUtil's default one, and every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_installed_apk.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemInstalledApkBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView imgIcon;

  @androidx.annotation.NonNull
  public final ImageView imgTag;

  @androidx.annotation.NonNull
  public final CustomTextView tvAppDate;

  @androidx.annotation.NonNull
  public final CustomTextView tvAppName;

  @androidx.annotation.NonNull
  public final CustomTextView tvSize;

  /**
   * Stays null until a subclass stores a model through setInstalledApp.
   */
  @androidx.databinding.Bindable
  protected InstalledAppModel installedApp;

  /**
   * Receives views already located in the inflated tree and keeps each in its matching final
   * field. _localFieldCount is passed on to the superclass unchanged.
   */
  protected ItemInstalledApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, ImageView imgTag, CustomTextView tvAppDate, CustomTextView tvAppName,
      CustomTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgTag = imgTag;
    this.tvAppDate = tvAppDate;
    this.tvAppName = tvAppName;
    this.tvSize = tvSize;
  }

  /**
   * Declared abstract so the concrete binding decides how the model reaches the views. The
   * annotation allows null.
   */
  public abstract void setInstalledApp(@androidx.annotation.Nullable InstalledAppModel installedApp);

  @androidx.annotation.Nullable
  public InstalledAppModel getInstalledApp() {
    return installedApp;
  }

  @androidx.annotation.NonNull
  public static ItemInstalledApkBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent view and no attachment, using the default component.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemInstalledApkBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemInstalledApkBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the binding registered for R.layout.item_installed_apk being a subtype of
    // this class. attachToRoot true adds the new root view to root.
    return (ItemInstalledApkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_installed_apk, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemInstalledApkBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ItemInstalledApkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_installed_apk, null, false, component);
  }

  public static ItemInstalledApkBinding bindView(@androidx.annotation.NonNull View view) {
    // Wraps an existing item_installed_apk view tree using the default component.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstalledApkBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view must be the root of a tree inflated from item_installed_apk, or the cast can fail.
    return (ItemInstalledApkBinding)ViewDataBinding.bind(component, view, R.layout.item_installed_apk);
  }
}
