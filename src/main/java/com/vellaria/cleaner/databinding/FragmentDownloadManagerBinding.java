/*
 * Exposes the tab strip and view pager of the fragment_download_manager layout as typed fields,
 * with static methods that inflate that layout or wrap an existing view. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin. That twin
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vellaria.cleaner.R;

public abstract class FragmentDownloadManagerBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * The two views go into final fields, so a subclass must pass them already resolved from the
   * inflated tree.
   */
  protected FragmentDownloadManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @androidx.annotation.NonNull
  public static FragmentDownloadManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentDownloadManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the caller must add
    // the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_manager, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FragmentDownloadManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentDownloadManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_manager, null, false, component);
  }

  public static FragmentDownloadManagerBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadManagerBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The result is cast to this type, so the view passed must come from
    // fragment_download_manager.
    return (FragmentDownloadManagerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_download_manager);
  }
}
