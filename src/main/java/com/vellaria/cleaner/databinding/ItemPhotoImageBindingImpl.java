/*
 * Implements the photo item binding for a layout whose only mapped view is the root image. The
 * bindings array has one slot, which the constructor passes up as imgPhoto. There are no
 * variables, so binding only clears the dirty flag that invalidateAll set.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPhotoImageBindingImpl extends ItemPhotoImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, only the root is mapped.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ItemPhotoImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 1 covers just the root image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemPhotoImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[0]
        );
    // Clears the root image's tag once it has been mapped, before setRootTag records this binding
    // on it.
    this.imgPhoto.setTag(null);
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
      // The single bit marks the one pending pass that executeBindings clears.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id and stores nothing, since the layout declares no variables.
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
    return false;
  }
}
