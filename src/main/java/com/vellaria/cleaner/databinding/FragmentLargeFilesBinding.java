/*
 * Holds typed references to the eleven views of the fragment_large_files layout, including the
 * select-all row, clean button, empty-state frame, ad containers, list, filter bar and toolbar.
 * Static factories either inflate that layout or wrap a view tree that already exists. Every
 * factory ends in the ViewDataBinding base method bind or inflateInternal with
 * R.layout.fragment_large_files, and the result is cast to this abstract type. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentLargeFilesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCheckAll;

  @NonNull
  public final CustomTextView btnClean;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout lyAdContainer;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomTextView tvFilterType;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Each view reference is stored once in a final field, so a binding points at the same view
   * objects for its whole life. The view parameters follow the alphabetical order of the field
   * names, so adding a view changes this signature and every subclass call to it.
   */
  protected FragmentLargeFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCheckAll, CustomTextView btnClean, FrameLayout flEmpty, ImageView ivCheckAll,
      LinearLayout lyAdContainer, NativeView nativeView, RecyclerView recyclerView,
      RelativeLayout rlFilter, Toolbar toolBar, CustomTextView tvFilterType,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAll = btnCheckAll;
    this.btnClean = btnClean;
    this.flEmpty = flEmpty;
    this.ivCheckAll = ivCheckAll;
    this.lyAdContainer = lyAdContainer;
    this.nativeView = nativeView;
    this.recyclerView = recyclerView;
    this.rlFilter = rlFilter;
    this.toolBar = toolBar;
    this.tvFilterType = tvFilterType;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps an existing fragment_large_files hierarchy, such as a view a fragment has already
   * inflated, using the default binding component.
   */
  public static FragmentLargeFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLargeFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLargeFilesBinding)bind(component, view, R.layout.fragment_large_files);
  }

  @NonNull
  public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; when it is false, root only
   * supplies layout params, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLargeFilesBinding)inflateInternal(inflater, R.layout.fragment_large_files, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLargeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no container layout
    // params and the caller must add it to a parent.
    return (FragmentLargeFilesBinding)inflateInternal(inflater, R.layout.fragment_large_files, null, false, component);
  }
}
