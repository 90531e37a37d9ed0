/*
 * Routes clicks from a settings screen to a SettingListener. The constructor maps twelve view
 * slots and creates six click callbacks that point back at this binding. invalidateAll raises flag
 * 0x2, so the first executeBindings pass attaches them. At click time, onClick reads whichever
 * handler is current, so a handler swapped by setHandler takes effect on the next click and no
 * listener has to be reattached.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

/**
 * Wires six setting controls to one click dispatcher. Each ClickListener carries a source id, and
 * onClick switches on that id.
 */
public class SettingBinding extends FragmentSettingBinding implements com.vellaria.cleaner.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 11 are the views found by id. Slots 1 to 6 are not in this map: mapBindings
        // fills them from the binding tags of the views that get click listeners. Slot 0 is the
        // root, which gives 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.btn_switch_notification, 9);
        sViewsWithIds.put(R.id.ly_temp_unit, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[8]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[11]
            );
        // Clears the tags on the six click targets and on the root, the views that mapBindings
        // located by tag.
        this.btnPrivacy.setTag(null);
        this.btnRate.setTag(null);
        this.btnRemoveAd.setTag(null);
        this.lySettingNotification.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.segmentC.setTag(null);
        this.segmentF.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 6);
        mCallback4 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 4);
        mCallback5 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 5);
        mCallback2 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        mCallback3 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 3);
        mCallback1 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        // Runs after the six listeners exist, so the 0x2 pass it requests finds them all set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2, the flag that attaches the click listeners, is raised; the handler
                // flag 0x1 is not.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the handler. A value that is not a SettingListener throws ClassCastException
            // at the cast, and any other id returns false.
            if (1 == variableId) {
                setHandler((com.vellaria.cleaner.booster.ui.setting.SettingFragment.SettingListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.vellaria.cleaner.booster.ui.setting.SettingFragment.SettingListener Callback) {
        // onClick reads this field on every click, so storing the handler is enough and no
        // ClickListener is recreated.
        this.handler = Callback;
        synchronized(this) {
            // Raises 0x1 and announces property 1. executeBindings acts only on 0x2, so the pass
            // requested here changes no view.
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
        // Ids map to views as wired in executeBindings: 1 lySettingNotification, 2 segmentF, 3
        // segmentC, 4 btnRemoveAd, 5 btnPrivacy, 6 btnRate. An id with no case leaves the switch
        // without any call.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // handler
                com.vellaria.cleaner.booster.ui.setting.SettingFragment.SettingListener handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // With a null handler, every click is a no-op. Source 6 is btnRate: it opens
                    // the rate dialog.
                    handler.onShowDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.vellaria.cleaner.booster.ui.setting.SettingFragment.SettingListener handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Source 4 is btnRemoveAd: it starts the remove-ads purchase check.
                    handler.onOptimizeClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.vellaria.cleaner.booster.ui.setting.SettingFragment.SettingListener handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Source 5 comes from btnPrivacy.
                    handler.onPrivacyPolicyClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.vellaria.cleaner.booster.ui.setting.SettingFragment.SettingListener handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Source 2 comes from segmentF and passes the fixed index 1.
                    handler.onThemeSelected(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.vellaria.cleaner.booster.ui.setting.SettingFragment.SettingListener handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Source 3 comes from segmentC and passes 0, so the two segments never report
                    // the same index.
                    handler.onThemeSelected(0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler
                com.vellaria.cleaner.booster.ui.setting.SettingFragment.SettingListener handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Source 1 comes from lySettingNotification; btnSwitchNotification gets no
                    // listener in this class.
                    handler.onNotificationToggle();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag raised during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 attaches the listeners. For example, right after construction the flags are
        // 0x2, so all six are set; a later setHandler leaves just 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPrivacy.setOnClickListener(mCallback5);
            this.btnRate.setOnClickListener(mCallback6);
            this.btnRemoveAd.setOnClickListener(mCallback4);
            this.lySettingNotification.setOnClickListener(mCallback1);
            this.segmentC.setOnClickListener(mCallback3);
            this.segmentF.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
