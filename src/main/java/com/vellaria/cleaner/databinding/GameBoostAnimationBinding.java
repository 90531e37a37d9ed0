/*
 * Exposes the views of the game boost animation layout as typed fields: four circle images, an
 * icon, its background and an app name text. Static bind and inflate methods build an instance,
 * either from a view already inflated from that layout or by inflating it fresh. Each overload
 * without a component looks up DataBindingUtil's default component and defers to its deprecated
 * twin. The twin asks ViewDataBinding to do the inflating or mapping and casts the result to this
 * class.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class GameBoostAnimationBinding extends ViewDataBinding {

    /**
     * The circle, icon and name fields are final and filled once by the constructor, so they stay
     * tied to one inflated layout for the binding's lifetime.
     */
    @androidx.annotation.NonNull
    public final ImageView imgCircle1;
    @androidx.annotation.NonNull
    public final ImageView imgCircle2;
    @androidx.annotation.NonNull
    public final ImageView imgCircle3;
    @androidx.annotation.NonNull
    public final ImageView imgCircle4;
    @androidx.annotation.NonNull
    public final ImageView imgIcon;
    @androidx.annotation.NonNull
    public final ImageView imgIconBg;
    @androidx.annotation.NonNull
    public final CustomTextView tvAppName;

    /**
     * The views arrive already located by the subclass. The super call must run first to set up
     * the root and the observed field count, and the seven fields are stored after it.
     */
    protected GameBoostAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCircle1, ImageView imgCircle2, ImageView imgCircle3,
        ImageView imgCircle4, ImageView imgIcon, ImageView imgIconBg, CustomTextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCircle1 = imgCircle1;
        this.imgCircle2 = imgCircle2;
        this.imgCircle3 = imgCircle3;
        this.imgCircle4 = imgCircle4;
        this.imgIcon = imgIcon;
        this.imgIconBg = imgIconBg;
        this.tvAppName = tvAppName;
    }

    /**
     * Turns an existing fragment_game_boost_animation view into a binding, without inflating
     * anything.
     */
    @Deprecated
    public static GameBoostAnimationBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (GameBoostAnimationBinding)bind(component, view, R.layout.fragment_game_boost_animation);
    }

    /**
     * Convenience form of bind that takes the default component, which is what non-deprecated
     * callers should use.
     */
    public static GameBoostAnimationBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GameBoostAnimationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return (GameBoostAnimationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_boost_animation,
            null, false, component);
    }

    @androidx.annotation.NonNull
    public static GameBoostAnimationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Forwards root and attachToRoot to the inflater unchanged, so layout parameters come from
     * root even when nothing is attached.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static GameBoostAnimationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return (GameBoostAnimationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_boost_animation, root, attachToRoot, component);
    }

    /**
     * Adds the default component and delegates to the deprecated four-argument inflate.
     */
    @androidx.annotation.NonNull
    public static GameBoostAnimationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
