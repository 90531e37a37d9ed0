/*
 * Declares the binding type for the home ad pager layout, which exposes one NativeView and creates
 * bindings by attaching to an existing view or by inflating the layout. Each convenience factory
 * fills in DataBindingUtil's default component and hands off to a deprecated overload that takes
 * an explicit component. That overload calls the library's bind or inflateInternal with the
 * fragment_home_ad_pager layout id. A concrete subclass calls the constructor with the views it
 * found.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;

public abstract class FragmentHomeAdPagerBinding extends ViewDataBinding {

  @NonNull
  public final NativeView nativeView;

  protected FragmentHomeAdPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeView nativeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeView = nativeView;
  }

  public static FragmentHomeAdPagerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeAdPagerBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home_ad_pager, the layout id handed to
    // bind.
    return (FragmentHomeAdPagerBinding) bind(component, view, R.layout.fragment_home_ad_pager);
  }

  @NonNull
  public static FragmentHomeAdPagerBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeAdPagerBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeAdPagerBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentHomeAdPagerBinding) inflateInternal(inflater, R.layout.fragment_home_ad_pager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeAdPagerBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned detached and
    // no parent supplies its layout params.
    return (FragmentHomeAdPagerBinding) inflateInternal(inflater, R.layout.fragment_home_ad_pager, null, false, component);
  }
}
