/*
 * Declares the binding type for the activity_pswd_activity layout. Five public final fields hold
 * the views (a FrameLayout, an ImageView, a Lock9View and two CustomTextViews) that a subclass
 * constructor passes in. The plain bind and inflate methods fill in DataBindingUtil's default
 * component and delegate to the variants that take a component. Those variants call
 * ViewDataBinding's bind or inflateInternal with this layout id and cast the result to this type.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.takwolf.android.lock9.Lock9View;

public abstract class PatternLockBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final FrameLayout pinContainer;

  @androidx.annotation.NonNull
  public final ImageView logoImage;

  @androidx.annotation.NonNull
  public final Lock9View patternView;

  @androidx.annotation.NonNull
  public final CustomTextView tipText;

  @androidx.annotation.NonNull
  public final CustomTextView titleText;

  /**
   * _localFieldCount is forwarded to ViewDataBinding for observable field tracking. The views are
   * stored exactly as given.
   */
  protected PatternLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout pinContainer, ImageView logoImage, Lock9View patternView,
                               CustomTextView tipText, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinContainer = pinContainer;
    this.logoImage = logoImage;
    this.patternView = patternView;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static PatternLockBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatternLockBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The result is cast to this type, so the view has to come from activity_pswd_activity.
    return (PatternLockBinding)bind(component, view, R.layout.activity_pswd_activity);
  }

  @androidx.annotation.NonNull
  public static PatternLockBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, through inflateWithComponent with the default component.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static PatternLockBinding inflateWithRoot(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies the layout params, and attachToRoot decides whether the new
    // view is also added to it.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PatternLockBinding inflateWithRootAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (PatternLockBinding)inflateInternal(inflater, R.layout.activity_pswd_activity, root,
        attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PatternLockBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root and attachToRoot false mean the inflated view comes back detached and without
    // parent layout params.
    return (PatternLockBinding)inflateInternal(inflater, R.layout.activity_pswd_activity, null, false, component);
  }
}
