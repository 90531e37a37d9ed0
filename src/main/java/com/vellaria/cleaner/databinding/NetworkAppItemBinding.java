/*
 * Concrete binding for a per-app network row. It maps the root and five views found by id into a
 * six-slot array, and passes slots 1 to 5 to the superclass fields. A NetworkStatsAppModel can be
 * supplied under variable id 3 and is kept in appModel. The constructor calls invalidateAll, which
 * sets 0x2 and requests a pass, and executeBindings only zeroes the flags. No listeners or
 * observable fields are set up, which matches onFieldChange returning false.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class NetworkAppItemBinding extends ItemNetworkAppBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All five child slots are found by view id, and slot 0 is the root view.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_rx_speed, 3);
        sViewsWithIds.put(R.id.tv_tx_speed, 4);
        sViewsWithIds.put(R.id.button_stop, 5);
    }
    // pending bindings: 0x2 full rebind
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;

    public NetworkAppItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 6 is the array length, so it covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NetworkAppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (button_stop) is passed first because the superclass parameter order differs from
        // slot order.
        super(bindingComponent, root, 0
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is cast to NetworkStatsAppModel, so a mismatched type throws
        // ClassCastException. Any other id returns false and stores nothing.
        if (3 == variableId) {
            setAppModel((com.vellaria.cleaner.booster.model.NetworkStatsAppModel) variable);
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
            // Sets the full-rebind bit, the only bit this class defines.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAppModel(@androidx.annotation.Nullable com.vellaria.cleaner.booster.model.NetworkStatsAppModel appModel) {
        // Only stores the model, with no dirty bit and no rebind. The shown binding pass never
        // reads appModel.
        this.appModel = appModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all pending bits and updates no view, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
