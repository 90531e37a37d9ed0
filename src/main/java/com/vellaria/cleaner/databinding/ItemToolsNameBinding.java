/*
 * Binds an item layout with an icon and a name, rooted in a LinearLayout, to the fields declared
 * by ItemGameAppBinding. mapBindings fills a 3-slot array with img_icon at 1 and tv_name at 2. The
 * private constructor passes them to the superclass in that same order. No variables are bound, so
 * executeBindings only clears the pending-rebind flag that invalidateAll sets.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class ItemToolsNameBinding extends ItemGameAppBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.img_icon, 1);

        sViewsWithIds.put(R.id.tv_name, 2);

    }

    /**
     * -1 means a rebind is pending before any pass. invalidateAll sets it to 1 and executeBindings
     * to 0, and hasPendingBindings only tests for nonzero.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull

    private final LinearLayout rootLayout;

    public ItemToolsNameBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root at 0 plus the two mapped views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }


    }

    private ItemToolsNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A 0 here means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, before setRootTag stores this binding on
        // it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
