/*
 * Holds typed references to the 21 views of layout fragment_notification_clean_animation,
 * including a Toolbar, text views, image views and several plain View fields. The constructor
 * fixes each reference as a final field, and nothing else in the class changes them. Every static
 * bind or inflate overload reaches ViewDataBinding.bind or ViewDataBinding.inflateInternal for
 * that layout id. The overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class NotificationCleanAnimationBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnApply;

    @NonNull
    public final FrameLayout containerLighting;

    /**
     * diamonds1 to diamonds4, item1 to item4, viewHeaderBg and viewLightingTrans are typed only as
     * View. Code using them gets View methods unless it casts to the concrete widget.
     */
    @NonNull
    public final View diamonds1;

    @NonNull
    public final View diamonds2;

    @NonNull
    public final View diamonds3;

    @NonNull
    public final View diamonds4;

    @NonNull
    public final ImageView imgGuidePhone;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final View item1;

    @NonNull
    public final View item2;

    @NonNull
    public final View item3;

    @NonNull
    public final View item4;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout newFunction;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final CustomTextView tvGuide;

    @NonNull
    public final TextView tvJunkNum;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final View viewHeaderBg;

    @NonNull
    public final View viewLightingTrans;

    /**
     * The 21 parameters are positional, and many share the type View, TextView or ImageView. If
     * two of them are swapped in the caller, the code still compiles, and, for example, item1
     * could end up holding what was meant for diamonds1.
     */
    protected NotificationCleanAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnApply, FrameLayout containerLighting, View diamonds1, View diamonds2, View diamonds3, View diamonds4, ImageView imgGuidePhone, ImageView imgLogo, View item1, View item2, View item3, View item4, ImageView ivClose, RelativeLayout newFunction, Toolbar toolBar, TextView tvAppName, CustomTextView tvGuide, TextView tvJunkNum, CustomTextView tvTitle, View viewHeaderBg, View viewLightingTrans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.containerLighting = containerLighting;
        this.diamonds1 = diamonds1;
        this.diamonds2 = diamonds2;
        this.diamonds3 = diamonds3;
        this.diamonds4 = diamonds4;
        this.imgGuidePhone = imgGuidePhone;
        this.imgLogo = imgLogo;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.ivClose = ivClose;
        this.newFunction = newFunction;
        this.toolBar = toolBar;
        this.tvAppName = tvAppName;
        this.tvGuide = tvGuide;
        this.tvJunkNum = tvJunkNum;
        this.tvTitle = tvTitle;
        this.viewHeaderBg = viewHeaderBg;
        this.viewLightingTrans = viewLightingTrans;
    }

    public static NotificationCleanAnimationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationCleanAnimationBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view tree inflated earlier from this layout. No views are created, and the cast
        // throws if the binding found is not of this type.
        return (NotificationCleanAnimationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_notification_clean_animation);
    }

    @NonNull
    public static NotificationCleanAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationCleanAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument form. The tree is added to root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationCleanAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NotificationCleanAnimationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_clean_animation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NotificationCleanAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached tree, so the root's layout
        // parameters are ignored until the caller attaches it.
        return (NotificationCleanAnimationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_clean_animation, null, false, component);
    }
}
