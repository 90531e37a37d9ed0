/*
 * Gives typed access to the stop button, icon, app name and size views of the item_app_memory_info
 * layout, and holds one bindable RunningAppModel variable. The variable is written only through
 * the abstract setRunningAppModel, which the concrete binding implements, and read back through
 * getRunningAppModel. Factories without a component use the default component from DataBindingUtil
 * and forward to deprecated twins that bind or inflate the fixed layout id and cast the result.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemAppMemoryInfoBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView buttonStop;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final CustomTextView tvAppName;
    @NonNull
    public final CustomTextView tvSize;
    @Bindable
    protected RunningAppModel runningAppModel;

    /**
     * Three of the four parameters are CustomTextViews, so passing buttonStop, tvAppName and
     * tvSize in another order compiles but binds the wrong views. Callers must follow the declared
     * order.
     */
    protected ItemAppMemoryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView buttonStop, ImageView imgIcon, CustomTextView tvAppName, CustomTextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.buttonStop = buttonStop;
        this.imgIcon = imgIcon;
        this.tvAppName = tvAppName;
        this.tvSize = tvSize;

    }

    @NonNull
    public static ItemAppMemoryInfoBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This <code>View</code> must have a tag in order for the binding to be created.
     */
    @Deprecated
    public static ItemAppMemoryInfoBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemAppMemoryInfoBinding) bind(bindingComponent, view, R.layout.item_app_memory_info);
    }

    @NonNull
    public static ItemAppMemoryInfoBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAppMemoryInfoBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This assumes that the inflated view contains only the binding layout.
     */
    @Deprecated
    @NonNull
    public static ItemAppMemoryInfoBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes unresolved.
        // inflateViewWithRoot with attachToRoot false resolves them against the given parent
        // without adding the view to it.
        return (ItemAppMemoryInfoBinding) inflateInternal(inflater, R.layout.item_app_memory_info, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemAppMemoryInfoBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAppMemoryInfoBinding) inflateInternal(inflater, R.layout.item_app_memory_info, root, attachToRoot, bindingComponent);
    }

    /**
     * The method is abstract, so what the call updates is defined by the implementing binding. The
     * annotation allows a null model.
     */
    public abstract void setRunningAppModel(@Nullable RunningAppModel runningAppModel);
    @Nullable
    public RunningAppModel getRunningAppModel() {
        // Returns whatever the implementing setter last stored, or null if no model has been set.
        return runningAppModel;
    }

}
