/*
 * Binds a layout with a LinearLayout root, a toolbar, a title text and a container frame, and
 * passes those three views to the superclass constructor in its order. The public constructor has
 * the library collect four views into an array: slot 0 is the root and slots 1 to 3 come from
 * sViewsWithIds. The layout has no variables or observed fields, so a rebind only resets
 * dirtyFlags under the instance lock.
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

public class ToolbarTitleBinding extends ActivityNetworkStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the mapBindings array. For example, container maps to 3, and
        // bindings[3] is the FrameLayout passed first to super below.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 makes hasPendingBindings report true until the first executeBindings sets it
     * to 0.
     */
    private long dirtyFlags = -1L;

    public ToolbarTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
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

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Arguments are positional, so the container, toolbar and title slots must follow the
        // superclass constructor's order.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker the library matched on. setRootTag
        // then records this binding on root, and invalidateAll queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
