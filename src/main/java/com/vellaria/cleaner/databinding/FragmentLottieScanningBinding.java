/*
 * Abstract binding for the fragment_lottie_scanning layout. It holds three LottieAnimationView
 * fields, a toolbar and two text views, and declares no bindable variable. So a binding only
 * exposes view references and carries no data. Callers get an instance from the static inflate and
 * bind overloads. Each ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id and casts the result, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentLottieScanningBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LottieAnimationView lottieAnimationView;

  @androidx.annotation.NonNull
  public final LottieAnimationView lottieCpu;

  @androidx.annotation.NonNull
  public final LottieAnimationView lottieSnow;

  @androidx.annotation.NonNull
  public final Toolbar toolBar;

  @androidx.annotation.NonNull
  public final CustomTextView tvDesc;

  @androidx.annotation.NonNull
  public final CustomTextView tvTitle;

  /**
   * Views are stored in the order received, so subclasses must pass them matching field names.
   * This matters most for the three LottieAnimationView arguments, which share a type.
   */
  protected FragmentLottieScanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottieAnimationView, LottieAnimationView lottieCpu,
      LottieAnimationView lottieSnow, Toolbar toolBar, CustomTextView tvDesc,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimationView = lottieAnimationView;
    this.lottieCpu = lottieCpu;
    this.lottieSnow = lottieSnow;
    this.toolBar = toolBar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @androidx.annotation.NonNull
  public static FragmentLottieScanningBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentLottieScanningBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The returned object is cast to this class. That holds only for this layout id.
    return (FragmentLottieScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lottie_scanning, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FragmentLottieScanningBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentLottieScanningBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // A null parent and false mean the caller attaches the returned root.
    return (FragmentLottieScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lottie_scanning, null, false, component);
  }

  public static FragmentLottieScanningBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an existing view tree instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLottieScanningBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view must be the root of a fragment_lottie_scanning layout.
    return (FragmentLottieScanningBinding) ViewDataBinding.bind(component, view, R.layout.fragment_lottie_scanning);
  }
}
