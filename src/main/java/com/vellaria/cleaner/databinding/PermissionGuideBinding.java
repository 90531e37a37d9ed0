/*
 * Binds the permission dialog layout. It fills a sixteen-slot array with the root, two tagged
 * views in slots 1 and 2, and thirteen views found by id in slots 3 to 15, then hands slots 2 to
 * 15 to the superclass. The constructor creates two ClickListener objects with ids 1 and 2 and
 * calls invalidateAll. The first binding pass then attaches mCallback1 to the slot-1 image and
 * mCallback2 to btnSetting. A click on either one reaches onClick, which reads listener at that
 * moment and calls onSkipped for id 1 or onCancelled for id 2. mDirtyFlags is guarded by the
 * object's lock.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.generated.callback.ClickListener;

/**
 * Binds the permission guide dialog layout, sending clicks on the image in slot 1 and on the close
 * button to the listener given through setListener.
 */
public class PermissionGuideBinding extends DialogPermissionRequireBinding implements ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 15 are found by id. Slots 0 to 2 are read by the constructor but do not
        // appear in this table.
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_permit1, 5);
        sViewsWithIds.put(R.id.tv_permit1, 6);
        sViewsWithIds.put(R.id.tv_permit_des1, 7);
        sViewsWithIds.put(R.id.rl_permit2, 8);
        sViewsWithIds.put(R.id.tv_permit2, 9);
        sViewsWithIds.put(R.id.tv_permit_des2, 10);
        sViewsWithIds.put(R.id.iv_step1, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(R.id.iv_step2, 13);
        sViewsWithIds.put(R.id.iv_permit_sel1, 14);
        sViewsWithIds.put(R.id.iv_permit_sel2, 15);
    }
    // pending bindings: 0x1 callback changed, 0x2 full rebind
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final ImageView mboundView1;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PermissionGuideBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 16 is the array length, covering slot indexes 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PermissionGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slot 2 goes first and slot 12 goes last,
        // in the superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        // Clears the tags on btnSetting and on the two root-level views once they are held in
        // fields.
        this.btnSetting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so a later lookup on the root finds it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        mCallback1 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and its value is cast to PermissionListener, so another type
        // throws ClassCastException. Null clears the listener, and other ids return false.
        if (1 == variableId) {
            setListener((com.vellaria.cleaner.booster.ui.main.PermissionDialogFragment.PermissionListener) variable);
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
            // Replaces the flags with 0x2 alone. Losing a pending 0x1 does not matter, because
            // only 0x2 leads to any work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1 or 2 falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // listener is read once so the null check and the call use the same reference.
                // With no callback set, the click is dropped.
                com.vellaria.cleaner.booster.ui.main.PermissionDialogFragment.PermissionListener callback = this.listener;
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onSkipped();
                }
                break;
            }
            case 2: {
                // Same single read as case 1: a null listener drops the click.
                com.vellaria.cleaner.booster.ui.main.PermissionDialogFragment.PermissionListener callback = this.listener;
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onCancelled();
                }
                break;
            }
        }
    }

    @Override
    public void setListener(@androidx.annotation.Nullable com.vellaria.cleaner.booster.ui.main.PermissionDialogFragment.PermissionListener callback) {
        this.listener = callback;
        synchronized(this) {
            // executeBindings never tests the 0x1 bit. The listeners read listener at click time,
            // so a new callback works without attaching them again.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id accepted by setVariable. The pass requested next attaches
        // nothing unless 0x2 is also pending.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means bits set while the pass runs are
            // kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are wired only on a full rebind. For example, 0x1 from setListener alone gives
        // 0x1 & 0x2 = 0 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSetting.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
}
