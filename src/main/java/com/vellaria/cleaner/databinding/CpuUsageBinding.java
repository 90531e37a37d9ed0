/*
 * Binds the CPU result screen: seventeen views found by id, two container layouts, and two
 * included layouts (a CPU speed item and a CPU speed chart), each with its own child binding.
 * There are no variables, so this binding's own pass only clears its flag. Its real work is
 * passing calls down: invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each reach both child bindings. Pending state is this binding's flag or either child's pending
 * state.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class CpuUsageBinding extends CpuResultInfoBinding {

    // INCLUDES 包含更多其他视图
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // The 22 slots match the size given to mapBindings: slot 0 is the root, 1 and 2 are the
        // containers, 3 and 4 are the included bindings, and 5 to 21 are the views found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        // The view in slot 1 holds the view_item_cpu_speed include, whose binding goes into slot
        // 3. The next line does the same for the slot 2 view and the chart include in slot 4.
        INCLUDES.setIncludes(1, new String[]{"view_item_cpu_speed"}, new int[]{3}, new int[]{R.layout.view_item_cpu_speed});
        INCLUDES.setIncludes(2, new String[]{"view_chart_cpu_speed"}, new int[]{4}, new int[]{R.layout.view_chart_cpu_speed});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ly_usage, 5);
        VIEW_IDS.put(R.id.lottie_icon, 6);
        VIEW_IDS.put(R.id.view_fan, 7);
        VIEW_IDS.put(R.id.ly_titles, 8);
        VIEW_IDS.put(R.id.tv_cpu_usage, 9);
        VIEW_IDS.put(R.id.tv_usage, 10);
        VIEW_IDS.put(R.id.ly_usage_chart, 11);
        VIEW_IDS.put(R.id.chart_cpu_usage, 12);
        VIEW_IDS.put(R.id.ly_cpu_model, 13);
        VIEW_IDS.put(R.id.tv_cpu_title, 14);
        VIEW_IDS.put(R.id.tv_cpu_model, 15);
        VIEW_IDS.put(R.id.ly_cores, 16);
        VIEW_IDS.put(R.id.tv_cores_title, 17);
        VIEW_IDS.put(R.id.tv_cores, 18);
        VIEW_IDS.put(R.id.ly_clock_info, 19);
        VIEW_IDS.put(R.id.tv_clock_range_title, 20);
        VIEW_IDS.put(R.id.tv_clock_range, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mRootFrame;
    // variables
    @androidx.annotation.Nullable
    private final ViewItemCpuSpeedBinding mCpuSpeedItem;
    @androidx.annotation.Nullable
    private final ViewChartCpuSpeedBinding mChartCpuSpeed;

    public CpuUsageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }
    private CpuUsageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.vellaria.cleaner.booster.view.ChartDotView) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[11]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[21]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[20]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[18]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[17]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[15]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[14]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[9]
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[10]
                , (android.widget.ImageView) bindings[7]
        );
        this.chartsContainer.setTag(null);
        this.cpusContainer.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mCpuSpeedItem = (ViewItemCpuSpeedBinding) bindings[3];
        // Registers the child with this binding as its container, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.mCpuSpeedItem);
        this.mChartCpuSpeed = (ViewChartCpuSpeedBinding) bindings[4];
        setContainedBinding(this.mChartCpuSpeed);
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
        // A child with pending work also counts, so a caller waiting for the layout to settle also
        // waits for the included views.
        if (mCpuSpeedItem.hasPendingBindings()) {
            return true;
        }
        if (mChartCpuSpeed.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated before this binding asks for a rebind, so the coming pass
        // finds them dirty and rebinds them too.
        mCpuSpeedItem.invalidateAll();
        mChartCpuSpeed.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is accepted and nothing is stored, since no view here reads a variable.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included bindings are run from this pass, item first and then chart, which keeps
        // parent and children updating in the same pass.
        executeBindingsOn(mCpuSpeedItem);
        executeBindingsOn(mChartCpuSpeed);
    }
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so the included layouts share this layout's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mCpuSpeedItem.setLifecycleOwner(lifecycleOwner);
        mChartCpuSpeed.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
