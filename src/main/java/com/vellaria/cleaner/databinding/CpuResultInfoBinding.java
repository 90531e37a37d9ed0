/*
 * Holds typed, final references to the views of the fragment_cpu_result_info layout (text views,
 * containers, a ChartDotView and an ImageView) and supplies static factories that inflate that
 * layout or bind an already inflated view of it. Every factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_cpu_result_info.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The binding
 * declares no bindable variables, so callers fill the views directly through the public fields.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.ChartDotView;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class CpuResultInfoBinding extends ViewDataBinding {

  /**
   * Fields are public and final and are assigned once in the constructor, so each one keeps
   * pointing at the same view for the life of the binding.
   */
  @androidx.annotation.NonNull
  public final ChartDotView chartCpuUsage;

  @androidx.annotation.NonNull
  public final LinearLayout chartsContainer;

  @androidx.annotation.NonNull
  public final LinearLayout cpusContainer;

  @androidx.annotation.NonNull
  public final FrameLayout lottieIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout lyClockInfo;

  @androidx.annotation.NonNull
  public final RelativeLayout lyCores;

  @androidx.annotation.NonNull
  public final RelativeLayout lyCpuModel;

  @androidx.annotation.NonNull
  public final LinearLayout lyTitles;

  @androidx.annotation.NonNull
  public final RelativeLayout lyUsage;

  @androidx.annotation.NonNull
  public final FrameLayout lyUsageChart;

  @androidx.annotation.NonNull
  public final CustomTextView tvClockRange;

  @androidx.annotation.NonNull
  public final CustomTextView tvClockRangeTitle;

  @androidx.annotation.NonNull
  public final CustomTextView tvCores;

  @androidx.annotation.NonNull
  public final CustomTextView tvCoresTitle;

  @androidx.annotation.NonNull
  public final CustomTextView tvCpuModel;

  @androidx.annotation.NonNull
  public final CustomTextView tvCpuTitle;

  @androidx.annotation.NonNull
  public final CustomTextView tvCpuUsage;

  @androidx.annotation.NonNull
  public final CustomTextView tvUsage;

  @androidx.annotation.NonNull
  public final ImageView viewFan;

  /**
   * Views are matched to fields by position only, and many share a type: eight CustomTextView,
   * four RelativeLayout, three LinearLayout and two FrameLayout. Swapping two arguments of the
   * same type still compiles but fills the wrong field, so keep this order aligned with every
   * caller.
   */
  protected CpuResultInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartDotView chartCpuUsage, LinearLayout chartsContainer, LinearLayout cpusContainer,
      FrameLayout lottieIcon, RelativeLayout lyClockInfo, RelativeLayout lyCores,
      RelativeLayout lyCpuModel, LinearLayout lyTitles, RelativeLayout lyUsage,
      FrameLayout lyUsageChart, CustomTextView tvClockRange, CustomTextView tvClockRangeTitle,
      CustomTextView tvCores, CustomTextView tvCoresTitle, CustomTextView tvCpuModel,
      CustomTextView tvCpuTitle, CustomTextView tvCpuUsage, CustomTextView tvUsage,
      ImageView viewFan) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartCpuUsage = chartCpuUsage;
    this.chartsContainer = chartsContainer;
    this.cpusContainer = cpusContainer;
    this.lottieIcon = lottieIcon;
    this.lyClockInfo = lyClockInfo;
    this.lyCores = lyCores;
    this.lyCpuModel = lyCpuModel;
    this.lyTitles = lyTitles;
    this.lyUsage = lyUsage;
    this.lyUsageChart = lyUsageChart;
    this.tvClockRange = tvClockRange;
    this.tvClockRangeTitle = tvClockRangeTitle;
    this.tvCores = tvCores;
    this.tvCoresTitle = tvCoresTitle;
    this.tvCpuModel = tvCpuModel;
    this.tvCpuTitle = tvCpuTitle;
    this.tvCpuUsage = tvCpuUsage;
    this.tvUsage = tvUsage;
    this.viewFan = viewFan;
  }

  @androidx.annotation.NonNull
  public static CpuResultInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, as the four-argument overload below shows, so the
    // new root carries no parent layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CpuResultInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only fills in the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CpuResultInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cpu_result_info, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CpuResultInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cpu_result_info, null, false, component);
  }

  public static CpuResultInfoBinding bind(@androidx.annotation.NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads pass.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpuResultInfoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts the library's result to this class; the layout id selects which binding is built for
    // view.
    return (CpuResultInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cpu_result_info);
  }
}
