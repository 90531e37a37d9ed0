/*
 * Base type for the exit dialog layout's binding. It exposes the two buttons, the button row, the
 * message text and a divider as final fields, and holds the DialogClickListener model that a
 * subclass sets through setModel. Callers get instances through the static methods: each inflate
 * form inflates R.layout.dialog_exit, and each bind form attaches to a view that already exists.
 * The short forms fill in DataBindingUtil's default component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.ExitDialogFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogExitBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final CustomTextView btnCancel;
    @androidx.annotation.NonNull
    public final CustomTextView btnOk;
    @androidx.annotation.NonNull
    public final LinearLayout lyBtn;
    @androidx.annotation.NonNull
    public final CustomTextView tvMsg;
    @androidx.annotation.NonNull
    public final View viewLine;
    /**
     * Marked Bindable so changes to it can be announced to observers. getModel returns it as is,
     * so it stays null until setModel is called.
     */
    @androidx.databinding.Bindable
    protected ExitDialogFragment.DialogClickListener mModel;

    protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CustomTextView btnCancel, CustomTextView btnOk, LinearLayout lyBtn,
                                CustomTextView tvMsg, View viewLine) {
        // The local field count tells ViewDataBinding how many observable fields this layout
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.lyBtn = lyBtn;
        this.tvMsg = tvMsg;
        this.viewLine = viewLine;
    }
    public abstract void setModel(@androidx.annotation.Nullable ExitDialogFragment.DialogClickListener Model);
    @androidx.annotation.Nullable
    public ExitDialogFragment.DialogClickListener getModel() {
        return mModel;
    }
    @androidx.annotation.NonNull
    public static DialogExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static DialogExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place getRoot() into the
        // view hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static DialogExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // component is handed to the new binding, so binding adapters can come from a given
        // DataBindingComponent instead of the default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static DialogExitBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit, null, false, component);
    }
    public static DialogExitBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogExitBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view's layout is dialog_exit. A view from another layout yields a
        // binding of another class, and the cast then throws ClassCastException.
        return (DialogExitBinding)ViewDataBinding.bind(component, view, R.layout.dialog_exit);
    }
}
