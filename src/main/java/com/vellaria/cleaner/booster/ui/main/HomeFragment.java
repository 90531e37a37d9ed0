/*
 * Runs the home screen: a top pager, a three-column grid of main functions and a divided tools
 * list, all fed by LiveData from the activity-scoped MainViewModel. Item clicks are routed by
 * functionId to feature activities, but most first check usage access and all-files access. When
 * access is missing, a PermissionDialogFragment is shown, and its callback either opens system
 * settings while watching an AppOps op, or starts settings for a result that onActivityResult
 * handles. onResume recomputes permission progress, prefetches native ads and refreshes storage
 * stats, while onStart and onStop pair the view model's monitors. For non-VIP users, wall-ad
 * events from RxBus unlock paging and move the pager to the ad page.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.ObjectsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.event.AdInflateEvent;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.ad.util.RateLimiter;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.AdCardModel;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.model.ModelContracts;
import com.vellaria.cleaner.booster.model.StorageInfo;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.scan.CleanStatsLoader;
import com.vellaria.cleaner.booster.ui.applock.AppLockMainActivity;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerActivity;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.clean.LargeFileActivity;
import com.vellaria.cleaner.booster.ui.cleanphoto.CleanPhotoActivity;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoxActivity;
import com.vellaria.cleaner.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.cleaner.booster.ui.network.NetworkStatsActivity;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanActivity;
import com.vellaria.cleaner.booster.ui.security.SimpleCloudScanActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.PermissionUtils;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.FragmentHomeBinding;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import core.lib.base.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Injectable marks this fragment for member injection, and viewModelFactory must be set before
 * onViewCreated, which uses it to get the view model.
 */
public class HomeFragment extends BaseFragment implements Injectable {

    /**
     * Set in onCreateView and cleared in onDestroy; delayed tasks such as showSecondPage check it
     * for null because they can run after that.
     */
    private FragmentHomeBinding binding;
    private MainFunctionAdapter mainAdapter;
    private ToolsFunctionAdapter toolsAdapter;

    /**
     * Taken from the host activity's ViewModelProvider, so its data and LiveData outlive this
     * fragment's view.
     */
    private MainViewModel mainViewModel;

    /**
     * The one listener registered by requestPermissionAndRun; each new request unregisters the old
     * one, and onDestroy posts its removal.
     */
    private AppOpsManager.OnOpChangedListener opChangedListener;
    private AppOpsManager appOpsManager;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Dialog currently shown, or null; showPermissionDialog replaces it and
     * dismissPermissionDialog clears it.
     */
    PermissionDialogFragment permissionDialog;

    /**
     * Request codes for the settings screens started for a result, matched in onActivityResult;
     * REQUEST_USAGE_ACCESS also covers the all-files request of the clean flow.
     */
    private static final int REQUEST_USAGE_ACCESS = 1;
    private static final int REQUEST_APP_MANAGER = 2;
    private static final int REQUEST_LARGE_FILE = 3;
    private static final int REQUEST_PHOTO_CLEAN = 4;
    private static final int REQUEST_BOOST = 5;
    private static final int REQUEST_BATTERY = 6;
    private static final int REQUEST_VIRUS_SCAN = 7;
    private static final int REQUEST_NETWORK_SPEED = 8;

    private HomeFragmentPagerAdapter pagerAdapter;
    /**
     * Copy of mainViewModel.isFirebaseReady() taken in onViewCreated; it decides whether the pager
     * gets the ad page and whether onResume fetches the wall ad.
     */
    private boolean firebaseReady;

    /**
     * Holds the storage page, plus the ad page when showAdWall is true.
     */
    private static class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private boolean showAdWall;

        private HomeFragmentPagerAdapter(FragmentManager fm, boolean showAdWall) {
            super(fm);
            this.showAdWall = showAdWall;
        }

