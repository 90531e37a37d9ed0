/*
 * Holds the views of the item_game_edit layout (an icon image, a tag image and an app-name text
 * view). It also carries one bindable InstalledAppModel, which a concrete subclass applies through
 * setAppModel. An instance comes from bind on an existing view or from an inflate overload. The
 * overloads without a component add DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemGameEditBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView imgIcon;
    @androidx.annotation.NonNull
    public final ImageView imgTag;
    @androidx.annotation.NonNull
    public final CustomTextView tvAppName;
    @Bindable
    protected InstalledAppModel appModel;

    /**
     * Stores the three views in parameter order and sets no model, so the item stays unfilled
     * until setAppModel is called.
     */
    protected ItemGameEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcon, ImageView imgTag, CustomTextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.imgTag = imgTag;
        this.tvAppName = tvAppName;
    }

    public static ItemGameEditBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameEditBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view's root was inflated from item_game_edit.
        return (ItemGameEditBinding)ViewDataBinding.bind(component, view, R.layout.item_game_edit);
    }

    @androidx.annotation.NonNull
    public static ItemGameEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemGameEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and the attach flag through unchanged and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so how the model reaches the icon, tag and name views is decided by the concrete
     * subclass. The annotation allows null.
     */
    public abstract void setAppModel(@androidx.annotation.Nullable InstalledAppModel appModel);

    @androidx.annotation.Nullable
    public InstalledAppModel getAppModel() {
        // Returns the model set last, or null if none was set.
        return appModel;
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemGameEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return (ItemGameEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_edit, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemGameEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates without a parent, so the caller attaches getRoot() itself.
        return (ItemGameEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_edit, null, false, component);
    }
}
