/*
 * Gives typed access to the views of the dialog_permission_require layout and holds one bindable
 * PermissionListener. The static inflate methods inflate that layout and bind it in one step,
 * while bind wraps a view already inflated from it. Because the class is abstract, every instance
 * they return is a concrete subclass, which supplies setListener. Callers read the view fields
 * directly, and getListener reads back whatever setListener last received. The view fields are
 * final and set once in the constructor, so their references stay fixed for the life of the
 * binding.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.main.PermissionDialogFragment.PermissionListener;

public abstract class DialogPermissionRequireBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetting;

  @NonNull
  public final ImageView ivPermitSel1;

  @NonNull
  public final ImageView ivPermitSel2;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final RelativeLayout rlPermit1;

  @NonNull
  public final RelativeLayout rlPermit2;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvPermit1;

  @NonNull
  public final TextView tvPermit2;

  @NonNull
  public final TextView tvPermitDes1;

  @NonNull
  public final TextView tvPermitDes2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Starts null and is returned as is by getListener, so callers must allow for null before
   * setListener is called.
   */
  @Bindable
  protected PermissionListener listener;

  /**
   * Receives views already located in the inflated tree and stores each in the final field of the
   * same name. The first three arguments go unchanged to ViewDataBinding.
   */
  protected DialogPermissionRequireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetting, ImageView ivPermitSel1, ImageView ivPermitSel2, ImageView ivStep1,
      ImageView ivStep2, RelativeLayout rlPermit1, RelativeLayout rlPermit2,
      ConstraintLayout topLayout, TextView tvPermit1, TextView tvPermit2, TextView tvPermitDes1,
      TextView tvPermitDes2, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.ivPermitSel1 = ivPermitSel1;
    this.ivPermitSel2 = ivPermitSel2;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.rlPermit1 = rlPermit1;
    this.rlPermit2 = rlPermit2;
    this.topLayout = topLayout;
    this.tvPermit1 = tvPermit1;
    this.tvPermit2 = tvPermit2;
    this.tvPermitDes1 = tvPermitDes1;
    this.tvPermitDes2 = tvPermitDes2;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Abstract so the concrete subclass decides how a new listener is applied; this class only keeps
   * the read side.
   */
  public abstract void setListener(@Nullable PermissionListener listener);

  @Nullable
  public PermissionListener getListener() {
    return listener;
  }

  @NonNull
  public static DialogPermissionRequireBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates with no parent, so the returned root
    // is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToParent false, the root element's layout params are not
    // resolved against a container. The caller must add getRoot() to a view group itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_require, null, false, component);
  }

  @NonNull
  public static DialogPermissionRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is already a child of parent on return and must not be
    // added again.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end here with the same layout id, which ties every inflated instance to
    // dialog_permission_require.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_require, parent, attachToParent, component);
  }

  public static DialogPermissionRequireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionRequireBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_permission_require layout; the binding found or
    // created for it is cast to this type.
    return (DialogPermissionRequireBinding) ViewDataBinding.bind(component, view, R.layout.dialog_permission_require);
  }
}
