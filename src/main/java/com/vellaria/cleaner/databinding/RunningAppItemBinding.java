/*
 * Binds a running-app list item layout and holds a RunningAppModel variable that is set through
 * setVariable or setRunningApp. The constructor finds five views and marks the binding dirty.
 * executeBindings only clears the flags, and the stored model is never written to the views here.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class RunningAppItemBinding extends ItemRunningAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are found by view id, and slot 0, the root, by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.button_stop, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    public RunningAppItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots, for indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RunningAppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 4, then 1, 2 and 3.
        super(bindingComponent, root, 0
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // Bit 2 marks a full rebind. Nothing here reads the bit before executeBindings
                // clears it.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted, and other ids return false.
        if (3 == variable) {
            setRunningApp((com.vellaria.cleaner.booster.model.RunningAppModel) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRunningApp(@Nullable com.vellaria.cleaner.booster.model.RunningAppModel Item) {
        // Stores the model only. No dirty bit is set and no rebind is requested.
        this.runningApp = Item;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without any view being updated, so runningApp never reaches the
        // item's views through this method.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
