/*
 * Exposes the views of the fragment_optimize_result layout as final fields set once in the
 * constructor: an ad frame, a toolbar with its title text, a top info block and two result texts.
 * It declares no bindable variables, so callers fill the views directly through these fields. The
 * static inflate and bind methods go through ViewDataBinding with this layout id. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentOptimizeResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final LinearLayout topInfo;

  @NonNull
  public final CustomTextView tvResultDesc;

  @NonNull
  public final CustomTextView tvResultTitle;

  @NonNull
  public final CustomTextView tvToolBarTitle;

  /**
   * Sets up the base class with the component, root and local field count, then stores each
   * located view in the final field of the same name.
   */
  protected FragmentOptimizeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, Toolbar toolBar, LinearLayout topInfo, CustomTextView tvResultDesc,
      CustomTextView tvResultTitle, CustomTextView tvToolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.toolBar = toolBar;
    this.topInfo = topInfo;
    this.tvResultDesc = tvResultDesc;
    this.tvResultTitle = tvResultTitle;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  @NonNull
  public static FragmentOptimizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimizeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_optimize_result, null, false, component);
  }

  @NonNull
  public static FragmentOptimizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent before this returns, so it must not
    // be added a second time.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload reaches this call, so all of them produce views from
    // fragment_optimize_result.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_optimize_result, parent, attachToParent, component);
  }

  public static FragmentOptimizeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimizeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_optimize_result; the binding found or created for it is
    // cast to this type.
    return (FragmentOptimizeResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_optimize_result);
  }
}
