/*
 * Binds the photo grid layout to a GridActionListener held in viewHandler and sends clicks on
 * three views to it. The constructor maps the inflated views into a seven-slot array, hands the
 * typed slots to the superclass, builds three ClickListener objects with this as handler and ids 1
 * to 3, and calls invalidateAll. The first binding pass sees the full-rebind bit and attaches
 * those listeners. After that, each click reaches onClick with its id, and onClick reads
 * viewHandler at that moment. mDirtyFlags is shared by the setters and executeBindings and is only
 * read or written under the object's lock.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.generated.callback.ClickListener;

public class CleanPhotoBinding3 extends FragmentGridPhotoBinding implements ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by view id. Slot 0 (the root) and slots 1 to 3 are not listed
        // here, but the constructor reads them from the same array.
        sViewsWithIds.put(R.id.ly_check_all, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.indicator, 6);
    }
    // pending bindings: 0x1 view handler changed, 0x2 full rebind
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CleanPhotoBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 7 is the array length and must exceed the largest slot index used (6). The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CleanPhotoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange returning false. The casts follow the superclass parameter order, not slot
        // order: for example, slot 6 comes before slots 4 and 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tags on the views that were mapped from slots 1 to 3 now that they sit in
        // typed fields.
        this.btnCheckAll.setTag(null);
        this.btnClean.setTag(null);
        this.lyCleanOther.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups of the root's binding return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 3);
        mCallback1 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        mCallback2 = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        // Runs after the listeners exist, so the pass it requests has all three to attach.
        invalidateAll();
    }

    /**
     * Only variable id 1 is accepted and is cast to GridActionListener, so an object of another
     * type throws ClassCastException, while null is stored as no handler. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewHandler((com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment.GridActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards mDirtyFlags in invalidateAll, setViewHandler and executeBindings.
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
            // Assigns instead of OR-ing, so a pending 0x1 is dropped. That is harmless here
            // because executeBindings only acts on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is select-all, 2 is delete and 3 is clean-other (back), matching the ids given to the
        // ClickListener instances.
        switch(sourceId) {
            case 1: {
                // The field is copied to a local first, so a concurrent setViewHandler cannot
                // change the reference between the null test and the call. A null handler means
                // the click does nothing.
                com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment.GridActionListener viewHandler = this.viewHandler;
                boolean viewHandlerJavaLangObjectNull = false;



                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {




                    viewHandler.onSelectAllClick();
                }
                break;
            }
            case 2: {
                com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment.GridActionListener viewHandler = this.viewHandler;
                boolean viewHandlerJavaLangObjectNull = false;



                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {




                    viewHandler.onDeleteClick();
                }
                break;
            }
            case 3: {
                com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment.GridActionListener viewHandler = this.viewHandler;
                boolean viewHandlerJavaLangObjectNull = false;



                viewHandlerJavaLangObjectNull = (viewHandler) != (null);
                if (viewHandlerJavaLangObjectNull) {




                    viewHandler.onBackClick();
                }
                break;
            }
        }
    }

    @Override
    public void setViewHandler(@androidx.annotation.Nullable com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment.GridActionListener viewHandler) {
        this.viewHandler = viewHandler;
        synchronized(this) {
            // executeBindings does not test 0x1. Each click looks up viewHandler again, so the
            // listeners stay valid.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts. The requested pass that follows
        // attaches nothing when only 0x1 is set.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits set by a setter during
            // the pass stay pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full rebind, meaning after construction or
        // invalidateAll. For example, dirtyFlags of 0x1 from setViewHandler alone gives 0x1 & 0x2
        // = 0 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCheckAll.setOnClickListener(mCallback1);
            this.btnClean.setOnClickListener(mCallback2);
            this.lyCleanOther.setOnClickListener(mCallback3);
        }
    }
}
