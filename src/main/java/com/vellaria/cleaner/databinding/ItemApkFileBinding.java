/*
 * Binds the backup APK info layout to a BackupApkInfoDialog.BackupApkDialogActions handler. The
 * constructor maps nine view slots, passes five of them to DialogBackupApkInfoBinding, and keeps
 * the root plus four clickable views. Each clickable view gets a ClickListener whose source id
 * routes back into onClick. Listeners are attached in executeBindings only on a full invalidation
 * (bit 0x2), while setViewModel just swaps the handler that onClick reads on each click.
 * dirtyFlags is read and written under the binding's own lock.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.generated.callback.ClickListener;
import com.vellaria.cleaner.booster.ui.appmanager.BackupApkInfoDialog;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class ItemApkFileBinding extends DialogBackupApkInfoBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1, clicked through source id 1.
     */
    @NonNull
    private final LinearLayout actionLayoutOne;
    @Nullable
    private final View.OnClickListener clickListener0;
    /**
     * Slot 2, clicked through source id 2.
     */
    @NonNull
    private final LinearLayout actionLayoutTwo;
    @Nullable
    private final View.OnClickListener clickListener1;
    /**
     * Slot 3, clicked through source id 3.
     */
    @NonNull
    private final CustomTextView actionTextThree;
    @Nullable
    private final View.OnClickListener clickListener2;
    /**
     * Slot 4, clicked through source id 4. The same view object also goes to the superclass, so
     * two fields refer to it.
     */
    @NonNull
    private final CustomTextView actionTextFour;
    @Nullable
    private final View.OnClickListener clickListener3;
    /**
     * Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll. The initial -1 marks every bit
     * dirty until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 0 to 4 are found by
        // tag, so they have no entry here; tv_install is the tagged install button, slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.tv_apk_path, 8);
    }
    
    public ItemApkFileBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 9 is the array size and must exceed the highest slot used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private ItemApkFileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots go to the superclass in its parameter order, not slot order: 5, 8, 7, 4, 6.
        super(bindingComponent, root, 0, (ImageView)bindings[5], (CustomTextView)bindings[8], (CustomTextView)bindings[7], (CustomTextView)bindings[4], (CustomTextView)bindings[6]);
        // Each view in slots 0 to 4 had its tag cleared once it was held, since tags were only
        // needed to find it.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.actionLayoutOne = (LinearLayout)bindings[1];
        this.actionLayoutOne.setTag(null);
        this.actionLayoutTwo = (LinearLayout)bindings[2];
        this.actionLayoutTwo.setTag(null);
        this.actionTextThree = (CustomTextView)bindings[3];
        this.actionTextThree.setTag(null);
        this.actionTextFour = (CustomTextView)bindings[4];
        this.actionTextFour.setTag(null);
        this.setRootTag(root);
        // Source ids must match the onClick cases. Each field name's digit is one less than its
        // id; for example, clickListener2 carries id 3.
        this.clickListener2 = new ClickListener(this, 3);
        this.clickListener3 = new ClickListener(this, 4);
        this.clickListener0 = new ClickListener(this, 1);
        this.clickListener1 = new ClickListener(this, 2);
        // Leaves dirtyFlags at 2 with a rebind requested, so the first pass attaches all four
        // listeners.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled. Its value is cast to BackupApkDialogActions, so a value
        // of another type throws ClassCastException, and other ids return false.
        if (1 == variableId) {
            this.setViewModel((BackupApkInfoDialog.BackupApkDialogActions)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable final BackupApkInfoDialog.BackupApkDialogActions viewModel) {
        // Written outside the lock. The listeners read it on each click, so nothing needs
        // re-attaching, and bit 0x1 only marks the binding as pending.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Tells property-change observers that property 1 changed before the rebind is scheduled.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Swap to 0 under the lock, so flags set during this pass survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Trace: the constructor leaves 2, and setViewModel raises it to 3, so this pass attaches
        // the listeners. A later setViewModel alone gives 1, and the next pass sets nothing.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.actionLayoutTwo.setOnClickListener(this.clickListener1);
            this.actionLayoutOne.setOnClickListener(this.clickListener0);
            this.actionTextThree.setOnClickListener(this.clickListener2);
            this.actionTextFour.setOnClickListener(this.clickListener3);
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count given to the superclass is 0, so there are no observed fields.
        return false;
    }
    
    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // Ids match the constructor: 1 delete (d), 2 app info (c), 3 cancel (a), 4 install (b). With no
        // viewModel set, a click does nothing.
        switch (sourceId) {
            case 3: {
                // One read into a local keeps the null check and the call on the same handler,
                // even if setViewModel runs meanwhile.
                final BackupApkInfoDialog.BackupApkDialogActions viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.a();
                    return;
                }
                return;
            }
            case 4: {
                final BackupApkInfoDialog.BackupApkDialogActions viewModel2 = this.viewModel;
                final boolean viewModelJavaLangObjectNull2 = viewModel2 != null;
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.b();
                    return;
                }
                return;
            }
            case 1: {
                final BackupApkInfoDialog.BackupApkDialogActions viewModel3 = this.viewModel;
                final boolean viewModelJavaLangObjectNull3 = viewModel3 != null;
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.d();
                    return;
                }
                return;
            }
            case 2: {
                final BackupApkInfoDialog.BackupApkDialogActions viewModel4 = this.viewModel;
                final boolean viewModelJavaLangObjectNull4 = viewModel4 != null;
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.c();
                }
            }
        }
    }
}
