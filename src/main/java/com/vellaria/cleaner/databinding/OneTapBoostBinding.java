/*
 * Holds typed references to the one tap boost layout's views: the root, close button, fan image,
 * clean and clear views, main layout, native ad container with its NativeView, and the result text
 * and image. It also carries a bindable FinishListener callback. A concrete subclass implements
 * setCallback, and getCallback returns the protected field. Static bind and inflate overloads
 * build instances, and those without a component use DataBindingUtil's default component before
 * delegating to the deprecated forms. The deprecated forms call ViewDataBinding and cast the
 * result.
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

public abstract class OneTapBoostBinding extends ViewDataBinding {

    /**
     * The ten view fields are final and assigned once in the constructor, so each binding stays
     * tied to the one layout instance it mapped.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout activityOneTapBoost;
    @androidx.annotation.NonNull
    public final ImageView btnClose;
    @androidx.annotation.NonNull
    public final ImageView cleanFan;
    @androidx.annotation.NonNull
    public final RelativeLayout cleanView;
    @androidx.annotation.NonNull
    public final View clearView;
    @androidx.annotation.NonNull
    public final LinearLayout mainLayout;
    @androidx.annotation.NonNull
    public final LinearLayout nativeAdContainer;
    @androidx.annotation.NonNull
    public final NativeView nativeView;
    @androidx.annotation.NonNull
    public final CustomTextView resultText;
    @androidx.annotation.NonNull
    public final ImageView resultView;

    /**
     * Views are supplied by the subclass in declaration order, and the super call sets up the root
     * before they are stored.
     */
    protected OneTapBoostBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout activityOneTapBoost, ImageView btnClose, ImageView cleanFan,
        RelativeLayout cleanView, View clearView, LinearLayout mainLayout, LinearLayout nativeAdContainer, NativeView nativeView, CustomTextView resultText,
        ImageView resultView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityOneTapBoost = activityOneTapBoost;
        this.btnClose = btnClose;
        this.cleanFan = cleanFan;
        this.cleanView = cleanView;
        this.clearView = clearView;
        this.mainLayout = mainLayout;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeView = nativeView;
        this.resultText = resultText;
        this.resultView = resultView;
    }
    /**
     * Abstract here. getCallback returns only what has been placed in the callback field, which is
     * null until something assigns it.
     */
    public abstract void setCallback(@androidx.annotation.Nullable com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment.FinishListener callback);
    @androidx.annotation.Nullable
    public com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment.FinishListener getCallback() {
        return callback;
    }
    @androidx.databinding.Bindable
    protected com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment.FinishListener callback;

    @Deprecated
    public static OneTapBoostBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Maps an existing fragment_one_tap_boost view to this type without inflating.
        return (OneTapBoostBinding)bind(component, view, R.layout.fragment_one_tap_boost);
    }

    public static OneTapBoostBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component, so callers do not need to supply one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OneTapBoostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates detached, with a null parent and false, and leaves attaching the root to the
        // caller.
        return (OneTapBoostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_one_tap_boost,
            null, false, component);
    }

    @androidx.annotation.NonNull
    public static OneTapBoostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static OneTapBoostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // Passes root and attachToRoot straight to the inflater, so root shapes layout parameters
        // even when the view is not attached.
        return (OneTapBoostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_one_tap_boost, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static OneTapBoostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
