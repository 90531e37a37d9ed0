/*
 * Holds the three views of the fragment_scanning layout (an ImageView, a CustomTextView and a
 * plain View) as public final fields, set once by a subclass through the protected constructor.
 * The static factories either inflate that layout or bind an existing view from it. Every path
 * reaches ViewDataBinding with R.layout.fragment_scanning, and with the default binding component
 * when the caller passes none.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentScanningBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imgScanning;
    @NonNull
    public final CustomTextView tvDesc;
    /**
     * Typed only as View, so anything beyond the base View methods needs a cast to the class the
     * layout actually uses.
     */
    @NonNull
    public final View viewScan;

    protected FragmentScanningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgScanning
            , CustomTextView tvDesc
            , View viewScan) {
        // Java requires this call first, before the three fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgScanning = imgScanning;
        this.tvDesc = tvDesc;
        this.viewScan = viewScan;
    }

    // inflate
    @NonNull
    public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller adds the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // static methods
    @NonNull
    public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scanning, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, which must then be non-null.
        return (FragmentScanningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scanning, root, attachToRoot, component);
    }

    public static FragmentScanningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // bind
    @Deprecated
    public static FragmentScanningBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so view should be a root inflated from fragment_scanning.
        return (FragmentScanningBinding) ViewDataBinding.bind(component, view, R.layout.fragment_scanning);
    }

}
