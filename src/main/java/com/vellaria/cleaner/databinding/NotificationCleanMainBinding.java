/*
 * Exposes seven views of the fragment_notification_clean_main layout: a toolbar with a title, a
 * settings icon, a clean-all button, a RecyclerView, an empty-state TextView and a FrameLayout. It
 * offers static factories that inflate that layout or wrap an existing tree.
 * FragmentNotificationCleanBinding extends this class and fills the seven fields from slots of the
 * array that mapBindings builds. The factory overloads without a component pass DataBindingUtil's
 * default one, and each path reaches either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class NotificationCleanMainBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView btnCleanAll;

  @androidx.annotation.NonNull
  public final ImageView btnSetting;

  @androidx.annotation.NonNull
  public final FrameLayout containerShowTip;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final Toolbar toolBar;

  @androidx.annotation.NonNull
  public final TextView tvEmpty;

  @androidx.annotation.NonNull
  public final CustomTextView tvTitle;

  /**
   * Parameter order matters to subclasses, which pass views positionally. For example,
   * FragmentNotificationCleanBinding passes slot 4 first, so it lands in btnCleanAll.
   */
  protected NotificationCleanMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCleanAll, ImageView btnSetting, FrameLayout containerShowTip,
      RecyclerView recyclerView, Toolbar toolBar, TextView tvEmpty, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCleanAll = btnCleanAll;
    this.btnSetting = btnSetting;
    this.containerShowTip = containerShowTip;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @androidx.annotation.NonNull
  public static NotificationCleanMainBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NotificationCleanMainBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and keeps the caller's root and attachToRoot.
    return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NotificationCleanMainBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The cast holds only if the binding registered for fragment_notification_clean_main extends
    // this class, as FragmentNotificationCleanBinding does.
    return (NotificationCleanMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_clean_main, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NotificationCleanMainBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates without a parent, so layout params from the XML root are not resolved against any
    // container.
    return (NotificationCleanMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_clean_main, null, false, component);
  }

  public static NotificationCleanMainBinding bindView(@androidx.annotation.NonNull View view) {
    // Uses the default component to wrap an already-inflated tree.
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationCleanMainBinding bindView(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view must be the root of a fragment_notification_clean_main tree, or the returned binding
    // cannot be cast to this type.
    return (NotificationCleanMainBinding)ViewDataBinding.bind(component, view, R.layout.fragment_notification_clean_main);
  }
}
