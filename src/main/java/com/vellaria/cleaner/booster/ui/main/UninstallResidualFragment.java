/*
 * Prompts about a folder left behind by an uninstalled app, showing the app name and a formatted
 * size, and offers to clean it or dismiss the prompt. Clean starts the deletion as a background
 * task. Without waiting for it, it opens the optimize result screen with the same size and
 * finishes the host activity. Dismiss only finishes the activity. newInstance writes the three
 * fields directly before the fragment is shown.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.FileUtils;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.UninstallAppBinding;

import java.io.File;

public class UninstallResidualFragment extends BaseFragment {
    private UninstallAppBinding binding;
    /**
     * Application's name into which the leftover file belongs.
     */
    private String appName;
    /**
     * The file for deleting.
     */
    private String filePath;

    /**
     * Size of the file which shows in the dialog.
     */
    private long fileSize = 4096;

    @SuppressLint("CheckResult")
    private void deleteFileAsync() {
        // runAsync takes the file work off the caller; onClean does not wait for it, so the result
        // screen can appear before deletion ends.
        TaskScheduler.runAsync(this::deleteFile);
    }

    /**
     * Deletes only what FileUtils.isSafeToDelete accepts (a folder with all it holds). The result
     * of delete is ignored, and any exception is logged.
     */
    private void deleteFile() {
        try {
            if (filePath != null) {
                File file = new File(filePath);
                if (FileUtils.isSafeToDelete(file)) {
                    // a leftover folder goes with its contents
                    com.blankj.utilcode.util.FileUtils.delete(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static UninstallResidualFragment newInstance(String appName, String filePath, long size) {
        UninstallResidualFragment fragment = new UninstallResidualFragment();
        fragment.appName = appName;
        fragment.filePath = filePath;
        fragment.fileSize = size;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_uninstall_app, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The string resource receives the app name and fileSize formatted by Formatter into a
        // unit string, and the result is parsed as HTML.
        binding.tvDesc.setText(Html.fromHtml(
                getString(R.string.dialog_residual_uninstall_title_message, appName, Formatter.formatFileSize(getContext(), fileSize))
        ));

        binding.setCallback(new ResidualActionListener() {
            @Override
            public void onDismiss() {
                finishActivity();
            }

            @Override
            public void onClean() {


                // Any exception is logged, and finishActivity is then skipped.
                try {
                    deleteFileAsync();

                    // The reported size is the fileSize passed to newInstance, not a value
                    // measured from the deletion.
                    String totalSizeStr = Formatter.formatFileSize(getContext(), fileSize);
                    OptimzeResultActivity.start(getContext(), 0,
                            getString(R.string.icon_junk_files),
                            getString(R.string.clean_optimized_desc),
                            totalSizeStr);
                    AnalyticsUtil.logEvent2("清除卸载残余_展示广告");

                    finishActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Set on the layout with setCallback; onDismiss and onClean are the prompt's two actions.
     */
    public interface ResidualActionListener {
        void onDismiss();

        void onClean();
    }
}
