/*
 * Binds the fragment_similar_photo layout: a RecyclerView, a loading indicator, a clean button, a
 * LinearLayout container, and a bindable SimilarPhotoListener that setCallback supplies. Static
 * factories inflate the layout or bind an existing view through ViewDataBinding, with the
 * component defaulting to DataBindingUtil.getDefaultComponent(). Because setCallback is abstract,
 * code holding this type can hand over the listener without knowing which binding instance the
 * library built.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.cleanphoto.SimilarPhotoFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SimilarPhotoBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final CustomTextView btnClean;

  /**
   * AVLoadingIndicatorView comes from the com.wang.avi library, not from the platform.
   */
  @androidx.annotation.NonNull
  public final AVLoadingIndicatorView indicator;

  @androidx.annotation.NonNull
  public final LinearLayout lyCleanOther;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.databinding.Bindable
  protected SimilarPhotoFragment.SimilarPhotoListener mCallback;

  protected SimilarPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnClean, AVLoadingIndicatorView indicator, LinearLayout lyCleanOther,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClean = btnClean;
    this.indicator = indicator;
    this.lyCleanOther = lyCleanOther;
    this.recyclerView = recyclerView;
  }

  /**
   * The annotation accepts null, so code reading getCallback must allow for a missing listener.
   */
  public abstract void setCallback(@androidx.annotation.Nullable SimilarPhotoFragment.SimilarPhotoListener callback);

  @androidx.annotation.Nullable
  public SimilarPhotoFragment.SimilarPhotoListener getCallback() {
    // Null until some setter assigns mCallback.
    return mCallback;
  }

  @androidx.annotation.NonNull
  public static SimilarPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SimilarPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SimilarPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_similar_photo, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SimilarPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false, so the root has no parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_similar_photo, null, false, component);
  }

  public static SimilarPhotoBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimilarPhotoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id selects the binding built for view, and the result is cast to this class.
    return (SimilarPhotoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_similar_photo);
  }
}
