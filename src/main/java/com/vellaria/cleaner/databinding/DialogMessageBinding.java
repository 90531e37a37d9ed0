/*
 * Forwards clicks on btnOk and btnCancel to onConfirmClick and onCancelClick of the current
 * DialogClickListener model. The constructor maps six views, clears their tags, builds two
 * ClickListener objects and calls invalidateAll, so the first executeBindings pass attaches them.
 * onClick reads mModel when the click happens, so a model set later through setModel or
 * setVariable takes effect without reattaching anything. A long bit mask guarded by
 * synchronized(this) records what still needs binding.
 */
package com.vellaria.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.ExitDialogFragment.DialogClickListener;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.vellaria.cleaner.generated.callback.ClickListener;

/**
 * Implements ClickHandler so each ClickListener calls onClick with its own source id.
 */
public class DialogMessageBinding extends DialogExitBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only slots 3 to 5 are found by id. Slots 0 to 2 come from view tags during mapBindings,
     * which is why the constructor clears the tags of btnCancel, btnOk and the container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.ly_btn, 5);
    }

    /**
     * Bit 0x1 marks a model change and 0x2 marks a full invalidation. Starting at -1 sets every
     * bit until the constructor's invalidateAll reduces it to 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final FrameLayout container;

    @Nullable
    private final View.OnClickListener clickListener1;

    @Nullable
    private final View.OnClickListener clickListener2;

    public DialogMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 must exceed the highest slot used, which is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1]
                , (LinearLayout) bindings[5]
                , (CustomTextView) bindings[3]
                , (View) bindings[4]
        );
        this.btnCancel.setTag(null);
        this.btnOk.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // The source ids are the reverse of the field numbers. clickListener1 carries 2, which
        // onClick sends to onCancelClick, and it goes on btnCancel; clickListener2 carries 1 for
        // onConfirmClick on btnOk.
        this.clickListener1 = new ClickListener(this, 2);
        this.clickListener2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id setModel reports through
        // notifyPropertyChanged. Any other id returns false and leaves the model unchanged.
        if (1 == variableId) {
            setModel((DialogClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // When the model is null, the click does nothing, and any source id other than 1 or 2 is
        // ignored.
        switch (sourceId) {
            case 1: {
                DialogClickListener model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onConfirmClick();
                }
                break;
            }
            case 2: {
                DialogClickListener model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCancelClick();
                }
                break;
            }
        }
    }

    @Override
    public void setModel(@Nullable DialogClickListener callback) {
        this.mModel = callback;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, and the views are touched outside
            // it. If setModel runs during this pass, it sets its bit again for the next pass.
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners; a pass with just 0x1 set does no view
        // work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(clickListener1);
            this.btnOk.setOnClickListener(clickListener2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
