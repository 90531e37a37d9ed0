/*
 * Holds typed references to the nineteen views of the fragment_scan_memory layout: a RAM usage
 * chart with its axis container and five percent labels, header texts, the running app count, a
 * native ad view, a list and a toolbar. Static factories inflate the layout or bind an existing
 * view tree. Each one reaches the base bind or inflateInternal method with the layout id written
 * out in full. The short overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.booster.view.ChartDotView;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentScanMemoryBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnGotIt;

  @NonNull
  public final ChartDotView chartRamUsage;

  @NonNull
  public final RelativeLayout lyChart;

  @NonNull
  public final ConstraintLayout lyChartAxis;

  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final LinearLayout lyRunningAppNum;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomTextView tvAppsNum;

  @NonNull
  public final CustomTextView tvPercent;

  /**
   * The five suffixed percent labels are separate views, and nothing in this class ties them to
   * chartRamUsage, so the caller must keep the label text consistent with the chart.
   */
  @NonNull
  public final CustomTextView tvPercent0;

  @NonNull
  public final CustomTextView tvPercent100;

  @NonNull
  public final CustomTextView tvPercent25;

  @NonNull
  public final CustomTextView tvPercent50;

  @NonNull
  public final CustomTextView tvPercent75;

  @NonNull
  public final AppCompatTextView tvRa;

  @NonNull
  public final CustomTextView tvRam;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Parameters follow string order of the field names, which is why tvPercent100 comes before
   * tvPercent25: the character '1' sorts before '2'. A subclass must pass the views in exactly
   * this order, because neighbouring parameters of the same type would be swapped silently.
   */
  protected FragmentScanMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnGotIt, ChartDotView chartRamUsage, RelativeLayout lyChart,
      ConstraintLayout lyChartAxis, ConstraintLayout lyHeader, LinearLayout lyRunningAppNum,
      NativeView nativeView, RecyclerView recyclerView, Toolbar toolBar, CustomTextView tvAppsNum,
      CustomTextView tvPercent, CustomTextView tvPercent0, CustomTextView tvPercent100,
      CustomTextView tvPercent25, CustomTextView tvPercent50, CustomTextView tvPercent75,
      AppCompatTextView tvRa, CustomTextView tvRam, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.chartRamUsage = chartRamUsage;
    this.lyChart = lyChart;
    this.lyChartAxis = lyChartAxis;
    this.lyHeader = lyHeader;
    this.lyRunningAppNum = lyRunningAppNum;
    this.nativeView = nativeView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvAppsNum = tvAppsNum;
    this.tvPercent = tvPercent;
    this.tvPercent0 = tvPercent0;
    this.tvPercent100 = tvPercent100;
    this.tvPercent25 = tvPercent25;
    this.tvPercent50 = tvPercent50;
    this.tvPercent75 = tvPercent75;
    this.tvRa = tvRa;
    this.tvRam = tvRam;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds a hierarchy that is already inflated from fragment_scan_memory, using the default
   * component.
   */
  public static FragmentScanMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanMemoryBinding bind(@NonNull View view, @Nullable Object component) {
    // R is not imported in this file, so the layout id is written with its full package.
    return (FragmentScanMemoryBinding)bind(component, view, com.vellaria.cleaner.R.layout.fragment_scan_memory);
  }

  @NonNull
  public static FragmentScanMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScanMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentScanMemoryBinding)inflateInternal(inflater, com.vellaria.cleaner.R.layout.fragment_scan_memory, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScanMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params until the caller
    // adds it somewhere.
    return (FragmentScanMemoryBinding)inflateInternal(inflater, com.vellaria.cleaner.R.layout.fragment_scan_memory, null, false, component);
  }
}
