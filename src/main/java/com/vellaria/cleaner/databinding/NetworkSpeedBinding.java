/*
 * Binds the network status screen, rooted in a LinearLayout, to the fields of
 * FragmentNetworkStatusBinding. These are a Wi-Fi name text, receive and transmit speed texts, a
 * NativeView, an AVLoadingIndicatorView and a RecyclerView. mapBindings fills a 7-slot array using
 * the id table, and the private constructor casts each slot to the type the superclass expects.
 * The binding has no variables, so it only tracks a dirty flag: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class NetworkSpeedBinding extends FragmentNetworkStatusBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.tv_wifi_name, 1);

        sViewsWithIds.put(R.id.tv_rx_speed, 2);

        sViewsWithIds.put(R.id.tv_tx_speed, 3);

        sViewsWithIds.put(R.id.native_view, 4);

        sViewsWithIds.put(R.id.loading_view, 5);

        sViewsWithIds.put(R.id.recycler_view, 6);

    }

    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull

    private final LinearLayout rootLayout;

    public NetworkSpeedBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the root slot plus six ids, whose highest index is 6 (recycler_view).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

    private NetworkSpeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: loading_view at slot 5 comes first and
        // tv_wifi_name at slot 1 comes last. A cast that does not match the view in the layout
        // throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
                , (AVLoadingIndicatorView) bindings[5]
                , (NativeView) bindings[4]
                , (RecyclerView) bindings[6]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root itself; its plain tag is cleared once mapping no longer needs it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings and clears the flag.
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
