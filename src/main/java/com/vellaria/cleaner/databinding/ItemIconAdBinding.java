/*
 * Exposes four views of layout item_icon_ad and one bindable FunctionItem model. The views are
 * fixed in the constructor. The model is written only through the abstract setModel, which a
 * concrete subclass implements, and read back with getModel. The static bind and inflate overloads
 * reach ViewDataBinding.bind or ViewDataBinding.inflateInternal, passing the default component
 * when none is given.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.view.AnimatedImageView;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemIconAdBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass implementing setModel can store the value here. It is null
     * until setModel is first called.
     */
    @Bindable
    protected FunctionItem model;

    @NonNull
    public final AnimatedImageView imgIcon;

    @NonNull
    public final LinearLayout lyRecommend;

    @NonNull
    public final NativeView nativeView;

    @NonNull
    public final CustomTextView tvTitle;

    protected ItemIconAdBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimatedImageView imgIcon, LinearLayout lyRecommend, NativeView nativeView, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.lyRecommend = lyRecommend;
        this.nativeView = nativeView;
        this.tvTitle = tvTitle;
    }

    public static ItemIconAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIconAdBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view tree already inflated from this layout. The cast throws if the binding
        // returned for it is of another type.
        return (ItemIconAdBinding) ViewDataBinding.bind(component, view, R.layout.item_icon_ad);
    }

    @NonNull
    public static ItemIconAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIconAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemIconAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemIconAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_icon_ad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemIconAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree whose root layout
        // parameters are not applied.
        return (ItemIconAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_icon_ad, null, false, component);
    }

    /**
     * This is the only setter declared for model. What it does to the views depends on the
     * subclass body.
     */
    public abstract void setModel(@Nullable FunctionItem model);

    @Nullable
    public FunctionItem getModel() {
        // Returns the last stored model, or null if none has been set.
        return model;
    }
}
