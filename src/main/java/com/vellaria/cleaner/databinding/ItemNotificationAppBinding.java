/*
 * Declares the binding type for a row bound to an InstalledAppModel, with an icon, a switch-state
 * image and an app name label as final view fields. Static factories either attach to a view
 * inflated from item_notification_app or inflate that layout. Each one supplies the default
 * component and ends in a deprecated overload that calls the library. The model is a bindable
 * variable read by getInstalledApp and set through the abstract setInstalledApp that a concrete
 * subclass implements.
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
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemNotificationAppBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSwitchTag;

  @NonNull
  public final CustomTextView tvAppName;

  /**
   * Null until a subclass assigns it; getInstalledApp hands it back unchanged.
   */
  @Bindable protected InstalledAppModel mInstalledApp;

  protected ItemNotificationAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, ImageView imgSwitchTag, CustomTextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgSwitchTag = imgSwitchTag;
    this.tvAppName = tvAppName;
  }

  public static ItemNotificationAppBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationAppBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_notification_app, the layout id
    // given to bind.
    return (ItemNotificationAppBinding) bind(component, view, R.layout.item_notification_app);
  }

  @NonNull
  public static ItemNotificationAppBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationAppBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationAppBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the parent, if given, only supplies layout params and the root is
    // returned unattached.
    return (ItemNotificationAppBinding) inflateInternal(inflater, R.layout.item_notification_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNotificationAppBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemNotificationAppBinding) inflateInternal(inflater, R.layout.item_notification_app, null, false, component);
  }

  @Nullable
  public InstalledAppModel getInstalledApp() {
    return mInstalledApp;
  }

  public abstract void setInstalledApp(@Nullable InstalledAppModel mInstalledApp);
}
