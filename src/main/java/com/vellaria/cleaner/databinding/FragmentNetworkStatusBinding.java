/*
 * Gives fragment code typed references to six views of the fragment_network_status layout: a
 * NativeView, an AVLoadingIndicatorView, a RecyclerView and three CustomTextViews. A subclass
 * locates the views and hands them to the protected constructor, which stores each in a final
 * field. The static inflate and bind factories create or attach such a binding for the fixed
 * layout id, and the shorter overloads only supply the default binding component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public abstract class FragmentNetworkStatusBinding extends ViewDataBinding {

    @NonNull
    public final com.vellaria.ad.view.NativeView nativeView;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView loadingView;


    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvRxSpeed;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvTxSpeed;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvWifiName;

    /**
     * Parameter order differs from field declaration order, because loadingView comes before
     * nativeView here. A subclass must follow this parameter order, and since the two have
     * different types, a mix-up fails to compile rather than swapping views.
     */
    protected FragmentNetworkStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.wang.avi.AVLoadingIndicatorView loadingView
            , com.vellaria.ad.view.NativeView nativeView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.vellaria.cleaner.booster.view.CustomTextView tvRxSpeed
            , com.vellaria.cleaner.booster.view.CustomTextView tvTxSpeed
            , com.vellaria.cleaner.booster.view.CustomTextView tvWifiName) {
        // Java requires this base call before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeView = nativeView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.tvRxSpeed = tvRxSpeed;
        this.tvTxSpeed = tvTxSpeed;
        this.tvWifiName = tvWifiName;
    }

    // inflate
    @NonNull
    public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // static methods
    @NonNull
    public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The caller must add the returned root to a parent itself, since nothing is attached
        // here.
        return (FragmentNetworkStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_status, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, so root must then be
        // non-null.
        return (FragmentNetworkStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_status, root, attachToRoot, component);
    }

    public static FragmentNetworkStatusBinding bind(@NonNull View view) {
        // Only adds the default component; the layout id used for binding is fixed in the overload
        // below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // bind
    @Deprecated
    public static FragmentNetworkStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of a fragment_network_status inflation, because that layout id
        // is passed unconditionally.
        return (FragmentNetworkStatusBinding) ViewDataBinding.bind(component, view, R.layout.fragment_network_status);
    }

}
