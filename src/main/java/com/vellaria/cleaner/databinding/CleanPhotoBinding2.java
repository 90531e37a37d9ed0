/*
 * Holds typed references to the views of layout activity_clean_photo: a NativeView, a TabLayout, a
 * Toolbar, a CustomTextView title and a ViewPager, each fixed once in the constructor. Every
 * static bind or inflate overload resolves to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal for that layout id. The default component is filled in whenever
 * the caller gives none.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class CleanPhotoBinding2 extends ViewDataBinding {

    @NonNull
    public final NativeView nativeView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * All five views have distinct types. Passing them in the wrong order therefore fails to
     * compile rather than quietly mixing up fields.
     */
    protected CleanPhotoBinding2(Object _bindingComponent, View _root, int _localFieldCount, NativeView nativeView, TabLayout tabLayout, Toolbar toolBar, CustomTextView tvTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeView = nativeView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public static CleanPhotoBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CleanPhotoBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Reuses an existing view tree built from this layout instead of inflating a new one. The
        // cast throws if the binding found is not of this type.
        return (CleanPhotoBinding2) ViewDataBinding.bind(component, view, R.layout.activity_clean_photo);
    }

    @NonNull
    public static CleanPhotoBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CleanPhotoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CleanPhotoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CleanPhotoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_clean_photo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CleanPhotoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached tree, so the root's layout
        // parameters are not resolved until the caller adds it to a parent.
        return (CleanPhotoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_clean_photo, null, false, component);
    }
}
