/*
 * Binds a FrameLayout-rooted item with a native ad view, a recommend row, an animated icon and a
 * title to the ItemIconAdBinding fields, and accepts a FunctionItem as its one variable. After
 * mapBindings fills five slots and the constructor casts slots 1 to 4, invalidateAll marks the
 * binding dirty and schedules a rebind. setVariable routes id 2 to setModel, which keeps the item
 * on the binding. executeBindings reads nothing and only clears the dirty flag under the instance
 * lock.
 */
package com.vellaria.cleaner.databinding;

import android.view.View;

public class FunctionItemBindingImpl extends ItemIconAdBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellaria.cleaner.R.id.native_view, 1);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.ly_recommend, 2);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_icon, 3);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_title, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public FunctionItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FunctionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vellaria.cleaner.booster.view.AnimatedImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.vellaria.ad.view.NativeView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the model of this layout
        if (2 == variableId) {
            // A value that is not a FunctionItem makes this cast throw ClassCastException; null
            // passes through.
            setModel((com.vellaria.cleaner.booster.model.FunctionItem) variable);
        }
        else {
            // Any other id returns false and leaves the model unchanged.
            variableSet = false;
        }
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
                // hasPendingBindings only tests for nonzero, so bit 1 marks the binding dirty just
                // as bit 0 does in the other layouts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setModel(@androidx.annotation.Nullable com.vellaria.cleaner.booster.model.FunctionItem FuncModel) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested, so this
        // call alone does not change the views.
        this.model = FuncModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
