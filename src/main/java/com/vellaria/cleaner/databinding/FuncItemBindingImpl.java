/*
 * Binds a list item layout whose title comes from a FunctionItem model. setFunctionModel stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings later reads the model's
 * titleRes into tvTitle. invalidateAll sets bit 0x2 instead, and either bit leads to the same
 * title update. The background layout and icon are mapped but left unchanged.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class FuncItemBindingImpl extends ItemMainFunctionBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The ids start at 2 because slot 1 is tvTitle. It has no entry here, and mapBindings
        // finds it by its binding tag because it carries a binding expression.
        viewIds.put(R.id.ly_bg, 2);
        viewIds.put(R.id.img_icon, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    // bit 0: function model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public FuncItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 4 slots are the root, tvTitle, ly_bg and img_icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private FuncItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvTitle is a bound view, so its binding tag is cleared just like the root's.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Id 2 is routed to setFunctionModel, and the cast throws if the value is not a
            // FunctionItem. Any other id returns false.
            case 2 :
                setFunctionModel((com.vellaria.cleaner.booster.model.FunctionItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }    
        return variableSet;
    }

    @Override
    public void setFunctionModel(@androidx.annotation.Nullable com.vellaria.cleaner.booster.model.FunctionItem FunctionModel) {
        this.functionModel = FunctionModel;
        synchronized(this) {
            // Marks only the model bit. Bit 0x2 stays reserved for invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a setter that runs during
            // this pass sets fresh bits and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int functionModelTitleRes = 0;
        com.vellaria.cleaner.booster.model.FunctionItem functionModel = this.functionModel;

        // The mask 0x3 accepts either bit. After setFunctionModel the flags are 0x1, and after
        // invalidateAll they are 0x2, so both give a nonzero result. With no model set,
        // functionModelTitleRes stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (functionModel != null) {
                    functionModelTitleRes = functionModel.titleRes;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // titleRes is passed as a resource id, so setText(int) looks up the string rather than
            // showing the number.
            this.tvTitle.setText(functionModelTitleRes);
        }
    }
}
