/*
 * Finds a TabLayout and a ViewPager by id in an inflated tree and passes them to the
 * FragmentDownloadManagerBinding constructor, keeping the LinearLayout root for itself. It has no
 * variables or observed fields. Its only state is a dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class FragmentTabsBinding extends FragmentDownloadManagerBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three slots are requested below: 0 for the root, 1 for tab_layout and 2 for view_pager.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1;
    public FragmentTabsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // The cast assumes the root of the inflated layout is a LinearLayout; any other root type
        // makes construction throw ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag left on the root view, then setRootTag stores this binding on root so it
        // can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction (-1) or after invalidateAll (1) until
            // executeBindings resets it.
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
        // The value is ignored for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
