/*
 * Holds the eleven views of the fragment_setting layout, most of them CustomTextViews for the
 * setting rows and the C and F segment pair. It also carries one bindable variable, a
 * SettingFragment.SettingListener called handler. An instance comes from bind or from an inflate
 * overload; the short overloads add DataBindingUtil's default component, and the deprecated ones
 * pass R.layout.fragment_setting to ViewDataBinding. setHandler is abstract and left to a concrete
 * subclass, while getHandler reads back the stored field.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.setting.SettingFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentSettingBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final CustomTextView btnPrivacy;
    @androidx.annotation.NonNull
    public final CustomTextView btnRate;
    @androidx.annotation.NonNull
    public final CustomTextView btnRemoveAd;
    @androidx.annotation.NonNull
    public final CustomTextView btnSwitchNotification;
    @androidx.annotation.NonNull
    public final ImageView imgLogo;
    @androidx.annotation.NonNull
    public final LinearLayout lySettingNotification;
    @androidx.annotation.NonNull
    public final LinearLayout lyTempUnit;
    @androidx.annotation.NonNull
    public final CustomTextView segmentC;
    @androidx.annotation.NonNull
    public final CustomTextView segmentF;
    @androidx.annotation.NonNull
    public final CustomTextView tvName;
    @androidx.annotation.NonNull
    public final CustomTextView tvVersion;
    @Bindable
    protected SettingFragment.SettingListener handler;

    /**
     * Takes eleven views in a fixed order, eight of them CustomTextViews. Swapping two arguments
     * of the same type compiles but puts views into the wrong fields.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView btnPrivacy, CustomTextView btnRate, CustomTextView btnRemoveAd, CustomTextView btnSwitchNotification, ImageView imgLogo, LinearLayout lySettingNotification, LinearLayout lyTempUnit, CustomTextView segmentC, CustomTextView segmentF, CustomTextView tvName, CustomTextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrivacy = btnPrivacy;
        this.btnRate = btnRate;
        this.btnRemoveAd = btnRemoveAd;
        this.btnSwitchNotification = btnSwitchNotification;
        this.imgLogo = imgLogo;
        this.lySettingNotification = lySettingNotification;
        this.lyTempUnit = lyTempUnit;
        this.segmentC = segmentC;
        this.segmentF = segmentF;
        this.tvName = tvName;
        this.tvVersion = tvVersion;
    }

    public static FragmentSettingBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view's root was inflated from fragment_setting.
        return (FragmentSettingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_setting);
    }

    @androidx.annotation.NonNull
    public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and the attach flag through and adds only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the concrete subclass decides how a new handler is stored and applied to the
     * views. The annotation allows null.
     */
    public abstract void setHandler(@androidx.annotation.Nullable SettingFragment.SettingListener handler);

    @androidx.annotation.Nullable
    public SettingFragment.SettingListener getHandler() {
        // Returns the handler stored last, or null if none was set.
        return handler;
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return (FragmentSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent is given, so the caller must place getRoot() in a hierarchy itself.
        return (FragmentSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }
}
