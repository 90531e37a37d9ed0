/*
 * Shows a confirmation dialog for clearing notifications, with cancel and confirm buttons and a
 * checkbox. The static show method creates the fragment, stores the caller's listener in a field
 * and shows it. The layout is inflated in onCreateView and the buttons are wired in onViewCreated.
 * Confirm passes the checkbox state to the listener and then dismisses; cancel only dismisses.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.databinding.DialogNotificationCleanConfirmBinding;

public class ClearConfirmDialogFragment extends BaseDialogFragment {

    /**
     * Set in onCreateView and read in onViewCreated and on confirm, so it must not be touched
     * before the view exists.
     */
    private FragmentBoundValue<DialogNotificationCleanConfirmBinding> binding;

    /**
     * Any exception thrown while showing, for example by a fragment manager whose state is already
     * saved, is printed and dropped, so the dialog can simply fail to appear and the listener is
     * never called.
     */
    public static void show(FragmentManager fragmentManager, OnConfirmListener callback) {
        ClearConfirmDialogFragment fragment = new ClearConfirmDialogFragment();
        fragment.callback = callback;
        try {
            fragment.show(fragmentManager, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Set only by show and never saved into arguments. A fragment recreated by the system
     * therefore holds null here, and confirm then only dismisses. It is also nulled in onDestroy.
     */
    private OnConfirmListener callback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to the container; the dialog machinery adds the returned view
        // itself.
        binding = new FragmentBoundValue<>(this, DialogNotificationCleanConfirmBinding.inflateViewWithRoot(inflater, container, false));

        return binding.getValue().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        callback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.getValue().btnCancle.setOnClickListener(this::onCancelClick);
        binding.getValue().btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * The checkbox is read before dismissing, while the binding is still valid.
     */
    private void onConfirmClick(View v) {
        if (callback != null) {
            callback.onConfirm(binding.getValue().checkBox.isChecked());
        }

        dismissAllowingStateLoss();
    }

    public interface OnConfirmListener {
        void onConfirm(boolean dontAskAgain);
    }
}
