/*
 * Collects seven views by id, plus the LinearLayout root, from an inflated tree and hands the
 * views to the DialogFileDeleteInfoBinding constructor. It holds no variables. invalidateAll marks
 * it dirty, and requestRebind leads to executeBindings, which only resets the flag.
 * hasPendingBindings reads that flag under the same lock.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class ItemAppCleanBinding extends DialogFileDeleteInfoBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 7, with slot 0 kept for the root, which gives the
        // array size of 8 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_selected, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
    }

    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1;
    public ItemAppCleanBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAppCleanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in this order: 6 btn_cancel, 7 btn_delete, 1 img_icon, 5 tv_desc,
        // 3 tv_selected, 4 tv_size, 2 tv_title. Reordering two CustomTextView slots would still
        // compile and run, but would wire the wrong views.
        super(bindingComponent, root, 0
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag on the root now that rootLayout holds it. setRootTag then records this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is -1 at construction and 1 after invalidateAll, so the result is true
            // until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The value is not stored, whatever id it comes with.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the pending state under the lock.
            dirtyFlags = 0;
        }
    }
}
