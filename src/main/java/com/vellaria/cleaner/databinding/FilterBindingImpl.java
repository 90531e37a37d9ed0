/*
 * Fills the BottomDialogBinding fields for a filter sheet made of a top line, a container and six
 * rows, each row a RelativeLayout with a text view and a tag image. mapBindings gathers the views
 * into a 21-slot array keyed by the id map. The private constructor casts each slot to its view
 * type and hands the views to the superclass grouped by kind, and invalidateAll then schedules a
 * first rebind. There are no variables or observed fields; the dirty flag, guarded by the instance
 * lock, is the only state, and executeBindings just clears it.
 */
package com.vellaria.cleaner.databinding;

import android.view.View;

public class FilterBindingImpl extends BottomDialogBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Row n uses three consecutive slots, item_typen, tv_typen and img_tagn; for row 1 that is
        // slots 3, 4 and 5, and row 6 ends at slot 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellaria.cleaner.R.id.top_line, 1);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.rl_filter_container, 2);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_type1, 3);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_type1, 4);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_tag1, 5);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_type2, 6);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_type2, 7);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_tag2, 8);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_type3, 9);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_type3, 10);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_tag3, 11);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_type4, 12);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_type4, 13);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_tag4, 14);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_type5, 15);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_type5, 16);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_tag5, 17);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_type6, 18);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_type6, 19);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_tag6, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FilterBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 21 slots cover the root at 0 plus slots 1 to 20 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come grouped by kind, not in slot order: the six images (5, 8, 11, 14, 17,
        // 20), the six rows (3, 6, 9, 12, 15, 18), the container (2), the top line (1), then the
        // six text views (4 to 19 in steps of 3). Swapping two arguments of the same type would
        // bind the wrong view with no cast error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[7]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[10]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[13]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[16]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[19]
            );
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
                // Setting bit 0 marks the whole layout dirty; requestRebind then schedules
                // executeBindings instead of running it at once.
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
