/*
 * Concrete binding for a CPU speed item built on ViewItemCpuSpeedBinding, exposing a speed text, a
 * ColorProgressView and an index text under a LinearLayout root. mapBindings fills a four-slot
 * array from the id table in the static block, and the constructor passes slots 1 to 3 to the
 * superclass in the order it expects. The layout has no variables, so the dirty flag only records
 * that a rebind was requested, and executeBindings just clears it.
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
import com.vellaria.cleaner.booster.view.ColorProgressView;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class SpeedProgressBinding extends ViewItemCpuSpeedBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set so the binding reports pending work until invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public SpeedProgressBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SpeedProgressBinding(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Slot order differs from parameter order: slot 2 (progress_bar) goes first, then slot 3
        // (tv_cpu_index), then slot 1 (tv_speed).
        super(dataBindingComponent, view, 0, (ColorProgressView)bindings[2], (CustomTextView)bindings[3], (CustomTextView)bindings[1]);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // With no variables, bit 1 is the only dirty bit this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
    }

    static 
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_speed, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.tv_cpu_index, 3);
    }
}
