/*
 * Binds the app manager screen: a LinearLayout root with a toolbar and its title, a TabLayout, a
 * NativeView and a ViewPager, each found by id. The binding has no variables or expressions. Its
 * constructor maps the views, hands them to the superclass and calls invalidateAll. The pass that
 * follows only clears the dirty flag, after which hasPendingBindings returns false.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class MainBinding extends ActivityAppManagerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tool_bar, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tab_layout, 3);
        VIEW_IDS.put(R.id.native_view, 4);
        // Five ids fill slots 1 to 5 after the root in slot 0, which makes the 6 slots given to
        // mapBindings.
        VIEW_IDS.put(R.id.view_pager, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;

    public MainBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.vellaria.ad.view.NativeView) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then links the root view to this binding so
        // the binding can be found from the view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // 通知有变化，刷新绑定
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
