/*
 * Fills the DialogBackUpBinding fields from a ten-slot bindings array, puts the backup directory
 * path into tvPath, and sends taps on btnOk to the callback's onFinished. The constructor maps the
 * views, clears their tags, creates the click listener and calls invalidateAll. invalidateAll sets
 * dirty bit 0x2 and schedules executeBindings. executeBindings then reads the backup directory
 * once, formats it into tvPath and attaches the listener. setCallback only sets bit 0x1, which
 * causes no view work.
 */
package com.vellaria.cleaner.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;

public class ItemAppBackupBinding extends DialogBackUpBinding implements com.vellaria.cleaner.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ly_back_up_progress, 4);
        sViewsWithIds.put(R.id.tv_pkg, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.ly_completed, 8);
        sViewsWithIds.put(R.id.tv_result, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final com.vellaria.cleaner.booster.view.CustomTextView tvPath;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemAppBackupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is the length of the bindings array, slots 0 through 9, which matches the highest
        // index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAppBackupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[5]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[9]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            );
        this.btnOk.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPath = (com.vellaria.cleaner.booster.view.CustomTextView) bindings[1];
        this.tvPath.setTag(null);
        // Attaches this binding to the root view, so a later lookup on that view returns this
        // instance instead of mapping the views again.
        setRootTag(root);
        // listeners
        clickListener = new com.vellaria.cleaner.generated.callback.ClickListener(this, 1);
        // Must come after clickListener is assigned, because the rebind it schedules hands
        // clickListener to btnOk.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones starting value with the
                // single bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setCallback, even though that bit leads to no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false so the caller
        // can see it was ignored, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setCallback((com.vellaria.cleaner.booster.ui.appmanager.BackUpDialogFragment.CompletionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.vellaria.cleaner.booster.ui.appmanager.BackUpDialogFragment.CompletionListener Callback) {
        this.callback = Callback;
        synchronized(this) {
            // executeBindings never reads bit 0x1. The click handler reads callback at click
            // time, so a new callback takes effect without touching views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property id 1, the same id that setVariable dispatches on.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set by another thread
            // during the view updates below survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvPathJavaLangObjectNull = null;

        // The directory is read only on a full invalidation. If it returns a folder named Backups,
        // tvPath shows format_path filled with Backups plus a trailing slash. A preference change
        // made later appears only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                // read BoosterPrefs.getBackupDirectory()
                java.lang.String boosterPrefsGetBackupDirectory = com.vellaria.cleaner.booster.BoosterPrefs.getBackupDirectory();


                // read @string/format_path
                java.lang.String formatPathPathJavaLangObjectNull = tvPath.getResources().getString(R.string.format_path, boosterPrefsGetBackupDirectory);
                // read (@string/format_path, BoosterPrefs.getBackupDirectory()) + "/"
                tvPathJavaLangObjectNull = (formatPathPathJavaLangObjectNull) + ("/");
        }
        // This uses the same test as the block above. When only 0x1 is set,
        // tvPathJavaLangObjectNull stays null but is never applied to the view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnOk.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPath, tvPathJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.vellaria.cleaner.booster.ui.appmanager.BackUpDialogFragment.CompletionListener callback = this.callback;



        // A null callback turns the tap into a no-op, so clicks that arrive before setCallback are
        // dropped rather than crashing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onFinished();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that needs a
        // rebind.
        return false;
    }
}
