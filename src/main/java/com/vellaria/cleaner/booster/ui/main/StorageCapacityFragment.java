/*
 * Shows the home screen's RAM and storage usage, and routes the boost and clean buttons through
 * the permissions each one needs. An inner poller reads memory and disk figures 300 ms after
 * onStart and then every 10 seconds until onStop. It pushes them into StorageViewModel, and the
 * fragment's observers render each as a size pair and a percentage, animating only the first
 * values after each start. A click either opens the target activity at once or shows
 * PermissionDialogFragment, whose callback sends the user to a settings page while an
 * AppOpsManager listener waits for the op to change. onResume publishes the current grant state to
 * MainViewModel so an open dialog refreshes. The lifecycle order matters: onActivityCreated builds
 * the view models, onViewCreated builds the poller, and onStart and onStop drive it.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.ObjectsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.StorageInfo;
import com.vellaria.cleaner.booster.rx.operators.SingletonTransformer;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.PermissionUtils;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.StorageCapacityBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StorageCapacityFragment extends BaseFragment implements Injectable {

    /**
     * Request codes handed to startActivityForResult and requestAllFilesAccess; onActivityResult
     * branches on them, with 5 leading to the memory boost screen and 1 to the clean screen.
     */
    private static final int REQUEST_BOOST_PERMISSION = 5;
    private static final int REQUEST_PERMISSION_DEFAULT = 1;
    /**
     * Set through StorageCapacityFragment_MembersInjector; onActivityCreated needs it to obtain
     * both view models.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private StorageCapacityBinding binding;
    /**
     * Created in onViewCreated, started in onStart, stopped in onStop and released in onDestroy;
     * those callbacks use it without a null check.
     */
    private InfoPoller poller;
    private MainViewModel permissionViewModel;
    private StorageViewModel infoViewModel;
    /**
     * 等待权限
     */
    private boolean waitingForPermission = false;

    /**
     * At most one dialog is held: showPermissionDialog dismisses the previous one before
     * assigning, and dismissPermissionDialog clears the field.
     */
    PermissionDialogFragment permissionDialog;

    /**
     * At most one listener is registered at a time: requestPermission replaces it, and
     * handleOpChanged, handleCleanPermission and onDestroy stop watching it.
     */
    private AppOpsManager.OnOpChangedListener opChangedListener;
    private AppOpsManager appOpsManager;

    /**
     * Set in onStart so that the first memory and storage values after each start animate; the
     * observers clear them after one use.
     */
    private boolean memoryAnimPending = false;
    private boolean storageAnimPending = false;

    public static StorageCapacityFragment newInstance() {

        return new StorageCapacityFragment();
    }

    /**
     * Runs after the all-files watch fires. With both grants it opens cleaning and closes the
     * dialog; otherwise it opens HomeActivity and leaves the dialog open.
     */
    private void startCleanIfPermitted() {
        if (PermissionUtils.hasAllFilesAccess(getContext())
                && PermissionUtils.hasUsageStatsPermission(getActivity())) {
            CleanActivity.startWithBackStack(getContext());
            AnalyticsUtil.logEvent2("HomeClickClean");
            dismissPermissionDialog();
        } else {
            HomeActivity.start(getContext());
        }
    }

    /**
     * Handles the dialog result for permit 4. -1 closes the dialog. Example: action 0 with usage
     * access granted but no all-files access goes to requestPermission(false, ...), which watches
     * the storage op. Action 2 without usage access cancels any pending watch and opens the
     * all-files page directly. Any other action without usage access asks for usage access first
     * and continues in startCleanOrHome.
     */
    private void handleCleanPermission(int action) {
        if (action == -1) {
            dismissPermissionDialog();
            return;
        }

        boolean usagePermit = PermissionUtils.hasUsageStatsPermission(getActivity());
        if (action == 2 || usagePermit) {
            if (action == 1 || PermissionUtils.hasAllFilesAccess(getContext())) {
                dismissPermissionDialog();
            } else {
                if (usagePermit) {
                    requestPermission(false, REQUEST_PERMISSION_DEFAULT, this::startCleanIfPermitted);
                } else {
                    try {
                        // Clearing the flag and the listener first means a pending usage-access
                        // watch can no longer run its callback while the user is on the all-files
                        // page.
                        waitingForPermission = false;
                        if (appOpsManager != null) {
                            appOpsManager.stopWatchingMode(opChangedListener);
                            opChangedListener = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    PermissionUtils.requestAllFilesAccess(this, REQUEST_PERMISSION_DEFAULT);
                    PermissionOpenTipActivity.start(getContext());
                }

            }


        } else {
            requestPermission(true, REQUEST_PERMISSION_DEFAULT, this::startCleanOrHome);
        }
    }

    /**
     * Used for permit 1 between O and R: any action other than -1 sends the user to usage access
     * settings, and cleanAfterPermission continues once the op changes.
     */
    private void handleCleanUsagePermission(int action) {
        if (action == -1) {
            dismissPermissionDialog();
        } else {
            requestPermission(true, REQUEST_PERMISSION_DEFAULT, this::cleanAfterPermission);
        }
    }

    /**
     * Same checks as startCleanIfPermitted, but it closes the dialog on both branches.
     */
    private void cleanAfterPermission() {
        if (PermissionUtils.hasAllFilesAccess(getContext())
                && PermissionUtils.hasUsageStatsPermission(getActivity())) {
            CleanActivity.startWithBackStack(getContext());
            AnalyticsUtil.logEvent2("HomeClickClean");
        } else {
            HomeActivity.start(getContext());
        }
        dismissPermissionDialog();
    }

    private void openCleanActivity() {
        CleanActivity.start(getContext());
        AnalyticsUtil.logEvent2("HomeClickClean");
    }

    /**
     * Same checks as startCleanIfPermitted; it runs when usage access changes after the dialog's
     * request.
     */
    private void startCleanOrHome() {
        if (PermissionUtils.hasAllFilesAccess(getContext())
                && PermissionUtils.hasUsageStatsPermission(getActivity())) {
            CleanActivity.startWithBackStack(getContext());
            AnalyticsUtil.logEvent2("HomeClickClean");
            dismissPermissionDialog();
        } else {
            HomeActivity.start(getContext());
        }
    }

    /**
     * Any action but -1 sends the user to usage access with code 5; boostAndClean runs once the op
     * changes.
     */
    private void handleBoostPermission(int action) {
        if (action == -1) {
            dismissPermissionDialog();
            return;
        }
        requestPermission(true, REQUEST_BOOST_PERMISSION, this::boostAndClean);
    }

    private void openCleanScreen() {
        CleanActivity.start(getContext());
        AnalyticsUtil.logEvent2("HomeClickClean");
    }

    /**
     * The state value itself is ignored; any new grant state only makes an open dialog re-read its
     * permissions.
     */
    private void onPermissionStateChanged(Integer state) {
        if (permissionDialog != null && permissionDialog.isAdded()) {
            permissionDialog.refreshPermissions();
        }
    }

    /**
     * Posted through TaskScheduler from onDestroy, which checked appOpsManager and
     * opChangedListener for null; it reads both fields when it runs, not when it was posted.
     */
    private void stopWatchingOp() {
        appOpsManager.stopWatchingMode(opChangedListener);
    }

    /**
     * Marks a permission as awaited, watches the app op of the access it asks for, for this
     * package, and opens the matching settings page. onGranted runs once, on the first change
     * reported for this package.
     * If any step throws, it falls back to startActivityForResult so onActivityResult handles the
     * outcome.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void requestPermission(boolean isUsageStat, int requestCode, Runnable onGranted) {
        try {
            // Set before watching starts so that the first op change can pass the check in
            // handleOpChanged.
            waitingForPermission = true;
            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            }

            // Removing the earlier listener keeps a previous request's callback from firing for
            // this one.
            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }
            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op, String packageName) {
                    TaskScheduler.runAsync(() -> handleOpChanged(packageName, onGranted));
                }

                private void handleOpChanged(String pkgName, Runnable onGranted) {
                    // The checks run in order: a cleared flag means the request was cancelled or
                    // already handled, a change for another package is ignored, and a detached
                    // fragment runs nothing.
                    if (!waitingForPermission) {
                        return;
                    }
                    if (!ObjectsCompat.equals(pkgName, getContext().getPackageName())) {
                        return;
                    }
                    if (isDetached()) {
                        return;
                    }
                    // Clearing the flag before stopping the watch makes any second change for the
                    // same request return early.
                    waitingForPermission = false;
                    appOpsManager.stopWatchingMode(this);
                    if (onGranted != null) {
                        onGranted.run();
                    }
                }
            };
            if (isUsageStat) {
                appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS
                        , getContext().getPackageName(), opChangedListener);
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                PermissionOpenTipActivity.start(getContext());
            } else {
                appOpsManager.startWatchingMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE
                        , getContext().getPackageName(), opChangedListener);
                startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION));

            }
        } catch (Exception e) {
            if (isUsageStat) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                // NO_HISTORY keeps the settings page off the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivityForResult(intent, requestCode);
                PermissionOpenTipActivity.start(getContext());
            } else {
                PermissionUtils.requestAllFilesAccess(this, requestCode);
            }

        }
    }

    /**
     * Closes any open dialog first, then shows the new one and turns ads off in MainViewModel
     * until dismissPermissionDialog turns them back on.
     */
    private void showPermissionDialog(int permit, PermissionDialogFragment.PermitCallback callback) {
        dismissPermissionDialog();

        permissionDialog = PermissionDialogFragment.showDialog(getFragmentManager(),
                permit,
                callback);
        permissionViewModel.setAdAllowed(false);
    }

    /**
     * Overrides the duration from the XML with 1000 ms, the same length as animateProgress.
     */
    private void playSlideAnimation() {
        Animation translate_anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
        translate_anim.setDuration(1000);
        binding.imgRocket.startAnimation(translate_anim);
    }

    private void updateMemoryInfo(boolean showScanAnim, StorageInfo memory) {
        // Percent used, rounded: 3 GB used of 8 GB gives 0.375 × 100 = 37.5, shown as 38%. A total
        // of 0 makes the float division NaN or infinite, and Math.round turns NaN into 0.
        int per = Math.round(1f * memory.getUsedSize() / memory.total * 100);

        // Only the used size is wrapped in a white font tag, so after Html.fromHtml the total
        // after the slash keeps the view's own color.
        binding.tvMemoryInfo.setText(Html.fromHtml(String.format(Locale.getDefault(),
                "<font color='#ffffff'>%s</font>/%s",
                SystemUtils.formatSize(memory.getUsedSize()),
                SystemUtils.formatSize(memory.total))));

        // Only the memory card also slides the rocket image in.
        if (showScanAnim) {
            animateProgress(binding.tvMemoryProgress, per);
            playSlideAnimation();
        } else {
            binding.tvMemoryProgress.setText(String.format(Locale.getDefault(), "%d%%", per));
        }

    }

    private void updateStorageInfo(boolean showScanAnim, StorageInfo storage) {
        int per = Math.round(1f * storage.getUsedSize() / storage.total * 100);

        binding.tvStorageInfo.setText(Html.fromHtml(String.format(Locale.getDefault(),
                "<font color='#ffffff'>%s</font>/%s",
                SystemUtils.formatSize(storage.getUsedSize()),
                SystemUtils.formatSize(storage.total))));

        if (showScanAnim) {
            animateProgress(binding.tvStorageProgress, per);
        } else {
            binding.tvStorageProgress.setText(String.format(Locale.getDefault(), "%d%%", per));
        }
    }

    /**
     * The LiveData names cross on both sides. refreshMemory publishes RAM through setStorageInfo,
     * which reaches onMemoryInfo here, and refreshJunk publishes disk figures through
     * setMemoryInfo, which reaches onStorageInfo. Changing one pairing without the other would
     * swap the two cards.
     */
    private void observeViewModels() {
        infoViewModel.getStorageInfo().observe(this, this::onMemoryInfo);
        infoViewModel.getMemoryInfo().observe(this, this::onStorageInfo);
    }

    /**
     * From O on, boost needs usage access, and without it the dialog (permit 1) asks for it first;
     * below O boost opens directly.
     */
    private void onBoostClick() {
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)
                && !PermissionUtils.hasUsageStatsPermission(getActivity())) {
            showPermissionDialog(1, this::handleBoostPermission);
        } else {
            CleanMemoryActivity.launch(getContext());
            AnalyticsUtil.logEvent2("HomeClickBoost");
        }
    }

    /**
     * Three tiers. Below O only storage access matters, and it is asked for through the runtime
     * request. From O to below R, usage access comes first through the dialog, then storage
     * access. From R, usage and all-files access are checked together, and the dialog uses permit
     * 4.
     */
    private void onCleanClick() {
        if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
            if (PermissionUtils.hasAllFilesAccess(getContext())) {
                CleanActivity.start(getContext());
                AnalyticsUtil.logEvent2("HomeClickClean");
            } else {
                PermissionUtils.requestStoragePermission(getActivity(), this::openCleanActivity);
            }
        } else if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)) {
            if (PermissionUtils.hasUsageStatsPermission(getActivity())) {
                if (PermissionUtils.hasAllFilesAccess(getContext())) {
                    CleanActivity.start(getContext());
                    AnalyticsUtil.logEvent2("HomeClickClean");
                } else {
                    PermissionUtils.requestStoragePermission(getActivity(), this::openCleanScreen);
                }
            } else {
                showPermissionDialog(1, this::handleCleanUsagePermission);
            }
        } else if (PermissionUtils.hasUsageStatsPermission(getActivity())
                && PermissionUtils.hasAllFilesAccess(getContext())) {
            CleanActivity.start(getContext());
            AnalyticsUtil.logEvent2("HomeClickClean");
        } else {
            showPermissionDialog(4, this::handleCleanPermission);
        }
    }

    /**
     * dismissAllowingStateLoss lets this run after the state is saved, as from onDestroy. Ads are
     * allowed again even when no dialog was open, and any exception is logged.
     */
    private void dismissPermissionDialog() {
        try {
            if (permissionDialog != null) {
                permissionDialog.dismissAllowingStateLoss();
                permissionDialog = null;
            }
            permissionViewModel.setAdAllowed(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates only when onStart set memoryAnimPending; later poll results only replace the text.
     */
    private void onMemoryInfo(StorageInfo memoryInfo) {
        updateMemoryInfo(memoryAnimPending, memoryInfo);
        memoryAnimPending = false;
    }

    private void onStorageInfo(StorageInfo storageInfo) {
        updateStorageInfo(storageAnimPending, storageInfo);
        storageAnimPending = false;
    }

    /**
     * Runs after usage access changes for a boost request and opens the memory screen without
     * checking the grant again.
     */
    private void boostAndClean() {
        CleanMemoryActivity.start(getContext());
        AnalyticsUtil.logEvent2("HomeClickBoost");
        dismissPermissionDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both models are scoped to this fragment and built with the injected factory; onResume
        // does nothing until this has run.
        permissionViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
        permissionViewModel.getProgress().observe(this, this::onPermissionStateChanged);

        infoViewModel = ViewModelProviders.of(this, viewModelFactory).get(StorageViewModel.class);
        observeViewModels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached when requestPermission fell back to startActivityForResult, or when
        // requestAllFilesAccess was called with one of these codes.
        switch (requestCode) {
            case REQUEST_PERMISSION_DEFAULT:
                // Below O usage access is not required, so only storage access decides.
                if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) || PermissionUtils.hasUsageStatsPermission(getContext())) {
                    if (PermissionUtils.hasAllFilesAccess(getContext())) {
                        CleanActivity.start(getContext());
                        AnalyticsUtil.logEvent2("HomeClickClean");
                    }
                }
                break;
            case REQUEST_BOOST_PERMISSION:
                // Below O this code does nothing.
                if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    boolean granted = PermissionUtils.hasUsageStatsPermission(getActivity());

                    if (granted) {
                        CleanMemoryActivity.launch(getContext());
                        AnalyticsUtil.logEvent2("HomeClickBoost");
                    }
                }
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_storage_capacity, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the battery receiver that InfoPoller's constructor registered.
        poller.unregisterBatteryReceiver();
        poller = null;
        if (opChangedListener != null && appOpsManager != null) {
            // Stopping the watch runs as a task rather than inline; see stopWatchingOp.
            TaskScheduler.runAsync(this::stopWatchingOp);
        }
        try {
            dismissPermissionDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissionViewModel == null) {
            return;
        }
        boolean usageNeeded = !PermissionUtils.hasUsageStatsPermission(getActivity());
        boolean dataPermitNeeded = !PermissionUtils.hasAllFilesAccess(getContext());

        // Grant state published to MainViewModel: 0 when both grants are missing, 2 when only
        // usage access is missing, 1 when only all-files access is missing, 4 when none is
        // missing.
        int state;
        if (usageNeeded && dataPermitNeeded) {
            state = 0;
        } else if (usageNeeded) {
            state = 2;
        } else if (dataPermitNeeded) {
            state = 1;
        } else {
            state = 4;
        }
        permissionViewModel.setProgress(state);

    }

    @Override
    public void onStart() {
        super.onStart();
        poller.startPolling();


        // Set again on every start, so returning to the screen replays the progress animation
        // once.
        memoryAnimPending = true;
        storageAnimPending = true;

        if (permissionDialog != null && permissionDialog.isAdded()) {
            // From R, coming back with all-files access closes the dialog; otherwise the dialog
            // only re-reads permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (PermissionUtils.hasAllFilesAccess(getContext())) {
                    dismissPermissionDialog();
                } else {
                    permissionDialog.refreshPermissions();
                }
            } else {
                permissionDialog.refreshPermissions();
            }

        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes the interval so no polling runs while the fragment is stopped.
        poller.stopPolling();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout calls these two methods through its viewModel variable, which holds this
        // listener.
        binding.setViewModel(new CleanBoostListener() {
            @Override
            public void onBoostClick() {
                StorageCapacityFragment.this.onBoostClick();
            }

            @Override
            public void onCleanClick() {
                StorageCapacityFragment.this.onCleanClick();
            }
        });
        // A recreated view gets a new poller; the old receiver is unregistered first so only one
        // stays registered.
        if (poller != null) {
            poller.unregisterBatteryReceiver();
        }
        poller = new InfoPoller();
    }

    /**
     * Periodically refreshes the memory and storage info and tracks the battery temperature.
     */
    private class InfoPoller {

        /**
         * Subscription of the periodic refresh timer
         */
        private Disposable refreshDisposable;


        private float batteryTemp;

        InfoPoller() {
            // Field initializers, including batteryReceiver's below, run before this body, so the
            // receiver exists when it is registered for the sticky battery broadcast.
            getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_BATTERY_CHANGED:
                        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 325 becomes 32.5;
                        // a missing extra gives 0.
                        batteryTemp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
                        break;
                }
            }
        };

        private void refreshMemory() {
            long free = SystemUtils.getAvailableMemory(getContext());
            long total = SystemUtils.getTotalMemory(getContext());


            // After a recent boost the used share shows 10% lower: a total of 8000 with 2000 free
            // gives used 6000 × 0.9 = 5400, so free becomes 2600.
            if (BoosterPrefs.isItemRecentlyOptimized("phone_booster")) {
                float rate = 0.9f;
                free = (long) (total - (total - free) * rate);
            }


            // RAM figures go into setStorageInfo; observeViewModels routes them to the memory
            // card.
            infoViewModel.setStorageInfo(new StorageInfo(total, free));
        }

        private void refreshJunk() {
            long free = 0;
            long total = 0;
            StorageInfo externalStorageInfo = SystemUtils.getExternalStorageInfo();
            StorageInfo internalStorageInfo = SystemUtils.getInternalStorageInfo(getContext());
            // With external storage present, both volumes are summed; with only internal storage,
            // its values are used; with neither, total and free stay 0.
            if (externalStorageInfo != null) {
                free = internalStorageInfo.free + externalStorageInfo.free;
                total = internalStorageInfo.total + externalStorageInfo.total;
            } else if (internalStorageInfo != null) {
                free = internalStorageInfo.free;
                total = internalStorageInfo.total;
            }

            // The same 10% cut in the used share applies after a recent junk clean.
            if (BoosterPrefs.isItemRecentlyOptimized("junk_files")) {
                float rate = 0.9f;
                free = (long) (total - (total - free) * rate);
            }

            infoViewModel.setMemoryInfo(new StorageInfo(total, free));
        }

        /**
         * Refreshes storage first and RAM second; the tick count is not used.
         */
        private void pollStats(Long i) throws Exception {
            refreshJunk();
            refreshMemory();
        }

        private void startPolling() {
            schedulePolling();
        }

        private void stopPolling() {
            cancelPolling();
        }

        private void schedulePolling() {
            // Cancelling first keeps a repeated start from leaving two timers running.
            cancelPolling();
            // The first tick comes after 300 ms and then one every 10 s, on the main thread, where
            // LiveData.setValue may be called.
            refreshDisposable = Observable.interval(300, 10 * 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .compose(SingletonTransformer.getInstance())
                    .subscribe(this::pollStats);
        }

        /**
         * Disposes the pending refresh subscription, if any.
         */
        private void cancelPolling() {
            if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
                refreshDisposable.dispose();
            }
            refreshDisposable = null;
        }

        /**
         * Called from onDestroy and from onViewCreated; any exception from unregistering is logged
         * and ignored.
         */
        public void unregisterBatteryReceiver() {
            try {
                getActivity().unregisterReceiver(batteryReceiver);
                batteryReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void animateProgress(TextView textView, int toValue) {
        // Counts from 0 up to toValue over 1000 ms; OvershootInterpolator carries the value
        // briefly past toValue before it settles, so a 38% card can read a little above 38 first.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, toValue);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            // The try keeps a failure in one frame's text update from escaping the animator
            // callback.
            try {
                int value = (Integer) valueAnimator1.getAnimatedValue();
                textView.setText(String.format(Locale.getDefault(), "%d%%", value));
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }

    /**
     * Set as the layout's viewModel variable in onViewCreated; the layout's buttons call these two
     * methods.
     */
    public interface CleanBoostListener {
        void onBoostClick();

        void onCleanClick();
    }
}
