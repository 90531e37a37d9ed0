/*
 * Binds a battery screen layout whose root is a LinearLayout to the typed view fields declared by
 * FragmentBatteryAnalyzeBinding. The public constructor has ViewDataBinding.mapBindings walk the
 * root and fill a 22-slot array, using the static id table to put each tagged child at its index.
 * The private constructor then casts those slots into the superclass fields. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind was requested since
 * the last executeBindings.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.ChartDotView;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class BatteryActivityBinding extends FragmentBatteryAnalyzeBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * which is why numbering starts at 1 and mapBindings is given 22 slots, 0 through 21.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.tool_bar, 1);

        sViewsWithIds.put(R.id.tv_title, 2);

        sViewsWithIds.put(R.id.native_view, 3);

        sViewsWithIds.put(R.id.lottie_battery, 4);

        sViewsWithIds.put(R.id.tv_percent, 5);

        sViewsWithIds.put(R.id.tv_cur_temp, 6);

        sViewsWithIds.put(R.id.tv_time, 7);

        sViewsWithIds.put(R.id.tv_status, 8);

        sViewsWithIds.put(R.id.recycler_view, 9);

        sViewsWithIds.put(R.id.tv_level, 10);

        sViewsWithIds.put(R.id.ly_level_axis, 11);

        sViewsWithIds.put(R.id.tv_level_100, 12);

        sViewsWithIds.put(R.id.tv_level_75, 13);

        sViewsWithIds.put(R.id.tv_level_50, 14);

        sViewsWithIds.put(R.id.tv_level_25, 15);

        sViewsWithIds.put(R.id.tv_level_0, 16);

        sViewsWithIds.put(R.id.chart_level, 17);

        sViewsWithIds.put(R.id.ly_running_app_num, 18);

        sViewsWithIds.put(R.id.tv_apps_num, 19);

        sViewsWithIds.put(R.id.app_recycler_view, 20);

        sViewsWithIds.put(R.id.btn_got_it, 21);

    }

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first pass.
     * invalidateAll sets it to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull

    private final LinearLayout rootLayout;

    public BatteryActivityBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 22 must stay one more than the highest index in sViewsWithIds, or mapBindings has no
        // slot for btn_got_it at 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Only marks the work and asks the base class to schedule executeBindings; no view is
        // touched here.
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset: with no expressions to evaluate, the pass changes no view.
            mDirtyFlags = 0;
        }


    }

    private BatteryActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The view arguments follow the superclass
        // constructor, not slot order: the first is slot 20 (app_recycler_view) and the last is
        // slot 2 (tv_title). Reordering these casts would put views in the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[20]
                , (CustomTextView) bindings[21]
                , (ChartDotView) bindings[17]
                , (LottieAnimationView) bindings[4]
                , (ConstraintLayout) bindings[11]
                , (LinearLayout) bindings[18]
                , (NativeView) bindings[3]
                , (RecyclerView) bindings[9]
                , (Toolbar) bindings[1]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[2]
        );
        // Slot 0 holds the root view itself; its plain tag is cleared once mapBindings has used
        // it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves the binding dirty so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
