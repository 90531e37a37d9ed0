/*
 * Declares the binding type for a CPU speed item layout, exposing a ColorProgressView and two
 * labels, for a CPU index and a speed, as final fields set once in the constructor. It declares no
 * bindable variables, so the binding only hands out typed references to these views. Static
 * factories attach to a view inflated from view_item_cpu_speed or inflate that layout. They fill
 * in the default component before calling the deprecated overload that reaches the library.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.ColorProgressView;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ViewItemCpuSpeedBinding extends ViewDataBinding {

  @NonNull
  public final ColorProgressView progressBar;

  @NonNull
  public final CustomTextView tvCpuIndex;

  @NonNull
  public final CustomTextView tvSpeed;

  protected ViewItemCpuSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorProgressView progressBar, CustomTextView tvCpuIndex, CustomTextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCpuIndex = tvCpuIndex;
    this.tvSpeed = tvSpeed;
  }

  public static ViewItemCpuSpeedBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemCpuSpeedBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view built from view_item_cpu_speed, the layout id passed to
    // bind.
    return (ViewItemCpuSpeedBinding) bind(component, view, R.layout.view_item_cpu_speed);
  }

  @NonNull
  public static ViewItemCpuSpeedBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemCpuSpeedBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemCpuSpeedBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view; with a root and true, the view
    // is added to that root.
    return (ViewItemCpuSpeedBinding) inflateInternal(inflater, R.layout.view_item_cpu_speed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemCpuSpeedBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with no parent, so the caller attaches the view itself.
    return (ViewItemCpuSpeedBinding) inflateInternal(inflater, R.layout.view_item_cpu_speed, null, false, component);
  }
}
