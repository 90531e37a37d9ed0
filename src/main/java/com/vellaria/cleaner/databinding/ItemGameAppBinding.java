/*
 * Exposes the icon ImageView and the name TextView of the item_game_app layout as final fields
 * filled by a subclass. Static factories inflate that layout or bind an existing view of it
 * through ViewDataBinding, and supply the default binding component when none is passed.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public abstract class ItemGameAppBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvName;

    /**
     * Only a subclass can call this, once it has found both views.
     */
    protected ItemGameAppBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgIcon
            , TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.tvName = tvName;
    }

    // inflate
    @NonNull
    public static ItemGameAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, through the deprecated two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // static methods
    @NonNull
    public static ItemGameAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, layout_* attributes are resolved against
        // root, but the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGameAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_app, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemGameAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, which must then be non-null.
        return (ItemGameAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_app, root, attachToRoot, component);
    }

    public static ItemGameAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // bind
    @Deprecated
    public static ItemGameAppBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an item_game_app inflation, since the layout id is fixed.
        return (ItemGameAppBinding) ViewDataBinding.bind(component, view, R.layout.item_game_app);
    }

}
