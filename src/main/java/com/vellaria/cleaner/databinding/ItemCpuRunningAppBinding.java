/*
 * Declares the views of a running-app list row (an icon, a tag image and a name) together with the
 * RunningAppModel variable a concrete subclass binds to them. Static bind and inflate overloads
 * build a binding for R.layout.item_cpu_running_app. They fill in DataBindingUtil's default
 * component when none is given and cast the base class's result to this type.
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
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemCpuRunningAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final CustomTextView tvAppName;

  /**
   * Returned by getRunningAppModel and null until a subclass writes it.
   */
  @Bindable
  protected RunningAppModel mRunningApp;

  /**
   * Stores the views in the order given, without checks, so a subclass must pass icon, tag image,
   * then name.
   */
  protected ItemCpuRunningAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, ImageView imgTag, CustomTextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgTag = imgTag;
    this.tvAppName = tvAppName;
  }

  public static ItemCpuRunningAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCpuRunningAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCpuRunningAppBinding)bind(component, view, R.layout.item_cpu_running_app);
  }

  @NonNull
  public static ItemCpuRunningAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCpuRunningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCpuRunningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false leaves the row unattached, so the caller must add it to
    // a parent itself.
    return (ItemCpuRunningAppBinding)inflateInternal(inflater, R.layout.item_cpu_running_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCpuRunningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCpuRunningAppBinding)inflateInternal(inflater, R.layout.item_cpu_running_app, null, false, component);
  }

  /**
   * Abstract, so storing the model and any rebind are left to the subclass. The getter below only
   * returns mRunningApp, so it sees a new model only if the subclass writes that field.
   */
  public abstract void setRunningAppModel(@Nullable RunningAppModel runningAppModel);

  @Nullable
  public RunningAppModel getRunningAppModel() {
    return mRunningApp;
  }
}
