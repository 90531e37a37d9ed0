/*
 * Binds the CPU scanning layout: the constructor finds the toolbar, title, description and three
 * Lottie animation views by id, hands them to FragmentLottieScanningBinding, and keeps only the
 * root FrameLayout. It holds no variables and attaches no listeners. As a result, the cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears a single dirty bit.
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

import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class FragmentCpuBinding extends FragmentLottieScanningBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from view ids, while slot 0, the root, is found by tag. That is why
        // mapBindings is given an array of 7.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.lottie_animation_view, 3);
        sViewsWithIds.put(R.id.lottie_cpu, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.lottie_snow, 6);
    }
    
    public FragmentCpuBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    private FragmentCpuBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass parameter order differs from slot order: 3, 4, 6, 1, 5, 2.
        super(bindingComponent, root, 0, (LottieAnimationView)bindings[3], (LottieAnimationView)bindings[4], (LottieAnimationView)bindings[6], (Toolbar)bindings[1], (CustomTextView)bindings[5], (CustomTextView)bindings[2]);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit used. hasPendingBindings reads true until executeBindings
            // resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count passed up is 0, so there are no observed fields to react to.
        return false;
    }
}
