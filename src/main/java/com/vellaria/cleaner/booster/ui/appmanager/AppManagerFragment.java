/*
 * Shows the installed apps in a list sorted by the choice kept in BoosterPrefs, and lets the user
 * search them, uninstall several at once or back them up. The activity-scoped AppManagerViewModel
 * delivers the app list through LiveData. onAppsLoaded sorts that list and hands it to
 * InstalledAppAdapter, whose row taps open AppInfoDialogFragment. Buttons reach the fragment
 * through the AppManagerActions object bound in onViewCreated. A PackageChangeReceiver registered
 * there and unregistered in onDestroyView drops removed packages from the adapter. Batch backup
 * goes through a storage-permission check below API 30 before BackUpDialogFragment opens.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.databinding.FragmentAppManagerBinding;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the installed apps with sorting, search, batch uninstall and backup.
 */
public class AppManagerFragment extends BaseFragment implements Injectable {

    /**
     * Set in onCreateView and used by every view step below; setUserVisibleHint checks it for null
     * because that callback can run before any view exists.
     */
    private FragmentAppManagerBinding binding;

    /**
     * Written directly by AppManagerFragmentMembersInjector; onActivityCreated uses it to build
     * the ViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private InstalledAppAdapter adapter;

    private AppManagerViewModel viewModel;

    private PackageChangeReceiver packageChangeReceiver;

    /**
     * Sort type 0 puts the largest APK first, because m2 is compared to m1; for example, apps of 5
     * MB and 2 MB are ordered 5 MB, then 2 MB.
     */
    private static final Comparator<InstalledAppModel> sizeComparator = (m1, m2) -> Long.compare(m2.getApkSize(), m1.getApkSize());

    /**
     * Sort type 1 puts the oldest update first; only the sign of the difference is returned, so
     * any positive gap maps to 1 and any negative gap to -1.
     */
    private static final Comparator<InstalledAppModel> updateTimeComparator = (m1, m2) -> {
        long c = m1.getLastUpdateTime() - m2.getLastUpdateTime();
        if(c>0){
            return 1;
        }else if(c==0){
            return 0;
        }else {
            return -1;
        }
    };

    /**
     * Sort type 2 uses plain String.compareTo on app names, which is case-sensitive, so names
     * starting with an uppercase letter come before lowercase ones.
     */
    private static final Comparator<InstalledAppModel> nameComparator = (m1, m2) -> m1.getAppName().compareTo(m2.getAppName());


    /**
     * Row-tap handler; the dialog receives backupApp, so its backup action opens the backup dialog
     * for that one app.
     */
    private void showAppDetail(InstalledAppModel item) {
        AppInfoDialogFragment.show(getFragmentManager(), item, this::backupApp);
    }

    public static AppManagerFragment newInstance() {
        return new AppManagerFragment();
    }




