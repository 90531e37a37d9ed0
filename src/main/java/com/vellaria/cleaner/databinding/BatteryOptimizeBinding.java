/*
 * Holds typed references to the views of layout view_battery_optimize: one progress bar, one image
 * and two text views, each stored once in the constructor as a final field. Every static bind or
 * inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that
 * layout id. Overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * themselves.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class BatteryOptimizeBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressBar circleProgressBar;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final CustomTextView txtCurrentNum;

    @NonNull
    public final CustomTextView txtTotalNum;

    /**
     * Arguments are stored as given, one per field. A concrete subclass supplies the views it
     * found in the layout, and because the fields are final, each reference stays fixed for the
     * binding's life.
     */
    protected BatteryOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressBar circleProgressBar, ImageView imgIcon, CustomTextView txtCurrentNum, CustomTextView txtTotalNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgressBar = circleProgressBar;
        this.imgIcon = imgIcon;
        this.txtCurrentNum = txtCurrentNum;
        this.txtTotalNum = txtTotalNum;
    }

    public static BatteryOptimizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that already exists, so no views are created. The cast assumes the
        // binding returned for this layout id is of this type and throws ClassCastException
        // otherwise.
        return (BatteryOptimizeBinding) ViewDataBinding.bind(component, view, R.layout.view_battery_optimize);
    }

    @NonNull
    public static BatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BatteryOptimizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_battery_optimize, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BatteryOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree comes back detached, and its root
        // layout parameters are not resolved against any parent. Use the three-argument form when
        // the parent is known.
        return (BatteryOptimizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_battery_optimize, null, false, component);
    }
}
