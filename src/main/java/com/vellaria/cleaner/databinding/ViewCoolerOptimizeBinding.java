/*
 * Exposes the views of the view_cooler_optimize layout as final fields: two fan images, a snow
 * container and two snow images. There are no bindable variables, so callers drive these views
 * directly. The static inflate methods inflate the layout and bind it together, while bind wraps a
 * view already inflated from it. Each returns an instance of a concrete subclass. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public abstract class ViewCoolerOptimizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFanLeaf;

  @NonNull
  public final ImageView imgLeafRound;

  @NonNull
  public final RelativeLayout lySnow;

  @NonNull
  public final ImageView snow1;

  @NonNull
  public final ImageView snow2;

  /**
   * Hands the first three arguments to ViewDataBinding and keeps each view in the final field of
   * the same name.
   */
  protected ViewCoolerOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFanLeaf, ImageView imgLeafRound, RelativeLayout lySnow, ImageView snow1,
      ImageView snow2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFanLeaf = imgFanLeaf;
    this.imgLeafRound = imgLeafRound;
    this.lySnow = lySnow;
    this.snow1 = snow1;
    this.snow2 = snow2;
  }

  @NonNull
  public static ViewCoolerOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCoolerOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cooler_optimize, null, false, component);
  }

  @NonNull
  public static ViewCoolerOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is already a child of parent on return and must not be
    // added again.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCoolerOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here, so all of them produce views from view_cooler_optimize.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cooler_optimize, parent, attachToParent, component);
  }

  public static ViewCoolerOptimizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCoolerOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from view_cooler_optimize; the binding found or created for it is
    // cast to this type.
    return (ViewCoolerOptimizeBinding) ViewDataBinding.bind(component, view, R.layout.view_cooler_optimize);
  }
}
