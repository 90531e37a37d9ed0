/*
 * Shows a confirm-exit dialog with Exit and OK buttons and sends each click to the caller's
 * ExitCallback. showExitDialog creates the fragment, stores the callback and shows it.
 * onCreateView inflates the data-bound layout and makes the window untitled and transparent.
 * onViewCreated then gives the binding a ButtonCallback, whose handlers dismiss the dialog, call
 * the matching ExitCallback method and log an analytics event.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.databinding.DialogConfirmExitBinding;

public class ExitDialogFragment extends DialogFragment {

    /**
     * Any exception from creating or showing the dialog is printed and swallowed. An example is
     * calling show() after the manager has saved its state. The caller then gets no dialog and no
     * error.
     */
    public static void showExitDialog(FragmentManager manager, ExitCallback callback) {
        try {
            ExitDialogFragment dialog = new ExitDialogFragment();
            // The callback is kept only in this field, not in fragment arguments. A fragment
            // recreated by the system therefore has a null callback, and its buttons then only
            // dismiss.
            dialog.exitCallback = callback;
            dialog.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The showing is recorded as soon as the fragment is created, before any view exists;
            // a failure here is printed and does not stop the dialog.
            AppSettings.ShownRecently.markShown(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogConfirmExitBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_exit, container, false);
        this.bindingHelper = new FragmentBoundValue<>(this, binding);

        // When the dialog or its window is absent, the window changes are skipped and the default
        // title and background stay.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each handler dismisses with state loss allowed, so a click that arrives after state
        // saving does not throw.
        bindingHelper.getValue().setCallback(new ButtonCallback() {
            @Override
            public void onExitClick() {
                dismissAllowingStateLoss();
                try {
                    if (exitCallback != null) {
                        exitCallback.onExit();
                        // The event is logged only when onExit returns normally; a throwing
                        // callback skips the log and is printed.
                        AnalyticsUtil.logEventWithParam("退出弹窗", "点击", "Exit");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOkClick() {
                dismissAllowingStateLoss();
                try {
                    if (exitCallback != null) {
                        exitCallback.onOk();
                        AnalyticsUtil.logEventWithParam("退出弹窗", "点击", "OK");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
    }

    private FragmentBoundValue<DialogConfirmExitBinding> bindingHelper;
    private ExitCallback exitCallback;

    public interface ExitCallback {
        void onExit();

        void onOk();
    }

    public interface ButtonCallback {
        void onExitClick();

        void onOkClick();
    }

}
