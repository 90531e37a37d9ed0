/*
 * Declares the binding type for a row bound to a VirusAppModel, with an icon, a tag image, a date
 * label and a name label as final view fields. Static factories either attach to a view inflated
 * from item_app_virus_info or inflate that layout. Each one passes the default component down to a
 * deprecated overload that calls the library. The model is a bindable variable that getVirusApp
 * reads and that the concrete subclass must store through setVirusApp.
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
import com.vellaria.cleaner.booster.model.VirusAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemAppVirusInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final CustomTextView tvAppDate;

  @NonNull
  public final CustomTextView tvAppName;

  /**
   * Null until a subclass assigns it; getVirusApp returns it without a copy or a check.
   */
  @Bindable protected VirusAppModel mVirusApp;

  protected ItemAppVirusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, ImageView imgTag, CustomTextView tvAppDate, CustomTextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgTag = imgTag;
    this.tvAppDate = tvAppDate;
    this.tvAppName = tvAppName;
  }

  public static ItemAppVirusInfoBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppVirusInfoBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from item_app_virus_info, the layout id passed to
    // bind.
    return (ItemAppVirusInfoBinding) bind(component, view, R.layout.item_app_virus_info);
  }

  @NonNull
  public static ItemAppVirusInfoBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppVirusInfoBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppVirusInfoBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemAppVirusInfoBinding) inflateInternal(inflater, R.layout.item_app_virus_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppVirusInfoBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return (ItemAppVirusInfoBinding) inflateInternal(inflater, R.layout.item_app_virus_info, null, false, component);
  }

  @Nullable
  public VirusAppModel getVirusApp() {
    return mVirusApp;
  }

  public abstract void setVirusApp(@Nullable VirusAppModel mVirusApp);
}
