/*
 * Binds one row of the item_network_app layout. The row's app icon, app name, receive and send
 * speed texts and a stop control are held as final fields, alongside one bindable
 * NetworkStatsAppModel. The static inflate methods inflate the layout and bind it, while bind
 * wraps an already inflated view. Both return a concrete subclass, which implements setAppModel.
 * Overloads without a component argument use DataBindingUtil's default component.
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
import com.vellaria.cleaner.booster.model.NetworkStatsAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemNetworkAppBinding extends ViewDataBinding {
  /**
   * Typed as a CustomTextView, so it is a text view used as a button.
   */
  @NonNull
  public final CustomTextView buttonStop;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final CustomTextView tvAppName;

  @NonNull
  public final CustomTextView tvRxSpeed;

  @NonNull
  public final CustomTextView tvTxSpeed;

  /**
   * Null until setAppModel is called; getAppModel returns the field unchecked.
   */
  @Bindable
  protected NetworkStatsAppModel appModel;

  /**
   * Sets up ViewDataBinding with the first three arguments, then stores each view in its final
   * field.
   */
  protected ItemNetworkAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView buttonStop, ImageView imgIcon, CustomTextView tvAppName,
      CustomTextView tvRxSpeed, CustomTextView tvTxSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStop = buttonStop;
    this.imgIcon = imgIcon;
    this.tvAppName = tvAppName;
    this.tvRxSpeed = tvRxSpeed;
    this.tvTxSpeed = tvTxSpeed;
  }

  /**
   * Abstract so the concrete subclass decides how the model is applied to the row.
   */
  public abstract void setAppModel(@Nullable NetworkStatsAppModel appModel);

  @Nullable
  public NetworkStatsAppModel getAppModel() {
    return appModel;
  }

  @NonNull
  public static ItemNetworkAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNetworkAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_network_app, null, false, component);
  }

  @NonNull
  public static ItemNetworkAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, the row is already a child of parent on return.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNetworkAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_network_app, parent, attachToParent, component);
  }

  public static ItemNetworkAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetworkAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_network_app; the binding found for it is cast to this type.
    return (ItemNetworkAppBinding) ViewDataBinding.bind(component, view, R.layout.item_network_app);
  }
}
