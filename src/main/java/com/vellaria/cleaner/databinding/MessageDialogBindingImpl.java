/*
 * Binds a one-message dialog layout to DialogSystemCacheWarnBinding, giving its parent the OK
 * button and the message text. The root frame is slot 0, the message slot 1 and the button slot 2,
 * from the static id table. setVariable sends id 1 to setCallback, which only stores the listener;
 * executeBindings attaches nothing and only clears the dirty flags.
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

public class MessageDialogBindingImpl extends DialogSystemCacheWarnBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_msg, 1);
    sViewsWithIds.put(R.id.btn_ok, 2);
  }

  @NonNull
  private final FrameLayout frameLayout;

  /**
   * Set to -1 in the constructor and narrowed to 0x2 by invalidateAll.
   */
  private long mDirtyFlags;

  public MessageDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 3 is the root frame plus the message and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MessageDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the button before the message, so slot 2 is passed ahead of slot 1.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.frameLayout = (FrameLayout) bindings[0];
    // Clears the root frame's tag after mapping.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 1 is accepted, and the value must be a ButtonListener, or the cast throws a
    // ClassCastException.
    if (1 == variableId) {
      setCallback((com.vellaria.cleaner.booster.ui.common.SystemCacheHelpDialog.ButtonListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
      // Marks a full rebind so hasPendingBindings returns true until executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setCallback(@Nullable com.vellaria.cleaner.booster.ui.common.SystemCacheHelpDialog.ButtonListener Callback) {
    // Stores the listener in the parent's field without marking anything dirty.
    this.callback = Callback;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags under the lock that hasPendingBindings also takes.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
