/*
 * Binds the dialog_system_cache_warn layout: an OK button, a message text and a bindable callback
 * of type SystemCacheHelpDialog.ButtonListener. Static bind and inflate overloads route through
 * ViewDataBinding.bind or inflateInternal with that layout, and the shorter ones supply
 * DataBindingUtil's default component. The callback is read through getCallback, while writing it
 * is left to the concrete subclass's setCallback, which decides how a new value reaches the views.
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

public abstract class DialogSystemCacheWarnBinding extends ViewDataBinding
{

    @NonNull
    public final CustomTextView btnOk;
    @Bindable
    protected SystemCacheHelpDialog.ButtonListener callback;
    @NonNull
    public final CustomTextView tvMsg;

    protected DialogSystemCacheWarnBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView btnOk, CustomTextView tvMsg)
    {
        super(bindingComponent, root, localFieldCount);
        this.btnOk = btnOk;
        this.tvMsg = tvMsg;
    }

    public static DialogSystemCacheWarnBinding bind(@NonNull View view)
    {
        // Same as the two-argument bind with the default component, so callers need not use the
        // deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSystemCacheWarnBinding bind(@NonNull View view, @Nullable Object component)
    {
        return (DialogSystemCacheWarnBinding)ViewDataBinding.bind(component, view, R.layout.dialog_system_cache_warn);
    }

    @NonNull
    public static DialogSystemCacheWarnBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSystemCacheWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSystemCacheWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (DialogSystemCacheWarnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_system_cache_warn, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogSystemCacheWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // Inflates detached, with no parent and no attach, so the dialog code must place the root
        // view itself.
        return (DialogSystemCacheWarnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_system_cache_warn, null, false, component);
    }

    @Nullable
    public SystemCacheHelpDialog.ButtonListener getCallback()
    {
        // Returns whatever was last stored, or null until a callback has been set.
        return callback;
    }

    public abstract void setCallback(@Nullable SystemCacheHelpDialog.ButtonListener callback);
}
