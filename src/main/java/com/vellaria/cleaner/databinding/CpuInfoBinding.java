/*
 * Binds a CPU info screen layout that has no binding expressions and no variables. The constructor
 * finds 13 views and passes all but the root to the superclass. After that, the binding methods
 * only set and clear a dirty flag, and nothing here writes to the views.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class CpuInfoBinding extends FragmentScanCpuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 are found by view id. Slot 0, the root, is found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.native_view, 3);
        sViewsWithIds.put(R.id.cpu_info_container, 4);
        sViewsWithIds.put(R.id.tv_tip_title, 5);
        sViewsWithIds.put(R.id.tv_tip_desc1, 6);
        sViewsWithIds.put(R.id.tv_tip_desc2, 7);
        sViewsWithIds.put(R.id.tv_tip_desc3, 8);
        sViewsWithIds.put(R.id.tv_tip_desc4, 9);
        sViewsWithIds.put(R.id.tv_tip_desc5, 10);
        sViewsWithIds.put(R.id.tv_tip_desc6, 11);
        sViewsWithIds.put(R.id.btn_got_it, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll call replaces them with 1.
     */
    private long mDirtyFlags = -1L;
    public CpuInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indexes 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CpuInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 12, 4, 3, 1, 6 to 11, 5 and 2 in that order, which must match the order of
        // the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (com.vellaria.ad.view.NativeView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[7]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[8]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[9]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[10]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[11]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag before setRootTag stores this binding on the root.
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
                // Bit 1 only marks the binding as pending. executeBindings has no views to update.
                mDirtyFlags = 1L;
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
        // Returns true for every variable id, although no value is stored.
        boolean variableSet = true;
        return variableSet;
    }          
    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flags, so hasPendingBindings
        // becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
