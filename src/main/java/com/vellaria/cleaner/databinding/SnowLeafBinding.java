/*
 * Concrete binding for the cooler animation layout. It maps the root and five views found by id
 * into a six-slot array and passes slots 1 to 5 to the superclass. It declares no variables or
 * listeners. Its only dirty bit is 0x1, which invalidateAll sets and executeBindings clears
 * without changing any view.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class SnowLeafBinding extends ViewCoolerOptimizeBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every child slot, 1 to 5, is found by view id, and slot 0 is the root.
        sViewsWithIds.put(R.id.lySnow, 1);
        sViewsWithIds.put(R.id.snow1, 2);
        sViewsWithIds.put(R.id.snow2, 3);
        sViewsWithIds.put(R.id.img_fan_leaf, 4);
        sViewsWithIds.put(R.id.img_leaf_round, 5);
    }
    // pending bindings: 0x1 full rebind
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;

    public SnowLeafBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 6 is the array length, which matches the highest slot index of 5 plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SnowLeafBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in the order 4, 5, 1, 2, 3, not in numeric order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            // In this class 0x1 is the full-rebind bit, unlike the variable-bearing bindings,
            // where 0x1 marks a changed variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from code here, so the pass only zeroes the flags and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
}
