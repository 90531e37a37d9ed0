/*
 * Holds typed references to seven views of the activity_main layout, including the DrawerLayout,
 * Toolbar and three FrameLayouts, and offers static factories that either inflate that layout or
 * wrap a view tree already inflated from it. Every inflateLayout overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_main, and every bindView overload ends in
 * ViewDataBinding.bind. The overloads without a component fill in DataBindingUtil's default one.
 * The fields are final and are set once in the constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView btnRemoveAd;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final FrameLayout drawer;

  @androidx.annotation.NonNull
  public final DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final FrameLayout splashContainer;

  @androidx.annotation.NonNull
  public final Toolbar toolBar;

  @androidx.annotation.NonNull
  public final CustomTextView tvTitle;

  /**
   * A subclass calls this with views it has already located in the inflated tree, and each one is
   * stored as it arrives. _localFieldCount tells the superclass how many observable fields it must
   * track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRemoveAd, FrameLayout container, FrameLayout drawer, DrawerLayout drawerLayout,
      FrameLayout splashContainer, Toolbar toolBar, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAd = btnRemoveAd;
    this.container = container;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.splashContainer = splashContainer;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload, so the layout is inflated with no parent view
    // and is not attached to one.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and keeps the caller's root and attachToRoot unchanged.
    return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMainBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.activity_main. With attachToRoot true, the new root view is added to root during
    // inflation.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMainBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bindView(@androidx.annotation.NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view must be the root of a tree inflated from activity_main, or the cast to this type can
    // fail.
    return (ActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
