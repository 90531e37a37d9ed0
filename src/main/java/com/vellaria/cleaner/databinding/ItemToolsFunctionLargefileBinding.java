/*
 * Declares the views of a tools row together with the FunctionItem variable a subclass binds to
 * them. The views are arrow and icon images, a background view, the icon's container, and title
 * and description texts. The static bind and inflate overloads target
 * R.layout.item_tools_function_largefile. They supply DataBindingUtil's default component when
 * none is passed and cast the base class's result to this type.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemToolsFunctionLargefileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as a plain View, so any view class used at that place in the layout fits.
   */
  @NonNull
  public final View lyBg;

  @NonNull
  public final RelativeLayout lyIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Read by getLargeFileModel and null until a subclass writes it.
   */
  @Bindable
  protected FunctionItem mFunctionItem;

  /**
   * Keeps the views in parameter order without checks, so a subclass must pass them exactly as
   * listed.
   */
  protected ItemToolsFunctionLargefileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrow, ImageView imgIcon, View lyBg,
      RelativeLayout lyIcon, CustomTextView tvDesc, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.lyBg = lyBg;
    this.lyIcon = lyIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public static ItemToolsFunctionLargefileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolsFunctionLargefileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolsFunctionLargefileBinding)bind(component, view, R.layout.item_tools_function_largefile);
  }

  @NonNull
  public static ItemToolsFunctionLargefileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemToolsFunctionLargefileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemToolsFunctionLargefileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemToolsFunctionLargefileBinding)inflateInternal(inflater, R.layout.item_tools_function_largefile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemToolsFunctionLargefileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters of the layout's root element are not applied.
    return (ItemToolsFunctionLargefileBinding)inflateInternal(inflater, R.layout.item_tools_function_largefile, null, false, component);
  }

  /**
   * Abstract, so storing the item and rebinding are up to the subclass. getLargeFileModel only
   * returns mFunctionItem, so it sees the new item only if the subclass writes that field.
   */
  public abstract void setLargeFileModel(@Nullable FunctionItem functionItem);

  @Nullable
  public FunctionItem getLargeFileModel() {
    return mFunctionItem;
  }
}
