/*
 * Holds the views of the fragment_notification_applist layout: a background view, a notification
 * switch image, a loading indicator, a RecyclerView, a toolbar and a title text view. The class
 * declares no bindable variables, so once an instance is obtained through bind or inflate, the
 * caller drives these views directly. The short overloads add DataBindingUtil's default component
 * and forward to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentNotificationApplistBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final View bgClose;
    @androidx.annotation.NonNull
    public final ImageView imgSwitchNotification;
    @androidx.annotation.NonNull
    public final AVLoadingIndicatorView loadingView;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final Toolbar toolBar;
    @androidx.annotation.NonNull
    public final CustomTextView tvTitle;

    /**
     * Fields are assigned in parameter order. The second parameter, imgSwithchNotification, is
     * stored in imgSwitchNotification.
     */
    protected FragmentNotificationApplistBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgClose, ImageView imgSwithchNotification, AVLoadingIndicatorView loadingView, RecyclerView recyclerView, Toolbar toolBar, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgClose = bgClose;
        this.imgSwitchNotification = imgSwithchNotification;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
    }

    public static FragmentNotificationApplistBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationApplistBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view's root was inflated from fragment_notification_applist.
        return (FragmentNotificationApplistBinding)ViewDataBinding.bind(component, view, R.layout.fragment_notification_applist);
    }

    @androidx.annotation.NonNull
    public static FragmentNotificationApplistBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentNotificationApplistBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and the attach flag unchanged and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentNotificationApplistBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return (FragmentNotificationApplistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_applist, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentNotificationApplistBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates without a parent, so the caller attaches getRoot() itself, typically by
        // returning it from a fragment's view creation.
        return (FragmentNotificationApplistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_applist, null, false, component);
    }
}
