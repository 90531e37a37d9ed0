/*
 * Binds a memory screen's layout to FragmentScanMemoryBinding's fields: a toolbar, a header with
 * percentage texts, a chart with five axis labels, a running-app count, a list and a button. No
 * variables are declared, so binding supplies view references only, and a pass just clears the
 * flag. The public constructor asks mapBindings for a 20-slot array. The private constructor
 * passes the slots in superclass order, clears the root's tag, records the binding on root and
 * schedules one pass.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.ChartDotView;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class RamBoosterBinding extends FragmentScanMemoryBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Ids take slots 1 to 19, and slot 0 is the root LinearLayout.
        VIEWS_WITH_IDS.put(R.id.tool_bar, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.native_view, 3);
        VIEWS_WITH_IDS.put(R.id.ly_header, 4);
        VIEWS_WITH_IDS.put(R.id.tv_percent, 5);
        VIEWS_WITH_IDS.put(R.id.tv_ra, 6);
        VIEWS_WITH_IDS.put(R.id.ly_chart, 7);
        VIEWS_WITH_IDS.put(R.id.ly_chart_axis, 8);
        VIEWS_WITH_IDS.put(R.id.tv_percent_100, 9);
        VIEWS_WITH_IDS.put(R.id.tv_percent_75, 10);
        VIEWS_WITH_IDS.put(R.id.tv_percent_50, 11);
        VIEWS_WITH_IDS.put(R.id.tv_percent_25, 12);
        VIEWS_WITH_IDS.put(R.id.tv_percent_0, 13);
        VIEWS_WITH_IDS.put(R.id.chart_ram_usage, 14);
        VIEWS_WITH_IDS.put(R.id.tv_ram, 15);
        VIEWS_WITH_IDS.put(R.id.ly_running_app_num, 16);
        VIEWS_WITH_IDS.put(R.id.tv_apps_num, 17);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 18);
        VIEWS_WITH_IDS.put(R.id.btn_got_it, 19);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public RamBoosterBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 20 is the highest slot, 19, plus one. A new id needs this count raised as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }
    private RamBoosterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's, not slot order. bindings[19], the got-it button, is
        // first, and bindings[6] is the only AppCompatTextView. The five axis labels arrive as
        // slots 13, 9, 12, 11, 10, so a reordered cast compiles yet binds the wrong label.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[19]
            , (ChartDotView) bindings[14]
            , (RelativeLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[16]
            , (NativeView) bindings[3]
            , (RecyclerView) bindings[18]
            , (Toolbar) bindings[1]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass that only clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at all ones, and constructing the binding resets it to 1, so this
            // stays true until a pass runs.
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
        // No variables exist, so every id is accepted and dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only resets the flag so hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
