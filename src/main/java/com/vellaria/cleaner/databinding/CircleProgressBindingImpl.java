/*
 * Connects a RelativeLayout-rooted layout holding a circular progress bar, an icon and two number
 * text views to the BatteryOptimizeBinding fields, with no bound variables. The public constructor
 * has mapBindings walk the view tree into a five-slot array, and the private constructor casts
 * slots 1 to 4 into the superclass fields. invalidateAll then schedules one rebind. The dirty flag
 * is read and written only under the instance lock, and executeBindings only clears it because
 * nothing in the layout depends on data.
 */
package com.vellaria.cleaner.databinding;

import android.view.View;

public class CircleProgressBindingImpl extends BatteryOptimizeBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids fill slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellaria.cleaner.R.id.circle_progress_bar, 1);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_icon, 2);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.txtCurrentNum, 3);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.txtTotalNum, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CircleProgressBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 5 covers slot 0 for the root plus slots 1 to 4 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CircleProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            );
        // Slot 0 is the root view, and its tag is cleared once mapping has read it; setRootTag
        // then records this binding on root so it can be found from the view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
