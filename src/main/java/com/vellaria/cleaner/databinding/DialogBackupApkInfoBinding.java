/*
 * Abstract binding for the dialog_backup_apk_info layout. It holds the icon view, four text views
 * and a bindable BackupApkDialogActions variable, which subclasses supply through setViewModel.
 * Callers get an instance only through the static inflate and bind overloads. Each overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the
 * result. The overloads without a component argument pass DataBindingUtil's default component; the
 * ones that take a component are deprecated.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.appmanager.BackupApkInfoDialog;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogBackupApkInfoBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView imgIcon;

  @androidx.annotation.NonNull
  public final CustomTextView tvApkPath;

  @androidx.annotation.NonNull
  public final CustomTextView tvDate;

  @androidx.annotation.NonNull
  public final CustomTextView tvInstall;

  @androidx.annotation.NonNull
  public final CustomTextView tvTitle;

  @androidx.databinding.Bindable
  protected BackupApkInfoDialog.BackupApkDialogActions viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are stored exactly as passed, so
   * callers must keep this argument order.
   */
  protected DialogBackupApkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, CustomTextView tvApkPath, CustomTextView tvDate, CustomTextView tvInstall,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvApkPath = tvApkPath;
    this.tvDate = tvDate;
    this.tvInstall = tvInstall;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(
      @androidx.annotation.Nullable BackupApkInfoDialog.BackupApkDialogActions viewModel);

  @androidx.annotation.Nullable
  public BackupApkInfoDialog.BackupApkDialogActions getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static DialogBackupApkInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached. With true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogBackupApkInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only because this layout id's binding is this class or a subclass of it. Any
    // other id here would fail the cast.
    return (DialogBackupApkInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_backup_apk_info, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static DialogBackupApkInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogBackupApkInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, without parent layout
    // parameters.
    return (DialogBackupApkInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_backup_apk_info, null, false, component);
  }

  public static DialogBackupApkInfoBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps a view already inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackupApkInfoBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view is expected to be the root of a dialog_backup_apk_info layout. The result is cast to
    // this class.
    return (DialogBackupApkInfoBinding) ViewDataBinding.bind(component, view, R.layout.dialog_backup_apk_info);
  }
}
