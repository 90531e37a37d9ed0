/*
 * Binds the similar-photo screen: a RelativeLayout root, a clean button, an empty-state layout, a
 * RecyclerView and a loading indicator. Its one variable is the SimilarPhotoListener callback. The
 * constructor creates two ClickListener objects, and executeBindings attaches them only when bit
 * 0x2 is set, which invalidateAll does, so they are attached on the first pass. Each click comes
 * back with its listener's source id, and onClick reads mCallback at that moment, so a callback
 * set later takes effect without reattaching anything.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;

/**
 * Clicks on btnClean and lyCleanOther are routed through onClick to the listener given to
 * setCallback: btnClean deletes the selected photos, lyCleanOther (the empty state) opens the
 * general clean screen.
 */
public class CleanPhotoBinding extends SimilarPhotoBinding implements com.vellaria.cleaner.generated.callback.ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // recycler_view and indicator are found by id into slots 3 and 4. Slots 1 and 2 (btnClean
        // and lyCleanOther) are found by their binding tags instead, and slot 0 is the root, which
        // gives 5 slots.
        VIEW_IDS.put(R.id.recycler_view, 3);
        VIEW_IDS.put(R.id.indicator, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mRoot;
    // view listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mOnSelectListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mOnActionListener;

    public CleanPhotoBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array from mapBindings is filled before the private constructor runs, and its slot
        // order decides which cast applies to which view below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private CleanPhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[1]
                , (com.wang.avi.AVLoadingIndicatorView) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Clears the binding tags that mapping used to find these two views, so no stale tag stays
        // on them.
        this.btnClean.setTag(null);
        this.lyCleanOther.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mOnSelectListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 2);
        // Source id 1 goes to btnClean's listener and id 2 to lyCleanOther's, and these numbers
        // must match the cases in onClick: 1 calls onDeleteSelected, 2 calls onCleanClick.
        mOnActionListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        // 通知有变化，刷新绑定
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
                // 0x2 is the only bit that executeBindings tests, so this is what makes the next
                // pass attach the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the callback. A value of another type fails the cast with
        // ClassCastException, and any other id returns false so the caller knows it was not
        // handled.
        if (1 == variableId) {
            setCallback((com.vellaria.cleaner.booster.ui.cleanphoto.SimilarPhotoFragment.SimilarPhotoListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@androidx.annotation.Nullable com.vellaria.cleaner.booster.ui.cleanphoto.SimilarPhotoFragment.SimilarPhotoListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // This sets 0x1, which executeBindings never tests. Listeners are not reattached, and
            // onClick reads the field at click time instead.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 and schedules a pass. With only 0x1 set, that pass
        // clears the flags and leaves the views alone.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets its bit again and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is true after invalidateAll (0x2). A pass triggered only by setCallback (flags 0x1,
        // and 0x1 & 0x2 is 0) skips the block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnClean.setOnClickListener(mOnActionListener);
            this.lyCleanOther.setOnClickListener(mOnSelectListener);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback.onDeleteSelected()
                com.vellaria.cleaner.booster.ui.cleanphoto.SimilarPhotoFragment.SimilarPhotoListener callback = this.mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                // Because the field was copied to a local, a concurrent setCallback(null) cannot
                // slip in between this check and the call. With no callback set, the click is
                // ignored.
                if (callbackJavaLangObjectNull) {
                    callback.onDeleteSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback.onCleanClick()
                com.vellaria.cleaner.booster.ui.cleanphoto.SimilarPhotoFragment.SimilarPhotoListener callback = this.mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onCleanClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
