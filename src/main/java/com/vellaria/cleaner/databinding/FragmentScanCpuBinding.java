/*
 * Gives typed access to the views of the fragment_scan_cpu layout. These are a toolbar, a title, a
 * tip title with six tip descriptions, a got-it button, a FrameLayout container and a NativeView.
 * It declares no bindable variable, so the binding only exposes views. Instances come from an
 * inflate overload, which builds the hierarchy from R.layout.fragment_scan_cpu, or from bind,
 * which wraps an existing view of that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentScanCpuBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnGotIt;

  @NonNull
  public final FrameLayout cpuInfoContainer;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomTextView tipDesc1;

  @NonNull
  public final CustomTextView tipDesc2;

  @NonNull
  public final CustomTextView tipDesc3;

  @NonNull
  public final CustomTextView tipDesc4;

  @NonNull
  public final CustomTextView tipDesc5;

  @NonNull
  public final CustomTextView tipDesc6;

  @NonNull
  public final CustomTextView tipTitle;

  @NonNull
  public final CustomTextView title;

  /**
   * Parameters named with a tv prefix land in fields without it: tvTipDesc1 in tipDesc1 through
   * tvTipDesc6 in tipDesc6, tvTipTitle in tipTitle and tvTitle in title. Callers must keep this
   * argument order.
   */
  protected FragmentScanCpuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnGotIt, FrameLayout cpuInfoContainer, NativeView nativeView,
      Toolbar toolBar, CustomTextView tvTipDesc1, CustomTextView tvTipDesc2, CustomTextView tvTipDesc3,
      CustomTextView tvTipDesc4, CustomTextView tvTipDesc5, CustomTextView tvTipDesc6,
      CustomTextView tvTipTitle, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.cpuInfoContainer = cpuInfoContainer;
    // Holds the NativeView from the layout like any other view; nothing here configures it.
    this.nativeView = nativeView;
    this.toolBar = toolBar;
    this.tipDesc1 = tvTipDesc1;
    this.tipDesc2 = tvTipDesc2;
    this.tipDesc3 = tvTipDesc3;
    this.tipDesc4 = tvTipDesc4;
    this.tipDesc5 = tvTipDesc5;
    this.tipDesc6 = tvTipDesc6;
    this.tipTitle = tvTipTitle;
    this.title = tvTitle;
  }

  @NonNull
  public static FragmentScanCpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the root is returned detached.
    return ViewDataBinding.<FragmentScanCpuBinding>inflateInternal(inflater, R.layout.fragment_scan_cpu, null, false, component);
  }

  @NonNull
  public static FragmentScanCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attachToParent are forwarded unchanged, together with this layout id.
    return ViewDataBinding.<FragmentScanCpuBinding>inflateInternal(inflater, R.layout.fragment_scan_cpu, parent, attachToParent, component);
  }

  public static FragmentScanCpuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanCpuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_scan_cpu.
    return (FragmentScanCpuBinding)bind(component, view, R.layout.fragment_scan_cpu);
  }
}
