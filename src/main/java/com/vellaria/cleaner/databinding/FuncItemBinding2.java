/*
 * Concrete binding that finds six views with ids in one pass and hands them up to
 * ItemToolsFunctionLargefileBinding. Construction maps the view tree into a seven-slot array,
 * passes the views to the superclass, then marks the binding dirty and requests a rebind.
 * hasPendingBindings reports that dirty state until executeBindings clears it. setVariable routes
 * the model to setLargeFileModel, and onFieldChange never reports a change.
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
import com.vellaria.cleaner.booster.model.FunctionItem;

/**
 * Binding for a tool function row. A FunctionItem passed under variable id 2 is kept in the
 * superclass field mFunctionItem.
 */
public class FuncItemBinding2 extends ItemToolsFunctionLargefileBinding {

    // views with ids
    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ly_icon, 1);
        viewsWithIds.put(R.id.ly_bg, 2);
        viewsWithIds.put(R.id.img_icon, 3);
        viewsWithIds.put(R.id.img_arrow, 4);
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.tv_desc, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Holds the bit set of pending work. Its -1 start value is replaced by 0x2 when the
     * constructor calls invalidateAll, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public FuncItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one root slot plus the six ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private FuncItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 4 (img_arrow) is passed before
        // slot 3 (img_icon), and slot 6 (tv_desc) before slot 5 (tv_title).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then associates this binding with root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Runs outside the lock; requestRebind asks the base class to run executeBindings later.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the id was not handled. A value under
        // id 2 that is not a FunctionItem throws ClassCastException.
        if (2 == variableId) {
            this.setLargeFileModel((FunctionItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLargeFileModel(@Nullable com.vellaria.cleaner.booster.model.FunctionItem FuncModel) {
        // Only stores the reference; dirtyFlags is not changed and no rebind is requested.
        this.mFunctionItem = FuncModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    /**
     * mFunctionItem is not read here; only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
