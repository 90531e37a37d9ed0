/*
 * Gives typed access to the views of the item_running_app layout and holds a bindable
 * RunningAppModel. Those views are a stop button, an icon, and name and size labels. An instance
 * comes from an inflate overload, which builds the hierarchy from R.layout.item_running_app, or
 * from bind over an existing view of that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Setting the model is left to a concrete subclass through
 * setRunningApp, and getRunningApp returns what was stored.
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
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemRunningAppBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView buttonStop;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final CustomTextView tvAppName;

  @NonNull
  public final CustomTextView tvSize;

  @Bindable
  protected RunningAppModel runningApp;

  /**
   * Each argument is stored in the field of the same name, so subclasses must pass the views in
   * this order.
   */
  protected ItemRunningAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView buttonStop, ImageView imgIcon, CustomTextView tvAppName, CustomTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStop = buttonStop;
    this.imgIcon = imgIcon;
    this.tvAppName = tvAppName;
    this.tvSize = tvSize;
  }

  /**
   * Implemented by a concrete subclass; the signature accepts null.
   */
  public abstract void setRunningApp(@Nullable RunningAppModel runningApp);

  @Nullable
  public RunningAppModel getRunningApp() {
    return runningApp;
  }

  @NonNull
  public static ItemRunningAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRunningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the root is returned detached.
    return ViewDataBinding.<ItemRunningAppBinding>inflateInternal(inflater, R.layout.item_running_app, null, false, component);
  }

  @NonNull
  public static ItemRunningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRunningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Forwards parent and attachToParent unchanged, together with this layout id.
    return ViewDataBinding.<ItemRunningAppBinding>inflateInternal(inflater, R.layout.item_running_app, parent, attachToParent, component);
  }

  public static ItemRunningAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRunningAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_running_app.
    return (ItemRunningAppBinding)bind(component, view, R.layout.item_running_app);
  }
}
