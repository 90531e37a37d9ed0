/*
 * Binds the clean-scan screen's views and routes a tap on the clean button to a callback held in
 * the viewModel field. mapBindings places the root in slot 0, the button in slot 1, and the twelve
 * ids from the static table in slots 2–13. The dirty flags use two bits: 0x2 from invalidateAll
 * tells executeBindings to attach the shared click listener, and 0x1 from setViewModel only
 * records that the callback changed. Because onClick reads viewModel at the moment of the tap, the
 * listener is attached once and never replaced.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.clean.CleanScanFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.vellaria.cleaner.generated.callback.ClickListener;

public class CleanActivityBindingImpl extends FragmentScanCleanBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives each id its slot, 2 to 13; slot 1, the clean button, gets its slot from its binding tag
   * rather than from this table.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.ly_notification_toggle, 4);
    sViewsWithIds.put(R.id.img_tag, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.sticky_container, 7);
    sViewsWithIds.put(R.id.ly_header, 8);
    sViewsWithIds.put(R.id.tv_sum_size, 9);
    sViewsWithIds.put(R.id.tv_sum_size_note, 10);
    sViewsWithIds.put(R.id.tv_size_unit, 11);
    sViewsWithIds.put(R.id.gradient_bar, 12);
    sViewsWithIds.put(R.id.pb_clean, 13);
  }

  @NonNull
  private final RelativeLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  /**
   * Bit 0x1 means the callback changed and bit 0x2 means a full rebind; the initial -1 is replaced
   * by 0x2 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public CleanActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 14 is the root, the button, and the twelve ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private CleanActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order, so the slots appear out of
    // sequence; the gradient bar, for example, comes from slot 12 and is the second view passed.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        , (FrameLayout) bindings[12]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (ProgressBar) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (FrameLayout) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (CustomTextView) bindings[11]
        , (CustomTextView) bindings[9]
        , (CustomTextView) bindings[10]
        , (CustomTextView) bindings[3]
        );
    // The button and the root layout each carry a binding tag, which is cleared here once the view
    // has been located.
    this.btnClean.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    // Runs after the listener has been created, so the first executeBindings has a listener to
    // attach.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the only one this layout accepts; any other id returns false and changes
    // nothing.
    if (1 == variableId) {
      setViewModel((com.vellaria.cleaner.booster.ui.clean.CleanScanFragment.CleanScanCallback) variable);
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
      // Sets only the full-rebind bit, which is the one executeBindings checks before it attaches
      // the click listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // viewModel is read at click time, so a callback set after binding still receives the click.
    // If it is null, the click is dropped.
    CleanScanFragment.CleanScanCallback viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Evaluated on every tap, so clearing the callback later stops delivery without detaching the
    // listener.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.onDone();
    }
  }

  @Override
  public void setViewModel(@Nullable com.vellaria.cleaner.booster.ui.clean.CleanScanFragment.CleanScanCallback Callback) {
    this.viewModel = Callback;
    synchronized(this) {
      // Marks only the callback bit. The listener needs no reattaching because it reads viewModel
      // on each click.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 1 changed, separately from scheduling the
    // rebind below.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and clears them while holding the lock, so a setViewModel call made
      // during this pass sets its bit again and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 attaches the listener. After construction the flags are 0x2, so the listener is
    // set; a later setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so this step is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnClean.setOnClickListener(clickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
