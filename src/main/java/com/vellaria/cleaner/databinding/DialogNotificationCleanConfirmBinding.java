/*
 * Gives typed access to the checkbox, the btnCancle and btnConfirm text views and the header text
 * of the dialog_notification_clean_confirm layout. Factories without a component argument use the
 * default component from DataBindingUtil. They forward to deprecated twins that bind or inflate
 * that fixed layout id and cast the result to this type.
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
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogNotificationCleanConfirmBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final CustomTextView btnCancle;
    @NonNull
    public final CustomTextView btnConfirm;
    @NonNull
    public final CustomTextView headerText;

    /**
     * The three CustomTextView parameters share a type, so passing them out of order still
     * compiles but stores the wrong view in a field. Callers must follow the declared order:
     * btnCancle, btnConfirm, checkBox, headerText.
     */
    protected DialogNotificationCleanConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView btnCancle, CustomTextView btnConfirm, androidx.appcompat.widget.AppCompatCheckBox checkBox, CustomTextView headerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnCancle = btnCancle;
        this.btnConfirm = btnConfirm;
        this.checkBox = checkBox;
        this.headerText = headerText;

    }

    @NonNull
    public static DialogNotificationCleanConfirmBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This <code>View</code> must have a tag in order for the binding to be created.
     */
    @Deprecated
    public static DialogNotificationCleanConfirmBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of dialog_notification_clean_confirm, and the cast relies on
        // the library returning a binding of this type for that layout id.
        return (DialogNotificationCleanConfirmBinding) bind(bindingComponent, view, R.layout.dialog_notification_clean_confirm);
    }

    @NonNull
    public static DialogNotificationCleanConfirmBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNotificationCleanConfirmBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This assumes that the inflated view contains only the binding layout.
     */
    @Deprecated
    @NonNull
    public static DialogNotificationCleanConfirmBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the layout's root comes back detached, and the layout_ attributes on
        // it are not resolved against any parent.
        return (DialogNotificationCleanConfirmBinding) inflateInternal(inflater, R.layout.dialog_notification_clean_confirm, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogNotificationCleanConfirmBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot true adds the inflated view to root within this call.
        // With false, root only supplies layout parameters.
        return (DialogNotificationCleanConfirmBinding) inflateInternal(inflater, R.layout.dialog_notification_clean_confirm, root, attachToRoot, bindingComponent);
    }

}
