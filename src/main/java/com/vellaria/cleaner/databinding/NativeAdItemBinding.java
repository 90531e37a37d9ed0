/*
 * Binds a FrameLayout native-ad layout to FragmentBigAdBinding. Eleven ids are looked up into a
 * twelve-slot array. The views, from the NativeView and the ad text fields to the
 * TextureVideoView, are passed up in the superclass's order, while the root stays here. With no
 * variables, the dirty flag only records whether invalidateAll has run since the last pass.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class NativeAdItemBinding extends FragmentBigAdBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 11. Slot 0 is the root, so mapBindings is called
        // with 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_view, 1);
        sViewsWithIds.put(R.id.ly_ad_container, 2);
        sViewsWithIds.put(R.id.ad_tag, 3);
        sViewsWithIds.put(R.id.img_ad_icon, 4);
        sViewsWithIds.put(R.id.tv_ad_title, 5);
        sViewsWithIds.put(R.id.tv_ad_desc, 6);
        sViewsWithIds.put(R.id.btn_ad_res, 7);
        sViewsWithIds.put(R.id.img_ad_top, 8);
        sViewsWithIds.put(R.id.video_ad_top, 9);
        sViewsWithIds.put(R.id.btn_ad_container, 10);
        sViewsWithIds.put(R.id.img_translate, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NativeAdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NativeAdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the superclass parameters, not slot order. For example, ad_tag sits in slot
        // 3 but goes first, and native_view, in slot 1, goes eighth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.vellaria.ad.view.NativeView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            , (com.melritia.TextureVideoView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raising 0x1 makes hasPendingBindings true until the queued pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, since no view reads any bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
