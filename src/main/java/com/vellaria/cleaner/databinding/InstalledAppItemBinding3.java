/*
 * Concrete binding for a list row with an icon, an app name text and a switch image, built on
 * ItemNotificationAppBinding. The public constructor has mapBindings walk the view into a
 * four-slot array, slot 0 being the root LinearLayout and slots 1 to 3 filled through the id table
 * in the static block. It then hands those views to the superclass. Its only variable is an
 * InstalledAppModel that setInstalledApp stores, while executeBindings writes nothing to the views
 * and just clears mDirtyFlags.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class InstalledAppItemBinding3 extends ItemNotificationAppBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set so the binding counts as pending from the outset; invalidateAll in
     * the constructor then narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;

    public InstalledAppItemBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private InstalledAppItemBinding3(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        super(dataBindingComponent, view, 0, (ImageView)bindings[1], (ImageView)bindings[3], (CustomTextView)bindings[2]);
        rootLayout = (LinearLayout)bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding
        // to the view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // The lock guards mDirtyFlags, which executeBindings resets under the same monitor.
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are tracked, since zero local fields were passed to super, so field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean flag;
        // Id 3 is mInstalledApp. Other ids return false.
        if (3 == variableId)
        {
            setInstalledApp((InstalledAppModel)variable);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setInstalledApp(@Nullable InstalledAppModel item)
    {
        mInstalledApp = item;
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
        // Maps view ids to slots of the bindings array: R.id.tv_app_name goes to slot 2, which the
        // constructor casts to CustomTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.img_switch_tag, 3);
    }
}
