/*
 * Binds a scanning layout whose root is a RelativeLayout to the fields of FragmentScanningBinding:
 * an image, a description text and a plain View. mapBindings fills a 4-slot array from the id
 * table, and the private constructor passes slots 1 to 3 to the superclass in order. With no
 * variables to evaluate, executeBindings only clears the flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class ScanningBinding extends FragmentScanningBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.img_scanning, 1);

        sViewsWithIds.put(R.id.tv_desc, 2);

        sViewsWithIds.put(R.id.view_scan, 3);

    }

    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull

    private final RelativeLayout rootLayout;

    public ScanningBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 slots: the root at 0 plus img_scanning, tv_desc and view_scan at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }


    }

    private ScanningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CustomTextView) bindings[2]
                , (View) bindings[3]
        );
        // Slot 0 is cast to RelativeLayout, so the layout's root element must be a RelativeLayout
        // or a subclass, or construction throws ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings and clears the flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
