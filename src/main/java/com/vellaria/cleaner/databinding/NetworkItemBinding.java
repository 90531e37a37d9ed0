/*
 * Binds a list row layout to ItemToolsFunctionBinding's views and shows a FunctionItem's title and
 * description string resources in the two text views. setItem or setVariable with id 2 stores the
 * item and sets dirty bit 0x1. invalidateAll sets bit 0x2 and schedules a pass. executeBindings
 * takes and clears the flags under the lock, then sets both texts whenever either bit is present.
 * All other views are only mapped, never written.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public class NetworkItemBinding extends ItemToolsFunctionBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slots 1 and 2 are absent from this map. mapBindings fills them from the tags of the two
        // bound text views, whose tags the constructor then clears.
        VIEWS_WITH_IDS.put(R.id.ly_icon, 3);
        VIEWS_WITH_IDS.put(R.id.ly_bg, 4);
        VIEWS_WITH_IDS.put(R.id.img_icon, 5);
        VIEWS_WITH_IDS.put(R.id.img_ad_icon, 6);
        VIEWS_WITH_IDS.put(R.id.img_ad_flag, 7);
        VIEWS_WITH_IDS.put(R.id.notification_tip, 8);
        VIEWS_WITH_IDS.put(R.id.img_arrow, 9);
        VIEWS_WITH_IDS.put(R.id.tv_net, 10);
        VIEWS_WITH_IDS.put(R.id.tv_tx, 11);
        VIEWS_WITH_IDS.put(R.id.tv_rx, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public NetworkItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }
    private NetworkItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. bindings[2] and bindings[1] become the
        // two CustomTextView fields that executeBindings writes.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (View) bindings[4]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[8]
            , (CustomTextView) bindings[2]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (CustomTextView) bindings[1]
            , (TextView) bindings[11]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding tags used to find these two views are cleared once the views are captured.
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This pass sets both texts from item while it is still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above item's 0x1. Both fall inside executeBindings' mask 0x3, so a
            // full invalidation also rereads item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id setItem notifies with. Any other id leaves the binding untouched and
        // returns false.
        if (2 == variableId) {
            // The cast fails for a value that is not a FunctionItem. A null value clears the item.
            setItem((com.vellaria.cleaner.booster.model.FunctionItem) variable);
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
    public void setItem(@androidx.annotation.Nullable com.vellaria.cleaner.booster.model.FunctionItem FuncModel) {
        // The item is stored before the flag is set, so a pass triggered by this flag sees the new
        // item.
        this.item = FuncModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setItem landing during this pass sets
            // the bit again and earns another pass instead of being lost. Example: setItem
            // followed by invalidateAll before a pass leaves 0x3, and one pass covers both.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.vellaria.cleaner.booster.model.FunctionItem item = this.item;
        int itemTitleRes = 0;
        int itemDescRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both resource ids keep their default 0.
                if (item != null) {
                    // read item.titleRes
                    itemTitleRes = item.titleRes;
                    // read item.descRes
                    itemDescRes = item.descRes;
                }
        }
        // The first mask check gathers values and this one writes them. Both test the same bits.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvDesc.setText(itemDescRes);
            this.tvTitle.setText(itemTitleRes);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
