/*
 * Binds the fingerprint dialog layout: a RelativeLayout root holding a CardView, two text views, a
 * Switch, an ImageView and an OK text button, all found by id and passed to the superclass. There
 * are no variables or bound expressions, so the update cycle only tracks one dirty flag.
 * invalidateAll sets it in the constructor and the first executeBindings clears it, after which
 * hasPendingBindings returns false.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class FingerprintDialogBinding extends ViewAccessibilityTipBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ly_center, 1);
        VIEW_IDS.put(R.id.tv_desc, 2);
        VIEW_IDS.put(R.id.tv_app_name, 3);
        VIEW_IDS.put(R.id.switch_compat, 4);
        VIEW_IDS.put(R.id.img_finger, 5);
        // The six ids fill slots 1 to 6 after the root in slot 0, which is why mapBindings is
        // given 7 slots.
        VIEW_IDS.put(R.id.btn_ok, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mRoot;

    public FingerprintDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private FingerprintDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order of its parameters, not in slot order, so each
        // cast must match its parameter's type. Slot 6, the OK button, comes first.
        super(bindingComponent, root, 0
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.Switch) bindings[4]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // 通知有变化，刷新绑定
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
        // Any variable id is reported as handled, and nothing is kept.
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
