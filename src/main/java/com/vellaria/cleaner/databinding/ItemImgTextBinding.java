/*
 * Concrete binding that wires two labels to a dialog's confirm and cancel callback, inheriting the
 * image, title and description fields from DialogAccessibilityTipBinding. The constructor maps six
 * views, keeps the root and the two labels, and creates click listeners with ids 1 and 2. It then
 * invalidates, so the first executeBindings attaches those listeners. onClick sends id 1 to
 * onConfirmClick and id 2 to onCancelClick on the callback current at click time.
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
import com.vellaria.cleaner.generated.callback.ClickListener;

public class ItemImgTextBinding extends DialogAccessibilityTipBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found only by id take slots 3 to 5, after the root and the two tagged labels in slots
    // 0 to 2, which gives the count 6 passed to mapBindings.
    sViewsWithIds.put(R.id.img_img, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_desc, 5);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2 before
   * any binding pass.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final CustomTextView mboundView1;
  @NonNull
  private final CustomTextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public ItemImgTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemImgTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the parent as img_img (3), tv_desc (5), tv_title (4), an order set by the parent
    // constructor.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
      // 0x2 is the flag that makes executeBindings attach the click listeners.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the callback; any other id returns false, so the library can tell the
    // variable does not belong to this layout.
    if (1 == variableId) {
      setCallback((com.vellaria.cleaner.booster.ui.common.AccessibilityTipDialog.ButtonListener) variable);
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
    // Reads the field once so that the null check and the call use the same callback; when it is
    // null, a click does nothing.
    final com.vellaria.cleaner.booster.ui.common.AccessibilityTipDialog.ButtonListener callback = this.callback;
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
  public void setCallback(@Nullable com.vellaria.cleaner.booster.ui.common.AccessibilityTipDialog.ButtonListener Callback) {
    this.callback = Callback;
    synchronized(this) {
      // Bit 0x1 is not checked in executeBindings. The listeners read callback at click time, so
      // a new callback takes effect without rewiring.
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
    // After construction the flags are 0x2, so the first pass attaches both listeners; a later
    // setCallback leaves only 0x1, and 0x1 & 0x2 is 0, so nothing is rewired.
    if ((dirtyFlags & 0x2L) != 0) {
          this.mboundView1.setOnClickListener(mCallback1);
          this.mboundView2.setOnClickListener(mCallback2);
    }
  }
}
