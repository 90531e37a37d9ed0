/*
 * Wires up a guide screen for NotificationCleanAnimationBinding. The screen holds four item views,
 * a toolbar with title, a new-function panel with close button and guide text, a lighting
 * container and a phone image. It also holds a header with logo, name and count, four diamond
 * views and an apply button. mapBindings walks the tree into 23 slots, and the private constructor
 * casts slots 2 to 22 for the superclass while keeping the root and an inner LinearLayout for
 * itself. invalidateAll schedules the first rebind; no variables are bound, so executeBindings
 * only resets the lock-guarded dirty flag.
 */
package com.vellaria.cleaner.databinding;

import android.view.View;

public class GuideBindingImpl extends NotificationCleanAnimationBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 2 because slots 0 and 1 hold the root and the inner LinearLayout,
        // which are found through their tags rather than through this id map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_1, 2);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_2, 3);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_3, 4);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.item_4, 5);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tool_bar, 6);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_title, 7);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.new_function, 8);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.iv_close, 9);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_guide, 10);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_guide_phone, 11);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.container_lighting, 12);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.view_lighting_trans, 13);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.view_header_bg, 14);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_logo, 15);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_app_name, 16);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_junk_num, 17);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.diamonds4, 18);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.diamonds3, 19);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.diamonds2, 20);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.diamonds1, 21);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.btn_apply, 22);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout containerLayout;

    public GuideBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 23 slots: 0 for the root, 1 for the inner LinearLayout, and 2 to 22 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private GuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: the apply button is slot 22
        // and comes first, the diamonds run from slot 21 down to 18, and the header background
        // (14) precedes the lighting overlay (13). Reordering same-typed View arguments would bind
        // the wrong views with no error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The inner layout has no field in the superclass, so it is held here; like the root, its
        // tag is cleared after mapping so the tag is free again.
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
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
