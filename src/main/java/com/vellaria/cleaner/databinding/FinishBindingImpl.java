/*
 * Binds a layout rooted in a FrameLayout with seventeen id-tagged child views, among them a
 * Toolbar, a LottieAnimationView, a NativeView and a RecyclerView. The public constructor maps the
 * tree into eighteen slots, and the private constructor casts them into the base class and
 * requests the first rebind. No variables or observable fields are declared, so executeBindings
 * only clears the dirty flag. All view content is set by callers through the views handed to the
 * base constructor.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class FinishBindingImpl extends FragmentOptimizeFinishBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The ids run from 1 to 17 with no gaps, and each number is the slot the private
        // constructor casts. Adding a view means adding an entry here, raising the 18 passed to
        // mapBindings and adding a matching cast.
        viewIds.put(R.id.tool_bar, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.ly_container, 3);
        viewIds.put(R.id.finish_container, 4);
        viewIds.put(R.id.ly_finish_top, 5);
        viewIds.put(R.id.icon_finish_left, 6);
        viewIds.put(R.id.ly_finish_tvs_top, 7);
        viewIds.put(R.id.tv_finish_title_top, 8);
        viewIds.put(R.id.tv_finish_desc_top, 9);
        viewIds.put(R.id.view_finish_big, 10);
        viewIds.put(R.id.lottie_finish, 11);
        viewIds.put(R.id.ly_finish_tvs_center, 12);
        viewIds.put(R.id.tv_finish_title_center, 13);
        viewIds.put(R.id.tv_finish_desc_center, 14);
        viewIds.put(R.id.gradient_bar, 15);
        viewIds.put(R.id.native_view, 16);
        viewIds.put(R.id.suc_recycler_view, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FinishBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 is slot 0 for the root plus the 17 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    private FinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, so the slot indexes jump around
        // (4, 15, 6, 11, and so on). Each cast type must match the view declared under that id, or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.vellaria.ad.view.NativeView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[14]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[9]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[13]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[8]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Slot 0 is the root. finish_container in slot 4 is a different FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The switch is empty because super receives a field count of 0. No observable field is
        // registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. No view is touched.
            mDirtyFlags = 0;
        }
    }
}
