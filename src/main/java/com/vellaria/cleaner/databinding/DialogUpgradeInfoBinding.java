/*
 * Gives typed access to the views of the dialog_upgrade_info layout and holds a bindable
 * UpgradeActionListener. Those views are the background and title images, the close image, the
 * upgrade button, two text rows and the top container. Instances come from an inflate overload,
 * which builds the hierarchy from R.layout.dialog_upgrade_info, or from bind, which wraps a view
 * already inflated from that layout. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. setCallback is left
 * to a concrete subclass, while getCallback returns the stored listener.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.main.UpgradeDialogFragment.UpgradeActionListener;

public abstract class DialogUpgradeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout textFirst;

  @NonNull
  public final LinearLayout textSecond;

  @NonNull
  public final RelativeLayout topLayout;

  @Bindable
  protected UpgradeActionListener callback;

  /**
   * Each argument is stored in the field of the same name, so subclasses must pass the views in
   * this order.
   */
  protected DialogUpgradeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBottom, ImageView bgTop, Button btnUpgrade, ImageView imgClose, ImageView imgTitle,
      LinearLayout textFirst, LinearLayout textSecond, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.btnUpgrade = btnUpgrade;
    this.imgClose = imgClose;
    this.imgTitle = imgTitle;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.topLayout = topLayout;
  }

  /**
   * The concrete subclass stores the listener and decides how the change triggers a rebind.
   */
  public abstract void setCallback(@Nullable UpgradeActionListener callback);

  @Nullable
  public UpgradeActionListener getCallback() {
    return callback;
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the returned root is not attached anywhere.
    return ViewDataBinding.<DialogUpgradeInfoBinding>inflateInternal(inflater, R.layout.dialog_upgrade_info, null, false, component);
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes parent and attachToParent through unchanged, together with this layout's id.
    return ViewDataBinding.<DialogUpgradeInfoBinding>inflateInternal(inflater, R.layout.dialog_upgrade_info, parent, attachToParent, component);
  }

  public static DialogUpgradeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpgradeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from dialog_upgrade_info.
    return (DialogUpgradeInfoBinding)bind(component, view, R.layout.dialog_upgrade_info);
  }
}
