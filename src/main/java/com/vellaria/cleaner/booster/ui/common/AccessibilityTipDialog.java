/*
 * Shows a non-cancelable data-bound dialog with cancel and confirm buttons and reports the user's
 * choice to a ResultListener. display creates the fragment, stores the listener in a field and
 * shows it. onCreateView inflates the layout. onViewCreated gives the layout a ButtonListener
 * whose handlers call the matching ResultListener method, if a listener is set, and then dismiss
 * the dialog.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.DialogAccessibilityTipBinding;

public class AccessibilityTipDialog extends BaseDialogFragment {

    private DialogAccessibilityTipBinding binding;
    /**
     * Set only by display and not put into the arguments bundle, so a copy recreated by the
     * framework has a null callback and the button handlers skip it.
     */
    private ResultListener callback;


    /**
     * Any exception from show, such as one thrown after the host's state is saved, is printed and
     * swallowed, so the caller gets no sign that nothing appeared.
     */
    public static void display(FragmentManager fragmentManager, ResultListener callback){
        try {
            AccessibilityTipDialog dialogFragment = new AccessibilityTipDialog();
            dialogFragment.callback = callback;
            dialogFragment.show(fragmentManager, "");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_accessibility_tip, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back presses and outside taps do not close the dialog, so it ends only through the two
        // buttons.
        setCancelable(false);
        binding.setCallback(new ButtonListener() {
            @Override
            public void onCancelClick() {
                if (callback != null) {
                    callback.onCancelled();
                }
                // The callback runs before the dismiss; allowing state loss lets the button close
                // the dialog even after the host's state is saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onConfirmClick() {
                if (callback != null) {
                    callback.onConfirmed();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    public interface ButtonListener {
        void onCancelClick();

        void onConfirmClick();
    }

    public interface ResultListener {
        void onConfirmed();

        void onCancelled();
    }

}
