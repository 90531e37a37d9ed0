/*
 * Exposes seven views of the view_boost_optimize layout, including three ImageViews, a ScrollView,
 * two LinearLayouts and a RelativeLayout. It offers static factories that inflate that layout or
 * wrap a tree already inflated from it. It declares no bindable variables, so callers work with
 * the view fields directly. Overloads without a component fill in DataBindingUtil's default one.
 * All inflate paths reach ViewDataBinding.inflateInternal and all bind paths reach
 * ViewDataBinding.bind, each with R.layout.view_boost_optimize.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public abstract class ViewBoostOptimizeBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView imgRocket;

  @androidx.annotation.NonNull
  public final ImageView imgRocketBigFire;

  @androidx.annotation.NonNull
  public final ImageView imgRocketSmallFire;

  @androidx.annotation.NonNull
  public final ScrollView lyContainer;

  @androidx.annotation.NonNull
  public final LinearLayout lyDown1;

  @androidx.annotation.NonNull
  public final LinearLayout lyDown2;

  @androidx.annotation.NonNull
  public final RelativeLayout rocket;

  /**
   * A subclass passes views in this parameter order and each is stored in its same-named final
   * field. _localFieldCount goes to the superclass unchanged.
   */
  protected ViewBoostOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRocket, ImageView imgRocketBigFire, ImageView imgRocketSmallFire,
      ScrollView lyContainer, LinearLayout lyDown1, LinearLayout lyDown2, RelativeLayout rocket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRocket = imgRocket;
    this.imgRocketBigFire = imgRocketBigFire;
    this.imgRocketSmallFire = imgRocketSmallFire;
    this.lyContainer = lyContainer;
    this.lyDown1 = lyDown1;
    this.lyDown2 = lyDown2;
    this.rocket = rocket;
  }

  @androidx.annotation.NonNull
  public static ViewBoostOptimizeBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload, so the layout is inflated without a parent and
    // is not attached.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ViewBoostOptimizeBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewBoostOptimizeBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when the binding registered for view_boost_optimize extends this class.
    // attachToRoot true adds the new root to root during inflation.
    return (ViewBoostOptimizeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_boost_optimize, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewBoostOptimizeBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflating with a null root means layout params from the XML root are not resolved against
    // any container.
    return (ViewBoostOptimizeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_boost_optimize, null, false, component);
  }

  public static ViewBoostOptimizeBinding bindView(@androidx.annotation.NonNull View view) {
    // Wraps an already-inflated view_boost_optimize tree using the default component.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBoostOptimizeBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view must be the root of a tree inflated from view_boost_optimize, or the result cannot be
    // cast to this type.
    return (ViewBoostOptimizeBinding)ViewDataBinding.bind(component, view, R.layout.view_boost_optimize);
  }
}
