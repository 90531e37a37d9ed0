/*
 * Binds the rocket animation layout: a RelativeLayout root with a scroll container, two lower
 * layouts, a rocket group and three rocket images, passed as typed views to
 * ViewBoostOptimizeBinding. No variables or expressions are bound, so the dirty-flag cycle only
 * tracks whether the first pass has run.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class RocketAnimationBinding extends ViewBoostOptimizeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 7, and slot 0 is left for the root RelativeLayout.
        sViewsWithIds.put(R.id.ly_container, 1);
        sViewsWithIds.put(R.id.ly_down1, 2);
        sViewsWithIds.put(R.id.ly_down2, 3);
        sViewsWithIds.put(R.id.rocket, 4);
        sViewsWithIds.put(R.id.img_rocket_big_fire, 5);
        sViewsWithIds.put(R.id.img_rocket_small_fire, 6);
        sViewsWithIds.put(R.id.img_rocket, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public RocketAnimationBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 8 spans the root and seven id slots. Each slot index used in the constructor
        // must stay below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RocketAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of numeric order to match the superclass's parameter order:
        // slot 7 first, then 5 and 6, then 1 to 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping, leaving it null.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, after which hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, standing for the first or a forced bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing just clears the pending bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
