/*
 * Binds a list item layout rooted in a RelativeLayout with an icon, an app name text, a size text
 * and a stop text, and it accepts a RunningAppModel variable. setVariable hands id 3 to
 * setRunningAppModel, which keeps the model in the runningAppModel field. executeBindings updates
 * no view and only clears the dirty flags. The views are mapped once in the constructor and passed
 * to the base class.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class RunningAppItemBindingImpl extends ItemAppMemoryInfoBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each number is the cast index in the private constructor, and slot 0 is the root.
        viewIds.put(R.id.img_icon, 1);
        viewIds.put(R.id.tv_app_name, 2);
        viewIds.put(R.id.tv_size, 3);
        viewIds.put(R.id.button_stop, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RunningAppItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private RunningAppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These follow the base constructor's parameter order: stop text (slot 4), icon (1), app
        // name (2), size (3).
        super(bindingComponent, root, 0
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks full invalidation. Bit 0x1 is not set anywhere in this class.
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
        
            // Id 3 goes to setRunningAppModel. A value of another type makes the cast throw
            // ClassCastException, and a null passes the cast and replaces the stored model. Any
            // other id returns false.
            case 3 :
                setRunningAppModel((com.vellaria.cleaner.booster.model.RunningAppModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }    
        return variableSet;
    }

    @Override
    public void setRunningAppModel(@androidx.annotation.Nullable com.vellaria.cleaner.booster.model.RunningAppModel RunningAppModel) {
        // Only stores the model in runningAppModel. It sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from it.
        this.runningAppModel = RunningAppModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit without touching any view.
            mDirtyFlags = 0;
        }
    }
}
