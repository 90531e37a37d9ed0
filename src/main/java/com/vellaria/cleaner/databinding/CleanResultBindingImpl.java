/*
 * Connects the one-tap boost result screen to a FinishListener. Two views forward their clicks,
 * through ClickListener instances keyed 1 and 2, to onClick, which calls onDone or onSkip on
 * whichever callback is current at click time. State lives in mDirtyFlags, guarded by
 * synchronized(this): bit 0x2 means the click listeners must be installed, and bit 0x1 records a
 * callback change. The constructor maps the views, builds the listeners and then calls
 * invalidateAll, so the first executeBindings installs both listeners. setCallback only schedules
 * a rebind and never reinstalls them.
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

public class CleanResultBindingImpl extends OneTapBoostBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here by id fill slots 3 to 9 of the bindings array. Slots 0 to 2 hold the
        // three views whose tags the constructor clears.
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.result_view, 4);
        sViewsWithIds.put(R.id.result_text, 5);
        sViewsWithIds.put(R.id.nativeAdContainer, 6);
        sViewsWithIds.put(R.id.native_view, 7);
        sViewsWithIds.put(R.id.clean_view, 8);
        sViewsWithIds.put(R.id.clean_fan, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CleanResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, with clean_fan at the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CleanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because this binding observes none, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.vellaria.ad.view.NativeView) bindings[7]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Resets the tags of the three unlisted views to null once mapping has read them.
        this.activityOneTapBoost.setTag(null);
        this.btnClose.setTag(null);
        this.clearView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Called last so that both listeners already exist when the first executeBindings installs
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value. A pending 0x1 is dropped, which loses nothing
                // because executeBindings only tests 0x2.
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
        // Id 1 is the only accepted variable. Any other id returns false, so the caller can tell
        // the variable was not handled.
        if (1 == variableId) {
            setCallback((com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment.FinishListener) variable);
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
                com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment.FinishListener callback = this.callback;
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // With no callback set, the click does nothing.
                    callback.onDone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment.FinishListener callback = this.callback;
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // Same path as source 1, but the close button reports onSkip instead of
                    // onDone.
                    callback.onSkip();
                }
                break;
            }
        }
    }
    @Override
    public void setCallback(@Nullable com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment.FinishListener Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Only bit 0x1 is set. Listeners are not reinstalled because they read callback at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        // Reports field id 1, the same id that setVariable accepts for the callback.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means bits set while a binding pass
            // runs stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setCallback alone the flags are 0x1, and 0x1 & 0x2 is 0, so nothing
        // is rebound. After construction they are 0x2, or 0x3 if a callback was also set, and both
        // listeners are installed.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnClose.setOnClickListener(mCallback2);
            this.clearView.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
