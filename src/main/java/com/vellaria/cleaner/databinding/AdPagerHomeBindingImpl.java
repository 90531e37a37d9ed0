/*
 * Connects the views of a home-screen layout to the fields of FragmentHomeBinding; the layout has
 * no variables or expressions to evaluate. mapBindings fills an array whose slot 0 is the root
 * scroll view, and the static id table places six more views in slots 1–6. The constructor casts
 * each slot to its field, then calls invalidateAll, which sets one dirty bit and schedules a
 * rebind. executeBindings only clears that bit, so after the first pass hasPendingBindings returns
 * false.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomViewPager;

public class AdPagerHomeBindingImpl extends FragmentHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array, so the constructor can pick views by
   * index without searching the tree.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_same_size_box, 1);
    sViewsWithIds.put(R.id.native_ad_image, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.recycler_view_tools, 6);
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public AdPagerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 7 is the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AdPagerHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must follow the parent constructor's parameter order, not slot order; for example
    // the indicator comes from slot 4 but is the second view passed.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (me.relex.circleindicator.CircleIndicator) bindings[4]
        , (com.vellaria.cleaner.booster.view.RatioImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (NestedScrollView) bindings[0]
        , (CustomViewPager) bindings[3]
        );
    // Clears the tag on the root scroll view once it has been mapped, before setRootTag records
    // the binding on the root.
    this.scrollView.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any variable id and stores nothing, because there is no variable to
    // receive it.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never causes a rebind.
    return false;
  }
}
