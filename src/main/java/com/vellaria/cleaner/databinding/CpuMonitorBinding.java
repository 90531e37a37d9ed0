/*
 * Binds a layout with a LinearLayout root that holds a progress chart and speed, usage, index and
 * max text views for two CPUs, numbered 0 and 1. The public constructor has the library collect 11
 * views into an array: slot 0 is the root and slots 1 to 10 come from sViewsWithIds. The private
 * constructor then casts each slot and passes it to the superclass. The layout has no variables or
 * observed fields, so a rebind only resets dirtyFlags, which is read and written under the
 * instance lock.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class CpuMonitorBinding extends ViewChartCpuSpeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the mapBindings array. For example, tv_max1 maps to 9, and
        // bindings[9] becomes the sixth text view argument passed to super below.
        sViewsWithIds.put(R.id.tv_speed0, 1);
        sViewsWithIds.put(R.id.tv_usage0, 2);
        sViewsWithIds.put(R.id.tv_cpu_index0, 3);
        sViewsWithIds.put(R.id.tv_max0, 4);
        sViewsWithIds.put(R.id.progress_cpu0, 5);
        sViewsWithIds.put(R.id.tv_speed1, 6);
        sViewsWithIds.put(R.id.tv_usage1, 7);
        sViewsWithIds.put(R.id.tv_cpu_index1, 8);
        sViewsWithIds.put(R.id.tv_max1, 9);
        sViewsWithIds.put(R.id.progress_cpu1, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1, with every bit set, makes hasPendingBindings report true until the first
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public CpuMonitorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }

    /**
     * @return true if the binding has any pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables; every variable is reported as set. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields, so no observed field exists and no change ever
        // asks for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private CpuMonitorBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments are positional, so they must follow the superclass constructor's order.
        // bindings[5] and bindings[10] are progress_cpu0 and progress_cpu1, and each later kind of
        // text view comes as a pair, CPU 0 before CPU 1.
        super(bindingComponent, root, 0
                , (com.vellaria.cleaner.booster.view.ChartDotView) bindings[5]
                , (com.vellaria.cleaner.booster.view.ChartDotView) bindings[10]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[8]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[9]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[1]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker the library matched on. setRootTag
        // then records this binding on root, and invalidateAll queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
