/*
 * Declares typed view fields and an ApkActionListener callback variable for the fragment_apk_files
 * layout. A concrete subclass must supply setCallback. The static inflate and bind overloads all
 * resolve to ViewDataBinding calls with that layout id, using DataBindingUtil's default component
 * when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.appmanager.ApkFilesFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentApkFilesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCheckAll;

  @NonNull
  public final CustomTextView btnClean;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvSize;

  /**
   * Written by the subclass's setCallback and read back by getCallback. It is null until a
   * callback is set.
   */
  @Bindable
  protected ApkFilesFragment.ApkActionListener callback;

  /**
   * Receives the views the subclass found and passes _localFieldCount to ViewDataBinding.
   */
  protected FragmentApkFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCheckAll, CustomTextView btnClean, ImageView imgIcon, RecyclerView recyclerView,
      CustomTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAll = btnCheckAll;
    this.btnClean = btnClean;
    this.imgIcon = imgIcon;
    this.recyclerView = recyclerView;
    this.tvSize = tvSize;
  }

  @Nullable
  public ApkFilesFragment.ApkActionListener getCallback() {
    return callback;
  }

  /**
   * Each concrete binding decides how the callback is stored and whether setting it schedules a
   * rebind.
   */
  public abstract void setCallback(@Nullable ApkFilesFragment.ApkActionListener callback);

  @NonNull
  public static FragmentApkFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentApkFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApkFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return (FragmentApkFilesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apk_files, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentApkFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view itself.
    return (FragmentApkFilesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apk_files, null, false, component);
  }

  public static FragmentApkFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApkFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already-inflated fragment_apk_files layout.
    return (FragmentApkFilesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_apk_files);
  }
}
