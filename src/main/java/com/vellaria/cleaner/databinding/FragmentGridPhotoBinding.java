/*
 * Exposes the views of the fragment_grid_photo layout as final fields: a check-all control, a
 * clean button, a loading indicator, two containers and a RecyclerView. It also holds one bindable
 * GridActionListener named viewHandler. Instances come from the static inflate or bind methods,
 * which pass the layout id to ViewDataBinding and return a concrete subclass that implements
 * setViewHandler. Overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment.GridActionListener;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentGridPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCheckAll;

  @NonNull
  public final CustomTextView btnClean;

  @NonNull
  public final AVLoadingIndicatorView indicator;

  @NonNull
  public final RelativeLayout lyCheckAll;

  @NonNull
  public final LinearLayout lyCleanOther;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewHandler is called; getViewHandler returns the field without any check.
   */
  @Bindable
  protected GridActionListener viewHandler;

  /**
   * Each view argument is assigned to the field of the same name; the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected FragmentGridPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCheckAll, CustomTextView btnClean, AVLoadingIndicatorView indicator,
      RelativeLayout lyCheckAll, LinearLayout lyCleanOther, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAll = btnCheckAll;
    this.btnClean = btnClean;
    this.indicator = indicator;
    this.lyCheckAll = lyCheckAll;
    this.lyCleanOther = lyCleanOther;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the concrete subclass can apply the handler to the views; the base class only
   * reads it back.
   */
  public abstract void setViewHandler(@Nullable GridActionListener viewHandler);

  @Nullable
  public GridActionListener getViewHandler() {
    return viewHandler;
  }

  @NonNull
  public static FragmentGridPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_grid_photo, null, false, component);
  }

  @NonNull
  public static FragmentGridPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the root is already a child of parent when this returns.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_grid_photo, parent, attachToParent, component);
  }

  public static FragmentGridPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGridPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from fragment_grid_photo and casts it to
    // this type.
    return (FragmentGridPhotoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_grid_photo);
  }
}
