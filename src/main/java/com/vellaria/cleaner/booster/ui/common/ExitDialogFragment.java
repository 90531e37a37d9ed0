/*
 * Shows a non-cancelable dialog with a caller-chosen message and confirm/cancel actions, and
 * reports the choice to an ExitCallback. The static show helpers create the fragment and store the
 * callback and message in fields. The message is also stored in the arguments bundle under "msg",
 * which onViewCreated reads back, so the text survives recreation while the callback, held only in
 * a field, does not. The data-bound layout gets a DialogClickListener as its model, which routes
 * button taps to the callback.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.DialogExitBinding;

public class ExitDialogFragment extends BaseDialogFragment {

    public interface ExitCallback {
        void onConfirm();

        void onCancel();
    }

    private DialogExitBinding binding;

    private ExitCallback callback;

    @StringRes
    private int messageRes = R.string.exit_tip_optizime;

    /**
     * Shows with an empty tag. Any exception thrown while showing is printed and swallowed, so the
     * caller gets neither a dialog nor a callback.
     */
    public static void show(FragmentManager fragmentManager, ExitCallback callback, @StringRes int msg) {
        ExitDialogFragment fragment = new ExitDialogFragment();
        fragment.setCancelable(false);
        fragment.callback = callback;
        fragment.messageRes = msg;
        Bundle args = new Bundle();
        args.putInt("msg", msg);
        fragment.setArguments(args);
        try {
            fragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showOptimizing(FragmentManager fragmentManager, ExitCallback callback) {
        show(fragmentManager, callback, R.string.exit_tip_optizime);
    }

    public static void showScanning(FragmentManager fragmentManager, ExitCallback callback) {
        show(fragmentManager, callback, R.string.exit_tip_scan);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit, container, false);
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
                getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the callback is dropped, taps fall into the null branches below: cancel only
        // dismisses, and confirm dismisses.
        this.callback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The argument wins over the field. The field value is used only when "msg" is
            // missing.
            messageRes = getArguments().getInt("msg", messageRes);
        }
        binding.tvMsg.setText(messageRes);
        binding.setModel(new DialogClickListener() {
            @Override
            public void onCancelClick() {
                // Cancel dismisses first and then notifies, so the callback runs with the dialog
                // already closing.
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onConfirmClick() {
                // With a callback, confirm does not dismiss; closing the dialog or the screen is
                // left to the callback. Only without a callback does confirm close the dialog
                // itself.
                if (callback != null) {
                    callback.onConfirm();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Set as the layout's model in onViewCreated; its two methods are the button actions.
     */
    public interface DialogClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

}
