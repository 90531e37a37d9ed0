/*
 * Declares the typed view fields and the funcModel variable for the item_tools_function_network
 * layout, plus the static entry points that inflate that layout or attach to it. Each overload
 * without a component forwards to one that passes DataBindingUtil.getDefaultComponent(). The final
 * overloads hand R.layout.item_tools_function_network to inflateInternal or bind, and the result
 * is cast to this type. Subclasses supply the views through the protected constructor and decide
 * what setFuncModel does.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemToolsFunctionNetworkBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView imgIcon;

  @androidx.annotation.NonNull
  public final View lyBg;

  @androidx.annotation.NonNull
  public final CustomTextView tvRxSpeed;

  @androidx.annotation.NonNull
  public final CustomTextView tvTxSpeed;

  /**
   * Null until a subclass's setFuncModel stores a value; getFuncModel returns it exactly as
   * stored.
   */
  @Bindable
  protected FunctionItem funcModel;

  protected ItemToolsFunctionNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, View lyBg, CustomTextView tvRxSpeed, CustomTextView tvTxSpeed) {
    // _localFieldCount tells the base class how many observable fields it may watch; the Impl
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.lyBg = lyBg;
    this.tvRxSpeed = tvRxSpeed;
    this.tvTxSpeed = tvTxSpeed;
  }

  public abstract void setFuncModel(@androidx.annotation.Nullable FunctionItem funcModel);

  @androidx.annotation.Nullable
  public FunctionItem getFuncModel() {
    return funcModel;
  }

  @androidx.annotation.NonNull
  public static ItemToolsFunctionNetworkBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemToolsFunctionNetworkBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemToolsFunctionNetworkBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When root is null or attachToRoot is false, the inflated view is not added to a parent, and
    // the caller adds getRoot() itself.
    return (ItemToolsFunctionNetworkBinding)inflateInternal(inflater, R.layout.item_tools_function_network, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItemToolsFunctionNetworkBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Always inflates detached, as if root were null and attachToRoot false.
    return (ItemToolsFunctionNetworkBinding)inflateInternal(inflater, R.layout.item_tools_function_network, null, false, component);
  }

  public static ItemToolsFunctionNetworkBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolsFunctionNetworkBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return (ItemToolsFunctionNetworkBinding)bind(component, view, R.layout.item_tools_function_network);
  }
}
