/*
 * Fills the FragmentApkFilesBinding fields from a six-slot bindings array and connects btnCheckAll
 * and btnClean to an ApkActionListener. Two ClickListener instances carry source ids 1 and 2 and
 * share one onClick, which switches on that id: 1 calls onSelectAllClick and 2 calls onCleanClick.
 * invalidateAll sets dirty bit 0x2, and executeBindings attaches both listeners. setCallback only
 * sets bit 0x1, because the listener is looked up again on every tap.
 */
package com.vellaria.cleaner.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;

public class ItemAppCacheBinding extends FragmentApkFilesBinding implements com.vellaria.cleaner.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    public ItemAppCacheBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the length of the bindings array, slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAppCacheBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array index order does not match the parent's parameter order: slot 5, the list, is
        // passed before slot 4, the size text. Reordering these casts would put views into the
        // wrong fields or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            );
        this.btnCheckAll.setTag(null);
        this.btnClean.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        clickListener1 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        // Runs last so that both listeners exist when the scheduled executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit that executeBindings checks, dropping the all-ones starting
                // value.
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
        // Id 1 is the only accepted variable; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setCallback((com.vellaria.cleaner.booster.ui.appmanager.ApkFilesFragment.ApkActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.vellaria.cleaner.booster.ui.appmanager.ApkFilesFragment.ApkActionListener Callback) {
        // Replacing the listener needs no view work. Both click paths read this.callback at tap
        // time, so the new listener handles the next click.
        this.callback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps a concurrent
            // setCallback from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. A pass caused only by setCallback
        // (0x1) leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCheckAll.setOnClickListener(clickListener1);
            this.btnClean.setOnClickListener(clickListener2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.vellaria.cleaner.booster.ui.appmanager.ApkFilesFragment.ApkActionListener callback = null;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 2: {
                // callback
                callback = this.callback;


                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                // A null callback makes the clean tap a no-op.
                if (callbackJavaLangObjectNull) {


                    callback.onCleanClick();
                }
                break;
            }
            case 1: {
                // callback
                callback = this.callback;


                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                // A null callback makes the select-all tap a no-op.
                if (callbackJavaLangObjectNull) {


                    callback.onSelectAllClick();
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
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
}
