/*
 * Connects a RelativeLayout-rooted splash screen to the SplashBinding fields: a logo row with
 * image, title and slogan, plus a SeekBar shown as progress. mapBindings fills six slots, the
 * private constructor casts slots 1 to 5 and passes them in the superclass's parameter order, and
 * invalidateAll schedules one rebind. There are no variables or observed fields, so
 * executeBindings only clears the dirty flag. Every method that touches the flag does so under the
 * instance lock.
 */
package com.vellaria.cleaner.databinding;

import android.view.View;

public class SplashBindingImpl extends SplashBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellaria.cleaner.R.id.ly_logo_desc, 1);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.img_logo, 2);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_title, 3);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.tv_slogan, 4);
        sViewsWithIds.put(com.vellaria.cleaner.R.id.progress_bar, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SplashBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 2 (logo image) comes before slot 1 (logo
        // row) and the slogan at 4 precedes the title at 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[5]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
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
        // Every id is answered with true and nothing is stored, since this layout declares no
        // variables.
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
