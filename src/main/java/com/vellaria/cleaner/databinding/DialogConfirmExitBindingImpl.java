/*
 * Connects the exit-confirmation dialog's two buttons to an ExitDialogFragment.ButtonCallback. At
 * construction, ViewDataBinding.mapBindings collects the layout's views into a five-slot array,
 * and two click listeners are created with source ids 1 and 2. invalidateAll then schedules the
 * first executeBindings pass, which attaches those listeners to the buttons. A click returns
 * through onClick, which reads the callback at that moment, so setCallback only has to store the
 * field and flag a change. mDirtyFlags, guarded by synchronizing on this, records the pending work
 * between those calls.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.main.ExitDialogFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.vellaria.cleaner.generated.callback.ClickListener;

public class DialogConfirmExitBindingImpl extends DialogConfirmExitBinding implements ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final RelativeLayout lyRoot;
    @androidx.annotation.NonNull
    private final CustomTextView btnConfirm;
    @androidx.annotation.NonNull
    private final CustomTextView btnCancel;
    // callbacks
    @androidx.annotation.Nullable
    private final View.OnClickListener confirmClickListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener cancelClickListener;

    /**
     * All bits start set, so hasPendingBindings is true before anything has run. The private
     * constructor then replaces the value with the invalidate-all bit 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_main, 3);
        sViewsWithIds.put(R.id.tv_exit_tips, 4);
    }


    public DialogConfirmExitBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((com.vellaria.cleaner.booster.ui.main.ExitDialogFragment.ButtonCallback) variable);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ExitDialogFragment.ButtonCallback callback = this.callback;
        boolean callbackJavaLangObjectNull = false;

        // Id 1 comes from confirmClickListener on btnConfirm and calls onExitClick; id 2 comes
        // from cancelClickListener on btnCancel and calls onOkClick. Any other id is ignored, and
        // so is a click while no callback is set.
        switch(sourceId) {
            case 1: {
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onExitClick();
                }
                break;
            }
            case 2: {
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onOkClick();
                }
                break;
            }
        }
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.vellaria.cleaner.booster.ui.main.ExitDialogFragment.ButtonCallback callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 0x1 marks the callback as changed, but executeBindings acts only on 0x2. The
            // listeners look the callback up on every click, so they need no reattaching.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change made during this pass
            // stays flagged for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidation, which the constructor triggers; a
        // later setCallback on its own does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(confirmClickListener);
            this.btnCancel.setOnClickListener(cancelClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): invalidate all
        flag mapping end*/
    private DialogConfirmExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            );
        this.lyRoot = (android.widget.RelativeLayout) bindings[0];
        // The fields now hold these views directly, so the markers mapBindings used to find them
        // are cleared.
        this.lyRoot.setTag(null);
        this.btnConfirm = (com.vellaria.cleaner.booster.view.CustomTextView) bindings[1];
        this.btnConfirm.setTag(null);
        this.btnCancel = (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2];
        this.btnCancel.setTag(null);
        setRootTag(root);
        // listeners
        this.confirmClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        this.cancelClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        // Must run after both listeners exist. It sets bit 0x2 and requests a rebind, so the first
        // executeBindings attaches them.
        invalidateAll();
    }
}
