/*
 * Concrete binding that wires two views to a system cache help dialog's confirm and cancel
 * callback, inheriting the name, size, package and message labels from
 * DialogSystemCacheHelpBinding. The constructor maps seven views, keeps the root FrameLayout and
 * two bound labels, and creates click listeners with ids 1 and 2. It then invalidates, so the
 * first executeBindings attaches them. On a click, onClick looks up the current callback and calls
 * onConfirmClick for id 1 and onCancelClick for id 2.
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
import com.vellaria.cleaner.generated.callback.ClickListener;

public class ItemJunkFileBinding extends DialogSystemCacheHelpBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // ID-only views take slots 3 to 6 after the root and two tagged labels in slots 0 to 2, hence
    // the count 7 passed to mapBindings.
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_size, 4);
    sViewsWithIds.put(R.id.tv_package, 5);
    sViewsWithIds.put(R.id.tv_msg, 6);
  }

  /**
   * The initial -1 never reaches a binding pass, because invalidateAll in the constructor sets it
   * to 0x2 first.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final CustomTextView mboundView1;
  @NonNull
  private final CustomTextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public ItemJunkFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemJunkFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives tv_msg (6), tv_name (3), tv_package (5), tv_size (4) in the order its
    // constructor declares.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[6]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (CustomTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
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
      // Sets only the listener-wiring flag 0x2, which is the one bit executeBindings acts on.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is recognised; any other id leaves the state alone and returns false.
    if (1 == variableId) {
      setCallback((com.vellaria.cleaner.booster.ui.common.SystemCacheHelpDialog.ButtonListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // A single read of the field keeps the null check and the call on the same object; a null
    // callback turns the click into a no-op.
    final com.vellaria.cleaner.booster.ui.common.SystemCacheHelpDialog.ButtonListener callback = this.callback;
    final boolean callbackLocalVar = callback != null;
    switch(sourceId) {
      case 1: {
        if (callbackLocalVar) {
                  callback.onConfirmClick();
        }
        break;
      }
      case 2: {
        if (callbackLocalVar) {
                  callback.onCancelClick();
        }
        break;
      }
    }
  }
  @Override
  public void setCallback(@Nullable com.vellaria.cleaner.booster.ui.common.SystemCacheHelpDialog.ButtonListener Callback) {
    this.callback = Callback;
    synchronized(this) {
      // Click handling reads callback on each click, so changing the callback does not require
      // reattaching listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Trace: the first pass sees 0x2 and attaches both listeners; after setCallback the flags are
    // 0x1, 0x1 & 0x2 is 0, and the listeners already in place stay.
    if ((dirtyFlags & 0x2L) != 0) {
          this.mboundView1.setOnClickListener(mCallback1);
          this.mboundView2.setOnClickListener(mCallback2);
    }
  }
}
