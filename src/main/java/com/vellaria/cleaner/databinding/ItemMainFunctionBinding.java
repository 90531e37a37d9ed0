/*
 * Gives typed access to the icon, background layout and title of the item_main_function layout,
 * and holds one bindable FunctionItem variable. The variable is written only through the abstract
 * setFunctionModel and read back through getFunctionModel. Factories without a component use the
 * default component from DataBindingUtil and forward to deprecated twins that bind or inflate that
 * fixed layout id and cast the result to this type.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class ItemMainFunctionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final RelativeLayout lyBg;
    @NonNull
    public final CustomTextView tvTitle;
    @Bindable
    protected FunctionItem functionModel;

    /**
     * The views arrive already found in the inflated hierarchy, and each is stored in a final
     * field, so the binding keeps the same views for its whole life.
     */
    protected ItemMainFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgIcon, RelativeLayout lyBg, CustomTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imgIcon = imgIcon;
        this.lyBg = lyBg;
        this.tvTitle = tvTitle;

    }

    @NonNull
    public static ItemMainFunctionBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This <code>View</code> must have a tag in order for the binding to be created.
     */
    @Deprecated
    public static ItemMainFunctionBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of item_main_function, and the cast relies on the library
        // returning this type for that layout id.
        return (ItemMainFunctionBinding) bind(bindingComponent, view, R.layout.item_main_function);
    }

    @NonNull
    public static ItemMainFunctionBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMainFunctionBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This assumes that the inflated view contains only the binding layout.
     */
    @Deprecated
    @NonNull
    public static ItemMainFunctionBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the inflated root's layout_ attributes are not resolved. Passing a
        // parent through inflateViewWithRoot with attachToRoot false resolves them without
        // attaching the view.
        return (ItemMainFunctionBinding) inflateInternal(inflater, R.layout.item_main_function, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMainFunctionBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMainFunctionBinding) inflateInternal(inflater, R.layout.item_main_function, root, attachToRoot, bindingComponent);
    }

    /**
     * The method is abstract, so what the call updates is defined by the implementing binding. A
     * null model is allowed by the annotation.
     */
    public abstract void setFunctionModel(@Nullable FunctionItem functionModel);
    @Nullable
    public FunctionItem getFunctionModel() {
        // Returns the model last stored by the setter, or null if none has been set.
        return functionModel;
    }

}
