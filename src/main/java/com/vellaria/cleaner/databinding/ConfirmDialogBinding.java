/*
 * Binds a confirmation dialog layout to a CleanActionListener callback. The constructor finds the
 * views, creates three forwarding listeners and marks the whole binding dirty. The first
 * executeBindings then attaches those listeners to the check box and the two buttons. Each
 * listener carries a source id and calls back into onClick or onCheckedChanged, which read the
 * current callback and forward the event. mDirtyFlags is the shared state: bit 2 asks for the
 * listeners to be attached and bit 1 records a new callback, and both are read and changed under
 * the object's lock.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class ConfirmDialogBinding extends FragmentInstallApkCleanBinding implements com.vellaria.cleaner.generated.callback.ClickListener.ClickHandler, com.vellaria.cleaner.generated.callback.CheckedChangeListener.CheckedChangeHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array. Slots 0 to 3 are absent because those views are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_dialog, 4);
        sViewsWithIds.put(R.id.img_icon, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.ly_desc, 7);
        sViewsWithIds.put(R.id.img_apk_icon, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.ly_buttons, 10);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final CustomTextView btnFirst;
    @NonNull
    private final CustomTextView btnSecond;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Every bit is set at first, so the binding counts as pending until invalidateAll narrows the
     * flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 11 slots, one for each
        // index from 0 to 10 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[9]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
            );
        // Clears the binding tag that mapBindings used to find each tagged view. setRootTag then
        // stores this binding on the root view.
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnFirst = (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2];
        this.btnFirst.setTag(null);
        this.btnSecond = (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3];
        this.btnSecond.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        secondClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 3);
        checkedChangeListener = new com.vellaria.cleaner.generated.callback.CheckedChangeListener(this, 1);
        // The listeners are created before this call, so the first executeBindings has non-null
        // listeners to attach.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. The value 2 is the
                // full-rebind bit that executeBindings tests before it attaches listeners.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false. A value of the wrong
        // type fails the cast.
        if (1 == variable) {
            setCallback((com.vellaria.cleaner.booster.ui.main.InstallApkCleanFragment.CleanActionListener) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // callback is read once, so the null check and the call use the same listener. Clicks
        // made while no callback is set are ignored.
        com.vellaria.cleaner.booster.ui.main.InstallApkCleanFragment.CleanActionListener callback = this.callback;
        boolean callbackBooleanNull0 = (callback) != (null);

        // For example, a tap on btnSecond arrives as sourceId 3 and calls onClean, and a tap on
        // btnFirst arrives as 2 and calls onCancel. Any other id does nothing.
        switch (sourceId) {
            case 3: {
                if (callbackBooleanNull0) {
                    callback.onClean();
                }
                break;
            }
            case 2: {
                if (callbackBooleanNull0) {
                    callback.onCancel();
                }
                break;
            }
        }
    }
    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // mCallback
        com.vellaria.cleaner.booster.ui.main.InstallApkCleanFragment.CleanActionListener mCallback = this.callback;
        // mCallback != null
        boolean mCallbackJavaLangObjectNull = false;



        mCallbackJavaLangObjectNull = (mCallback) != (null);
        if (mCallbackJavaLangObjectNull) {


            // Forwards the check box and its new checked state unchanged. Nothing is sent while no
            // callback is set.
            mCallback.onCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public void setCallback(@Nullable com.vellaria.cleaner.booster.ui.main.InstallApkCleanFragment.CleanActionListener Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Bit 1 is ORed in, so a pending bit 2 survives. A callback set before the first
            // rebind still lets that rebind attach the listeners.
            mDirtyFlags |= 1L;
        }
        // Property id 1 is the same id that setVariable accepts for the callback.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed in one locked step. Bits set during this pass
            // therefore remain for the next pass.
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. They read callback on each event, so a
        // new callback needs no reattaching.
        if ((dirtyFlags & 0x2L) != 0) {

            // The null third argument attaches no two-way binding listener to the checked state.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedChangeListener, null);
            this.btnFirst.setOnClickListener(firstClickListener);
            this.btnSecond.setOnClickListener(secondClickListener);
        }
    }
}
