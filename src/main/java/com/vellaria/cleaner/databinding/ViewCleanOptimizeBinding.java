/*
 * Declares the binding type for the view_clean_optimize layout. Six public final fields expose its
 * views: a RelativeLayout frame, a FrameLayout, two CustomTextViews and two TextViews for a size
 * value and its unit. A subclass supplies these views in its constructor. Callers get an instance
 * through the static methods. The plain bind and inflate fill in DataBindingUtil's default
 * component, and the component variants call ViewDataBinding's bind or inflateInternal with
 * R.layout.view_clean_optimize and cast the result to this type.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ViewCleanOptimizeBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout frame;

  @androidx.annotation.NonNull
  public final FrameLayout scanningImage;

  @androidx.annotation.NonNull
  public final CustomTextView descText;

  @androidx.annotation.NonNull
  public final CustomTextView scanningPkgName;

  @androidx.annotation.NonNull
  public final TextView sizeText;

  @androidx.annotation.NonNull
  public final TextView sizeUnitText;

  /**
   * The views are stored in parameter order. A subclass must pass them in that order with the
   * declared types, and the cast indexes in its constructor do exactly this.
   */
  protected ViewCleanOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout frame, FrameLayout scanningImage, CustomTextView descText,
                                     CustomTextView scanningPkgName, TextView sizeText, TextView sizeUnitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.scanningImage = scanningImage;
    this.descText = descText;
    this.scanningPkgName = scanningPkgName;
    this.sizeText = sizeText;
    this.sizeUnitText = sizeUnitText;
  }

  /**
   * Binds an existing view of view_clean_optimize using DataBindingUtil's default component.
   */
  public static ViewCleanOptimizeBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCleanOptimizeBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // ViewDataBinding.bind produces the binding for this layout id, and the cast assumes the view
    // really comes from view_clean_optimize.
    return (ViewCleanOptimizeBinding)bind(component, view, R.layout.view_clean_optimize);
  }

  @androidx.annotation.NonNull
  public static ViewCleanOptimizeBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Works the same as inflateWithComponent with the default component, so the view is inflated
    // detached.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ViewCleanOptimizeBinding inflateWithRoot(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies the layout params, and attachToRoot decides whether the
    // inflated view is added to it.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewCleanOptimizeBinding inflateWithRootAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Every inflate path ends either here or in the parentless call below, and both are keyed to
    // R.layout.view_clean_optimize.
    return (ViewCleanOptimizeBinding)inflateInternal(inflater, R.layout.view_clean_optimize, root,
        attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewCleanOptimizeBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent.
    return (ViewCleanOptimizeBinding)inflateInternal(inflater, R.layout.view_clean_optimize, null, false, component);
  }
}
