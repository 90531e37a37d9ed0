/*
 * Binds one row of the item_app_notification_info layout. The row's icon, post-time text, title
 * and description are held as final fields, alongside one bindable NotificationModel. The static
 * inflate and bind methods create or look up the binding for that layout through ViewDataBinding.
 * Because the class is abstract, they return a concrete subclass, which implements
 * setNotificationModel. Overloads without a component argument supply DataBindingUtil's default
 * component.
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
import com.vellaria.cleaner.booster.model.NotificationModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemAppNotificationInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as a CustomTextView, so it shows text rather than an image.
   */
  @NonNull
  public final CustomTextView imgPostTime;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Null until setNotificationModel is called; getNotificationModel hands back that same
   * reference.
   */
  @Bindable
  protected NotificationModel notificationModel;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps each view in the field of the
   * same name.
   */
  protected ItemAppNotificationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, CustomTextView imgPostTime, CustomTextView tvDesc,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgPostTime = imgPostTime;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete subclass decides how a new model reaches the views.
   */
  public abstract void setNotificationModel(@Nullable NotificationModel notificationModel);

  @Nullable
  public NotificationModel getNotificationModel() {
    return notificationModel;
  }

  @NonNull
  public static ItemAppNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_app_notification_info, null, false, component);
  }

  @NonNull
  public static ItemAppNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the row is already inside parent on return and must not be added
    // again.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_app_notification_info, parent, attachToParent, component);
  }

  public static ItemAppNotificationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppNotificationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_app_notification_info; the binding found for it is cast
    // to this type.
    return (ItemAppNotificationInfoBinding) ViewDataBinding.bind(component, view, R.layout.item_app_notification_info);
  }
}
