/*
 * Gives typed access to the views of the view_accessibility_tip layout (three CustomTextView, an
 * ImageView, a CardView and a Switch), plus static factories that inflate that layout or bind an
 * existing view of it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_accessibility_tip. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). There are no bindable variables, so callers set text and
 * state through the public fields.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ViewAccessibilityTipBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final CustomTextView btnOk;

  @androidx.annotation.NonNull
  public final ImageView imgFinger;

  @androidx.annotation.NonNull
  public final CardView lyCenter;

  /**
   * Typed as the platform android.widget.Switch whatever the field name says, so only Switch
   * methods are available on it.
   */
  @androidx.annotation.NonNull
  public final Switch switchCompat;

  @androidx.annotation.NonNull
  public final CustomTextView tvAppName;

  @androidx.annotation.NonNull
  public final CustomTextView tvDesc;

  /**
   * Arguments map to fields by position. Three of them are CustomTextView, so swapping btnOk,
   * tvAppName or tvDesc would compile but fill the wrong field.
   */
  protected ViewAccessibilityTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnOk, ImageView imgFinger, CardView lyCenter,
      Switch switchCompat, CustomTextView tvAppName, CustomTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.imgFinger = imgFinger;
    this.lyCenter = lyCenter;
    this.switchCompat = switchCompat;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
  }

  @androidx.annotation.NonNull
  public static ViewAccessibilityTipBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Detached inflation with a null root and attachToRoot false, so the root gets no parent
    // layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ViewAccessibilityTipBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewAccessibilityTipBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With a non-null root, attachToRoot true adds the inflated view to root; false only takes
    // root's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_accessibility_tip, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewAccessibilityTipBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_accessibility_tip, null, false, component);
  }

  public static ViewAccessibilityTipBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAccessibilityTipBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts to this class; the layout id selects the binding built for view.
    return (ViewAccessibilityTipBinding)ViewDataBinding.bind(component, view, R.layout.view_accessibility_tip);
  }
}
