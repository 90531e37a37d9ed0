/*
 * Holds typed references to the twelve views of item_tools_function and one bindable FunctionItem
 * variable. Static factories inflate that layout or bind an existing view, ending in the base
 * inflateInternal or bind method with R.layout.item_tools_function. The abstract setItem is left
 * to a subclass, which supplies the logic that applies an item to the views. getItem only returns
 * the stored field.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemToolsFunctionBinding extends ViewDataBinding {
  @Bindable
  protected FunctionItem item;

  @NonNull
  public final ImageView imgAdFlag;

  @NonNull
  public final ImageView imgAdIcon;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lyBg;

  @NonNull
  public final RelativeLayout lyIcon;

  @NonNull
  public final ImageView notificationTip;

  @NonNull
  public final CustomTextView tvDesc;

  /**
   * Despite its prefix, this is a LinearLayout, not a text view; the TextViews are tvRx and tvTx.
   */
  @NonNull
  public final LinearLayout tvNet;

  @NonNull
  public final TextView tvRx;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final TextView tvTx;

  /**
   * Parameters follow the alphabetical order of the field names, and several neighbours share the
   * ImageView type, so a misordered call would compile and swap views silently.
   */
  protected ItemToolsFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdFlag, ImageView imgAdIcon, ImageView imgArrow, ImageView imgIcon, View lyBg,
      RelativeLayout lyIcon, ImageView notificationTip, CustomTextView tvDesc, LinearLayout tvNet,
      TextView tvRx, CustomTextView tvTitle, TextView tvTx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdFlag = imgAdFlag;
    this.imgAdIcon = imgAdIcon;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.lyBg = lyBg;
    this.lyIcon = lyIcon;
    this.notificationTip = notificationTip;
    this.tvDesc = tvDesc;
    this.tvNet = tvNet;
    this.tvRx = tvRx;
    this.tvTitle = tvTitle;
    this.tvTx = tvTx;
  }

  public static ItemToolsFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolsFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolsFunctionBinding)bind(component, view, R.layout.item_tools_function);
  }

  @NonNull
  public static ItemToolsFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemToolsFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolsFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemToolsFunctionBinding)inflateInternal(inflater, R.layout.item_tools_function, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemToolsFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemToolsFunctionBinding)inflateInternal(inflater, R.layout.item_tools_function, null, false, component);
  }

  /**
   * The subclass stores the item and schedules the rebind that updates the views.
   */
  public abstract void setItem(@Nullable FunctionItem item);

  @Nullable
  public FunctionItem getItem() {
    // Returns the last item stored, or null before the first one is set.
    return item;
  }
}
