/*
 * Binds the storage capacity layout and routes clicks on two button layouts to a
 * StorageCapacityFragment.CleanBoostListener. The constructor maps nine views, passes six typed
 * ones up to StorageCapacityBinding, keeps the two buttons and the root privately, and creates one
 * click listener per button before scheduling a bind. executeBindings attaches those listeners
 * only on the 0x2 invalidate bit. onClick reads the current view model when a click arrives, so
 * replacing the model never needs listeners re-attached.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class MemoryCleanBinding extends StorageCapacityBinding implements com.vellaria.cleaner.generated.callback.ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 come from these ids. Slot 0 is the root, and slots 1 and 2 are the two
        // button layouts, found by tag because they have no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ram_dist_layout, 3);
        sViewsWithIds.put(R.id.tv_memory_progress, 4);
        sViewsWithIds.put(R.id.tv_memory_info, 5);
        sViewsWithIds.put(R.id.tv_storage_progress, 6);
        sViewsWithIds.put(R.id.tv_storage_info, 7);
        sViewsWithIds.put(R.id.img_rocket, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final LinearLayout btnLayoutA;
    @androidx.annotation.NonNull
    private final LinearLayout btnLayoutB;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener2;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener1;

    public MemoryCleanBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 9 covers slots 0 to 8. Lowering it would drop the rocket image in slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MemoryCleanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vellaria.cleaner.booster.view.RatioImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[7]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The button layouts stay private because this class uses them only to carry click
        // listeners.
        this.btnLayoutA = (LinearLayout) bindings[1];
        this.btnLayoutA.setTag(null);
        this.btnLayoutB = (LinearLayout) bindings[2];
        this.btnLayoutB.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        clickListener1 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        // Comes after the listeners are created, so the bind pass it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings checks before attaching listeners.
                mDirtyFlags = 0x2L;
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
        // Variable id 1, the view model, is the only variable accepted. Other ids return false.
        if (1 == variableId) {
            setViewModel((com.vellaria.cleaner.booster.ui.main.StorageCapacityFragment.CleanBoostListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.vellaria.cleaner.booster.ui.main.StorageCapacityFragment.CleanBoostListener Callback) {
        this.viewModel = Callback;
        synchronized(this) {
            // Bit 0x1 records a new view model, but executeBindings does not act on it. The
            // listeners already in place pick up the new model at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.vellaria.cleaner.booster.ui.main.StorageCapacityFragment.CleanBoostListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBoostClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.vellaria.cleaner.booster.ui.main.StorageCapacityFragment.CleanBoostListener viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCleanClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock keeps a concurrent invalidateAll from being lost
            // between the read and the reset.
            mDirtyFlags = 0;
        }
        // Only an invalidate pass attaches listeners. A flags value of 0x1 from setViewModel alone
        // fails this test and leaves the buttons as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnLayoutA.setOnClickListener(clickListener1);
            this.btnLayoutB.setOnClickListener(clickListener2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
