/*
 * Gives typed access to the views of the view_chart_cpu_speed layout: two parallel sets, suffixed
 * 0 and 1, each with a ChartDotView and the text views tvCpuIndex, tvMax, tvSpeed and tvUsage. The
 * fields are final and filled once by the constructor, so a subclass must supply all ten views in
 * parameter order. Instances come from the static inflate and bind methods. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which inflate
 * or bind against R.layout.view_chart_cpu_speed.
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
import com.vellaria.cleaner.booster.view.ChartDotView;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ViewChartCpuSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ChartDotView progressCpu0;

  @NonNull
  public final ChartDotView progressCpu1;

  @NonNull
  public final CustomTextView tvCpuIndex0;

  @NonNull
  public final CustomTextView tvCpuIndex1;

  @NonNull
  public final CustomTextView tvMax0;

  @NonNull
  public final CustomTextView tvMax1;

  @NonNull
  public final CustomTextView tvSpeed0;

  @NonNull
  public final CustomTextView tvSpeed1;

  @NonNull
  public final CustomTextView tvUsage0;

  @NonNull
  public final CustomTextView tvUsage1;

  /**
   * Parameters come in pairs per suffix. Swapping two views of the same type would still compile
   * but attach the wrong view to a field.
   */
  protected ViewChartCpuSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartDotView progressCpu0, ChartDotView progressCpu1, CustomTextView tvCpuIndex0,
      CustomTextView tvCpuIndex1, CustomTextView tvMax0, CustomTextView tvMax1,
      CustomTextView tvSpeed0, CustomTextView tvSpeed1, CustomTextView tvUsage0,
      CustomTextView tvUsage1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCpu0 = progressCpu0;
    this.progressCpu1 = progressCpu1;
    this.tvCpuIndex0 = tvCpuIndex0;
    this.tvCpuIndex1 = tvCpuIndex1;
    this.tvMax0 = tvMax0;
    this.tvMax1 = tvMax1;
    this.tvSpeed0 = tvSpeed0;
    this.tvSpeed1 = tvSpeed1;
    this.tvUsage0 = tvUsage0;
    this.tvUsage1 = tvUsage1;
  }

  @NonNull
  public static ViewChartCpuSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChartCpuSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartCpuSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_chart_cpu_speed and returns the binding created for it.
    return ViewDataBinding.<ViewChartCpuSpeedBinding>inflateInternal(inflater, R.layout.view_chart_cpu_speed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewChartCpuSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChartCpuSpeedBinding>inflateInternal(inflater, R.layout.view_chart_cpu_speed, null, false, component);
  }

  public static ViewChartCpuSpeedBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartCpuSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChartCpuSpeedBinding)bind(component, view, R.layout.view_chart_cpu_speed);
  }
}
