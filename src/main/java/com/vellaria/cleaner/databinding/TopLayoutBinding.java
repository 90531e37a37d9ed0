/*
 * Binds an upgrade dialog layout to an UpgradeActionListener callback. The constructor finds nine
 * views and creates two forwarding listeners with source ids 1 and 2, then marks the binding for a
 * full rebind. The first executeBindings attaches the listeners to btnUpgrade and imgClose. A
 * click comes back through onClick, which forwards it to onAction or onCancel on the current
 * callback. mDirtyFlags is shared state: bit 2 requests listener attachment, bit 1 records a new
 * callback, and both are updated under the object's lock.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class TopLayoutBinding extends DialogUpgradeInfoBinding implements com.vellaria.cleaner.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are found by view id. Slots 1 and 2 have no entry here, so they are found
        // through binding tags, as is root slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.bg_top, 4);
        sViewsWithIds.put(R.id.bg_bottom, 5);
        sViewsWithIds.put(R.id.img_title, 6);
        sViewsWithIds.put(R.id.text_first, 7);
        sViewsWithIds.put(R.id.text_second, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    /**
     * Every bit is set until invalidateAll replaces the flags with 2.
     */
    private long mDirtyFlags = -1L;
    public TopLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots, for indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 5, 4, 2, 1, 6, 7, 8 and 3 in the order of the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views. setRootTag then
        // stores this binding on the root.
        this.btnUpgrade.setTag(null);
        this.imgClose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        firstClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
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
                // Overwrites the flags with the full-rebind bit, even if bit 1 was set.
                // executeBindings acts only on bit 2.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. The cast fails if the value is not an
        // UpgradeActionListener.
        if (1 == variable) {
            setCallback((com.vellaria.cleaner.booster.ui.main.UpgradeDialogFragment.UpgradeActionListener) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // callback is read once, so the null check and the call use the same listener. Clicks
        // made while no callback is set are ignored.
        com.vellaria.cleaner.booster.ui.main.UpgradeDialogFragment.UpgradeActionListener callback = this.callback;
        boolean callbackBooleanNull0 = (callback) != (null);

        // For example, a click on btnUpgrade arrives as sourceId 2 and calls onAction, and a click
        // on imgClose arrives as 1 and calls onCancel. Any other id does nothing.
        switch (sourceId) {
            case 2: {
                if (callbackBooleanNull0) {
                    callback.onAction();
                }
                break;
            }
            case 1: {
                if (callbackBooleanNull0) {
                    callback.onCancel();
                }
                break;
            }
        }
    }
    @Override
    public void setCallback(@Nullable com.vellaria.cleaner.booster.ui.main.UpgradeDialogFragment.UpgradeActionListener Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Bit 1 is ORed in, so a pending bit 2 from the constructor still lets the first
            // rebind attach the listeners.
            mDirtyFlags |= 1L;
        }
        // Property id 1 matches the id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step. Bits set while this pass runs
            // carry over to the next one.
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. They read callback on each click, so a
        // new callback needs no reattaching.
        if ((dirtyFlags & 0x2L) != 0) {

            // Attaching both listeners only when bit 2 is set means a rebind caused only by
            // setCallback leaves the existing listeners in place.
            this.btnUpgrade.setOnClickListener(secondClickListener);
            this.imgClose.setOnClickListener(firstClickListener);
        }
    }
}
