/*
 * Binds a layout made of a root FrameLayout, a Switch and an ImageView. mapBindings fills a
 * three-slot array, and the private constructor casts it into the base class fields, using slot 0
 * directly as lyRoot instead of keeping a separate root field. The layout declares no variables,
 * so a rebind only clears the dirty flag.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class FingerprintSettingBindingImpl extends ActivityOpenPermissionTipBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each value is a slot in the mapped array and must match the cast index in the
        // constructor. Slot 0 holds the root, which becomes lyRoot.
        viewIds.put(R.id.switch_compat, 1);
        viewIds.put(R.id.img_finger, 2);
    }
    private long mDirtyFlags = -1L;

    public FingerprintSettingBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 3 slots: the root plus switch_compat and img_finger.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private FingerprintSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (image, root, switch), not the slot
        // order. Each cast index must stay paired with the type of the view under that id, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Switch) bindings[1]
            );
        // lyRoot is the root view itself, so its mapping tag is cleared here rather than through a
        // separate root field.
        this.lyRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty flag this binding uses.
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
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so only the flags are reset, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
