/*
 * Shows a full-screen upgrade prompt whose confirm button dismisses the dialog and then notifies
 * the caller's listener, while cancel only dismisses. The static show method builds the dialog,
 * stores the listener and displays it. onCreate requests the upgrade ad load. setupDialog reshapes
 * the window: no title, full screen, transparent background, custom animation, bottom gravity. The
 * listener is released in onDestroy, and every error is caught and printed rather than passed to
 * the caller.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.app.Dialog;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.DialogUpgradeInfoBinding;
import com.vellaria.cleaner.booster.config.AdSettings;
import com.vellaria.cleaner.booster.util.BindingHolder;

public class UpgradeInfoDialog extends DialogFragment {

    /**
     * Set only by show and null-checked before use, so an instance that show did not create
     * dismisses on confirm without a callback.
     */
    private UpgradeListener upgradeListener;
    /**
     * Assigned in onCreateView and read back through get() in onViewCreated.
     */
    private BindingHolder<DialogUpgradeInfoBinding> bindingHolder;

    /**
     * Implemented inline in onViewCreated and handed to the layout with setListener.
     */
    public interface ButtonListener {
        void onConfirm();

        void onCancel();
    }

    public interface UpgradeListener {
        void onUpgradeBtnClicked();
    }

    /**
     * Any exception from creating or showing is printed and swallowed, so the caller gets no sign
     * that the dialog failed to appear.
     */
    public static void show(FragmentManager fm, UpgradeListener upgradeListener) {

        try {
            UpgradeInfoDialog dlg = new UpgradeInfoDialog();
            dlg.upgradeListener = upgradeListener;
            dlg.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failed ad load is printed and ignored, so the dialog is still created.
            AdSettings.upgradeAd.load(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogUpgradeInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade_info,
                container, false);

        bindingHolder = new BindingHolder<>(this, binding);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置按钮点击事件
        bindingHolder.get().setListener(new ButtonListener() {
            @Override
            public void onConfirm() {
                // Dismissing first, with state loss allowed, closes the dialog even if the host
                // already saved its state, before the listener acts.
                dismissAllowingStateLoss();
                if (null != upgradeListener) {
                    upgradeListener.onUpgradeBtnClicked();
                }
            }

            @Override
            public void onCancel() {
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference stops the dialog from holding the caller's listener after it is
        // destroyed.
        upgradeListener = null;
    }

    // 设置成全屏的dialog
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // A failure anywhere in here is printed, leaving whatever window settings were already
        // applied.
        try {
            // A title feature must be requested before content is set, so this comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window win = dialog.getWindow();
            if (win != null) {
                win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // ColorDrawable(0) is fully transparent, so only the layout itself is drawn.
                win.setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().getAttributes().windowAnimations = R.style.upgradeDialogAnim;
                win.getDecorView().setPadding(0, 0, 0, 0);
                // MATCH_PARENT width and height, together with the zeroed decor padding, make the
                // window cover the screen, and the bottom gravity anchors it there.
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                win.setAttributes(lp);
                win.setGravity(Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
