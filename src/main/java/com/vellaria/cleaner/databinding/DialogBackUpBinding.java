/*
 * Declares typed view fields and a callback variable for the dialog_back_up layout, and leaves
 * setCallback to a concrete subclass. Every static inflate and bind method ends in ViewDataBinding
 * with that layout id. The overloads without a component pass DataBindingUtil's default component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.appmanager.BackUpDialogFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogBackUpBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnOk;

  @NonNull
  public final LinearLayout lyBackUpProgress;

  @NonNull
  public final LinearLayout lyCompleted;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvPkg;

  @NonNull
  public final CustomTextView tvProgress;

  @NonNull
  public final CustomTextView tvResult;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Protected so the subclass can write it in setCallback. getCallback returns whatever was last
   * stored, which is null until a callback is set.
   */
  @Bindable
  protected BackUpDialogFragment.CompletionListener callback;

  /**
   * Stores views the subclass has already found. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected DialogBackUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnOk, LinearLayout lyBackUpProgress, LinearLayout lyCompleted,
      ProgressBar progressBar, CustomTextView tvPkg, CustomTextView tvProgress,
      CustomTextView tvResult, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.lyBackUpProgress = lyBackUpProgress;
    this.lyCompleted = lyCompleted;
    this.progressBar = progressBar;
    this.tvPkg = tvPkg;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public BackUpDialogFragment.CompletionListener getCallback() {
    return callback;
  }

  /**
   * The implementing subclass decides how a new callback is stored and whether views are rebound.
   */
  public abstract void setCallback(@Nullable BackUpDialogFragment.CompletionListener callback);

  @NonNull
  public static DialogBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBackUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding that is created for dialog_back_up being a
    // DialogBackUpBinding.
    return (DialogBackUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_back_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBackUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent.
    return (DialogBackUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_back_up, null, false, component);
  }

  public static DialogBackUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. That view must be the root of the dialog_back_up
    // layout.
    return (DialogBackUpBinding)ViewDataBinding.bind(component, view, R.layout.dialog_back_up);
  }
}
