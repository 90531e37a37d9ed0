/*
 * Binds the view_clean_optimize layout to ViewCleanOptimizeBinding. mapBindings fills a seven-slot
 * array from the root and the six ids, and the private constructor casts the slots into the base
 * fields in their declared order, clears the root tag and schedules the first rebind. The layout
 * has no variables, so executeBindings only clears the dirty flag, and callers set the size, unit
 * and text views directly.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class ViewCleanOptimizeBindingImpl extends ViewCleanOptimizeBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each number is the slot the private constructor casts, and slot 0 is the root.
        viewIds.put(R.id.frm, 1);
        viewIds.put(R.id.img_scanning, 2);
        viewIds.put(R.id.tv_size, 3);
        viewIds.put(R.id.tv_size_unit, 4);
        viewIds.put(R.id.tv_desc, 5);
        viewIds.put(R.id.tv_scanning_pkg_name, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewCleanOptimizeBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the root plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private ViewCleanOptimizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order (frame, scanningImage, descText, scanningPkgName, sizeText, sizeUnitText)
        // takes slots 1, 2, 5, 6, 3, 4. That is why tv_desc and tv_scanning_pkg_name are passed
        // before the size views.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag links the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all this pass does, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
