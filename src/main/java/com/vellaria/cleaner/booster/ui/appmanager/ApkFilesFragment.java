/*
 * Lists backed-up APK files, newest first, with per-item and select-all checks, a total size line
 * and a clean button labelled with the selected size in megabytes. The list, the freed space and
 * the loading state come from an activity-scoped AppManagerViewModel. A delete through it reports
 * a freed size, which reloads the list and opens the result screen. Tapping an item opens
 * BackupApkInfoDialog, whose install action goes through installApk. On Android O and later
 * without install permission, that detours to the unknown-sources settings and resumes in
 * onActivityResult using pendingPath.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.FragmentApkFilesBinding;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.AppPackageItem;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ApkFilesFragment extends BaseFragment implements Injectable {

    /**
     * This request code tells apart the return from the
     * unknown-sources settings screen.
     */
    private static final int INSTALL_REQUEST_CODE = 3;

    private FragmentApkFilesBinding binding;

    private AppManagerViewModel viewModel;

    private AppBackUpAdapter adapter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * The APK waiting for install permission. It is cleared only once an install is started, so a
     * refused permission leaves it set.
     */
    private String pendingPath;

    public static ApkFilesFragment newInstance() {
        return new ApkFilesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apk_files, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter reports item taps and check changes; each check change redraws the
        // select-all icon and the clean label.
        adapter = new AppBackUpAdapter(new AppBackUpAdapter.SelectionListener() {
            @Override
            public void accept(AppPackageItem item) {
                showApkInfo(item);
            }

            @Override
            public void onSelectionChanged() {
                binding.btnCheckAll.setImageResource(adapter.isAllSelected() ? R.drawable.checked : R.drawable.check);
                updateCleanButton();
            }

            public void showApkInfo(AppPackageItem app) {
                BackupApkInfoDialog.show(getFragmentManager(), app, new BackupApkInfoDialog.BackupApkCallback() {
                    @Override
                    public void onInstall(AppPackageItem item) {
                        installApk(item.apkPath);
                    }

                    @Override
                    public void onDelete(AppPackageItem item) {
                        // Deletion goes through the ViewModel, and the size it frees arrives later
                        // in onCleanSizeChanged.
                        viewModel.deleteBackupApk(item);
                    }
                });
            }
        });

        binding.recyclerView.setAdapter(adapter);
        binding.setCallback(new ApkActionListener() {
            @Override
            public void onSelectAllClick() {
                // With no items there is nothing to toggle, so the icon is just reset to
                // unchecked.
                if (adapter.getItemCount() == 0) {
                    binding.btnCheckAll.setImageResource(R.drawable.check);
                    return;
                }
                // Toggles: when every item is already selected this clears them all, otherwise it
                // selects them all.
                boolean selectAll = !adapter.isAllSelected();
                adapter.selectAll(selectAll);
                binding.btnCheckAll.setImageResource(selectAll ?  R.drawable.checked : R.drawable.check);
                updateCleanButton();
            }

            @Override
            public void onCleanClick() {
                // A zero selected size means nothing is selected, so a hint is shown instead of
                // deleting.
                if (adapter.getSelectedTotalSize() == 0) {
                    Toast.makeText(getContext(), R.string.at_least_one_app, Toast.LENGTH_SHORT).show();
                } else {
                    viewModel.deleteBackupApks(adapter.getSelectedItems());
                }
            }
        });

    }

    private void showCleanResult(long deleteSize) {
        String size = Formatter.formatFileSize(getContext(), deleteSize);
        OptimzeResultActivity.start(getContext(), 4, getString(R.string.app_manager), getString(R.string.clean_optimized_desc), size);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so any other fragment of the same activity that asks for
        // AppManagerViewModel shares this instance and its data.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AppManagerViewModel.class);

        // Observers follow the view lifecycle, so they stop with the view and are not doubled when
        // the view is recreated.
        viewModel.getBackupApks().observe(getViewLifecycleOwner(), list -> updateFiles(list));
        viewModel.getFreedSpace().observe(getViewLifecycleOwner(), size -> onCleanSizeChanged(size));
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(loading));

        // Initial load. Later reloads come from the freed-size and loading observers.
        viewModel.loadBackupApks();
    }

    // newest first
    private static int compareByDate(AppPackageItem lhs, AppPackageItem rhs) {
        // The arguments are swapped for descending order: with lhs dated 100 and rhs dated 200,
        // Long.compare(200, 100) is 1, so the item dated 200 comes first.
        return Long.compare(rhs.dateModified, lhs.dateModified);
    }

    private void updateFiles(List<AppPackageItem> items) {
        // Sorts the delivered list in place before handing it to the adapter.
        Collections.sort(items,  (lhs, rhs) -> compareByDate(lhs, rhs));
        adapter.replaceItems(items);
        // The size line sums every listed file, not only the selected ones.
        long size = 0;
        for (AppPackageItem item: items) {
            size += item.size;
        }
        binding.btnCheckAll.setImageResource(adapter.isAllSelected() ? R.drawable.checked : R.drawable.check);
        binding.tvSize.setText(getString(R.string.format_apps_size, adapter.getItemCount(), Formatter.formatFileSize(getContext(), size)));
        updateCleanButton();
    }

    private void onCleanSizeChanged(@NonNull Long size) {
        // Only a positive freed size reloads the list and opens the result screen; zero or less
        // does nothing.
        if (size > 0) {
            viewModel.loadBackupApks();
            showCleanResult(size);
        }
    }

    private void onLoadingChanged(Boolean loading) {
        // Any non-null loading value, true or false, triggers a reload.
        if (loading != null) {
            viewModel.loadBackupApks();
        }
    }

    private void updateCleanButton() {
        // Converts bytes to whole megabytes, truncating: 5,500,000 bytes is about 5.24, shown as
        // 5. Anything under 1 MB gets the plain clean label.
        int cleanSize = (int)(adapter.getSelectedTotalSize() / 1024f / 1024f);
        if (cleanSize == 0) {
            binding.btnClean.setText(R.string.clean);
        } else {
            binding.btnClean.setText(getString(R.string.clean_junk_format, cleanSize));
        }
    }

    public void installApk(String apkPath) {
        pendingPath = apkPath;
        // canRequestPackageInstalls exists only from Android O, so earlier versions go straight to
        // the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getContext().getPackageManager().canRequestPackageInstalls()) {
            // Without the install permission the user is sent to this
            // package's unknown-sources setting, and the return is handled under
            // INSTALL_REQUEST_CODE.
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(Uri.parse("package:com.vellaria.cleaner"));
            startActivityForResult(intent, INSTALL_REQUEST_CODE);
            return;
        }
        startInstaller(apkPath);
        // Cleared once the installer has started, so a later return from settings does not install
        // the same file again.
        pendingPath = null;
    }

    /**
     * Hands the APK to the system installer. From Android N the file goes through the app's
     * FileProvider.
     */
    private void startInstaller(String apkPath) {
        try {
            File apk = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is this app's package name plus .fileprovider and must match the
                // provider the app declares. The read grant lets the installer open the content
                // URI.
                uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure here, such as getUriForFile rejecting a path outside the provider's
            // configured paths, ends in a toast instead of a crash.
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.install_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the unknown-sources screen is handled, and the permission is
        // checked directly rather than through resultCode.
        if (requestCode == INSTALL_REQUEST_CODE){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean isPermissionGrant = getContext().getPackageManager().canRequestPackageInstalls();
                // Retrying through installApk rather than startInstaller re-checks the permission
                // and clears pendingPath once the install starts.
                if (isPermissionGrant && !TextUtils.isEmpty(pendingPath)) {
                    installApk(pendingPath);
                }
            }
        }
    }

    /**
     * Set as the data binding callback, which receives the select-all and clean button clicks.
     */
    public interface ApkActionListener {
        void onSelectAllClick();
        void onCleanClick();
    }
}
