/*
 * Concrete binding for ItemCpuRunningAppBinding that maps the root plus three views with ids into
 * a four-slot array. It hands the three views to the superclass and keeps the root privately.
 * After construction the binding is marked dirty and a rebind is requested, and executeBindings
 * only clears that flag. A RunningAppModel set under variable id 3 is stored in mRunningApp.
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
import com.vellaria.cleaner.booster.model.RunningAppModel;

public class RunningAppItemBinding2 extends ItemCpuRunningAppBinding {

    // views with ids
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because mapBindings puts the root in slot 0.
        viewsWithIds.put(R.id.img_icon, 1);
        viewsWithIds.put(R.id.tv_app_name, 2);
        viewsWithIds.put(R.id.img_tag, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before any caller can
     * read it.
     */
    private long dirtyFlags = -1L;

    public RunningAppItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root slot plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private RunningAppItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: slot 3 (img_tag) is passed second and slot 2
        // (tv_app_name) third, to match the superclass parameters.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root tag is cleared first, then setRootTag associates this binding with root.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the lock that invalidateAll and executeBindings also hold.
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
        // Runs after the lock is released; requestRebind leads to executeBindings running later.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; other ids return false and leave mRunningApp untouched. A value
        // that is not a RunningAppModel throws ClassCastException at the cast.
        if (3 == variableId) {
            this.setRunningAppModel((RunningAppModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRunningAppModel(@Nullable com.vellaria.cleaner.booster.model.RunningAppModel Item) {
        // Stores the reference only; no dirty flag is set and no rebind is requested.
        this.mRunningApp = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field ever marks this binding dirty.
        return false;
    }

    /**
     * mRunningApp is not read here; only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
