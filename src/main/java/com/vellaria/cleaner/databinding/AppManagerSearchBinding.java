/*
 * Binds the app manager layout's views to an AppManagerFragment.AppManagerActions handler. The
 * constructor locates the views, hands eight of them to the superclass, and keeps the root, two
 * icons and four click listeners for itself. Each listener carries a source id from 1 to 4 and
 * routes back into onClick, which reads the current viewModel at click time. setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings attaches the
 * listeners only when bit 0x2 was set, and every access to dirtyFlags is guarded by the binding's
 * own monitor.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.generated.callback.ClickListener;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class AppManagerSearchBinding extends FragmentAppManagerBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView leftIcon;
    /**
     * Click listener with source id 1, attached to leftIcon in executeBindings.
     */
    @Nullable
    private final View.OnClickListener callbackOne;
    @NonNull
    private final ImageView rightIcon;
    @Nullable
    private final View.OnClickListener rightIconListener;
    @Nullable
    private final View.OnClickListener callbackThree;
    @Nullable
    private final View.OnClickListener callbackFour;
    /**
     * Bit 0x1 marks a new viewModel and bit 0x2 a full invalidation. It starts at -1, so every bit
     * reads as dirty until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 have no entry here because
        // they are located by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.ly_spinner, 6);
        sViewsWithIds.put(R.id.spinner, 7);
        sViewsWithIds.put(R.id.ly_search, 8);
        sViewsWithIds.put(R.id.edit_view, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    
    public AppManagerSearchBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 is the bindings array size, one more than the highest slot used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    
    private AppManagerSearchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass takes slots in its own parameter order: 3, 4, 9, 5, 8, 6, 10, 7. A slot
        // holding a different view class than the cast expects fails here with ClassCastException.
        super(bindingComponent, root, 0, (CustomTextView)bindings[3], (CustomTextView)bindings[4], (EditText)bindings[9], (AVLoadingIndicatorView)bindings[5], (LinearLayout)bindings[8], (FrameLayout)bindings[6], (RecyclerView)bindings[10], (AppCompatSpinner)bindings[7]);
        this.btnBackUp.setTag(null);
        this.btnUninstall.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon = (ImageView)bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView)bindings[2];
        this.rightIcon.setTag(null);
        this.setRootTag(root);
        // Source ids must match the cases in onClick. The field names don't follow the ids; for
        // example, rightIconListener carries id 2.
        this.callbackFour = new ClickListener(this, 4);
        this.callbackThree = new ClickListener(this, 3);
        this.callbackOne = new ClickListener(this, 1);
        this.rightIconListener = new ClickListener(this, 2);
        // Sets dirtyFlags to 2 and requests a rebind, so the first executeBindings attaches all
        // four listeners.
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and its value is cast to AppManagerActions, so an object
        // of another type throws ClassCastException. Any other id returns false with nothing
        // stored.
        if (1 == variableId) {
            this.setViewModel((AppManagerFragment.AppManagerActions)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable final AppManagerFragment.AppManagerActions viewModel) {
        // Written outside the lock. The listeners read this field on each click, so a new
        // viewModel takes effect without re-attaching anything, and bit 0x1 only makes
        // hasPendingBindings true.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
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
        // Snapshot and clear under the lock, so a bit set by another thread during this pass is
        // kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Trace: after the constructor the flags are 2, and a setViewModel makes them 3, so this
        // pass attaches the listeners and leaves 0. A later setViewModel alone gives 1, and the
        // next pass sets nothing.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.btnBackUp.setOnClickListener(this.callbackThree);
            this.btnUninstall.setOnClickListener(this.callbackFour);
            this.leftIcon.setOnClickListener(this.callbackOne);
            this.rightIcon.setOnClickListener(this.rightIconListener);
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass was given a local field count of 0, so there are no observed fields and
        // no change here ever triggers a rebind.
        return false;
    }
    
    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // Ids match the constructor: 1 left icon stops the search (b), 2 right icon starts it (a), 3
        // backup (e), 4 uninstall (d). With no viewModel set, a click does nothing.
        switch (sourceId) {
            case 4: {
                // Reading the field once into a local keeps the null check and the call on the
                // same handler, even if setViewModel runs between them.
                final AppManagerFragment.AppManagerActions viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.d();
                    return;
                }
                return;
            }
            case 3: {
                final AppManagerFragment.AppManagerActions viewModel2 = this.viewModel;
                final boolean viewModelJavaLangObjectNull2 = viewModel2 != null;
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.e();
                    return;
                }
                return;
            }
            case 1: {
                final AppManagerFragment.AppManagerActions viewModel3 = this.viewModel;
                final boolean viewModelJavaLangObjectNull3 = viewModel3 != null;
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.b();
                    return;
                }
                return;
            }
            case 2: {
                final AppManagerFragment.AppManagerActions viewModel4 = this.viewModel;
                final boolean viewModelJavaLangObjectNull4 = viewModel4 != null;
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.a();
                }
            }
        }
    }
}
