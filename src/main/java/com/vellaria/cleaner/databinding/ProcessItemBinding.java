/*
 * Binds a row layout with an icon, a name, a progress bar and a percentage text to
 * ItemBatteryUsageBinding's view fields. It declares no variables, so binding only maps views and
 * clears a dirty flag. The public constructor has mapBindings fill a 5-slot array. The private
 * constructor casts each slot into the superclass order and schedules one pass.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.RoundCornerProgressBar;

public class ProcessItemBinding extends ItemBatteryUsageBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slot 0 is the root, so these ids start at 1.
        VIEWS_WITH_IDS.put(R.id.img_icon, 1);
        VIEWS_WITH_IDS.put(R.id.tv_name, 2);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 3);
        VIEWS_WITH_IDS.put(R.id.tv_percent, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public ProcessItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 5 is the highest slot, 4, plus one, and must grow with the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProcessItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass order: bindings[3], the progress bar, comes second, and the
        // name text, bindings[2], comes third.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RoundCornerProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which only clears the flag again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // There are no variables, so any id reports true and changes nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass just marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
