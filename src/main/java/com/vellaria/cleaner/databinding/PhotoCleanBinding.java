/*
 * Concrete binding for the photo browser fragment layout, built on FragmentPhotoBrowserBinding: a
 * clean button, a toolbar, index and size texts and a ViewPager under a FrameLayout root.
 * mapBindings fills a six-slot array, with slot 0 the root, slot 1 the clean button found by its
 * tag and slots 2 to 5 found through the id table in the static block. One ClickListener with
 * source id 1 routes clicks on btnClean back to onClick, which forwards them to the stored
 * PhotoEmptyListener. Dirty bit 1 marks a new callback and bit 2 a full rebind, and only bit 2
 * makes executeBindings attach the listener.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoBrowserFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.vellaria.cleaner.generated.callback.ClickListener;

public class PhotoCleanBinding extends FragmentPhotoBrowserBinding
    implements ClickListener.ClickHandler
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and reused, so each full rebind sets the same listener
     * object on btnClean.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PhotoCleanBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PhotoCleanBinding(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        super(dataBindingComponent, view, 0, (CustomTextView)bindings[1], (Toolbar)bindings[4], (CustomTextView)bindings[3], (CustomTextView)bindings[5], (ViewPager)bindings[2]);
        // btnClean is found through its tag rather than the id table, and that tag is cleared once
        // mapBindings has used it.
        btnClean.setTag(null);
        rootLayout = (FrameLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        clickListener = new ClickListener(this, 1);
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
    public final void onClick(int sourceId, View view)
    {
        // Copying mCallback to a local first means a callback swapped on another thread between
        // the null check and the call cannot cause a NullPointerException. The callback is looked
        // up at click time, so a null callback makes the click do nothing.
        PhotoBrowserFragment.PhotoEmptyListener listener = mCallback;
        boolean flag;
        if (listener != null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        if (flag)
        {
            listener.onEmpty();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean flag = true;
        if (1 == variableId)
        {
            setCallback((PhotoBrowserFragment.PhotoEmptyListener)variable);
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setCallback(@Nullable PhotoBrowserFragment.PhotoEmptyListener callback)
    {
        this.mCallback = callback;
        synchronized (this)
        {
            // OR-ing keeps a pending bit 2: flags 2 become 3, so a queued full rebind still
            // attaches the click listener.
            mDirtyFlags = 1L | mDirtyFlags;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full rebind (bit 2) sets the listener; a callback-only change (flags 1) needs
        // nothing here because onClick reads mCallback when clicked.
        if ((2L & l) != 0L)
        {
            btnClean.setOnClickListener(clickListener);
        }
    }

    static 
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.tv_index, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.tv_photo_size, 5);
    }
}
