/*
 * Non-cancelable dialog that shows an app's name, package and formatted cache size, and reports
 * confirm or cancel to a DialogCallback. display copies the values into fields and shows the
 * fragment. onViewCreated writes the values into the binding and installs a ButtonListener.
 * onDestroy drops the callback.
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
import com.vellaria.cleaner.booster.util.FileSizeFormatter;
import com.vellaria.cleaner.databinding.DialogSystemCacheHelpBinding;

public class SystemCacheHelpDialog extends BaseDialogFragment {

    private DialogSystemCacheHelpBinding binding;

    /**
     * Set only by display and not kept in the arguments bundle, so a copy recreated by the
     * framework sees null names, a size of 0 and no callback.
     */
    private String appName;
    private String packageName;
    private long cacheSize;
    private DialogCallback callback;

    public static void display(FragmentManager fragmentManager, String appName, String packageName, long cacheSize, DialogCallback callback) {
        SystemCacheHelpDialog dialogFragment = new SystemCacheHelpDialog();
        // Set before show, so back presses and outside taps never close this dialog; only the
        // buttons do.
        dialogFragment.setCancelable(false);
        dialogFragment.appName = appName;
        dialogFragment.packageName = packageName;
        dialogFragment.cacheSize = cacheSize;
        dialogFragment.callback = callback;

        // A failed show is printed and swallowed, and the callback is then never called.
        try {
            dialogFragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_system_cache_help, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback on destroy stops the dialog from keeping a reference to the
        // caller's listener.
        this.callback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.name.setText(appName);
        binding.packageName.setText(packageName);
        // The byte count is turned into display text by FileSizeFormatter.formatSize.
        binding.size.setText(FileSizeFormatter.formatSize(cacheSize));
        binding.setCallback(new ButtonListener() {
            @Override
            public void onCancelClick() {
                // Unlike AccessibilityTipDialog, the dismiss is requested before the callback
                // runs.
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onConfirmClick() {
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onConfirmed();
                }
            }
        });
    }

    public interface ButtonListener {
        void onCancelClick();

        void onConfirmClick();
    }

    public interface DialogCallback {
        void onConfirmed();

        void onCancel();
    }
}
