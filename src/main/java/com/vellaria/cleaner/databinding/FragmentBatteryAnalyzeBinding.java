/*
 * Exposes typed, non-null references to twenty-one views of the fragment_battery_analyze layout,
 * so fragment code can reach them without lookups. The views are two RecyclerViews, a
 * ChartDotView, an animation view, a NativeView, a Toolbar, two layouts and thirteen
 * CustomTextViews. The protected constructor receives every view from a subclass and stores each
 * one in the same-named final field. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it. In
 * both paths the shorter forms only add the default binding component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public abstract class FragmentBatteryAnalyzeBinding extends ViewDataBinding {

    /**
     * appRecyclerView and recyclerView are separate fields, each filled from its own constructor
     * argument, so code that attaches an adapter must pick the right one.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appRecyclerView;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView btnGotIt;
    @NonNull
    public final com.vellaria.cleaner.booster.view.ChartDotView chartLevel;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieBattery;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyLevelAxis;
    @NonNull
    public final android.widget.LinearLayout lyRunningAppNum;
    @NonNull
    public final com.vellaria.ad.view.NativeView nativeView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;

    // views
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvAppsNum;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvCurTemp;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvLevel;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvLevel0;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvLevel100;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvLevel25;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvLevel50;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvLevel75;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvPercent;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvStatus;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvTime;
    @NonNull
    public final com.vellaria.cleaner.booster.view.CustomTextView tvTitle;

    /**
     * Parameter order must match the argument order the subclass uses. Swapping two same-typed
     * parameters, such as two of the thirteen CustomTextView ones, still compiles but puts the
     * wrong view in each field.
     */
    protected FragmentBatteryAnalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView appRecyclerView
            , com.vellaria.cleaner.booster.view.CustomTextView btnGotIt
            , com.vellaria.cleaner.booster.view.ChartDotView chartLevel
            , com.airbnb.lottie.LottieAnimationView lottieBattery
            , androidx.constraintlayout.widget.ConstraintLayout lyLevelAxis
            , android.widget.LinearLayout lyRunningAppNum
            , com.vellaria.ad.view.NativeView nativeView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.Toolbar toolBar
            , com.vellaria.cleaner.booster.view.CustomTextView tvAppsNum
            , com.vellaria.cleaner.booster.view.CustomTextView tvCurTemp
            , com.vellaria.cleaner.booster.view.CustomTextView tvLevel
            , com.vellaria.cleaner.booster.view.CustomTextView tvLevel0
            , com.vellaria.cleaner.booster.view.CustomTextView tvLevel100
            , com.vellaria.cleaner.booster.view.CustomTextView tvLevel25
            , com.vellaria.cleaner.booster.view.CustomTextView tvLevel50
            , com.vellaria.cleaner.booster.view.CustomTextView tvLevel75
            , com.vellaria.cleaner.booster.view.CustomTextView tvPercent
            , com.vellaria.cleaner.booster.view.CustomTextView tvStatus
            , com.vellaria.cleaner.booster.view.CustomTextView tvTime
            , com.vellaria.cleaner.booster.view.CustomTextView tvTitle) {
        // Java requires this base call before the fields below are assigned. The base class keeps
        // the binding component, the root view and the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appRecyclerView = appRecyclerView;
        this.btnGotIt = btnGotIt;
        this.chartLevel = chartLevel;
        this.lottieBattery = lottieBattery;
        this.lyLevelAxis = lyLevelAxis;
        this.lyRunningAppNum = lyRunningAppNum;
        this.nativeView = nativeView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.tvAppsNum = tvAppsNum;
        this.tvCurTemp = tvCurTemp;
        this.tvLevel = tvLevel;
        this.tvLevel0 = tvLevel0;
        this.tvLevel100 = tvLevel100;
        this.tvLevel25 = tvLevel25;
        this.tvLevel50 = tvLevel50;
        this.tvLevel75 = tvLevel75;
        this.tvPercent = tvPercent;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    // inflate
    @NonNull
    public static FragmentBatteryAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the deprecated two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // static methods
    @NonNull
    public static FragmentBatteryAnalyzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the inflated root's layout_* attributes are
        // resolved against root, but the view is not added to it; with true the view is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBatteryAnalyzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The fixed null parent and false mean that layout_* attributes on the root element are
        // not resolved, and the caller still has to place the returned root in a parent.
        return (FragmentBatteryAnalyzeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_analyze, null, false,
                component);
    }

    @Deprecated
    @NonNull
    public static FragmentBatteryAnalyzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload above with
        // R.layout.fragment_battery_analyze; the cast succeeds only while that layout id maps to
        // this binding type.
        return (FragmentBatteryAnalyzeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_analyze, root,
                attachToRoot, component);
    }

    public static FragmentBatteryAnalyzeBinding bind(@NonNull View view) {
        // Use this when the view was already inflated from fragment_battery_analyze; it only adds
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // bind
    @Deprecated
    public static FragmentBatteryAnalyzeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding goes by the fixed layout id, so view should be a root inflated from
        // fragment_battery_analyze.
        return (FragmentBatteryAnalyzeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_battery_analyze);
    }

}
