/*
 * Gives typed access to three views of the dialog_accessibility_tip layout and to a bindable
 * ButtonListener, and offers static factories that inflate or bind that layout as this type. The
 * view fields are set once, from the views a subclass passes to the constructor. The subclass also
 * implements setCallback, which is expected to store into callback for getCallback to return. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.AccessibilityTipDialog;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogAccessibilityTipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CustomTextView description;
    @NonNull
    public final CustomTextView title;
    /**
     * Protected so the subclass's setCallback can write it. getCallback returns whatever was last
     * stored, or null if nothing was.
     */
    @Bindable
    protected AccessibilityTipDialog.ButtonListener callback;

    protected DialogAccessibilityTipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgImg,
            CustomTextView tvDesc, CustomTextView tvTitle) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = imgImg;
        this.description = tvDesc;
        this.title = tvTitle;
    }

    public abstract void setCallback(@Nullable AccessibilityTipDialog.ButtonListener callback);

    @Nullable
    public AccessibilityTipDialog.ButtonListener getCallback() {
        return callback;
    }

    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for this layout is a subclass of this
        // type, and otherwise throws ClassCastException. root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return (DialogAccessibilityTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_accessibility_tip, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates the view detached, so no parent layout
        // parameters are applied to it.
        return (DialogAccessibilityTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_accessibility_tip, null, false, component);
    }

    public static DialogAccessibilityTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAccessibilityTipBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated dialog_system-free dialog_accessibility_tip layout,
        // because the layout id tells the library which binding class to create.
        return (DialogAccessibilityTipBinding)ViewDataBinding.bind(component, view, R.layout.dialog_accessibility_tip);
    }
}
