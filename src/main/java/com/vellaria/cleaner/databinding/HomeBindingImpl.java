/*
 * Binds a layout rooted in a LinearLayout with a toolbar, three image-and-text groups, a
 * NativeView and a RecyclerView, and it applies one font setting during binding. The constructor
 * maps sixteen slots, casts them into the base class and calls invalidateAll. The executeBindings
 * pass that follows hands the text view in slot 1 and the R.string.digital string to
 * TextViewHelper.setFont. No variables are declared, so the font call runs again only when
 * invalidateAll is called again.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class HomeBindingImpl extends FragmentGameBoxBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The ids start at 2 because slot 1 is tvOptimizeValue. It is found by its binding tag,
        // since the layout gives it a binding expression.
        viewIds.put(R.id.tool_bar, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.btn_one_tap, 4);
        viewIds.put(R.id.ly_most_play, 5);
        viewIds.put(R.id.img_most_game, 6);
        viewIds.put(R.id.tv_most_game_name, 7);
        viewIds.put(R.id.ly_last_game, 8);
        viewIds.put(R.id.img_last_game, 9);
        viewIds.put(R.id.tv_last_game_name, 10);
        viewIds.put(R.id.ly_last_add, 11);
        viewIds.put(R.id.img_last_add, 12);
        viewIds.put(R.id.tv_last_add, 13);
        viewIds.put(R.id.native_view, 14);
        viewIds.put(R.id.recycler_view, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 16 is the root plus tvOptimizeValue plus the 14 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so the slot indexes are out of
        // sequence. A wrong type at any index fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.vellaria.ad.view.NativeView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvOptimizeValue is a bound view, so its binding tag is cleared as well.
        this.tvOptimizeValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0, so the font is applied on the first pass and again after
        // each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The string is read from the view's own resources at bind time and passed to setFont
            // together with the view.
            com.vellaria.cleaner.booster.util.TextViewHelper.setFont(this.tvOptimizeValue, this.tvOptimizeValue.getResources().getString(R.string.digital));
        }
    }
}
