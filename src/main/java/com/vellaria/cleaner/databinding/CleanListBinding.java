/*
 * Binds the layout whose views are keyed in VIEWS_WITH_IDS to the view fields of
 * FragmentLargeFilesBinding. It declares no variables, so a binding pass only clears the dirty
 * flag. The public constructor has ViewDataBinding.mapBindings walk the root into a 12-slot array.
 * The private constructor then hands each slot to the superclass in its parameter order, tags the
 * root and marks the binding dirty.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class CleanListBinding extends FragmentLargeFilesBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root layout,
        // so numbering starts at 1.
        VIEWS_WITH_IDS.put(R.id.tool_bar, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.btn_check_all, 3);
        VIEWS_WITH_IDS.put(R.id.iv_check_all, 4);
        VIEWS_WITH_IDS.put(R.id.ly_ad_container, 5);
        VIEWS_WITH_IDS.put(R.id.native_view, 6);
        VIEWS_WITH_IDS.put(R.id.rl_filter, 7);
        VIEWS_WITH_IDS.put(R.id.tv_filter_type, 8);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 9);
        VIEWS_WITH_IDS.put(R.id.fl_empty, 10);
        VIEWS_WITH_IDS.put(R.id.btn_clean, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public CleanListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 12 is the highest slot, 11, plus one. A new id added to VIEWS_WITH_IDS also
        // needs this count raised, or mapBindings has no slot for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    private CleanListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: bindings[3], the
        // check-all view, comes first. A slot passed to the wrong position fails with
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (CustomTextView) bindings[11]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (NativeView) bindings[6]
            , (RecyclerView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (Toolbar) bindings[1]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's own tag is cleared before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so one executeBindings pass runs even
        // though nothing is bound.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a pass is still due. The field starts at all ones.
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
        // There are no variables, so every id is reported as accepted and is ignored.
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
            // There is nothing to push into views. Clearing the flag is all a pass does, and it
            // makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
