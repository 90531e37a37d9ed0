/*
 * Shows a prompt that offers to delete an installer APK file. The file is described by an
 * ApkInfoModel passed to newInstance. onViewCreated finds the app's ApplicationInfo, first from
 * the installed package and otherwise from the model's own copy. It then fills in the label, file
 * size and icon and binds a CleanActionListener to the layout. Cleaning hands the file delete to
 * TaskScheduler, opens the result screen and closes; cancelling only closes; the check box writes
 * a BoosterPrefs flag. apkInfo lives only in a field, so an instance built through the no-argument
 * constructor starts with it null and onCreate closes the activity.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.ApkInfoModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.FragmentInstallApkCleanBinding;

import java.io.File;

public class InstallApkCleanFragment extends BaseFragment {
    /**
     * Set in onCreateView and read by onViewCreated when it fills the text, the icon and the
     * callback.
     */
    private FragmentInstallApkCleanBinding binding;
    private boolean isUpdate;
    private ApkInfoModel apkInfo;

    /**
     * Hands removeApkFile to TaskScheduler.execute; an exception thrown by that call is printed,
     * not rethrown, so onClean still goes on to the result screen.
     */
    private void deleteApkInBackground() {
        try{
            TaskScheduler.execute(() -> removeApkFile());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void removeApkFile() {
        // apkPath comes straight from the model; File.delete signals failure by returning false,
        // not by throwing.
        File apkFile = new File(apkInfo.apkPath);
        apkFile.delete();
    }

    /**
     * Model and flag go into plain fields rather than an arguments Bundle, so they exist only on
     * this instance.
     */
    public static InstallApkCleanFragment newInstance(ApkInfoModel apkInfo, boolean isUpdate) {
        InstallApkCleanFragment fragment = new InstallApkCleanFragment();
        fragment.apkInfo = apkInfo;
        fragment.isUpdate = isUpdate;
        return fragment;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null here means the instance was not built through newInstance; onViewCreated repeats
        // the check and returns, so no view code touches a null model.
        if (apkInfo == null) {
            finishActivity();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_install_apk_clean, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (apkInfo == null) {
            return;
        }

        // Kept for loadLabel below, which resolves the label against whichever ApplicationInfo is
        // chosen.
        PackageManager pm = getActivity().getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            // Throws NameNotFoundException when the package is not installed; the catch leaves
            // appInfo null so the fallback below runs.
            appInfo = getActivity().getPackageManager().getApplicationInfo(apkInfo.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (appInfo == null) {
            // Falls back to the ApplicationInfo carried in the model, for a package the lookup
            // above could not find.
            appInfo = apkInfo.applicationInfo;
        }

        if (appInfo == null) {
            // With neither source there is no label or icon to show, so the screen closes before
            // any binding is touched.
            finishActivity();
            return;
        }

        // The string resource takes the app label and the size from Formatter.formatFileSize;
        // Html.fromHtml lets markup in that resource render as styled text.
        binding.tvDesc.setText(Html.fromHtml(getString(R.string.install_apk_clean_message, appInfo.loadLabel(pm),
                Formatter.formatFileSize(getContext(), apkInfo.apkSize))));
        // The ApplicationInfo itself is handed to Glide as the model; the system default app icon
        // shows until Glide has a result.
        Glide.with(this).load(appInfo)
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.imgApkIcon);

        binding.setCallback(new CleanActionListener() {
            @Override
            public void onCancel() {
                finishActivity();
            }

            @Override
            public void onClean() {
                try{
                    // The delete is requested first, then the size text is built; any exception
                    // inside the try skips the remaining steps, including finishActivity.
                    deleteApkInBackground();
                    String formatSize = Formatter.formatFileSize(getContext(), apkInfo.apkSize);
                    OptimzeResultActivity.start(getContext(), 0, getString(R.string.icon_junk_files), getString(R.string.clean_optimized_desc), formatSize);

                    // Analytics event logged on each clean tap.
                    AnalyticsUtil.logEvent2("清除安装残余_展示广告");
                    finishActivity();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is forwarded unchanged to BoosterPrefs.
                BoosterPrefs.setInstallCleanAskTime(isChecked);
            }
        });
    }

    /**
     * Bound to the layout through binding.setCallback; the layout calls these for cancel, clean
     * and the check box.
     */
    public interface CleanActionListener {
        void onCancel();

        void onClean();

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
