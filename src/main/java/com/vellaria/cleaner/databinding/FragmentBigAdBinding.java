/*
 * Holds the views of the fragment_big_ad layout as public final fields. These include several
 * images, title and description text views, a RelativeLayout and a CustomTextView named as
 * buttons, a NativeView and a TextureVideoView. The class declares no bindable variables, so
 * callers fill and control these views directly. An instance comes from bind on an existing view
 * or from an inflate overload. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which give
 * R.layout.fragment_big_ad to ViewDataBinding.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.melritia.TextureVideoView;

public abstract class FragmentBigAdBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView adTag;
    @androidx.annotation.NonNull
    public final CustomTextView btnAdContainer;
    @androidx.annotation.NonNull
    public final RelativeLayout btnAdRes;
    @androidx.annotation.NonNull
    public final ImageView imgAdIcon;
    @androidx.annotation.NonNull
    public final ImageView imgAdTop;
    @androidx.annotation.NonNull
    public final ImageView imgTranslate;
    @androidx.annotation.NonNull
    public final LinearLayout lyAdContainer;
    @androidx.annotation.NonNull
    public final NativeView nativeView;
    @androidx.annotation.NonNull
    public final CustomTextView tvAdDesc;
    @androidx.annotation.NonNull
    public final CustomTextView tvAdTitle;
    @androidx.annotation.NonNull
    public final TextureVideoView videoAdTop;

    /**
     * Takes eleven views in a fixed order, which the assignments below copy into the matching
     * fields. Four parameters are ImageViews and three are CustomTextViews, so swapping two
     * arguments of the same type still compiles but puts views in the wrong fields.
     */
    protected FragmentBigAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView adTag, CustomTextView btnAdContainer, RelativeLayout btnAdRes, ImageView imgAdIcon, ImageView imgAdTop, ImageView imgTranslate, LinearLayout lyAdContainer, NativeView nativeView, CustomTextView tvAdDesc, CustomTextView tvAdTitle, TextureVideoView videoAdTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adTag = adTag;
        this.btnAdContainer = btnAdContainer;
        this.btnAdRes = btnAdRes;
        this.imgAdIcon = imgAdIcon;
        this.imgAdTop = imgAdTop;
        this.imgTranslate = imgTranslate;
        this.lyAdContainer = lyAdContainer;
        this.nativeView = nativeView;
        this.tvAdDesc = tvAdDesc;
        this.tvAdTitle = tvAdTitle;
        this.videoAdTop = videoAdTop;
    }

    public static FragmentBigAdBinding bind(@androidx.annotation.NonNull View view) {
        // Forwards with DataBindingUtil's default component, so any component set as the default
        // is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBigAdBinding bind(@androidx.annotation.NonNull View view,
                                            @androidx.annotation.Nullable Object component) {
        // Resolves the binding for the fragment_big_ad id, and the cast assumes the view's root
        // was built from that layout.
        return (FragmentBigAdBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_big_ad);
    }

    @androidx.annotation.NonNull
    public static FragmentBigAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentBigAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and the attach flag through unchanged and adds only the default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentBigAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                               @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies its layout parameters.
        return (FragmentBigAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_big_ad, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentBigAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable Object component) {
        // No parent is given, so LayoutInflater drops the layout_* attributes of the layout's root
        // element, and the caller must attach getRoot() itself.
        return (FragmentBigAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_big_ad, null, false, component);
    }
}
