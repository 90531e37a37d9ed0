/*
 * Dialog showing one installed app's name, version, last update date, package name, size and icon,
 * with five action buttons wired through the data binding callback. show sets the app and the
 * backup listener on a new instance as plain fields before showing it. onViewCreated fills the
 * views from that app, or dismisses at once when none is set. Uninstall goes through SystemUtils,
 * clear cache and force stop both open the app's system settings page, and backup is handed to the
 * listener.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.DialogAppInfoBinding;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.TimeFormatter;

/**
 * Shows an app's details with backup, uninstall, clear-cache, force-stop and close actions.
 * Every action dismisses the dialog.
 */
public class AppInfoDialogFragment extends BaseDialogFragment {

    private DialogAppInfoBinding binding;

    private InstalledAppModel appInfo;
    private BackupListener backupListener;

    public interface BackupListener {
        void onBackupClicked(InstalledAppModel file);
    }

    /**
     * A null app shows nothing. Otherwise the app and listener are kept in fields, not in
     * arguments, so a copy recreated by the system has neither.
     */
    public static void show(FragmentManager fragmentManager, InstalledAppModel file, BackupListener listener) {
        if (file == null){
            return;
        }

        AppInfoDialogFragment appInfoDialog = new AppInfoDialogFragment();
        appInfoDialog.appInfo = file;
        appInfoDialog.backupListener = listener;
        try {
            // Failures to show, such as an IllegalStateException after the host has saved its
            // state, are printed rather than thrown.
            appInfoDialog.show(fragmentManager, "");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_app_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Covers a dialog recreated without show, whose fields are empty. Dismissing with state
        // loss avoids throwing if state is already saved.
        if (appInfo == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.tvTitle.setText(appInfo.getName());
        binding.tvVersion.setText(getString(R.string.format_version, appInfo.getVersionName()));
        // The last update time is formatted with the pattern MMM dd,yyyy before going into the
        // format_date string.
        binding.tvDate.setText(getString(R.string.format_date, TimeFormatter.format(appInfo.getLastUpdateTime(), "MMM dd,yyyy")));
        binding.tvPackage.setText(getString(R.string.format_package_name, appInfo.getPackageName()));
        binding.tvSize.setText(getString(R.string.format_total_size, Formatter.formatFileSize(getContext(), appInfo.getApkSize())));

        // Glide loads the icon from the app's ApplicationInfo and shows the system default app
        // icon until it arrives.
        Glide.with(this)
                .load(appInfo.getApplicationInfo())
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.imgIcon);

        binding.setCallback(new AppInfoActionListener() {
            @Override
            public void onBackup() {
                if (backupListener != null) {
                    // The listener is optional; without one, backup only closes the dialog.
                    backupListener.onBackupClicked(appInfo);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onUninstall() {
                SystemUtils.uninstallPackage(getContext(), appInfo.getPackageName());
                dismissAllowingStateLoss();
            }

            @Override
            public void onClearCache() {
                // Another app's cache can only be cleared from its system settings page.
                DensityUtil.openAppSettings(getContext(), appInfo.getPackageName());
                dismissAllowingStateLoss();
            }

            @Override
            public void onClose() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onForceStop() {
                // Force stop is offered on the app's system settings page.
                DensityUtil.openAppSettings(getContext(), appInfo.getPackageName());
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps the destroyed dialog from holding a reference to its caller.
        backupListener = null;
    }
}
