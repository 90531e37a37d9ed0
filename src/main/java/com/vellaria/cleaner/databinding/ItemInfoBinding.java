/*
 * Concrete binding for the notification info row. It maps the root and four id-bearing views into
 * a five-slot array and passes slots 1 to 4 to the superclass fields. A NotificationModel can be
 * supplied under variable id 3 and is kept in a field, but the binding pass changes no views. The
 * constructor's invalidateAll sets bit 0x2 and requests a pass. That pass zeroes the flags, and
 * from then on hasPendingBindings returns false until invalidateAll runs again.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class ItemInfoBinding extends ItemAppNotificationInfoBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every child slot, 1 to 4, is found by view id, and slot 0 is the root.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.img_postTime, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }
    // pending bindings: 0x2 full rebind
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;

    public ItemInfoBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 5 is the array length, one more than the highest slot index (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 4 is passed before slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, and its value is cast to NotificationModel, so a value of another
        // type throws ClassCastException. Other ids return false.
        if (3 == variableId) {
            setNotificationModel((com.vellaria.cleaner.booster.model.NotificationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            // 0x2 is the only bit this class uses, and it marks a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNotificationModel(@androidx.annotation.Nullable com.vellaria.cleaner.booster.model.NotificationModel notificationModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from notificationModel.
        this.notificationModel = notificationModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without touching any view, so after the first pass
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
