/*
 * Shows a full-width, full-height upgrade dialog with a transparent background, and only when
 * App.analyticsEnabled is true. Creating it records in AppSettings that the upgrade prompt was
 * shown. Cancel only dismisses; the action button dismisses and then calls the
 * UpgradeConfirmListener passed to show. The listener is held in a field and cleared in onDestroy,
 * so a confirm after that calls nothing.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.databinding.DialogUpgradeInfoBinding;

public class UpgradeDialogFragment extends DialogFragment {

    private FragmentBoundValue<DialogUpgradeInfoBinding> bindingHelper;
    private UpgradeConfirmListener dismissCallback;

    public static void show(FragmentManager manager, UpgradeConfirmListener callback) {

        // When the flag is false, nothing is shown and the callback is never called.
        if (!App.analyticsEnabled) {
            return;
        }
        // show can throw, as when the FragmentManager has already saved its state; the exception
        // is logged and no dialog appears.
        try {
            UpgradeDialogFragment fragment = new UpgradeDialogFragment();
            fragment.dismissCallback = callback;
            fragment.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Marking happens in onCreate, so it is recorded even if the view is never built;
            // failures are logged and ignored.
            AppSettings.UpgradeShown.markUpgradeShown(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogUpgradeInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade_info, container, false);
        // The binding is held in FragmentBoundValue, and onViewCreated reads it back with
        // getValue.
        bindingHelper = new FragmentBoundValue<>(this, binding);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dismissCallback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindingHelper.getValue().setCallback(new UpgradeActionListener() {
            @Override
            public void onCancel() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAction() {
                // Dismissal comes before the callback; the null check covers a listener that was
                // never supplied or was cleared in onDestroy.
                dismissAllowingStateLoss();
                if (dismissCallback != null) {
                    dismissCallback.onConfirm();
                }
            }
        });
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Any exception in this window setup is logged, and the dialog keeps whatever settings
        // were already applied.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Sets the enter and exit animation style on the attributes object that
                // setAttributes applies below.
                dialog.getWindow().getAttributes().windowAnimations = R.style.upgradeDialogAnim;
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                lp.width = -1;   //设置Fragment的宽度
                lp.height = -1;  //设置Fragment的高度
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface UpgradeActionListener {

        void onCancel();

        void onAction();
    }

    public interface UpgradeConfirmListener {

        void onConfirm();
    }

}
