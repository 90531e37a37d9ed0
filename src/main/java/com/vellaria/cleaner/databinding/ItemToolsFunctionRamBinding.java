/*
 * Holds the views of the item_tools_function_ram layout (arrow and icon images, a background view,
 * an icon container, and title and description text views). It also carries one bindable
 * FunctionItem, which a concrete subclass applies through setItem. An instance comes from bind or
 * from an inflate overload. The short overloads add DataBindingUtil's default component and
 * forward to the deprecated ones, which give R.layout.item_tools_function_ram to ViewDataBinding.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemToolsFunctionRamBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView imgArrow;
    @androidx.annotation.NonNull
    public final ImageView imgIcon;
    @androidx.annotation.NonNull
    public final View lyBg;
    @androidx.annotation.NonNull
    public final RelativeLayout lyIcon;
    @androidx.annotation.NonNull
    public final CustomTextView tvDesc;
    @androidx.annotation.NonNull
    public final CustomTextView tvTitle;
    @Bindable
    protected FunctionItem item;

    /**
     * Takes six views in a fixed order. The two ImageViews come first and so do the two
     * CustomTextViews, so swapping either pair compiles but crosses the fields.
     */
    protected ItemToolsFunctionRamBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgArrow, ImageView imgIcon, View lyBg, RelativeLayout lyIcon, CustomTextView tvDesc, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.imgIcon = imgIcon;
        this.lyBg = lyBg;
        this.lyIcon = lyIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public static ItemToolsFunctionRamBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolsFunctionRamBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view's root was inflated from item_tools_function_ram.
        return (ItemToolsFunctionRamBinding)ViewDataBinding.bind(component, view, R.layout.item_tools_function_ram);
    }

    @androidx.annotation.NonNull
    public static ItemToolsFunctionRamBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemToolsFunctionRamBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and the attach flag through unchanged and adds only the default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public FunctionItem getItem() {
        // Returns the item stored last, or null if none was set.
        return item;
    }

    /**
     * Abstract, so how the item reaches the views is decided by the concrete subclass. The
     * annotation allows null.
     */
    public abstract void setItem(@androidx.annotation.Nullable FunctionItem item);

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemToolsFunctionRamBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return (ItemToolsFunctionRamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tools_function_ram, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemToolsFunctionRamBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent is given, so LayoutInflater drops the root element's layout_* attributes, and
        // the caller must attach getRoot() itself.
        return (ItemToolsFunctionRamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tools_function_ram, null, false, component);
    }
}
