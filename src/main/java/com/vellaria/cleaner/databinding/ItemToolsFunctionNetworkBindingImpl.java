/*
 * Concrete binding for the network-speed item layout. mapBindings fills a 5-slot array from the id
 * table, and the private constructor passes slots 1 to 4 to the abstract parent's view fields
 * while keeping slot 0 as the LinearLayout root. setVariable routes variable id 2 to setFuncModel,
 * which only stores the model. executeBindings writes nothing to the views and only clears the
 * dirty flags.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class ItemToolsFunctionNetworkBindingImpl extends ItemToolsFunctionNetworkBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.ly_bg, 1);

        sViewsWithIds.put(R.id.img_icon, 2);

        sViewsWithIds.put(R.id.tv_rx_speed, 3);

        sViewsWithIds.put(R.id.tv_tx_speed, 4);

    }


    /**
     * -1 sets every bit, so hasPendingBindings is true before the first pass. invalidateAll sets
     * it to 2, not 1, and executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;

    @androidx.annotation.NonNull

    private final LinearLayout rootLayout;

    public ItemToolsFunctionNetworkBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is one above the highest id index, tv_tx_speed at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // variable id 2 is funcModel
        if (2 == variableId) {
            setFuncModel((FunctionItem) variable);
        }else {
            // Any other id returns false, telling the caller that this layout declares no such
            // variable.
            variableSet = false;
            }
        return variableSet;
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
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setFuncModel(@androidx.annotation.Nullable FunctionItem FuncModel) {
        // Stores the model only; it neither changes mDirtyFlags nor requests a rebind.
        this.funcModel = FuncModel;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }


    }

    private ItemToolsFunctionNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes imgIcon, lyBg, tvRxSpeed and tvTxSpeed in that order, which
        // is slots 2, 1, 3 and 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[1]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves the binding dirty, with flags at 2, until the first scheduled executeBindings.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
