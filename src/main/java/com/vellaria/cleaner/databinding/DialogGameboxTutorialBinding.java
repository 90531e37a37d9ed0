/*
 * Holds typed references to the views of the game box tutorial dialog layout, and creates or
 * attaches that layout through the data binding library. The overloads that take no component
 * fetch the default binding component and pass it to the deprecated overloads. Those overloads
 * call into ViewDataBinding to inflate or map the layout, then cast the result to this type. Once
 * construction finishes, callers reach the two step layouts, the view animator, the check box and
 * the buttons as plain fields.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public abstract class DialogGameboxTutorialBinding extends ViewDataBinding {

    /**
     * The six view fields are final and set only in the constructor, so a binding always points at
     * the views of the single layout instance it was built from.
     */
    @androidx.annotation.NonNull
    public final LinearLayout btnNext;
    @androidx.annotation.NonNull
    public final AppCompatCheckBox btnShortcut;
    @androidx.annotation.NonNull
    public final TextView btnStart;
    @androidx.annotation.NonNull
    public final LinearLayout lyStep1;
    @androidx.annotation.NonNull
    public final LinearLayout lyStep2;
    @androidx.annotation.NonNull
    public final ViewAnimator viewAnimator;

    /**
     * Subclasses pass in views already found in the inflated layout. The super call records the
     * component, the root and the count of observed fields before the view fields are stored.
     */
    protected DialogGameboxTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnNext, AppCompatCheckBox btnShortcut, TextView btnStart,
        LinearLayout lyStep1, LinearLayout lyStep2, ViewAnimator viewAnimator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnShortcut = btnShortcut;
        this.btnStart = btnStart;
        this.lyStep1 = lyStep1;
        this.lyStep2 = lyStep2;
        this.viewAnimator = viewAnimator;
    }

    /**
     * Maps an already inflated view of dialog_gamebox_tutorial onto this type instead of inflating
     * a new one.
     */
    @Deprecated
    public static DialogGameboxTutorialBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (DialogGameboxTutorialBinding)bind(component, view, R.layout.dialog_gamebox_tutorial);
    }

    /**
     * Same as the deprecated bind, but it supplies DataBindingUtil's default component so callers
     * need not hold one.
     */
    public static DialogGameboxTutorialBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogGameboxTutorialBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // The null parent and false flag leave the new view unattached, so the caller must add the
        // root to a dialog or container itself.
        return (DialogGameboxTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gamebox_tutorial,
            null, false, component);
    }

    @androidx.annotation.NonNull
    public static DialogGameboxTutorialBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static DialogGameboxTutorialBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (DialogGameboxTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gamebox_tutorial, root, attachToRoot, component);
    }

    /**
     * When attachToRoot is true the inflated layout is added to root. When it is false, root only
     * supplies layout parameters and the view stays detached.
     */
    @androidx.annotation.NonNull
    public static DialogGameboxTutorialBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
