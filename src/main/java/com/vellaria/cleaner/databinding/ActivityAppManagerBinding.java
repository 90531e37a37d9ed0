/*
 * Holds typed references to the views of the activity_app_manager layout and offers static
 * factories that build such a binding, either by inflating that layout or by binding a view tree
 * already made from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_app_manager. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The view fields are final and set once
 * in the constructor, so callers can read them as soon as any factory returns.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ActivityAppManagerBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final NativeView nativeView;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final CustomTextView titleText;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Views are matched to fields by position only: toolBar is stored in toolbar and tvTitle in
   * titleText. A caller must pass them in exactly this order for each view to land in its matching
   * field.
   */
  protected ActivityAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeView nativeView, TabLayout tabLayout, Toolbar toolBar, CustomTextView tvTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeView = nativeView;
    this.tabLayout = tabLayout;
    this.toolbar = toolBar;
    this.titleText = tvTitle;
    this.viewPager = viewPager;
  }

  @androidx.annotation.NonNull
  public static ActivityAppManagerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no parent layout params; use the
    // three-argument overload when the root should be sized against a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityAppManagerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityAppManagerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Under LayoutInflater rules, a non-null root with attachToRoot false only supplies layout
    // params, while true also adds the inflated view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_manager, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityAppManagerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_manager, null, false, component);
  }

  public static ActivityAppManagerBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppManagerBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this class.
    return (ActivityAppManagerBinding)ViewDataBinding.bind(component, view, R.layout.activity_app_manager);
  }
}
