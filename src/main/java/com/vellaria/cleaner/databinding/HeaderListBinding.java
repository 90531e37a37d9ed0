/*
 * Binds a list layout with a header text and a RecyclerView, rooted in a LinearLayout, to the
 * fields declared by DialogBatteryUsageBinding. mapBindings fills a 3-slot array from the id
 * table, with the root at 0, tv_header at 1 and recycler_view at 2. The private constructor hands
 * those slots to the superclass. The binding has no variables, so its dirty flag only tracks
 * whether a rebind is pending.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;

public class HeaderListBinding extends DialogBatteryUsageBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.tv_header, 1);

        sViewsWithIds.put(R.id.recycler_view, 2);

    }

    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull

    private final LinearLayout rootLayout;

    public HeaderListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 3 is one more than the highest id index, 2, so every mapped view has a slot.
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

    private HeaderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RecyclerView (slot 2) before the TextView (slot 1), the reverse
        // of slot order, so the casts must keep this order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, before setRootTag stores this binding on
        // it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Starts dirty so the first scheduled pass clears the flag.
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