    /**
     * From API 30 the backup dialog opens at once. Below that, WRITE_EXTERNAL_STORAGE is requested
     * through RxPermissions, each result goes to handleStoragePermission, and request errors are
     * swallowed.
     */
    @SuppressLint("CheckResult")
    private void backupApps(List<InstalledAppModel> items){
        if(SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)){
            //sdk >= 30
            //Don't need to request permission
            BackUpDialogFragment.show(getFragmentManager(), items);
        }else {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        handleStoragePermission(items, permission);
                    }, throwable -> {
                    });
        }
    }

    /**
     * There are three outcomes. If permission is granted, the backup dialog opens. If it was
     * denied but can still be asked for, a Snackbar's OK runs backupApps again to repeat the
     * request. If it was denied with no rationale left, the OK opens the system settings for this
     * package, since asking again would show no prompt.
     */
    private void handleStoragePermission(List items, Permission permission) throws Exception {
        if (permission.granted) {
            BackUpDialogFragment.show(getFragmentManager(), items);
        } else if (permission.shouldShowRequestPermissionRationale) {
            Snackbar.make(binding.getRoot(), R.string.please_open_permission, Snackbar.LENGTH_LONG)
                    .setAction(android.R.string.ok, view -> {
                        retryBackupApps(items, view);
                    }).show();
        } else {
            //permission denied.
            Snackbar.make(binding.getRoot(), R.string.please_open_permission, Snackbar.LENGTH_LONG)
                    .setAction(android.R.string.ok, view -> {
                        openAppSettings(view);
                    }).show();
        }
    }

    private void retryBackupApps(List items, View view) {
        //调用一次弹出缺失requested权限的dialog.
        backupApps(items);
    }

    private void openAppSettings(View view) {
        DensityUtil.openAppSettings(getContext(), "com.vellaria.cleaner");
    }



    /**
     * LiveData callback: hides the loading view, then sorts the list in place before the adapter
     * takes it, so the rows follow the sort type stored at that moment.
     */
    private void onAppsLoaded(List<InstalledAppModel> items){
        binding.loadingView.setVisibility(View.GONE);
        Collections.sort(items, getSortComparator());
        adapter.replaceItems(items);
    }

    /**
     * Wraps the single app in a list; unlike backupApps, this path shows the backup dialog without
     * requesting storage permission.
     */
    private void backupApp(InstalledAppModel model){
        BackUpDialogFragment.show(getFragmentManager(), Arrays.asList(model));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the activity, so it and its last loaded list outlive this
        // fragment's view. Observing with the view lifecycle owner stops updates at onDestroyView
        // and redelivers the held list to a new view.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(AppManagerViewModel.class);
        viewModel.getInstalledApps()
                .observe(getViewLifecycleOwner(), this::onAppsLoaded);
        // Starts a fresh load each time this runs, even if the LiveData already holds a list.
        viewModel.loadInstalledApps();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_manager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so each view instance registers one
        // receiver with the activity.
        packageChangeReceiver.unregister();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created per view, so a recreated view shows an empty adapter until the observed LiveData
        // delivers the list.
        adapter = new InstalledAppAdapter(this::showAppDetail);
        binding.setViewModel(new AppManagerActions() {

            @Override
            public void a() {
                //Search.
                binding.lySpinner.setVisibility(View.GONE);
                binding.lySearch.setVisibility(View.VISIBLE);
                binding.recyclerView.scrollToPosition(0);
                binding.editView.requestFocus();
                adapter.setFiltering(true);
                DensityUtil.showKeyboard(getContext(), binding.editView);
            }

            @Override
            public void b() {
                //Stop search.
                binding.lySpinner.setVisibility(View.VISIBLE);
                binding.lySearch.setVisibility(View.GONE);
                adapter.setFiltering(false);
                // Clearing the text fires afterTextChanged, which runs the adapter filter on an
                // empty string after filtering has been switched off.
                binding.editView.setText("");
                DensityUtil.hideKeyboard(getContext(), binding.editView);
            }

            @Override
            public void d() {
                //Uninstall.
                List<InstalledAppModel> items = adapter.getSelectedApps();
                // An empty selection only shows a toast; otherwise one system uninstall request is
                // started per selected package.
                if(items.isEmpty()){
                    Toast.makeText(getContext(), R.string.at_least_one_app, Toast.LENGTH_SHORT).show();
                }else {
                    for(InstalledAppModel item : items){
                        SystemUtils.uninstallPackage(getContext(),item.getPackageName());
                    }
                }

            }

            @Override
            public void e() {
                //Backup.
                List<InstalledAppModel> items = adapter.getSelectedApps();
                if(items.isEmpty()){
                    Toast.makeText(getContext(), R.string.at_least_one_app, Toast.LENGTH_SHORT).show();
                }else {
                    backupApps(items);
                }

            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Uninstalls started here come back as ACTION_PACKAGE_REMOVED and drop the row.
        packageChangeReceiver = new PackageChangeReceiver();
        packageChangeReceiver.register();
        binding.editView.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including the clear in b(), re-runs the adapter's filter with the
                // full current text.
                adapter.getFilter().filter(editable);
            }
        });

        // Spinner positions are stored directly as the sort type, so entry i here selects case i
        // in getSortComparator.
        String[] sortArray = getResources().getStringArray(R.array.app_sorting);


        ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), R.layout.app_spinner_item, R.id.tv_item, sortArray);

        binding.spinner.setAdapter(spinnerAdapter);
        // Restores the saved sort type before the listener is attached.
        binding.spinner.setSelection(BoosterPrefs.getAppSortType());
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // The spinner also reports the position restored above; that index equals the
                // stored type, so the listener returns without re-sorting. Picking a different
                // entry saves it, re-sorts the adapter's current items and scrolls to the top.
                if (index == BoosterPrefs.getAppSortType()) {
                    return;
                }
                BoosterPrefs.setAppSortType(index);
                adapter.sortItems(getSortComparator());
                binding.recyclerView.scrollToPosition(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    public Comparator<InstalledAppModel> getSortComparator(){
        // Maps the stored sort type to a comparator; any value outside 0 to 2 falls back to size
        // ordering.
        switch (BoosterPrefs.getAppSortType()){
            case 0:
                return sizeComparator;
            case 1:
                return updateTimeComparator;
            case 2:
                return nameComparator;
            default:
                return sizeComparator;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard only when the fragment stops being visible while the search bar is
        // open.
        if (binding != null && binding.lySearch.getVisibility() == View.VISIBLE && !isVisibleToUser) {
            DensityUtil.hideKeyboard(getContext(), binding.editView);
        }
    }

    /**
     * Button handlers for the layout, supplied as the binding variable in onViewCreated.
     */
    public interface AppManagerActions {

        /**
         * Search BTN
         */
        void a();

        /**
         * Stop Search BTN
         */
        void b();

        /**
         * Uninstall
         */
        void d();

        /**
         * Backup
         */
        void e();
    }


    /**
     * An inner class, so onReceive can reach the fragment's adapter. register and unregister work
     * on the host activity, and any exception from either is printed and reported to Crashlytics
     * rather than thrown.
     */
    private class PackageChangeReceiver extends BroadcastReceiver {

        public IntentFilter createIntentFilter() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package broadcasts carry a package: URI, so the filter must declare that scheme or
            // none of the three actions match.
            intentFilter.addDataScheme("package");
            return intentFilter;
        }

        public void register() {
            try {
                getActivity().registerReceiver(this, createIntentFilter());
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        public void unregister() {
            try {
                getActivity().unregisterReceiver(this);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // ADDED and REPLACED are received but have no effect here; only REMOVED changes the
            // list.
            switch (intent.getAction()) {
                case Intent.ACTION_PACKAGE_REMOVED:
                    // The package name is the scheme-specific part of the package: URI.
                    String removePackageName = intent.getData().getSchemeSpecificPart();
                    // EXTRA_REPLACING is true when the removal is part of an update, so the row is
                    // kept in that case.
                    if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                        if(adapter!=null){
                            adapter.removeApp(removePackageName);
                        }
                    }
                    break;
            }
        }
    }


}
