/*
 * Gives typed access to the three views of the item_battery_detail layout, an icon and two
 * CustomTextView labels, and declares no bindable variables. Instances come from inflate, which
 * builds the view from R.layout.item_battery_detail, or from bind over an existing view of that
 * layout. Overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemBatteryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomTextView desc;

  @NonNull
  public final CustomTextView title;

  /**
   * Arguments tvDesc and tvTitle are stored in desc and title, so subclasses pass the icon,
   * description and title in that order.
   */
  protected ItemBatteryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, CustomTextView tvDesc, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.desc = tvDesc;
    this.title = tvTitle;
  }

  @NonNull
  public static ItemBatteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the item root is returned detached.
    return ViewDataBinding.<ItemBatteryDetailBinding>inflateInternal(inflater, R.layout.item_battery_detail, null, false, component);
  }

  @NonNull
  public static ItemBatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Forwards parent and attachToParent unchanged, together with this layout id.
    return ViewDataBinding.<ItemBatteryDetailBinding>inflateInternal(inflater, R.layout.item_battery_detail, parent, attachToParent, component);
  }

  public static ItemBatteryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBatteryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_battery_detail.
    return (ItemBatteryDetailBinding)bind(component, view, R.layout.item_battery_detail);
  }
}
