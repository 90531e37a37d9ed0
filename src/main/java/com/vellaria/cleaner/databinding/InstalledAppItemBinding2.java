/*
 * Binds one installed app list row and fills its date text from the bound InstalledAppModel. The
 * constructor collects the inflated views into an array and hands the typed ones to
 * ItemInstalledApkBinding, then schedules a first bind. setInstalledApp stores the model, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits, then writes
 * the model's last update time, formatted by TimeFormatter, into tvAppDate. Every read or write of
 * mDirtyFlags happens under the object's lock.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.InstalledAppModel;

public class InstalledAppItemBinding2 extends ItemInstalledApkBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, slot 1
        // has no id entry and is found by its binding tag, and slots 2 to 5 come from these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.tv_app_name, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
        sViewsWithIds.put(R.id.img_tag, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public InstalledAppItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 6 covers slots 0 to 5. Every slot index used in this class must stay below it,
        // or the view is left out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InstalledAppItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[1]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[3]
            , (com.vellaria.cleaner.booster.view.CustomTextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping, so the views end up
        // with a null tag.
        this.rootLayout.setTag(null);
        this.tvAppDate.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first bind pass fills the date even if no model is
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. Bit 0x2 alone already passes the
                // 0x3 test in executeBindings, so dropping a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind pass is still owed, whether it came from invalidateAll
            // or from a new model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this row accepts. Any other id returns false so the caller
        // can tell the value was not applied.
        if (3 == variableId) {
            setInstalledApp((InstalledAppModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstalledApp(@androidx.annotation.Nullable InstalledAppModel Item) {
        this.installedApp = Item;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It is ORed so a pending 0x2 from invalidateAll
            // survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a model set during the bind
            // raises fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the null check and the getter use the same
        // model.
        InstalledAppModel installedApp = this.installedApp;
        java.lang.String installedAppLastUpdateTimeString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: with flags 0x1, 0x1 & 0x3 is nonzero, so the date is formatted with the
                // "MMM dd,yyyy" pattern. With a null model, 0L is formatted instead of calling the
                // getter.
                installedAppLastUpdateTimeString = com.vellaria.cleaner.booster.util.TimeFormatter.format(((installedApp) != (null) ? installedApp.getLastUpdateTime() : 0L), "MMM dd,yyyy");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set under the same mask as the formatting, so a null model still
            // overwrites any earlier date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppDate, installedAppLastUpdateTimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
