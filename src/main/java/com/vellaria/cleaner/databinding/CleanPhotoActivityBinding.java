/*
 * Wires two text views of a delete-confirmation layout to a DeleteDialogListener: a tap on the
 * first calls onCancel, and a tap on the second calls onConfirm. The constructor looks the views
 * up with mapBindings, creates two ClickListener objects with source ids 1 and 2, then calls
 * invalidateAll so that executeBindings attaches them. onClick reads mCallback at click time, so
 * setCallback can swap listeners without rewiring the views. A long of dirty bits, guarded by
 * synchronized(this), tracks what still needs rebinding.
 */
package com.vellaria.cleaner.databinding;

import android.view.View;

import com.vellaria.cleaner.R;

public class CleanPhotoActivityBinding extends DialogDeletePhotoBinding implements com.vellaria.cleaner.generated.callback.ClickListener.ClickHandler{
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers in the array that mapBindings fills: tv_title goes to 3 and recycler_view
        // to 4. Slots 0 to 2 are read below as the LinearLayout and the two clickable text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.vellaria.cleaner.booster.view.CustomTextView mboundView1;
    @androidx.annotation.NonNull
    private final com.vellaria.cleaner.booster.view.CustomTextView mboundView2;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback6;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback7;

    public CleanPhotoActivityBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CleanPhotoActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to react to
        // and returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.vellaria.cleaner.booster.view.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        mCallback7 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the 0x2 bit, the one executeBindings tests, and drops any 0x1 bit set
                // earlier.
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
        // Only id 1 is accepted, and its value must be a DeleteDialogListener or the cast throws.
        // Other ids return false so the caller knows nothing was set.
        if (1 == variableId) {
            setCallback((com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog.DeleteDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog.DeleteDialogListener callback) {
        this.mCallback = callback;
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set while binding runs is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll. Bit 0x1 from setCallback alone does not
        // reattach them, because they read mCallback when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback7);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback != null
        boolean callbackJavaLangObjectNotNull = false;
        // callback
        com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog.DeleteDialogListener callback = mCallback;



        switch(sourceId) {
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onCancel();
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNotNull = (callback) != (null);
                if (callbackJavaLangObjectNotNull) {

                    callback.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
