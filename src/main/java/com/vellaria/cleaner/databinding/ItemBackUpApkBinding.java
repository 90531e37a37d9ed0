/*
 * Declares the views and the item variable shared by every binding of the backed-up APK list row,
 * plus factories that inflate or bind that layout. Callers get a concrete binding from inflate or
 * bind and read the five views through its final fields. mItem is set only through the abstract
 * setItem, which the concrete subclass provides.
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
import com.vellaria.cleaner.booster.model.AppPackageItem;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemBackUpApkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final CustomTextView tvAppName;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvSize;

  /**
   * Holds the row's package item; it is null until setItem is called, and getItem returns it as
   * stored.
   */
  @Bindable
  protected AppPackageItem mItem;

  /**
   * The views are received already located and cast, so these fields are never reassigned after
   * construction.
   */
  protected ItemBackUpApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, ImageView imgTag, CustomTextView tvAppName, CustomTextView tvDesc,
      CustomTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgTag = imgTag;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvSize = tvSize;
  }

  /**
   * Each subclass decides how the item is stored and whether the views are refreshed.
   */
  public abstract void setItem(@Nullable AppPackageItem item);

  @Nullable
  public AppPackageItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component and no parent, so the returned root still has to be added
   * to a view group by the caller.
   */
  @NonNull
  public static ItemBackUpApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBackUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater take the parent's layout parameters even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_back_up_apk, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBackUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the three-argument form called
    // with a null root and false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_back_up_apk, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ItemBackUpApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackUpApkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup choose the binding class for this row; the cast assumes the
    // view was inflated from that layout.
    return (ItemBackUpApkBinding)bind(component, view, R.layout.item_back_up_apk);
  }
}
