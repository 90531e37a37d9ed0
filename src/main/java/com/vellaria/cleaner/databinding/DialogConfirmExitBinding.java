/*
 * Holds the views of the dialog_confirm_exit layout, the main linear layout and the tip text view.
 * It also carries one bindable variable, an ExitDialogFragment.ButtonCallback that receives the
 * dialog's button clicks. Instances come from bind or from the inflate overloads; the short
 * overloads add DataBindingUtil's default component, and the long ones pass the layout id to
 * ViewDataBinding. The concrete subclass implements setCallback, and getCallback here reads the
 * stored field back.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.main.ExitDialogFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogConfirmExitBinding extends ViewDataBinding {
    @Bindable
    protected ExitDialogFragment.ButtonCallback callback;
    @androidx.annotation.NonNull
    public final LinearLayout lyMain;
    @androidx.annotation.NonNull
    public final CustomTextView tvExitTips;

    /**
     * Stores the two views as given and sets no callback, so clicks have no receiver until
     * setCallback is called.
     */
    protected DialogConfirmExitBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyMain, CustomTextView tvExitTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyMain = lyMain;
        this.tvExitTips = tvExitTips;
    }

    public static DialogConfirmExitBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmExitBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view's root was inflated from dialog_confirm_exit.
        return (DialogConfirmExitBinding)ViewDataBinding.bind(component, view, R.layout.dialog_confirm_exit);
    }

    @androidx.annotation.NonNull
    public static DialogConfirmExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DialogConfirmExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogConfirmExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return (DialogConfirmExitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_exit, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogConfirmExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent, so the caller attaches getRoot() itself, for example as a
        // dialog's content.
        return (DialogConfirmExitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_exit, null, false, component);
    }

    /**
     * DialogConfirmExitBindingImpl stores the callback, flags the change and requests a rebind.
     * Null is accepted, and while it is null, clicks are ignored.
     */
    public abstract void setCallback(@androidx.annotation.Nullable ExitDialogFragment.ButtonCallback callback);

    @androidx.annotation.Nullable
    public ExitDialogFragment.ButtonCallback getCallback() {
        return callback;
    }
}
