/*
 * Gives typed access to four text views of the dialog_system_cache_help layout and to a bindable
 * SystemCacheHelpDialog.ButtonListener, and offers static factories that produce this type. The
 * constructor stores the four views passed in by a concrete subclass, which also implements
 * setCallback. The short inflate and bind forms pass DataBindingUtil's default component on to the
 * deprecated overloads, and those call ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_system_cache_help.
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

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.SystemCacheHelpDialog;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogSystemCacheHelpBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView message;
    @NonNull
    public final CustomTextView name;
    @NonNull
    public final CustomTextView packageName;
    @NonNull
    public final CustomTextView size;
    /**
     * Written by the subclass's setCallback and returned as-is by getCallback, so it is null until
     * a callback is set.
     */
    @Bindable
    protected SystemCacheHelpDialog.ButtonListener callback;

    protected DialogSystemCacheHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView tvMsg,
            CustomTextView tvName, CustomTextView tvPackage, CustomTextView tvSize) {
        // The base class receives the number of observable fields the subclass will track, and the
        // view arguments are kept in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.message = tvMsg;
        this.name = tvName;
        this.packageName = tvPackage;
        this.size = tvSize;
    }

    public abstract void setCallback(@Nullable SystemCacheHelpDialog.ButtonListener callback);

    @Nullable
    public SystemCacheHelpDialog.ButtonListener getCallback() {
        return callback;
    }

    @NonNull
    public static DialogSystemCacheHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSystemCacheHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSystemCacheHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If the binding created for this layout is not a subclass of this type, the cast throws
        // ClassCastException. The root and attachToRoot arguments follow LayoutInflater.inflate.
        return (DialogSystemCacheHelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_system_cache_help, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogSystemCacheHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view is detached and gets no parent layout parameters.
        return (DialogSystemCacheHelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_system_cache_help, null, false, component);
    }

    public static DialogSystemCacheHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSystemCacheHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated dialog_system_cache_help layout, since
        // the layout id selects the binding class.
        return (DialogSystemCacheHelpBinding)ViewDataBinding.bind(component, view, R.layout.dialog_system_cache_help);
    }
}
