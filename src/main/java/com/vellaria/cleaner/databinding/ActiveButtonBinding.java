/*
 * Binds a layout whose root FrameLayout holds one Button, found through the btn_active id. No view
 * reads a variable, so binding does nothing beyond tracking state. The constructor maps the view
 * tree once, hands the button to the superclass and then calls invalidateAll, which marks the
 * binding dirty and asks for a rebind. executeBindings only clears that flag and touches no view.
 * hasPendingBindings reports true only until that pass has run.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class ActiveButtonBinding extends NotificationCleanActiveBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // btn_active fills slot 1 of the array that mapBindings builds, and slot 0 is the root, so
        // the array has 2 slots.
        VIEW_IDS.put(R.id.btn_active, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mRoot;

    public ActiveButtonBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    private ActiveButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
        );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // 通知有变化，刷新绑定
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // The flags are read and written under this object's lock, so a check from one thread sees
        // a consistent value while another thread sets or clears bits.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every variable id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
