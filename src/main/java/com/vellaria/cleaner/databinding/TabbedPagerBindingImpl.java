/*
 * Builds the CleanPhotoBinding2 fields for a LinearLayout-rooted screen with a toolbar and title,
 * a tab strip, a native ad view and a view pager. The public constructor asks mapBindings for six
 * slots, and the private one casts slots 1 to 5 into the superclass and clears the root's tag.
 * invalidateAll then queues a rebind. No data is bound, so executeBindings just resets the dirty
 * flag under the instance lock.
 */
package com.vellaria.cleaner.databinding;

import android.view.View;

public class TabbedPagerBindingImpl extends CleanPhotoBinding2  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 go to toolbar, title, tabs, ad view and pager; slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tool_bar, 1);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_title, 2);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tab_layout, 3);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.native_view, 4);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.view_pager, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public TabbedPagerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabbedPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: ad view (4), tabs (3), toolbar (1), title (2), pager (5).
        super(bindingComponent, root, 0
            , (com.vellaria.ad.view.NativeView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
                // Overwrites the all-ones starting value of mDirtyFlags, so after construction
                // only bit 0 is set until executeBindings clears it.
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
