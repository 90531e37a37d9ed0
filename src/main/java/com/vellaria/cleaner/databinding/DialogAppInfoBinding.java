/*
 * Gives typed access to the views of the dialog_app_info layout, namely an icon and five
 * CustomTextView labels, and holds a bindable AppInfoActionListener. Callers get an instance from
 * an inflate overload, which builds the hierarchy from R.layout.dialog_app_info, or from bind,
 * which wraps a view already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to those that take one. The concrete subclass
 * implements setCallback, and getCallback returns what was stored.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.appmanager.AppInfoActionListener;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvPackage;

  @NonNull
  public final CustomTextView tvSize;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvVersion;

  @Bindable
  protected AppInfoActionListener callback;

  protected DialogAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, CustomTextView tvDate, CustomTextView tvPackage, CustomTextView tvSize,
      CustomTextView tvTitle, CustomTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvDate = tvDate;
    this.tvPackage = tvPackage;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * The subclass stores the listener and schedules a rebind; null is accepted, and with it the
   * dialog's button clicks do nothing.
   */
  public abstract void setCallback(
      @Nullable AppInfoActionListener callback);

  @Nullable
  public AppInfoActionListener getCallback() {
    return callback;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root comes back detached.
    return ViewDataBinding.<DialogAppInfoBinding>inflateInternal(inflater, R.layout.dialog_app_info, null, false, component);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogAppInfoBinding>inflateInternal(inflater, R.layout.dialog_app_info, parent, attachToParent, component);
  }

  public static DialogAppInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from dialog_app_info.
    return (DialogAppInfoBinding)bind(component, view, R.layout.dialog_app_info);
  }
}
