/*
 * Declares the typed view handles of the dialog_file_delete_info layout: two action text views, an
 * icon and four text views. It also provides static entry points that inflate that layout or
 * attach to an already inflated view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and
 * DataBindingUtil's default component is substituted when none is given. A concrete subclass
 * supplies the view instances through the protected constructor.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogFileDeleteInfoBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final CustomTextView btnCancel;

  @androidx.annotation.NonNull
  public final CustomTextView btnDelete;

  @androidx.annotation.NonNull
  public final ImageView imgIcon;

  @androidx.annotation.NonNull
  public final CustomTextView tvDesc;

  @androidx.annotation.NonNull
  public final CustomTextView tvSelected;

  @androidx.annotation.NonNull
  public final CustomTextView tvSize;

  @androidx.annotation.NonNull
  public final CustomTextView tvTitle;

  /**
   * Each view reference is assigned once here and the fields are final, so callers may keep them
   * for the life of the binding.
   */
  protected DialogFileDeleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnCancel, CustomTextView btnDelete, ImageView imgIcon,
      CustomTextView tvDesc, CustomTextView tvSelected, CustomTextView tvSize,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.imgIcon = imgIcon;
    this.tvDesc = tvDesc;
    this.tvSelected = tvSelected;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @androidx.annotation.NonNull
  public static DialogFileDeleteInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DialogFileDeleteInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_file_delete_info, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static DialogFileDeleteInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DialogFileDeleteInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is given, so the root view is not attached and its XML layout parameters have no
    // parent to be resolved against.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_file_delete_info, null, false, component);
  }

  public static DialogFileDeleteInfoBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileDeleteInfoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The result is cast to this type, so view must be the root of a dialog_file_delete_info
    // layout.
    return (DialogFileDeleteInfoBinding) ViewDataBinding.bind(component, view, R.layout.dialog_file_delete_info);
  }
}
