package com.vellaria.cleaner.booster.ui.appmanager;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.FragmentApkFilesBinding;
import com.vellaria.cleaner.booster.base.BackHandler;
import com.vellaria.cleaner.booster.model.AppFileItem;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.util.AppUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists backup APK files newest first, lets the user check and delete them, and installs one on
 * request.
 */
public class AppFilesFragment extends BaseFragment implements BackHandler {

    /**
     * These request codes tell the runtime-permission result apart from the return from the
     * unknown-sources settings screen.
     */
    private static final int PERMISSION_REQUEST_CODE = 2;
    private static final int INSTALL_REQUEST_CODE = 3;

    private FragmentApkFilesBinding binding;

    private AppManagerViewModel viewModel;

    private AppFilesAdapter adapter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private String pendingPath;

    public static AppFilesFragment newInstance() {
        return new AppFilesFragment();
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
        adapter = new AppFilesAdapter(new AppFilesAdapter.ItemListener() {
            @Override
            public void onItemClicked(Object obj) {
                AppFileItem item = (AppFileItem) obj;
                showApkInfo(item);
            }

            @Override
            public void onSelectionChanged() {
                binding.imgCheckAll.setImageResource(adapter.isAllChecked() ? R.drawable.checked : R.drawable.check);
                // The checked size is shown in whole MiB, truncated. For example, 3,500,000 gives
                // 3, and anything under 1,048,576 shows the plain "clean" label.
                int cleanSize = (int)(adapter.getCheckedSize() / 1024f / 1024f);
                if (cleanSize == 0) {
                    binding.btnClean.setText(R.string.clean);
                } else {
                    binding.btnClean.setText(getString(R.string.clean_junk_format, cleanSize));
                }
            }

            public void showApkInfo(AppFileItem app) {
                BackupApkInfoDialog.show(getFragmentManager(), app, new BackupApkInfoDialog.ApkInfoCallback() {
                    @Override
                    public void onInstall(AppFileItem item) {
                        installApk(item.path);
                    }

                    @Override
                    public void onReplace(AppFileItem item) {
                        viewModel.deleteBackup(item);
                    }
                });
            }
        });

        binding.recyclerView.setAdapter(adapter);
        binding.setListener(new SelectionListener() {
            @Override
            public void onToggleAll() {
                // With no items there is nothing to toggle, so the icon is just reset to
                // unchecked.
                if (adapter.getItemCount() == 0) {
                    binding.imgCheckAll.setImageResource(R.drawable.check);
                    return;
                }
                boolean selectAll = !adapter.isAllChecked();
                adapter.setAllChecked(selectAll);
                binding.imgCheckAll.setImageResource(selectAll ?  R.drawable.checked : R.drawable.check);
                updateCleanButton();
            }

            @Override
            public void onCleanClick() {
                // The check is on total checked size, so checked items that add up to zero bytes
                // also get the "at least one" toast.
                if (adapter.getCheckedSize() == 0) {
                    Toast.makeText(getContext(), R.string.at_least_one_app, Toast.LENGTH_SHORT).show();
                } else {
                    viewModel.deleteBackups(adapter.getCheckedItems());
                }
            }
        });

    }

    private void showCleanResult(long deleteSize) {
        String size = Formatter.formatFileSize(getContext(), deleteSize);
        OptimzeResultActivity.start(getContext(), getString(R.string.app_manager), getString(R.string.clean_optimized_desc), size);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the host activity. It outlives this fragment's view and is
        // shared with other fragments of that activity asking for the same class.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AppManagerViewModel.class);

        viewModel.getBackups().observe(this, list -> updateFiles(list));
        viewModel.getDeletedSize().observe(this, size -> onCleanSizeChanged(size));
        viewModel.isLoading().observe(this, loading -> onLoadingChanged(loading));

        viewModel.scanBackups();
    }

    // newest first
    private static int compareByDate(AppFileItem lhs, AppFileItem rhs) {
        // The arguments are swapped so that Long.compare gives a descending order, with the newest
        // date first.
        return Long.compare(rhs.date, lhs.date);
    }

    private void updateFiles(List<AppFileItem> items) {
        // The list is sorted in place, so the LiveData's own list is reordered too.
        Collections.sort(items,  (lhs, rhs) -> compareByDate(lhs, rhs));
        adapter.setItems(items);
        // The header total covers every listed file, not only the checked ones.
        long size = 0;
        for (AppFileItem item: items) {
            size += item.size;
        }
        binding.imgCheckAll.setImageResource(adapter.isAllChecked() ? R.drawable.checked : R.drawable.check);
        binding.txtInfo.setText(getString(R.string.format_apps_size, adapter.getItemCount(), Formatter.formatFileSize(getContext(), size)));
        updateCleanButton();
    }

    private void onCleanSizeChanged(@NonNull Long size) {
        // Only a real deletion triggers a rescan and the result screen. Zero is ignored.
        if (size > 0) {
            viewModel.scanBackups();
            showCleanResult(size);
        }
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading != null) {
            viewModel.scanBackups();
        }
    }

    private void updateCleanButton() {
        int cleanSize = (int)(adapter.getCheckedSize() / 1024f / 1024f);
        if (cleanSize == 0) {
            binding.btnClean.setText(R.string.clean);
        } else {
            binding.btnClean.setText(getString(R.string.clean_junk_format, cleanSize));
        }
    }

    public void installApk(String apkPath) {
        pendingPath = apkPath;
        AppUtils.installApk(getContext(), apkPath);
        pendingPath = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(pendingPath)) {
                AppUtils.installApk(getContext(), pendingPath);
            } else {
                // Reached on denial, or when no path is pending. The user is sent to this
                // package's unknown-sources setting, and the return is handled under
                // INSTALL_REQUEST_CODE.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:com.vellaria.cleaner"));
                startActivityForResult(intent, INSTALL_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INSTALL_REQUEST_CODE){
            // canRequestPackageInstalls exists only from Android O, so older versions do nothing
            // here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean isPermissionGrant = getContext().getPackageManager().canRequestPackageInstalls();
                if (isPermissionGrant && !TextUtils.isEmpty(pendingPath)) {
                    installApk(pendingPath);
                }
            }
        }
    }

    public interface SelectionListener {
        void onToggleAll();
        void onCleanClick();
    }
}
