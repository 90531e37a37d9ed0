/*
 * Holds the views of the activity_app_lock_main layout (a container frame, a toolbar and a title
 * text view) as final fields, so callers reach them without looking up ids. An instance comes from
 * bind, for a view that has already been inflated, or from one of the inflate overloads. The short
 * overloads add DataBindingUtil's default component and forward to the longer ones, which pass the
 * layout id to ViewDataBinding.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ActivityAppLockMainBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final FrameLayout container;
    @androidx.annotation.NonNull
    public final Toolbar toolBar;
    @androidx.annotation.NonNull
    public final CustomTextView tvTitle;

    /**
     * The concrete binding calls this once the layout's views have been found. The three views are
     * stored exactly as passed, and _localFieldCount goes to ViewDataBinding as its number of
     * observed local fields.
     */
    protected ActivityAppLockMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Toolbar toolBar, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
    }

    public static ActivityAppLockMainBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppLockMainBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for this layout id, and the cast assumes the
        // view's root was built from activity_app_lock_main.
        return (ActivityAppLockMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_app_lock_main);
    }

    @androidx.annotation.NonNull
    public static ActivityAppLockMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityAppLockMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityAppLockMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityAppLockMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_lock_main, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityAppLockMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent and no attachment, so the caller must add getRoot() to a view hierarchy
        // itself.
        return (ActivityAppLockMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_lock_main, null, false, component);
    }
}
