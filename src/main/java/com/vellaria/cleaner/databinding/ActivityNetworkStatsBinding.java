/*
 * Gives typed access to the container, toolbar and title views of the activity_network_stats
 * layout, and offers static ways to get an instance. The inflate overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which inflate R.layout.activity_network_stats through inflateInternal. bind wraps a view that is
 * already inflated instead. The view fields are final and set once in the constructor, so a
 * subclass must supply all three when it is built.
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

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ActivityNetworkStatsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The toolBar parameter is stored in the field named toolbar, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityNetworkStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolBar, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNetworkStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as false with a non-null root lets the parent supply layout params
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNetworkStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetworkStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkStatsBinding>inflateInternal(inflater, R.layout.activity_network_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNetworkStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityNetworkStatsBinding>inflateInternal(inflater, R.layout.activity_network_stats, null, false, component);
  }

  public static ActivityNetworkStatsBinding bind(@NonNull View view) {
    // Used when the layout was inflated elsewhere; it wraps the given view rather than creating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetworkStatsBinding)bind(component, view, R.layout.activity_network_stats);
  }
}
