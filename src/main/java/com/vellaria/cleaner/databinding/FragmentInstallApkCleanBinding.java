/*
 * Gives typed access to the views of the fragment_install_apk_clean layout and holds a bindable
 * CleanActionListener. Those views include a checkbox, two images, three LinearLayout groups and
 * two CustomTextView labels. An instance comes from an inflate overload, which builds the
 * hierarchy from R.layout.fragment_install_apk_clean, or from bind, which wraps an existing view
 * of that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Storing the listener is left to setCallback in a concrete
 * subclass, and getCallback returns it.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.main.InstallApkCleanFragment.CleanActionListener;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentInstallApkCleanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imgApkIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final LinearLayout lyDesc;

  @NonNull
  public final LinearLayout lyDialog;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected CleanActionListener callback;

  /**
   * Each argument is stored in the field of the same name, so subclasses must pass the views in
   * this order.
   */
  protected FragmentInstallApkCleanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, ImageView imgApkIcon, ImageView imgIcon,
      LinearLayout lyButtons, LinearLayout lyDesc, LinearLayout lyDialog, CustomTextView tvDesc,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imgApkIcon = imgApkIcon;
    this.imgIcon = imgIcon;
    this.lyButtons = lyButtons;
    this.lyDesc = lyDesc;
    this.lyDialog = lyDialog;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * A concrete subclass implements storing the listener and any rebind; null is allowed.
   */
  public abstract void setCallback(
      @Nullable CleanActionListener callback);

  @Nullable
  public CleanActionListener getCallback() {
    return callback;
  }

  @NonNull
  public static FragmentInstallApkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstallApkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the returned root is detached.
    return ViewDataBinding.<FragmentInstallApkCleanBinding>inflateInternal(inflater, R.layout.fragment_install_apk_clean, null, false, component);
  }

  @NonNull
  public static FragmentInstallApkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstallApkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attachToParent go through to inflateInternal unchanged.
    return ViewDataBinding.<FragmentInstallApkCleanBinding>inflateInternal(inflater, R.layout.fragment_install_apk_clean, parent, attachToParent, component);
  }

  public static FragmentInstallApkCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstallApkCleanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_install_apk_clean.
    return (FragmentInstallApkCleanBinding)bind(component, view, R.layout.fragment_install_apk_clean);
  }
}
