/*
 * Binds a dialog layout holding a list and an OK button to DialogAddGameBinding. The root frame is
 * slot 0, the recycler view slot 1 and the button slot 2. The layout has no variables, so
 * invalidateAll sets one dirty bit and executeBindings only clears it.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class RecyclerDialogBindingImpl extends DialogAddGameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.btn_ok, 2);
  }

  @NonNull
  private final FrameLayout frameLayout;

  /**
   * Given -1 in the constructor, then set to 0x1 by invalidateAll.
   */
  private long mDirtyFlags;

  public RecyclerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 3 is the root plus the two ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the button first, so slot 2 is passed before slot 1, the recycler view.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.frameLayout = (FrameLayout) bindings[0];
    // Clears the root frame's tag once it is mapped.
    this.frameLayout.setTag(null);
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
    // Returns true for any id and keeps nothing, since no variable exists.
    return true;
  }

  @Override
  protected void executeBindings() {
    // Ends the pending pass; no view values are written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
