/*
 * Implements the result-row binding by mapping the root linear layout and four id-tagged views
 * into a five-slot array. The constructor passes them to the parent in its parameter order, with
 * the root in slot 0 becoming lyResultItem. With no variables, invalidateAll sets a single dirty
 * bit that executeBindings clears.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class ViewResultItemBindingImpl extends ViewResultItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_item_title, 2);
    sViewsWithIds.put(R.id.tv_desc, 3);
    sViewsWithIds.put(R.id.btn_action, 4);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ViewResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 5 is the root plus the four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewResultItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The button comes from slot 4 but is passed first, matching the parent's parameter order.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[4]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[2]
        );
    // Clears the root layout's tag after mapping, before setRootTag records the binding on it.
    this.lyResultItem.setTag(null);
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
      // One bit is enough, since the only pending work is the first pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing, since the layout has no variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag, so hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
