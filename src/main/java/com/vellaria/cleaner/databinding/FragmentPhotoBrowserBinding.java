/*
 * Declares the binding type for the photo browser layout, exposing its clean button, toolbar,
 * index and size labels and ViewPager as final fields set once in the constructor. Static
 * factories either attach to a view already inflated from fragment_photo_browser or inflate that
 * layout. Each one fills in the default component before reaching the deprecated overload that
 * calls into the library. A PhotoEmptyListener is kept as a bindable variable that getCallback
 * reads, and setCallback is left abstract for the concrete binding.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoBrowserFragment;

public abstract class FragmentPhotoBrowserBinding extends ViewDataBinding {

  @NonNull
  public final CustomTextView btnClean;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvIndex;

  @NonNull
  public final CustomTextView tvPhotoSize;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Starts as null and is returned as is by getCallback; only a subclass's setCallback can assign
   * it.
   */
  @Bindable protected PhotoBrowserFragment.PhotoEmptyListener mCallback;

  protected FragmentPhotoBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnClean, Toolbar toolBar, CustomTextView tvIndex, CustomTextView tvPhotoSize,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClean = btnClean;
    // The parameter is spelled toolBar but fills the toolbar field.
    this.toolbar = toolBar;
    this.tvIndex = tvIndex;
    this.tvPhotoSize = tvPhotoSize;
    this.viewPager = viewPager;
  }

  public static FragmentPhotoBrowserBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoBrowserBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view built from fragment_photo_browser, the layout id given to
    // bind.
    return (FragmentPhotoBrowserBinding) bind(component, view, R.layout.fragment_photo_browser);
  }

  @NonNull
  public static FragmentPhotoBrowserBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhotoBrowserBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoBrowserBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentPhotoBrowserBinding) inflateInternal(inflater, R.layout.fragment_photo_browser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoBrowserBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false, so the
    // returned view is not attached anywhere.
    return (FragmentPhotoBrowserBinding) inflateInternal(inflater, R.layout.fragment_photo_browser, null, false, component);
  }

  @Nullable
  public PhotoBrowserFragment.PhotoEmptyListener getCallback() {
    return mCallback;
  }

  public abstract void setCallback(@Nullable PhotoBrowserFragment.PhotoEmptyListener mCallback);
}
