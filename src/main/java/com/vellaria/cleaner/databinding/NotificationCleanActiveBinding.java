/*
 * Gives typed access to the single Button of the fragment_notification_clean_active layout, plus
 * static factories that inflate that layout or bind an existing view made from it. Each factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public abstract class NotificationCleanActiveBinding extends ViewDataBinding {

  /**
   * Final and set once in the constructor, so callers can attach a click listener as soon as a
   * factory returns.
   */
  @androidx.annotation.NonNull
  public final Button btnActive;

  protected NotificationCleanActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
  }

  @androidx.annotation.NonNull
  public static NotificationCleanActiveBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no parent
    // layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NotificationCleanActiveBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NotificationCleanActiveBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // A true attachToRoot with a non-null root adds the inflated view to root; false only borrows
    // root's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_clean_active, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NotificationCleanActiveBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_clean_active, null, false, component);
  }

  public static NotificationCleanActiveBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCleanActiveBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts the result to this class; the layout id picks the binding built for view.
    return (NotificationCleanActiveBinding)ViewDataBinding.bind(component, view, R.layout.fragment_notification_clean_active);
  }
}
