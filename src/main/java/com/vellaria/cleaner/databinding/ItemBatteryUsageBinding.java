/*
 * Holds typed references to the four views of item_battery_usage: an icon, a
 * RoundCornerProgressBar, and name and percent texts. Static factories inflate this layout or bind
 * to an existing item view. Each one reaches the base inflateInternal or bind method with
 * R.layout.item_battery_usage, and the short overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.RoundCornerProgressBar;

public abstract class ItemBatteryUsageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  /**
   * Parameters follow the alphabetical order of the field names, and subclasses must pass the
   * views in that order.
   */
  protected ItemBatteryUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, RoundCornerProgressBar progressBar, TextView tvName, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  /**
   * Binds an item view already inflated from item_battery_usage, for example when a list reuses a
   * row.
   */
  public static ItemBatteryUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBatteryUsageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBatteryUsageBinding)bind(component, view, R.layout.item_battery_usage);
  }

  @NonNull
  public static ItemBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the list parent with attachToRoot false gives the row the parent's layout params
   * without adding it to that parent.
   */
  @NonNull
  public static ItemBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBatteryUsageBinding)inflateInternal(inflater, R.layout.item_battery_usage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no container layout params until it is attached.
    return (ItemBatteryUsageBinding)inflateInternal(inflater, R.layout.item_battery_usage, null, false, component);
  }
}
