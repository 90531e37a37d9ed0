/*
 * Implements the app-info dialog binding. The constructor pulls views out of the mapped bindings
 * array, keeps the root and the five action buttons as private fields, and creates one
 * ClickListener per button with a distinct source id. A single dirty-flag word, guarded by
 * synchronized(this), records pending work: setCallback sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings attaches the click listeners only when bit 0x2 is set. onClick maps each
 * source id to one AppInfoActionListener method and reads the current callback at click time.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.appmanager.AppInfoActionListener;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.vellaria.cleaner.generated.callback.ClickListener;

/**
 * ClickHandler lets each button's ClickListener call back into onClick with its fixed source id.
 */
public class DialogAppInfoBindingImpl extends DialogAppInfoBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 6 to 11 become the public views of the
     * parent class, while slots 0 to 5, used for the root and the five buttons, are not listed
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_package, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_size, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout backupButton;
    @NonNull
    private final LinearLayout closeButton;
    @NonNull
    private final LinearLayout clearCacheButton;
    @NonNull
    private final CustomTextView forceStopButton;
    @NonNull
    private final CustomTextView uninstallButton;
    @Nullable
    private final View.OnClickListener backupClickListener;
    @Nullable
    private final View.OnClickListener uninstallClickListener;
    @Nullable
    private final View.OnClickListener clearCacheClickListener;
    @Nullable
    private final View.OnClickListener forceStopClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    /**
     * Starts at -1 so every bit reads as dirty, until the constructor's invalidateAll narrows it
     * to 2.
     */
    private long mDirtyFlags = -1L;

    public DialogAppInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array length, one slot for each index from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogAppInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed. The casts pick icon 6, date 10,
        // package 8, size 11, title 7 and version 9 to match the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backupButton = (LinearLayout) bindings[1];
        this.backupButton.setTag(null);
        this.closeButton = (LinearLayout) bindings[2];
        this.closeButton.setTag(null);
        this.clearCacheButton = (LinearLayout) bindings[3];
        this.clearCacheButton.setTag(null);
        this.forceStopButton = (CustomTextView) bindings[4];
        this.forceStopButton.setTag(null);
        this.uninstallButton = (CustomTextView) bindings[5];
        this.uninstallButton.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        this.backupClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        this.uninstallClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 5);
        this.clearCacheClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 3);
        this.forceStopClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 4);
        this.closeClickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        // Schedules the first executeBindings, which attaches these listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the one that makes executeBindings attach listeners, and
            // overwrites any pending 0x1 bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the callback variable, the same id that setCallback passes to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {

            setCallback((AppInfoActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable AppInfoActionListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            // Bit 0x1 alone does not reattach listeners. None is needed, because onClick reads the
            // callback when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so flags set while bindings run stay
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backupButton.setOnClickListener(backupClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.clearCacheButton.setOnClickListener(clearCacheClickListener);
            this.forceStopButton.setOnClickListener(forceStopClickListener);
            this.uninstallButton.setOnClickListener(uninstallClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies this.callback into a local once and calls it only if it is non-null.
        // Clicks before setCallback, or after setCallback(null), therefore do nothing.
        switch (sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.vellaria.cleaner.booster.ui.appmanager.AppInfoActionListener callback = this.callback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onBackup();
                }
                break;
            }
            case 5: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.vellaria.cleaner.booster.ui.appmanager.AppInfoActionListener callback = this.callback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onUninstall();
                }
                break;
            }
            case 3: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.vellaria.cleaner.booster.ui.appmanager.AppInfoActionListener callback = this.callback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onClearCache();
                }
                break;
            }
            case 4: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.vellaria.cleaner.booster.ui.appmanager.AppInfoActionListener callback = this.callback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onForceStop();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.vellaria.cleaner.booster.ui.appmanager.AppInfoActionListener callback = this.callback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onClose();
                }
                break;
            }
        }
    }

}