        @Override
        public int getCount() {
            // Must stay in step with the positions handled in getItem().
            return showAdWall ? 2 : 1;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount keeps positions within 0 and 1; any other position falls through to null.
            switch (position) {
                case 0:
                    return StorageCapacityFragment.newInstance();
                case 1:
                    return HomeAdPagerFragment.newInstance();
            }
            return null;
        }
    }

    private void setupPager() {
        // Reads firebaseReady, so onViewCreated must assign that field before calling this.
        pagerAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), firebaseReady);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
        binding.indicator.setViewPager(binding.viewPager);
        // Keeps the pager on the storage page; onAdInflated turns swiping back on once a wall ad
        // shows, and onVipTypeChanged turns it off again.
        binding.viewPager.setScanScroll(false);
    }

    private void setupMainList() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Three columns, laid out top to bottom.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));

        mainAdapter = new MainFunctionAdapter(item -> onMainFunctionClick(item));

        binding.recyclerView.setAdapter(mainAdapter);
    }


    private void setupToolsList() {

        binding.recyclerViewTools.setHasFixedSize(true);
        binding.recyclerViewTools.setNestedScrollingEnabled(false);

        // One-pixel light-gray dividers, inset on the left by 70 + 8 = 78 dp converted to pixels,
        // with no right inset.
        binding.recyclerViewTools.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .size(1)
                        .colorResId(R.color.colorLightGray)
                        .margin(DensityUtil.dpToPx(getContext(), 70 + 8), 0)
                        .build()
        );

        toolsAdapter = new ToolsFunctionAdapter(item -> onToolItemClick(item));

        binding.recyclerViewTools.setAdapter(toolsAdapter);
    }


    /**
     * Attaches an empty Bundle; the fragment reads no arguments.
     */
    public static HomeFragment newInstance() {
        Bundle arguments = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs viewModelFactory to be injected by this point; the activity scope lets other
        // fragments of the same activity share this view model.
        mainViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MainViewModel.class);

        firebaseReady = mainViewModel.isFirebaseReady();

        setupPager();
        setupMainList();
        setupToolsList();

        // Fills in storage figures at once; onResume calls it again after each return to the
        // screen.
        refreshStats();
    }


    /**
     * Observers use the fragment, not its view, as lifecycle owner, and run after onViewCreated
     * has set mainViewModel and both adapters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mainViewModel.getVipType().observe(this, this::onVipTypeChanged);

        mainViewModel.getTopItems().observe(this, this::onMainItemsChanged);

        mainViewModel.getSecondaryItems().observe(this, this::onToolItemsChanged);

        mainViewModel.getMemoryUsage().observe(this, memoryUsage -> {
            onNetworkSpeedChanged(memoryUsage);
        });

        mainViewModel.getStorageInfo().observe(this, storageInfo -> {
            onMemoryInfoChanged(storageInfo);
        });

        // The progress value itself is ignored here; it only prompts an open dialog to re-read
        // permissions.
        mainViewModel.getProgress().observe(this, this::onProgressChanged);

        // The VIP check is made once here, so a user who becomes VIP later stays subscribed until
        // onDestroy disposes the subscription.
        if (!AppSettings.isVip(getContext())) {
            observeAdEvents();

        }
    }

    /**
     * Refreshes only when the dialog is attached, so a progress change after dismissal does
     * nothing.
     */
    private void onProgressChanged(Integer progress) {
        Fragment fragment = permissionDialog;
        if (fragment != null && fragment.isAdded()) {
            permissionDialog.refreshPermissions();
        }
    }


    /**
     * The vipType value is not used; AppSettings is read again. VIP users go to page 0 without
     * animation, lose swiping and the indicator, and both lists drop their ads. Nothing is undone
     * when the user is not VIP.
     */
    private void onVipTypeChanged(Integer vipType) {
        if (AppSettings.isVip(getContext())) {
            binding.viewPager.setCurrentItem(0, false);
            binding.viewPager.setScanScroll(false);
            binding.indicator.setVisibility(View.GONE);
            if (mainAdapter != null) {
                mainAdapter.removeAds(true);
            }

            if (toolsAdapter != null) {
                toolsAdapter.removeAds(true);
            }
        }
    }

    /**
     * Picks one of two paths: with all-files access, the loader scan passes junk items to
     * onJunkScanResult; without it, only the storage total is sent to the tools list. Any
     * exception is printed and ignored.
     */
    private void refreshStats() {
        long total = 0;

        try {
            if (PermissionUtils.hasAllFilesAccess(getContext())) {
                LoaderManager loaderManager = LoaderManager.getInstance(this);

                // Completion destroys loader id 0 of this fragment's LoaderManager; errors are
                // only printed.
                CleanStatsLoader.load(loaderManager)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onJunkScanResult,
                                throwable -> {
                                    throwable.printStackTrace();
                                },
                                () -> {
                                    loaderManager.destroyLoader(0);
                                });

            } else {
                // The tools adapter may not exist yet if this runs before setupToolsList.
                if (toolsAdapter != null) {
                    StorageInfo external = SystemUtils.getExternalStorageInfo();
                    StorageInfo internal = SystemUtils.getInternalStorageInfo(getContext());
                    // The internal total is preferred and external storage is the fallback. With
                    // external 64 GB and internal 32 GB the result is 32 GB; with internal null,
                    // internal takes the external value and the result is 64 GB; with both null it
                    // stays 0.
                    total = external != null ? external.total : 0;
                    if (internal == null) {
                        internal = external;
                    }

                    if (internal != null) {

                        total = internal.total;
                    }

                    toolsAdapter.updateLargeFileTotal(total);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sums every item's size. For example, items of 100, 200 and 300 bytes give totalJunk 600. The
     * storage total uses the internal total if present, else the external one, else 0.
     */
    private void onJunkScanResult(List<ModelContracts.JunkItem> junkItems) throws Exception {
        long total = 0;

        long totalJunk = 0;
        for (ModelContracts.JunkItem item : junkItems) {
            totalJunk += item.size();
        }

        StorageInfo external = SystemUtils.getExternalStorageInfo();
        StorageInfo internal = SystemUtils.getInternalStorageInfo(getContext());
        total = external != null ? external.total : 0;

        if (internal != null) {
            total = internal.total;
        }

        if (toolsAdapter != null) {
            toolsAdapter.updateLargeFileSize(totalJunk, total);
        }
    }

    /**
     * Both list setters rely on the adapters built in onViewCreated, which runs before the
     * observers are attached.
     */
    private void onMainItemsChanged(List<FunctionItem> functionItems) {
        mainAdapter.setItems(functionItems);
    }

    private void onToolItemsChanged(List<FunctionItem> functionItems) {
        toolsAdapter.setItems(functionItems);
    }


    private void onMemoryInfoChanged(StorageInfo memoryInfo) {
        toolsAdapter.updateRamInfo(memoryInfo);
    }

    private void onNetworkSpeedChanged(Pair networkSpeed) {
        toolsAdapter.updateNetworkSpeed(networkSpeed);
    }

    /**
     * Grid ids: 0 clean, 1 boost, 2 cooling (opened with no permission check), 3 battery, 4 app
     * manager and 13 virus scan; any other id is ignored.
     */
    private void onMainFunctionClick(FunctionItem item) {

        switch (item.functionId) {
            case 0:
                onCleanClick();

                break;
            case 1:
                onBoostClick();
                break;
            case 2:
                CpuOptizedActivity.start(getContext());
                AnalyticsUtil.logEvent("HomeClickCooling");
                break;
            case 3:
                onBatteryClick();
                break;
            case 4:
                onAppManagerClick();

                break;
            case 13:
                onVirusScanClick();
                break;
        }
    }

    /**
     * Tool ids can overlap with the grid (4 and 1 go to the same handlers). Id 7 repeats
     * onPhotoCleanClick's checks inline, and id 12 logs a promotion event and opens a store
     * listing.
     */
    private void onToolItemClick(FunctionItem item) {

        switch (item.functionId) {
            case 14:
                onLargeFileClick();
                break;
            case 7:
                if (!PermissionUtils.hasAllFilesAccess(getContext())) {

                    // Android 11 and later use the storage dialog (type 2); older versions ask for
                    // the runtime storage permission, and its callback opens photo clean.
                    if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)) {
                        showPermissionDialog(2, this::onPhotoPermissionResult);

                    } else {

                        PermissionUtils.requestStoragePermission(getActivity(), this::openPhotoClean);
                    }

                } else {
                    CleanPhotoActivity.start(getContext());
                    AnalyticsUtil.logEvent("HomeClickPhotoClean");
                }

                break;
            case 10:
                NotificationCleanActivity.start(getContext());
                AnalyticsUtil.logEvent("HomeClickNotifiClean");
                break;
            case 6:
                AppLockMainActivity.start(getContext());
                AnalyticsUtil.logEvent("HomeClickAppLock");
                break;
            case 4:
                onAppManagerClick();
                break;
            case 1:
                onBoostClick();
                break;
            case 9:
                onNetworkClick();
                break;
            case 11:
                GameBoxActivity.start(getContext());
                AnalyticsUtil.logEvent("HomeClickGameBox");
                break;
            case 12:
                AnalyticsUtil.logEventWithParam("推广", "工具栏banner", "点击");
                DensityUtil.openMarket(getContext(), "market://details?id=com.vellaria.applock.privacy.guard&referrer=utm_source%3Dcleaner_banner");
                break;
        }
    }


    /**
     * Branches by SDK. Below O only all-files access is needed. From R, both accesses are
     * required, and a combined dialog (type 4) asks for what is missing. From O to Q, usage access
     * is asked for first (dialog type 1), then the runtime storage permission.
     */
    public void onCleanClick() {
        if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {

            if (PermissionUtils.hasAllFilesAccess(getContext())) {
                CleanActivity.start(getContext());
                AnalyticsUtil.logEvent("HomeClickClean");
            } else {
                PermissionUtils.requestStoragePermission(getActivity(), this::openClean);
            }

        } else {
            if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)) {
                if (PermissionUtils.hasUsageStatsPermission(getActivity()) && PermissionUtils.hasAllFilesAccess(getContext())) {
                    CleanActivity.start(getContext());
                    AnalyticsUtil.logEvent("HomeClickClean");
                } else {
                    // onStoragePermissionResult decides whether usage access, all-files access or
                    // both still need to be asked for.
                    showPermissionDialog(4, this::onStoragePermissionResult);
                }

            } else {
                if (PermissionUtils.hasUsageStatsPermission(getActivity())) {

                    if (PermissionUtils.hasAllFilesAccess(getContext())) {
                        CleanActivity.start(getContext());
                        AnalyticsUtil.logEvent("HomeClickClean");
                    } else {
                        PermissionUtils.requestStoragePermission(getActivity(), this::openCleanFromPermission);
                    }
                } else {
                    showPermissionDialog(1, this::onUsagePermissionResult);

                }
            }
        }
    }

    /**
     * Runs as the runtime storage permission callback from the pre-O branch of onCleanClick; no
     * dialog is open on that path, so none is dismissed.
     */
    public void openClean() {
        CleanActivity.start(getContext());
        AnalyticsUtil.logEvent("HomeClickClean");
    }

    private void openCleanFromPermission() {
        CleanActivity.start(getContext());
        AnalyticsUtil.logEvent("HomeClickClean");

    }


    /**
     * Below O the activity opens directly; from O, missing usage access shows dialog type 1, and
     * onBoostPermissionResult continues the flow.
     */
    public void onBoostClick() {
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtils.hasUsageStatsPermission(getActivity())) {
            showPermissionDialog(1, this::onBoostPermissionResult);
        } else {
            CleanMemoryActivity.launch(getContext());
            AnalyticsUtil.logEvent("HomeClickBoost");
        }
    }

    /**
     * Same gate as onBoostClick; after access is granted, the op-change callback opens the screen
     * via openNetworkSpeed.
     */
    public void onNetworkClick() {
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtils.hasUsageStatsPermission(getActivity())) {
            showPermissionDialog(1, this::onNetworkPermissionResult);
        } else {
            NetworkStatsActivity.launch(getContext());
            AnalyticsUtil.logEvent("HomeClickTestSpeed");
        }
    }

    /**
     * Same gate; on the op-change path, openBattery launches the screen with launchWithBackStack
     * instead of launch.
     */
    public void onBatteryClick() {
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtils.hasUsageStatsPermission(getActivity())) {
            showPermissionDialog(1, this::onBatteryPermissionResult);

        } else {
            BatteryAnalyzeActivity.launch(getContext());
            AnalyticsUtil.logEvent("HomeClickBattery");
        }
    }

    /**
     * Same gate; the granted path uses startFromHome, while the op-change callback uses
     * startWithBackActivity.
     */
    public void onVirusScanClick() {
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtils.hasUsageStatsPermission(getActivity())) {
            showPermissionDialog(1, this::onVirusPermissionResult);
        } else {
            SimpleCloudScanActivity.startFromHome(getActivity());
            AnalyticsUtil.logEvent("HomeVirusScan");
        }
    }

    /**
     * Android 11 and later show the storage dialog, whose handler starts the all-files request for
     * REQUEST_LARGE_FILE; older versions use the runtime permission with openLargeFile as
     * callback.
     */
    public void onLargeFileClick() {
        if (!PermissionUtils.hasAllFilesAccess(getContext())) {

            if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)) {
                showPermissionDialog(2, this::onLargeFilePermissionResult);

            } else {
                PermissionUtils.requestStoragePermission(getActivity(), this::openLargeFile);
            }


        } else {
            LargeFileActivity.start(getContext(), null);
            AnalyticsUtil.logEvent("HomeClickLargeFile");
        }

    }


    /**
     * Same flow as tool id 7 in onToolItemClick.
     */
    public void onPhotoCleanClick() {
        if (!PermissionUtils.hasAllFilesAccess(getContext())) {

            if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)) {
                showPermissionDialog(2, this::onPhotoPermissionResult);

            } else {
                PermissionUtils.requestStoragePermission(getActivity(), this::openPhotoClean);
            }

        } else {
            CleanPhotoActivity.start(getContext());

            AnalyticsUtil.logEvent("HomeClickPhotoClean");
        }
    }

    /**
     * All-files access is the only requirement; on Android 11 and later the dialog result leads to
     * REQUEST_APP_MANAGER in onActivityResult.
     */
    public void onAppManagerClick() {

        if (!PermissionUtils.hasAllFilesAccess(getContext())) {

            if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)) {
                showPermissionDialog(2, this::onAppManagerPermissionResult);

            } else {
                PermissionUtils.requestStoragePermission(getActivity(), this::openAppManager);
            }

        } else {
            AppManagerActivity.start(getContext());

            AnalyticsUtil.logEvent("HomeClickAppManager");
        }
    }

    /**
     * Runtime-permission callbacks like this one do not dismiss a dialog, because none is shown on
     * that path.
     */
    private void openLargeFile() {
        LargeFileActivity.start(getContext(), null);
        AnalyticsUtil.logEvent("HomeClickLargeFile");
    }

    /**
     * Called by the op listener after usage access changes; it also closes the dialog, which turns
     * ads back on.
     */
    private void openNetworkSpeed() {
        NetworkStatsActivity.launch(getContext());
        AnalyticsUtil.logEvent("HomeClickTestSpeed");

        dismissPermissionDialog();
    }

    public void openBattery() {
        BatteryAnalyzeActivity.launchWithBackStack(getContext());
        AnalyticsUtil.logEvent("HomeClickBattery");

        dismissPermissionDialog();
    }

    public void openBoost() {
        CleanMemoryActivity.launchWithBackStack(getContext());
        AnalyticsUtil.logEvent("HomeClickBoost");

        dismissPermissionDialog();
    }

    private void openAppManager() {
        AppManagerActivity.start(getContext());

        AnalyticsUtil.logEvent("HomeClickAppManager");
    }

    public void openVirusScan() {
        SimpleCloudScanActivity.startWithBackActivity(getActivity());
        AnalyticsUtil.logEvent("HomeVirusScan");

        dismissPermissionDialog();
    }

    private void openPhotoClean() {

        CleanPhotoActivity.start(getContext());

        AnalyticsUtil.logEvent("HomeClickPhotoClean");
    }


    /**
     * Permit values used by callers: 1 when usage access is needed, 2 when all-files access is
     * needed, 4 for the combined check on Android 11 and later. Any earlier dialog is closed
     * first, so only one is tracked, and ads stay disallowed until dismissPermissionDialog runs.
     */
    private void showPermissionDialog(int permit, PermissionDialogFragment.PermitCallback callback) {

        dismissPermissionDialog();

        permissionDialog = PermissionDialogFragment.showDialog(getFragmentManager(), permit, callback);

        mainViewModel.setAdAllowed(false);
    }

    /**
     * Re-enables ads even when no dialog was showing; dismissAllowingStateLoss lets it run after
     * state is saved, and any exception is printed and ignored.
     */
    private void dismissPermissionDialog() {
        try {
            if (permissionDialog != null) {
                permissionDialog.dismissAllowingStateLoss();
                permissionDialog = null;
            }

            mainViewModel.setAdAllowed(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two fixed cards from string and drawable resources; getString needs the fragment to
     * be attached.
     */
    public List<AdCardModel> buildRecommendItems() {
        List<AdCardModel> adCardModels = new ArrayList<>();

        adCardModels.add(new AdCardModel("cm.clean.master.cleaner.booster.cpu.cooler",
                getString(R.string.recommend_cooler_title),
                getString(R.string.recommend_cooler_desc),
                getString(R.string.recommend_action),
                R.drawable.inner_ad_cpu_logo,
                R.drawable.inner_ad_cpu_top
        ));

        adCardModels.add(new AdCardModel("com.vellaria.speed.booster",
                getString(R.string.recommend_booster_title),
                getString(R.string.recommend_booster_desc),
                getString(R.string.recommend_action),
                R.drawable.inner_ad_booster_logo,
                R.drawable.inner_ad_booster_top
        ));


        return adCardModels;
    }


    /**
     * For non-VIP users, turns swiping on, shows the indicator and moves to the ad page 1500 ms
     * later.
     */
    private void onAdInflated(AdInflateEvent event) throws Exception {

        if (!AppSettings.isVip(getContext())) {
            AnalyticsUtil.logEvent("展示首页广告");

            binding.viewPager.setScanScroll(true);
            binding.indicator.setVisibility(View.VISIBLE);

            TaskScheduler.postDelayed(this::showSecondPage, 1500);
        }
    }

    /**
     * A posted task can outlive the view, hence the null check.
     */
    private void showSecondPage() {
        if (binding == null) {
            return;
        }
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * Handles the result-based path started by requestPermissionAndRun's fallback or by
     * PermissionUtils.requestAllFilesAccess. Each case re-checks access and opens its screen only
     * if it was granted; otherwise nothing happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_USAGE_ACCESS:
                // Clean needs usage access from O onward and all-files access in every case; if
                // either is missing, the method returns with the dialog still open.
                if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtils.hasUsageStatsPermission(getContext())) {
                    return;
                }

                if (!PermissionUtils.hasAllFilesAccess(getContext())) {
                    return;
                }

                CleanActivity.start(getContext());
                dismissPermissionDialog();
                AnalyticsUtil.logEvent("HomeClickClean");


                break;
            case REQUEST_APP_MANAGER:

                if (PermissionUtils.hasAllFilesAccess(getContext())) {
                    AppManagerActivity.start(getContext());
                    dismissPermissionDialog();

                    AnalyticsUtil.logEvent("HomeClickAppManager");
                }

                break;
            case REQUEST_BATTERY:

                if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
                    BatteryAnalyzeActivity.launch(getContext());
                    AnalyticsUtil.logEvent("HomeClickBattery");
                }
                break;
            case REQUEST_BOOST:
                if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
                    CleanMemoryActivity.launch(getContext());
                    AnalyticsUtil.logEvent("HomeClickBoost");
                }

                break;
            case REQUEST_VIRUS_SCAN:

                if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
                    SimpleCloudScanActivity.startFromHome(getActivity());
                    AnalyticsUtil.logEvent("HomeVirusScan");
                }

                break;
            case REQUEST_PHOTO_CLEAN:


                if (PermissionUtils.hasAllFilesAccess(getContext())) {
                    CleanPhotoActivity.start(getContext());
                    dismissPermissionDialog();
                    AnalyticsUtil.logEvent("HomeClickPhotoClean");
                }

                break;
            case REQUEST_NETWORK_SPEED:

                if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.N) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
                    NetworkStatsActivity.launch(getContext());
                    AnalyticsUtil.logEvent("HomeClickTestSpeed");
                }

                break;
            case REQUEST_LARGE_FILE:
                if (PermissionUtils.hasAllFilesAccess(getContext())) {
                    LargeFileActivity.start(getContext(), null);
                    dismissPermissionDialog();
                    AnalyticsUtil.logEvent("HomeClickLargeFile");
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mainViewModel != null) {
            // Result feeds onProgressChanged, so an open dialog refreshes when the user comes back
            // from settings. For example, usage granted and storage not gives 1.
            boolean hasUsage = PermissionUtils.hasUsageStatsPermission(getActivity());
            boolean hasStorage = PermissionUtils.hasAllFilesAccess(getContext());

            // 0: none granted, 1: usage only, 2: storage only, 4: both
            mainViewModel.setProgress(
                    (!hasUsage && !hasStorage) ? 0 :
                            (hasUsage && !hasStorage) ? 1 :
                                    (!hasUsage && hasStorage) ? 2 : 4);
        }

        try {

            // The wall slot is fetched only when the ad page exists; both managers get a
            // RateLimiter set to one per minute, and fetch errors are printed and ignored.
            if (firebaseReady) {
                NativeAdManager.getInstance(getString(R.string.slot_wall),
                        getString(R.string.admob_wall), getString(R.string.facebook_wall),
                        false,
                        new RateLimiter<String>(1, TimeUnit.MINUTES))
                        .fetchAd();
            }

            NativeAdManager.getInstance(getString(R.string.slot_icon),
                    getString(R.string.admob_icon), null,
                    false,
                    new RateLimiter<String>(1, TimeUnit.MINUTES))
                    .fetchAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on every resume so totals reflect any access granted while the user was in
        // settings.
        refreshStats();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Deferred through TaskScheduler; scrollToSecondPage then checks the pager's state.
        TaskScheduler.post(this::scrollToSecondPage);

        // Paired with the stop calls in onStop, so the monitors run only while the fragment is
        // started.
        mainViewModel.startMemoryMonitor();
        mainViewModel.startTicker();
    }

    @Override
    public void onStop() {
        super.onStop();
        mainViewModel.stopMemoryMonitor();
        mainViewModel.stopTicker();
    }

    private void scrollToSecondPage() {
        // Moves to the ad page only when the pager has more than one child and swiping has been
        // enabled by onAdInflated.
        if (binding.viewPager.getChildCount() > 1 && binding.viewPager.isScanScroll()) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    /**
     * Disposes the ad-event subscription, posts removal of any op listener, and drops the binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeAll();
        if (opChangedListener != null && appOpsManager != null) {
            TaskScheduler.post(this::stopOpWatching);
        }

        binding = null;
    }

    private void stopOpWatching() {
        appOpsManager.stopWatchingMode(opChangedListener);
    }

    /**
     * Fragment.getString throws when detached; inside the filter, that error ends the subscription
     * with the empty error handler.
     */
    private boolean isWallSlot(AdInflateEvent event) throws Exception {
        return ObjectsCompat.equals(event.slotId, getString(R.string.slot_wall));
    }

    private void observeAdEvents() {

        // Delivered on the main thread; consecutive equal events are dropped, and only wall-slot
        // events reach onAdInflated.
        disposables.add(RxBus.getInstance().toObservable(AdInflateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .filter(this::isWallSlot)
                .subscribe(this::onAdInflated, throwable -> {

                }));
    }

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True while an op listener is waiting; cleared when the listener acts, or when
     * onStoragePermissionResult switches to a result-based request.
     */
    private boolean waitingForPermission = false;

    /**
     * Opens the usage-access settings page when usage is true, otherwise the all-files page, and
     * watches the op of the access it asks for, for this package. Any earlier listener is removed
     * first, so only one is active. The listener fires on any change to the op, so onGranted must
     * not assume access was granted. If setup throws, the request is started with requestCode
     * instead and onActivityResult takes over.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void requestPermissionAndRun(boolean usage, int requestCode, final Runnable onGranted) {
        try {
            // The flag is set before the listener is registered, so a callback that arrives at
            // once is not ignored.
            waitingForPermission = true;
            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            }

            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }

            // Runs the action once the user changes the op for this package in settings
            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op, String packageName) {
                    // The callback handles the change through TaskScheduler rather than inline.
                    TaskScheduler.post(() -> handleOpChanged(packageName, onGranted));
                }

                private void handleOpChanged(String packageName, Runnable onGranted) {

                    // Ignores changes that come while no request is pending, that concern another
                    // package, or that arrive once the fragment is detached.
                    if (!waitingForPermission) {
                        return;
                    }

                    if (!ObjectsCompat.equals(packageName, getContext().getPackageName())) {
                        return;
                    }

                    if (isDetached()) {
                        return;
                    }

                    // Clears the flag and stops watching, so onGranted runs at most once per
                    // request.
                    waitingForPermission = false;
                    appOpsManager.stopWatchingMode(this);

                    if (onGranted != null) {
                        onGranted.run();
                    }
                }
            };

            if (usage) {

                appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, getContext().getPackageName(), opChangedListener);

                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                // A tip activity is started after the settings page.
                PermissionOpenTipActivity.start(getContext());

            } else {

                appOpsManager.startWatchingMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, getContext().getPackageName(), opChangedListener);

                startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION));
            }

        } catch (Exception e) {

            // Fallback: usage access opens settings for a result with FLAG_ACTIVITY_NO_HISTORY;
            // all-files access goes through PermissionUtils, and onActivityResult matches
            // requestCode.
            if (usage) {

                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivityForResult(intent, requestCode);

                PermissionOpenTipActivity.start(getContext());

            } else {

                PermissionUtils.requestAllFilesAccess(this, requestCode);
            }
        }
    }

    private void disposeAll() {
        disposables.dispose();
    }


    /**
     * A permit of -1 from the dialog closes it and does nothing else, a rule shared by every
     * handler below.
     */
    private void onUsagePermissionResult(int permit) {
        if (permit == -1) {
            dismissPermissionDialog();
            return;
        }


        requestPermissionAndRun(true, REQUEST_USAGE_ACCESS, this::openCleanIfGranted);
    }

    /**
     * Re-checks both accesses, since the op may have changed either way. If either is missing, it
     * starts HomeActivity instead; the dialog is closed in both cases.
     */
    private void openCleanIfGranted() {
        if (PermissionUtils.hasAllFilesAccess(getContext()) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
            CleanActivity.startWithBackStack(getContext());
            AnalyticsUtil.logEvent("HomeClickClean");
        } else {
            HomeActivity.start(getContext());
        }
        dismissPermissionDialog();
    }


    /**
     * Unlike openCleanIfGranted, it closes the dialog only when both accesses are present.
     */
    private void openCleanIfGrantedAfterRequest() {
        if (PermissionUtils.hasAllFilesAccess(getContext()) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
            CleanActivity.startWithBackStack(getContext());
            AnalyticsUtil.logEvent("HomeClickClean");
            dismissPermissionDialog();
        } else {
            HomeActivity.start(getContext());
        }
    }

    private void onBatteryPermissionResult(int permit) {
        if (permit == -1) {
            dismissPermissionDialog();
            return;
        }

        requestPermissionAndRun(true, REQUEST_BATTERY, this::openBattery);
    }

    private void onVirusPermissionResult(int permit) {
        if (permit == -1) {
            dismissPermissionDialog();
            return;
        }

        requestPermissionAndRun(true, REQUEST_VIRUS_SCAN, this::openVirusScan);
    }

    /**
     * Handler for the combined dialog (type 4). With usage access granted and all-files access
     * missing (permit not 1), it watches the storage op. With permit 2 and no usage access, it
     * drops any listener and asks for all-files access for a result, showing the tip. With usage
     * access missing and permit not 2, it watches the usage op. Every other case just closes the
     * dialog.
     */
    private void onStoragePermissionResult(int permit) {
        if (permit == -1) {
            dismissPermissionDialog();
            return;
        }

        boolean usageGranted = PermissionUtils.hasUsageStatsPermission(getActivity());

        // Example: permit 4 with usage access granted and storage missing reaches
        // requestPermissionAndRun(false, ...); permit 4 with neither access falls to the final
        // branch and asks for usage access first.
        if (usageGranted || permit == 2) {
            if (permit != 1 && !PermissionUtils.hasAllFilesAccess(getContext())) {

                if (usageGranted) {
                    requestPermissionAndRun(false, REQUEST_USAGE_ACCESS, this::openCleanIfGrantedAfterRequest);
                } else {
                    try {
                        waitingForPermission = false;
                        if (appOpsManager != null) {
                            appOpsManager.stopWatchingMode(opChangedListener);
                            opChangedListener = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PermissionUtils.requestAllFilesAccess(this, REQUEST_USAGE_ACCESS);
                    PermissionOpenTipActivity.start(getContext());
                }
            } else {
                dismissPermissionDialog();
            }
        } else {
            requestPermissionAndRun(true, REQUEST_USAGE_ACCESS, this::openCleanIfGrantedAfterRequest);
        }
    }

    private void onBoostPermissionResult(int permit) {
        if (permit == -1) {
            dismissPermissionDialog();
            return;
        }

        requestPermissionAndRun(true, REQUEST_BOOST, this::openBoost);
    }

    /**
     * Storage-only features skip op watching and rely on onActivityResult with their own request
     * code.
     */
    private void onLargeFilePermissionResult(int permit) {
        if (permit == -1) {
            dismissPermissionDialog();
            return;
        }

        PermissionUtils.requestAllFilesAccess(this, REQUEST_LARGE_FILE);
    }

    private void onPhotoPermissionResult(int permit) {
        if (permit == -1) {
            dismissPermissionDialog();
            return;
        }

        PermissionUtils.requestAllFilesAccess(this, REQUEST_PHOTO_CLEAN);
    }

    private void onAppManagerPermissionResult(int permit) {
        if (permit == -1) {
            dismissPermissionDialog();
            return;
        }

        PermissionUtils.requestAllFilesAccess(this, REQUEST_APP_MANAGER);
    }

    private void onNetworkPermissionResult(int permit) {
        if (permit == -1) {
            dismissPermissionDialog();
            return;
        }

        requestPermissionAndRun(true, REQUEST_NETWORK_SPEED, this::openNetworkSpeed);
    }


}
