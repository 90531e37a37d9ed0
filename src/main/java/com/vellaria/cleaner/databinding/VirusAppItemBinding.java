/*
 * Binds one row of a virus app list on top of ItemAppVirusInfoBinding: two image views and two
 * text views under a RelativeLayout root. The constructor's mapBindings call fills five slots,
 * finding the two text views by their tags and the two images through the id table. A
 * VirusAppModel is the only variable. setVirusApp stores it, marks dirty bit 1 and requests a
 * rebind, and executeBindings later copies the model's name and summary into the two texts.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.VirusAppModel;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class VirusAppItemBinding extends ItemAppVirusInfoBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public VirusAppItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private VirusAppItemBinding(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        super(dataBindingComponent, view, 0, (ImageView)bindings[3], (ImageView)bindings[4], (CustomTextView)bindings[2], (CustomTextView)bindings[1]);
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        // Both texts are located by tag, so their tags are cleared once mapBindings has read them.
        tvAppDate.setTag(null);
        tvAppName.setTag(null);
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
            // Bit 2 is a full rebind and bit 1 means mVirusApp changed. executeBindings masks with
            // 3, so either bit rewrites both texts.
            mDirtyFlags = 2L;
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
        boolean flag;
        // Id 3 is mVirusApp. Other ids return false.
        if (3 == variableId)
        {
            setVirusApp((VirusAppModel)variable);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setVirusApp(@Nullable VirusAppModel item)
    {
        mVirusApp = item;
        synchronized (this)
        {
            // OR-ing with the existing flags keeps a pending full rebind: flags 2 become 3, and
            // executeBindings still sees a non-zero mask.
            mDirtyFlags = 1L | mDirtyFlags;
        }
        // Notifies listeners of property 3, the same id setVariable accepts for this model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Reading and resetting under the lock means a setVirusApp call that arrives during a
            // bind sets bit 1 again and triggers another pass rather than being lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VirusAppModel model = mVirusApp;
        String name = null;
        String s = null;
        long l1 = 3L & l;
        // A null model leaves name and summary null, yet both texts are still written, which
        // clears text left from a previous model.
        if (l1 != 0L && model != null)
        {
            name = model.getName();
            s = model.getSummary();
        }
        if (l1 != 0L)
        {
            // The summary goes to tvAppDate and the name to tvAppName.
            TextViewBindingAdapter.setText(tvAppDate, s);
            TextViewBindingAdapter.setText(tvAppName, name);
        }
    }

    static 
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the images are in the id table; slots 1 and 2 are the tagged text views.
        sViewsWithIds.put(R.id.img_icon, 3);
        sViewsWithIds.put(R.id.img_tag, 4);
    }
}
