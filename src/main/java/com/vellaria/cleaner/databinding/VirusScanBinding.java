/*
 * Concrete binding for FragmentScanSecurityBinding that locates twenty-eight views with ids plus
 * the root in one mapBindings pass and passes them all to the superclass constructor. Construction
 * ends with invalidateAll, so hasPendingBindings stays true until the first executeBindings runs.
 * onFieldChange never reports a change, and executeBindings does nothing but clear the dirty flag,
 * so no view content is set by this class.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class VirusScanBinding extends FragmentScanSecurityBinding {

    // views with ids
    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Ids map to slots 1 to 28 in declaration order, and slot 0 is the root. A new view with an id
     * needs an entry here, a larger count in mapBindings and a matching superclass argument.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.bg_container, 1);
        viewsWithIds.put(R.id.tool_bar, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.view_flipper, 4);
        viewsWithIds.put(R.id.rl_scan, 5);
        viewsWithIds.put(R.id.btn_scan, 6);
        viewsWithIds.put(R.id.iv_scan, 7);
        viewsWithIds.put(R.id.rl_scan_percent, 8);
        viewsWithIds.put(R.id.tv_scanning, 9);
        viewsWithIds.put(R.id.tv_percent, 10);
        viewsWithIds.put(R.id.tv_desc, 11);
        viewsWithIds.put(R.id.btn_retry, 12);
        viewsWithIds.put(R.id.pb_scanning, 13);
        viewsWithIds.put(R.id.tv_virus_scan, 14);
        viewsWithIds.put(R.id.tv_scanning_pkg_name, 15);
        viewsWithIds.put(R.id.ly_header, 16);
        viewsWithIds.put(R.id.tv_sum_virus, 17);
        viewsWithIds.put(R.id.tv_sum_virus_note, 18);
        viewsWithIds.put(R.id.ly_running_app_num, 19);
        viewsWithIds.put(R.id.tv_apps_num, 20);
        viewsWithIds.put(R.id.ly_risk_container, 21);
        viewsWithIds.put(R.id.ly_risk_content, 22);
        viewsWithIds.put(R.id.iv_risk, 23);
        viewsWithIds.put(R.id.tv_risk_desc, 24);
        viewsWithIds.put(R.id.btn_clean_now, 25);
        viewsWithIds.put(R.id.recycler_view, 26);
        viewsWithIds.put(R.id.btn_resolve, 27);
        viewsWithIds.put(R.id.scan_tips_container, 28);
    }
    /**
     * Uses bit 0x1 as its pending flag; the initial -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public VirusScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 is the 28 ids in viewsWithIds plus slot 0 for the root; it must grow with
        // that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, viewsWithIds));
    }

    /**
     * For example, bindings[25] (btn_clean_now) is the second argument, cast to TextView, while
     * bindings[27] (btn_resolve) is the third, cast to CustomTextView. Each cast must match the
     * view class in the layout, or construction throws ClassCastException.
     */
    private VirusScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot numbers. Slot 0, the root,
        // becomes the llRoot field.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[25]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[27]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[23]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.SeekBar) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[28]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[20]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[15]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[17]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[18]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[14]
                , (android.widget.ViewFlipper) bindings[4]
        );
        // Clears the root's tag after mapping; setRootTag then links this binding to root, so
        // later binding lookups on that view return it.
        this.llRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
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
        // Runs after the lock is released; requestRebind leads to executeBindings running later.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is returned and nothing becomes dirty from
        // model changes.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flags is the whole effect, which makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
