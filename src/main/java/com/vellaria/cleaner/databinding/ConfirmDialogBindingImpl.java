/*
 * Wires a residual-cleanup confirmation dialog to a ResidualActionListener. A click on tvTitle2
 * reaches onClick with id 1 and calls onDismiss; a click on tvDesc2 arrives with id 2 and calls
 * onClean. The superclass keeps the five views found by id, while this class keeps the root and
 * the two clickable text views from slots 0 to 2 in its own fields. mDirtyFlags, guarded by
 * synchronized(this), uses bit 0x2 for installing the listeners and bit 0x1 for callback changes.
 * The constructor's invalidateAll sets 0x2, so the first executeBindings attaches both listeners,
 * and later callback changes need no reattachment.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.generated.callback.ClickListener;

public class ConfirmDialogBindingImpl extends UninstallAppBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Listed ids take slots 3 to 7. Slots 0 to 2 go to the root and the two text views that
        // the constructor stores itself.
        sViewsWithIds.put(R.id.ly_dialog, 3);
        sViewsWithIds.put(R.id.img_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.ly_buttons, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.vellaria.cleaner.booster.view.CustomTextView tvTitle2;
    @NonNull
    private final com.vellaria.cleaner.booster.view.CustomTextView tvDesc2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, with ly_buttons at index 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            );
        // Assigned after super() because Java allows no statement before that call.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle2 = (com.vellaria.cleaner.booster.view.CustomTextView) bindings[1];
        this.tvTitle2.setTag(null);
        this.tvDesc2 = (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2];
        this.tvDesc2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is dropped. This loses nothing, since
                // executeBindings tests only 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. A non-null object of another type makes the cast throw
        // ClassCastException, while null passes through and clears the callback.
        if (1 == variableId) {
            setCallback((com.vellaria.cleaner.booster.ui.main.UninstallResidualFragment.ResidualActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
                boolean callbackJavaLangObjectNull = false;
                // Copying the field to a local keeps the null check and the call on one object,
                // even if setCallback runs concurrently.
                com.vellaria.cleaner.booster.ui.main.UninstallResidualFragment.ResidualActionListener callback = this.callback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // With no callback set, the click does nothing.
                    callback.onDismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean callbackJavaLangObjectNull = false;
                com.vellaria.cleaner.booster.ui.main.UninstallResidualFragment.ResidualActionListener callback = this.callback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // Reached from tvDesc2, which executeBindings wires to mCallback2.
                    callback.onClean();
                }
                break;
            }
        }
    }
    @Override
    public void setCallback(@Nullable com.vellaria.cleaner.booster.ui.main.UninstallResidualFragment.ResidualActionListener Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Only bit 0x1 is set. Listeners read callback when clicked, so they need no
            // rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Field id 1 matches the variable id in setVariable, so observers of that property see the
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means bits set while executeBindings runs stay
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For flags of 0x1 (callback change only) the test fails and the listeners stay as they
        // are. For 0x2 or 0x3, both listeners are attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvTitle2.setOnClickListener(mCallback1);
            this.tvDesc2.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
