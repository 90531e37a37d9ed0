/*
 * Holds typed references to the list and the header text view of the dialog_battery_usage layout,
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Every inflate and bind overload passes the fixed layout id to ViewDataBinding and uses the
 * default binding component when the caller gives none. Because the class is abstract, a subclass
 * receives the located views and fills the fields through the protected constructor.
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

public abstract class DialogBatteryUsageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    // views
    @NonNull
    public final android.widget.TextView header;

    /**
     * Only a subclass can call this, once it has located both views; the text view arrives as
     * tvHeader and is stored under the name header.
     */
    protected DialogBatteryUsageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.header = tvHeader;
    }

    // inflate
    @NonNull
    public static DialogBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates through the deprecated two-argument form, with no parent and nothing attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // static methods
    @NonNull
    public static DialogBatteryUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBatteryUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root's layout_* attributes unresolved
        // against any parent, and the caller must add the returned root view itself.
        return (DialogBatteryUsageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_battery_usage, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogBatteryUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogBatteryUsageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_battery_usage, root, attachToRoot, component);
    }

    public static DialogBatteryUsageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // bind
    @Deprecated
    public static DialogBatteryUsageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so view should be the root of a dialog_battery_usage inflation;
        // the result is cast to this type.
        return (DialogBatteryUsageBinding) ViewDataBinding.bind(component, view, R.layout.dialog_battery_usage);
    }

}
