/*
 * Holds the scan and clean state for the memory screen. startScan runs RunningAppsLoader and
 * publishes each received list, first restoring each app's selection from a package-to-boolean map
 * read from BoosterPrefs at construction. startCleanOptimize records every app's selection into
 * that map, stops the selected packages through the accessibility service or by killing background
 * processes, then signals optimizeStart; saveSelectedPackages writes the map back. Scan completion
 * is signalled separately by autoScanningFinish.
 */
package com.vellaria.cleaner.booster.ui.memory;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.model.SelectableAppModel;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.rx.event.OptimizeEvent;
import com.vellaria.cleaner.booster.scan.RunningAppsLoader;
import com.vellaria.cleaner.booster.service.AppAccessibilityService;
import com.vellaria.cleaner.booster.service.NotificationService;
import com.vellaria.cleaner.booster.util.AccessibilityUtil;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.booster.window.OptimizeOverlayManager;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.lib.base.rxbus.RxBus;

public class MemoryScanViewModel extends AndroidViewModel {
    private String resultDesc;
    private String resultTitle;

    /**
     * Package name to last chosen selection; never null after construction.
     */
    private Map<String, Boolean> selectedPackages;

    private long lastScanTime;

    private MutableLiveData<Integer> scanProgress;
    private MutableLiveData<List<RunningAppModel>> scanResult;
    private MutableLiveData<Boolean> scanComplete;
    private MutableLiveData<Void> optimizeStart;

    private RunningAppsLoader memoryScanUsecase;

    /**
     * Last list received from the loader, replaced by each onNext; prepareOptimize reads it.
     */
    private List<RunningAppModel> runningApps;

    @Inject
    MemoryScanViewModel(App application,
                               RunningAppsLoader usecase) {

        super(application);
        scanProgress = new MutableLiveData<>();
        scanResult = new MutableLiveData<>();
        scanComplete = new MutableLiveData<>();
        optimizeStart = new MutableLiveData<>();

        runningApps = new ArrayList<>();
        memoryScanUsecase = usecase;

        loadSelectedPackages();
    }

    private void loadSelectedPackages() {
        selectedPackages = BoosterPrefs.getOptimizedItemSelect();
        if (selectedPackages == null) {
            selectedPackages = new HashMap<>();
        }
    }

    private void markScanComplete() {
        scanComplete.setValue(true);
    }

    void autoScanningFinish(long delay) {
        // Handler() binds to the calling thread's Looper and setValue needs the main thread, so
        // this must be called from the main thread; even a delay of 0 runs after the current
        // message.
        new Handler().postDelayed(this::markScanComplete, delay);
    }

    void controlNotification() {
        // Both conditions must hold; if the toggle is already on or the notification is marked
        // closed, nothing happens.
        if (!AppSettings.isNotificationToggleOn(getApplication())
                && !AppSettings.isNotificationClosed(getApplication())) {
            AppSettings.setNotificationToggle(getApplication(), true);
            RxBus.getDefault().post(OptimizeEvent.create(3));
            NotificationService.stopWithoutRestart(getApplication());
        }
    }

    @SuppressLint("CheckResult")
    private void prepareOptimize() {
        // Runs synchronously on the calling thread, since no scheduler is set. Each app's choice
        // is saved before filtering, so apps A (selected) and B (not) give the map {A: true, B:
        // false} and the package list [A]; an empty app list yields an empty package list.
        Observable.fromIterable(runningApps)
                .doOnNext(this::saveSelection)
                .filter(SelectableAppModel::isSelected)
                .map(RunningAppModel::getPackageName)
                .toList()
                .subscribe(this::stopPackages, MemoryScanViewModel::handleError);
    }

    /**
     * The accessibility service force-stops the apps and opens its own result page; without it the
     * apps' background processes are killed off the main thread.
     */
    private void stopPackages(List<String> packages) {
        if (AccessibilityUtil.isAccessibilityServiceEnabled(getApplication())) {
            AppAccessibilityService.startStopApps(getApplication(), OptimizeOverlayManager.OptimizeType.BOOST,
                    resultTitle, resultDesc, packages);
        } else {
            TaskScheduler.runAsync(() -> killProcesses(packages));
        }
    }

    private void killProcesses(List<String> packages) {
        ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        for (String packageName : packages) {
            // Affects only each package's background processes, and Android requires the
            // KILL_BACKGROUND_PROCESSES permission for this call.
            am.killBackgroundProcesses(packageName);
        }
    }

    private static void handleError(Throwable throwable) {
    }

    void startScan() {
        memoryScanUsecase.execute(new DisposableObserver<List<RunningAppModel>>() {
            @Override
            protected void onStart() {
                // Each new scan resets the timestamp and list before any result arrives.
                lastScanTime = System.currentTimeMillis();
                runningApps.clear();
            }

            @Override
            public void onNext(List<RunningAppModel> appList) {
                if (appList == null) {
                    return;
                }
                for (RunningAppModel appModel : appList) {
                    // Only packages with a saved entry change; others keep the selection the
                    // loader gave them.
                    if (selectedPackages != null && selectedPackages.get(appModel.getPackageName()) != null) {
                        appModel.setSelected(selectedPackages.get(appModel.getPackageName()));
                    }
                }
                scanResult.setValue(appList);
                runningApps = appList;
            }

            @Override
            public void onError(Throwable e) {
                // On failure the current list is published again so observers still receive a
                // value.
                scanResult.setValue(runningApps);
            }

            @Override
            public void onComplete() {

            }
        }, null);

    }

    LiveData<Void> getOptimizeStartLiveData() {
        return optimizeStart;
    }

    String getResultDesc() {
        return resultDesc;
    }

    String getResultTitle() {
        return resultTitle;
    }

    LiveData<Integer> getScanProgress() {
        return scanProgress;
    }

    LiveData<List<RunningAppModel>> getRunningAppsLiveData() {
        return scanResult;
    }

    LiveData<Boolean> getScanCompleteLiveData() {
        return scanComplete;
    }

    boolean hasScanResult() {
        // True once any list has been posted, including one from onError.
        return scanResult.getValue() != null;
    }

    void saveSelectedPackages() {
        BoosterPrefs.saveOptimizedItemSelect(selectedPackages);
    }

    @Override
    protected void onCleared() {
        memoryScanUsecase.dispose();
    }

    void saveSelection(RunningAppModel app) {
        selectedPackages.put(app.getPackageName(), app.isSelected());
    }

    void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    void startCleanOptimize() {
        prepareOptimize();

        // Signalled after prepareOptimize, whose selection pass has already finished because it
        // runs synchronously.
        optimizeStart.setValue(null);
    }
}
