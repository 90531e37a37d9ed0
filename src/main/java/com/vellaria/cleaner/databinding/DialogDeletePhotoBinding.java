/*
 * Gives typed access to the RecyclerView and title view of the dialog_delete_photo layout and
 * holds a bindable delete-dialog listener. Every static inflate and bind path ends in the
 * ViewDataBinding base, always with R.layout.dialog_delete_photo, and with DataBindingUtil's
 * default component when none is passed. Because this class is abstract, the object those paths
 * return is a subclass that supplies setCallback.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogDeletePhotoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * This constructor leaves it null, so getCallback returns null until a subclass assigns it.
   */
  @Bindable
  protected PhotoDeleteDialog.DeleteDialogListener mCallback;

  /**
   * The two views arrive already looked up and are stored in final fields, so they stay the same
   * views for the binding's whole life.
   */
  protected DialogDeletePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public PhotoDeleteDialog.DeleteDialogListener getCallback() {
    return mCallback;
  }

  public abstract void setCallback(@Nullable PhotoDeleteDialog.DeleteDialogListener callback);

  @NonNull
  public static DialogDeletePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeletePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeletePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null component is passed to inflateInternal unchanged; the non-deprecated overloads pass
    // the default component instead.
    return ViewDataBinding.<DialogDeletePhotoBinding>inflateInternal(inflater, R.layout.dialog_delete_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDeletePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and a false attach flag, the view is inflated on its own, and the caller
    // must add it to a dialog or parent.
    return ViewDataBinding.<DialogDeletePhotoBinding>inflateInternal(inflater, R.layout.dialog_delete_photo, null, false, component);
  }

  public static DialogDeletePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeletePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for view; the cast narrows that result.
    return (DialogDeletePhotoBinding)bind(component, view, R.layout.dialog_delete_photo);
  }
}
