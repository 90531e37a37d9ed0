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
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.TimeFormatter;
import com.vellaria.cleaner.databinding.DialogAppInfoBinding;

/**
 * Shows an installed app's details with backup, uninstall, clear-cache, force-stop and close
 * actions. Every action dismisses the dialog.
 */
public class AppInfoDialogFragment extends BaseDialogFragment {

    private DialogAppInfoBinding binding;

    private InstalledAppModel appModel;
    private ValueCallback<InstalledAppModel> backupCallback;

    /**
     * A null app shows nothing. A failure while showing is logged, not thrown.
     */
    public static void show(FragmentManager fragmentManager, InstalledAppModel app, ValueCallback<InstalledAppModel> backupCallback) {
        if (app == null) {
            return;
        }

        AppInfoDialogFragment dialog = new AppInfoDialogFragment();
        // Plain fields, not arguments: a dialog recreated by the system comes back without them,
        // and onViewCreated dismisses it.
        dialog.appModel = app;
        dialog.backupCallback = backupCallback;
        try {
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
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

        if (appModel == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.tvTitle.setText(appModel.getAppName());
        binding.tvVersion.setText(getString(R.string.format_version, appModel.getVersionName()));
        binding.tvDate.setText(getString(R.string.format_date, TimeFormatter.format(appModel.getLastUpdateTime(), "MMM dd,yyyy")));
        binding.tvPackage.setText(getString(R.string.format_package_name, appModel.getPackageName()));
        binding.tvSize.setText(getString(R.string.format_total_size, Formatter.formatFileSize(getContext(), appModel.getApkSize())));

        Glide.with(this)
                .load(appModel.getApplicationInfo())
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.imgIcon);

        binding.setCallback(new AppInfoActionListener() {
            @Override
            public void onBackup() {
                if (backupCallback != null) {
                    backupCallback.accept(appModel);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onUninstall() {
                SystemUtils.uninstallPackage(getContext(), appModel.getPackageName());
                dismissAllowingStateLoss();
            }

            /**
             * Another app's cache can only be cleared from its system settings page.
             */
            @Override
            public void onClearCache() {
                DensityUtil.openAppSettings(getContext(), appModel.getPackageName());
                dismissAllowingStateLoss();
            }

            /**
             * Force stop is offered on the app's system settings page.
             */
            @Override
            public void onForceStop() {
                DensityUtil.openAppSettings(getContext(), appModel.getPackageName());
                dismissAllowingStateLoss();
            }

            @Override
            public void onClose() {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the caller's callback so the destroyed dialog keeps no reference to it.
        backupCallback = null;
    }
}
