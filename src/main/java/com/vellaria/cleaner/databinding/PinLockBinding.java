/*
 * Concrete binding for a layout whose root is a RelativeLayout. It fills the PatternLockBinding
 * fields with a logo image, a title, a Lock9View, a pin container frame and a tip text. The public
 * constructor maps the view tree into a six-slot array, and the private one casts each slot into
 * the parent's fields. There are no variables or observed fields, so the dirty-flag cycle only
 * records whether executeBindings has run since the last invalidateAll.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

public class PinLockBinding extends PatternLockBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the mapBindings array. Slot 0 is left for the root, so 5 ids
   * need 6 slots.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.img_logo, 1);
    viewsWithIds.put(R.id.tv_title, 2);
    viewsWithIds.put(R.id.lock_9_view, 3);
    viewsWithIds.put(R.id.container_pin, 4);
    viewsWithIds.put(R.id.tv_tip, 5);
  }

  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1;

  public PinLockBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, whether it is the initial -1 or the 1 set by
      // invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the flag under the lock before requestRebind schedules executeBindings, which resets
      // it to 0.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are tracked, matching the local field count of 0
    // given to the parent.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // No variables exist, so the value is ignored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  private PinLockBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 4 is container_pin,
    // then 1 img_logo, 3 lock_9_view, 5 tv_tip and 2 tv_title.
    super(bindingComponent, root,0 , (android.widget.FrameLayout) bindings[4], (android.widget.ImageView) bindings[1], (com.takwolf.android.lock9.Lock9View) bindings[3], (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5], (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
    );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag now that the views are mapped; setRootTag then links the root view to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks bindings pending and schedules the first pass.
    invalidateAll();
  }
}
