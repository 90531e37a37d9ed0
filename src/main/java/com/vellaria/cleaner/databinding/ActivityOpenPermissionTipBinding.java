/*
 * Gives typed access to the finger image, root frame and switch of the
 * activity_open_permission_tip layout, either around a view that is already inflated or by
 * inflating that layout. Each factory without a component argument passes the default component
 * from DataBindingUtil to a deprecated twin. The twin hands the fixed layout id to the data
 * binding library and casts the result to this type.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public abstract class ActivityOpenPermissionTipBinding extends ViewDataBinding {

    public final ImageView imgFinger;
    public final android.widget.FrameLayout lyRoot;
    public final Switch switchCompat;

    /**
     * Subclasses pass in views already found in the hierarchy. Each one goes into a final field,
     * so a binding keeps the same views for its whole life.
     */
    protected ActivityOpenPermissionTipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgFinger, android.widget.FrameLayout lyRoot, Switch switchCompat
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imgFinger = imgFinger;
        this.lyRoot = lyRoot;
        this.switchCompat = switchCompat;

    }

    @NonNull
    public static ActivityOpenPermissionTipBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This <code>View</code> must have a tag in order for the binding to be created.
     */
    @Deprecated
    public static ActivityOpenPermissionTipBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is fixed here, so the view must be the root of
        // activity_open_permission_tip for the library to build this binding.
        return (ActivityOpenPermissionTipBinding) bind(bindingComponent, view, R.layout.activity_open_permission_tip);
    }

    @NonNull
    public static ActivityOpenPermissionTipBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpenPermissionTipBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This assumes that the inflated view contains only the binding layout.
     */
    @Deprecated
    @NonNull
    public static ActivityOpenPermissionTipBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the layout's root comes back detached, and
        // its layout_ attributes have no parent to be resolved against.
        return (ActivityOpenPermissionTipBinding) inflateInternal(inflater, R.layout.activity_open_permission_tip, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityOpenPermissionTipBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root during
        // the call. With false, root only supplies layout parameters.
        return (ActivityOpenPermissionTipBinding) inflateInternal(inflater, R.layout.activity_open_permission_tip, root, attachToRoot, bindingComponent);
    }

}
