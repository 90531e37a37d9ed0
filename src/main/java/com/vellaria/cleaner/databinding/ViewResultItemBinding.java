/*
 * Declares the views of a result-list row: an icon, a title, a description and an action button
 * inside the root linear layout. Factories inflate the view_result_item layout or bind an existing
 * view of it and return the binding typed as this class. The component-free forms use the default
 * binding component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ViewResultItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnAction;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The row's root view; the other four views are inside it.
   */
  @NonNull
  public final LinearLayout lyResultItem;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvItemTitle;

  /**
   * The subclass passes the views in this order, which need not match their slots in the layout.
   */
  protected ViewResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnAction, ImageView ivIcon, LinearLayout lyResultItem, CustomTextView tvDesc,
      CustomTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivIcon = ivIcon;
    this.lyResultItem = lyResultItem;
    this.tvDesc = tvDesc;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public static ViewResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_result_item and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_result_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_result_item, null, false, component);
  }

  public static ViewResultItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_result_item, whose layout id chooses the binding
    // type.
    return (ViewResultItemBinding)bind(component, view, R.layout.view_result_item);
  }
}
