/*
 * Binds one grid photo cell: a FrameLayout root with a RatioImageView found by id, and a selection
 * ImageView whose drawable follows the bound MediaInfoModel. setMedia stores the model, sets bit
 * 0x1 and asks for a rebind, while invalidateAll sets 0x2. executeBindings acts when either bit is
 * set, reads isSelected once and shows the checked or the unchecked drawable. The model is read
 * only at bind time, so after its selection changes, setMedia or invalidateAll must be called
 * before the icon updates.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class MediaItemBinding extends ItemGridPhotoBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Only img_photo is found by id. The selection button in slot 1 is found by its binding
        // tag, and slot 0 is the root, which makes 3 slots.
        VIEW_IDS.put(R.id.img_photo, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mRoot;

    public MediaItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private MediaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.vellaria.cleaner.booster.view.RatioImageView) bindings[2]
        );
        this.btnSelected.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // 通知有变化，刷新绑定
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
                // 0x2 is the full-refresh bit, kept apart from setMedia's 0x1, and executeBindings
                // acts on either one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever triggers a rebind, because the model itself
        // is not watched.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the media item, and any other id returns false.
        if (3 == variableId) {
            setMedia((com.vellaria.cleaner.booster.model.MediaInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(@androidx.annotation.Nullable com.vellaria.cleaner.booster.model.MediaInfoModel Item) {
        this.mMedia = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mediaIsSelectedBtnSelectedAndroidDrawableDrawableNullBtnSelectedAndroidDrawableDrawableCheckedBtnSelectedContextGetDrawableCheckBtnSelectedContextGetDrawableChecked = null;
        com.vellaria.cleaner.booster.model.MediaInfoModel Media = this.mMedia;
        // This stays false when Media is null, so a cell with no model shows the unchecked
        // drawable.
        boolean MediaIsSelected = false;

        // The mask 0x3 covers setMedia (0x1) and invalidateAll (0x2). For example, after setMedia
        // alone the flags are 0x1, and 0x1 & 0x3 is 1, so the icon is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Media != null) {
                    // read Media.isSelected
                    MediaIsSelected = Media.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(MediaIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read Media.isSelected ? R.drawable.checked : R.drawable.check
                mediaIsSelectedBtnSelectedAndroidDrawableDrawableNullBtnSelectedAndroidDrawableDrawableCheckedBtnSelectedContextGetDrawableCheckBtnSelectedContextGetDrawableChecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnSelected.getContext(), (MediaIsSelected) ? (R.drawable.checked) : (R.drawable.check));
        }
        // The drawable was loaded above through AppCompatResources using the button's own context.
        // It is applied through the binding adapter only when the same mask matched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSelected, mediaIsSelectedBtnSelectedAndroidDrawableDrawableNullBtnSelectedAndroidDrawableDrawableCheckedBtnSelectedContextGetDrawableCheckBtnSelectedContextGetDrawableChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
