/*
 * A dialog for one backup APK that shows its name, path, date and icon. Its buttons cancel,
 * install or replace, open the app's system info page, or delete. show() sets the model and a
 * BackupApkCallback on a new instance. The install and delete buttons hand the model back through
 * that callback before dismissing.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.AppPackageItem;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.TimeFormatter;
import com.vellaria.cleaner.databinding.DialogBackupApkInfoBinding;

public class BackupApkInfoDialog extends BaseDialogFragment implements Injectable {

    private DialogBackupApkInfoBinding binding;

    private AppPackageItem apkModel;

    private BackupApkCallback callback;

    /**
     * A null model opens nothing. The model and callback are plain fields rather than arguments,
     * so they are lost if the system recreates the dialog, and onViewCreated then dismisses it.
     * Exceptions from show are printed and reported to Crashlytics.
     */
    public static void show(FragmentManager fragmentManager, AppPackageItem apkModel, BackupApkCallback callback){
        if(apkModel == null){
            return;
        }
        BackupApkInfoDialog dialog = new BackupApkInfoDialog();
        dialog.apkModel = apkModel;
        dialog.callback = callback;
        try {
            dialog.show(fragmentManager, "");
        }catch(Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_backup_apk_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(apkModel == null){
            dismissAllowingStateLoss();
            return;
        }
        binding.setViewModel(new BackupApkDialogActions() {
            @Override
            public void a() {
                dismissAllowingStateLoss();
            }

            @Override
            public void b() {
                if(callback!=null){
                    callback.onInstall(apkModel);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void c() {
                // Opening app info leaves the dialog open, unlike the other three actions.
                DensityUtil.openAppInfo(getContext(), apkModel.packageName);
            }

            @Override
            public void d() {
                if(callback!=null){
                    callback.onDelete(apkModel);
                }
                dismissAllowingStateLoss();
            }
        });
        binding.tvTitle.setText(apkModel.appName);
        // The install button reads Replace when the package is already installed.
        binding.tvInstall.setText(apkModel.isInstalled()? R.string.replace : R.string.install);
        binding.tvApkPath.setText(getString(R.string.format_path, apkModel.apkPath));
        // Formats dateModified through TimeFormatter with the fixed pattern MMM dd,yyyy.
        binding.tvDate.setText(getString(R.string.format_time_date,
                TimeFormatter.format(apkModel.dateModified, "MMM dd,yyyy")));
        // Glide shows the default system app icon while the icon path is loading.
        Glide.with(this)
                .load(apkModel.iconPath)
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.imgIcon);

    }


    public interface BackupApkDialogActions{
        //Cancel.
        void a();

        //Install/Replace.
        void b();

        //Open Application Info
        void c();

        //Delete
        void d();
    }
    /**
     * Implemented by the caller of show(); each method receives the dialog's model.
     */
    public interface BackupApkCallback {
        void onInstall(AppPackageItem item);

        void onDelete(AppPackageItem item);
    }


}
