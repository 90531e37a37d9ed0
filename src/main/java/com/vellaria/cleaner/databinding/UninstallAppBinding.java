/*
 * Holds typed references to the uninstall dialog layout's views, an icon, a button row, the dialog
 * body, a title and a description, plus a bindable ResidualActionListener callback. A concrete
 * subclass supplies setCallback, and getCallback exposes the protected field. Static bind and
 * inflate overloads create instances. The ones without a component fetch DataBindingUtil's default
 * component, and the deprecated ones call ViewDataBinding and cast the result to this type.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class UninstallAppBinding extends ViewDataBinding {

    /**
     * The five view fields are final and set only by the constructor, so they always refer to the
     * layout instance the binding mapped.
     */
    @androidx.annotation.NonNull
    public final ImageView imgIcon;
    @androidx.annotation.NonNull
    public final LinearLayout lyButtons;
    @androidx.annotation.NonNull
    public final LinearLayout lyDialog;
    @androidx.annotation.NonNull
    public final CustomTextView tvDesc;
    @androidx.annotation.NonNull
    public final CustomTextView tvTitle;

    /**
     * The subclass passes views it has already located. super must run first, then each field is
     * stored in parameter order.
     */
    protected UninstallAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcon, LinearLayout lyButtons, LinearLayout lyDialog,
        CustomTextView tvDesc, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.lyButtons = lyButtons;
        this.lyDialog = lyDialog;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract here. The callback field read by getCallback stays null until something assigns it.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.vellaria.cleaner.booster.ui.main.UninstallResidualFragment.ResidualActionListener callback);
    @androidx.annotation.Nullable
    public com.vellaria.cleaner.booster.ui.main.UninstallResidualFragment.ResidualActionListener getCallback() {
        return callback;
    }
    @androidx.databinding.Bindable
    protected com.vellaria.cleaner.booster.ui.main.UninstallResidualFragment.ResidualActionListener callback;

    @Deprecated
    public static UninstallAppBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Maps an already inflated fragment_uninstall_app view without inflating a new one.
        return (UninstallAppBinding)bind(component, view, R.layout.fragment_uninstall_app);
    }

    public static UninstallAppBinding bind(@androidx.annotation.NonNull View view) {
        // Supplies the default component on behalf of callers that have none.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static UninstallAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must place the returned root.
        return (UninstallAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_uninstall_app,
            null, false, component);
    }

    @androidx.annotation.NonNull
    public static UninstallAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static UninstallAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // root and attachToRoot go to the inflater unchanged. With false, root only provides
        // layout parameters.
        return (UninstallAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_uninstall_app, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static UninstallAppBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
