/*
 * Holds six views of the fragment_storage_capacity layout: a RatioImageView, a LinearLayout and
 * four CustomTextViews for memory and storage figures. It also holds one bindable variable, typed
 * as StorageCapacityFragment.CleanBoostListener and named viewModel. A concrete subclass
 * implements setViewModel and decides how that listener reaches the views, while getViewModel just
 * returns the field. The static factories funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_storage_capacity, supplying DataBindingUtil's
 * default component when none is given.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.main.StorageCapacityFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.vellaria.cleaner.booster.view.RatioImageView;

public abstract class StorageCapacityBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RatioImageView imgRocket;

  @androidx.annotation.NonNull
  public final LinearLayout ramDistLayout;

  @androidx.annotation.NonNull
  public final CustomTextView tvMemoryInfo;

  @androidx.annotation.NonNull
  public final CustomTextView tvMemoryProgress;

  @androidx.annotation.NonNull
  public final CustomTextView tvStorageInfo;

  @androidx.annotation.NonNull
  public final CustomTextView tvStorageProgress;

  @androidx.databinding.Bindable
  protected StorageCapacityFragment.CleanBoostListener viewModel;

  /**
   * Stores views that the concrete subclass located in the inflated tree. They are final, so later
   * changes to the layout tree do not update these references.
   */
  protected StorageCapacityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView imgRocket, LinearLayout ramDistLayout, CustomTextView tvMemoryInfo,
      CustomTextView tvMemoryProgress, CustomTextView tvStorageInfo, CustomTextView tvStorageProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRocket = imgRocket;
    this.ramDistLayout = ramDistLayout;
    this.tvMemoryInfo = tvMemoryInfo;
    this.tvMemoryProgress = tvMemoryProgress;
    this.tvStorageInfo = tvStorageInfo;
    this.tvStorageProgress = tvStorageProgress;
  }

  /**
   * Left to the subclass, which owns any rebinding triggered by a new listener. Null is allowed.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable StorageCapacityFragment.CleanBoostListener viewModel);

  @androidx.annotation.Nullable
  public StorageCapacityFragment.CleanBoostListener getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static StorageCapacityBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static StorageCapacityBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static StorageCapacityBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the registered binding for fragment_storage_capacity extending this
    // class. If attachToRoot is true, the new root is added to root.
    return (StorageCapacityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_storage_capacity, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static StorageCapacityBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (StorageCapacityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_storage_capacity, null, false, component);
  }

  public static StorageCapacityBinding bindView(@androidx.annotation.NonNull View view) {
    // Wraps an existing fragment_storage_capacity tree with the default component.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StorageCapacityBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view must be the root of a tree inflated from fragment_storage_capacity, or the cast to
    // StorageCapacityBinding can fail.
    return (StorageCapacityBinding)ViewDataBinding.bind(component, view, R.layout.fragment_storage_capacity);
  }
}
