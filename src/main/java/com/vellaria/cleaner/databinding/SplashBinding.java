/*
 * Holds typed references to the views of layout fragment_splash: a logo image, a LinearLayout, a
 * SeekBar held in the field progressBar, and two CustomTextView fields. All are fixed in the
 * constructor. The static bind and inflate overloads resolve to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal for that layout, adding the default component when the caller
 * supplies none.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout lyLogoDesc;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final CustomTextView tvSlogan;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Arguments are stored in order, one per final field. tvSlogan and tvTitle share a type, so
     * swapping them in the caller compiles without error.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLogo, LinearLayout lyLogoDesc, SeekBar progressBar, CustomTextView tvSlogan, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.lyLogoDesc = lyLogoDesc;
        this.progressBar = progressBar;
        this.tvSlogan = tvSlogan;
        this.tvTitle = tvTitle;
    }

    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view tree that already exists. The cast throws if that tree's binding is of
        // another type.
        return (SplashBinding) ViewDataBinding.bind(component, view, R.layout.fragment_splash);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tree is added to root only when attachToRoot is true; otherwise root, if given, only
        // shapes the layout parameters.
        return (SplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned tree is detached and its root layout
        // parameters are not resolved.
        return (SplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
    }
}
