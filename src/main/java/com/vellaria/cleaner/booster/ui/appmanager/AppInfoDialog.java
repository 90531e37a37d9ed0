package com.vellaria.cleaner.booster.ui.appmanager;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.DialogAppInfoBinding;
import com.vellaria.cleaner.booster.model.AppItem;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.AppUtils;
import com.vellaria.cleaner.booster.util.DateFormatter;
import com.vellaria.cleaner.booster.util.DisplayUtils;

/**
 * Shows an installed app's details with backup, uninstall, clear-data, open and cancel actions.
 * Every action dismisses the dialog.
 */
public class AppInfoDialog extends BaseDialogFragment {

    private DialogAppInfoBinding binding;

    private AppItem appInfo;
    private BackupListener backupListener;

    public interface BackupListener {
        void onBackupClicked(AppItem file);
    }

    public interface AppInfoActionListener {
        void onBackup();
        void onUninstall();
        void onClearData();
        void onCancel();
        void onOpen();
    }

    /**
     * A null app shows nothing. A failure while showing is logged, not thrown.
     */
    public static void show(FragmentManager fragmentManager, AppItem file, BackupListener listener) {
        if (file == null){
            return;
        }

        AppInfoDialog appInfoDialog = new AppInfoDialog();
        // These are plain fields, not arguments, so a dialog recreated by the system comes back
        // without them. onViewCreated dismisses it in that case.
        appInfoDialog.appInfo = file;
        appInfoDialog.backupListener = listener;
        try {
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

        if (appInfo == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.txtName.setText(appInfo.getName());
        binding.txtVersion.setText(getString(R.string.format_version, appInfo.getVersionName()));
        // The pattern gives an abbreviated month, a two-digit day, a comma and a four-digit year,
        // with no space after the comma.
        binding.txtDate.setText(getString(R.string.format_date, DateFormatter.format(appInfo.getInstallTime(), "MMM dd,yyyy")));
        binding.txtPackageName.setText(getString(R.string.format_package_name, appInfo.getPackageName()));
        binding.txtSize.setText(getString(R.string.format_total_size, Formatter.formatFileSize(getContext(), appInfo.getTotalSize())));

        Glide.with(this)
                .load(appInfo.getIcon())
                .apply(RequestOptions.a(android.R.drawable.sym_def_app_icon))
                .into(binding.imgIcon);

        binding.setListener(new AppInfoActionListener() {
            @Override
            public void onBackup() {
                // The listener is optional, and the dialog closes whether or not one is set.
                if (backupListener != null) {
                    backupListener.onBackupClicked(appInfo);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onUninstall() {
                DisplayUtils.uninstall(getContext(), appInfo.getPackageName());
                dismissAllowingStateLoss();
            }

            @Override
            public void onClearData() {
                DisplayUtils.clearData(getContext(), appInfo.getPackageName());
                dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onOpen() {
                AppUtils.openApp(getContext(), appInfo.getPackageName());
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
        // Drops the caller's listener so the destroyed dialog keeps no reference to it.
        backupListener = null;
    }
}
