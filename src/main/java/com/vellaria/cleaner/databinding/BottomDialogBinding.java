/*
 * Holds typed references to the views of layout fragment_dialog_bottom. There are six numbered
 * sets of fields, imgTagN, itemTypeN and tvTypeN for N from 1 to 6, plus a LinearLayout container
 * and a plain View named topLine. The constructor fixes every reference as a final field. The
 * static bind and inflate overloads all reach ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal for that layout, and they fill in the default component when the
 * caller passes none.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class BottomDialogBinding extends ViewDataBinding {

    /**
     * Fields with the same number belong to one set. Adding a seventh set means one new field of
     * each of the three kinds, plus matching constructor parameters in the order the subclass
     * passes them.
     */
    @NonNull
    public final ImageView imgTag1;

    @NonNull
    public final ImageView imgTag2;

    @NonNull
    public final ImageView imgTag3;

    @NonNull
    public final ImageView imgTag4;

    @NonNull
    public final ImageView imgTag5;

    @NonNull
    public final ImageView imgTag6;

    @NonNull
    public final RelativeLayout itemType1;

    @NonNull
    public final RelativeLayout itemType2;

    @NonNull
    public final RelativeLayout itemType3;

    @NonNull
    public final RelativeLayout itemType4;

    @NonNull
    public final RelativeLayout itemType5;

    @NonNull
    public final RelativeLayout itemType6;

    @NonNull
    public final LinearLayout rlFilterContainer;

    @NonNull
    public final View topLine;

    @NonNull
    public final CustomTextView tvType1;

    @NonNull
    public final CustomTextView tvType2;

    @NonNull
    public final CustomTextView tvType3;

    @NonNull
    public final CustomTextView tvType4;

    @NonNull
    public final CustomTextView tvType5;

    @NonNull
    public final CustomTextView tvType6;

    /**
     * Parameters are positional and many share a type, such as the six ImageView tags or the six
     * RelativeLayout items. If two of them are swapped here but not in the caller, the code still
     * compiles and the wrong view lands in the field.
     */
    protected BottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgTag1, ImageView imgTag2, ImageView imgTag3, ImageView imgTag4, ImageView imgTag5, ImageView imgTag6, RelativeLayout itemType1, RelativeLayout itemType2, RelativeLayout itemType3, RelativeLayout itemType4, RelativeLayout itemType5, RelativeLayout itemType6, LinearLayout rlFilterContainer, View topLine, CustomTextView tvType1, CustomTextView tvType2, CustomTextView tvType3, CustomTextView tvType4, CustomTextView tvType5, CustomTextView tvType6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTag1 = imgTag1;
        this.imgTag2 = imgTag2;
        this.imgTag3 = imgTag3;
        this.imgTag4 = imgTag4;
        this.imgTag5 = imgTag5;
        this.imgTag6 = imgTag6;
        this.itemType1 = itemType1;
        this.itemType2 = itemType2;
        this.itemType3 = itemType3;
        this.itemType4 = itemType4;
        this.itemType5 = itemType5;
        this.itemType6 = itemType6;
        this.rlFilterContainer = rlFilterContainer;
        this.topLine = topLine;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.tvType4 = tvType4;
        this.tvType5 = tvType5;
        this.tvType6 = tvType6;
    }

    public static BottomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches this binding to a view inflated earlier from the same layout. No views are
        // inflated, and the cast fails with ClassCastException if the binding for that layout is
        // of another type.
        return (BottomDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dialog_bottom);
    }

    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument form. The new tree is attached to root
        // only when attachToRoot is true; otherwise root is used only to compute layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BottomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_bottom, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached tree, and the layout parameters
        // of its root are ignored until it is added somewhere.
        return (BottomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_bottom, null, false, component);
    }
}
