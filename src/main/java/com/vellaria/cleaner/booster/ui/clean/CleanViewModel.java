package com.vellaria.cleaner.booster.ui.clean;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.loader.app.LoaderManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.ApkInfoModel;
import com.vellaria.cleaner.booster.model.ClearableGroupModel;
import com.vellaria.cleaner.booster.model.FileJunkItem;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.model.LargeFileModel;
import com.vellaria.cleaner.booster.model.ModelContracts.JunkItem;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.rx.event.OptimizeEvent;
import com.vellaria.cleaner.booster.scan.CleanStatsLoader;
import com.vellaria.cleaner.booster.scan.JunkFileScanner2;
import com.vellaria.cleaner.booster.scan.LargestAppsLoader;
import com.vellaria.cleaner.booster.service.NotificationService;
import com.vellaria.cleaner.booster.util.TaskScheduler;

import core.lib.base.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the junk scan results shared by CleanActivity and CleanScanFragment: apps with cache
 * (from LargestAppsLoader), and obsolete APKs, ad caches and temporary files (from
 * JunkFileScanner2), plus the large files from CleanStatsLoader.
 */
public class CleanViewModel extends AndroidViewModel {

    private final LargestAppsLoader installedAppScanUseCase;
    private final JunkFileScanner2 fileScanUseCase;

    private final MutableLiveData<List<InstalledAppModel>> installedApps = new MutableLiveData<>();
    private final MutableLiveData<List<ApkInfoModel>> apkFiles = new MutableLiveData<>();
    private final MutableLiveData<List<ClearableGroupModel>> adCaches = new MutableLiveData<>();
    private final MutableLiveData<List<ClearableGroupModel>> tempCaches = new MutableLiveData<>();
    private final MutableLiveData<List<LargeFileModel>> largeFiles = new MutableLiveData<>();
    private final MutableLiveData<Long> totalJunk = new MutableLiveData<>();
    private final MutableLiveData<Boolean> appScanFinish = new MutableLiveData<>();
    private final MutableLiveData<Void> optimizeStart = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sizes per source; totalJunk is their sum.
     */
    private long cacheJunkSize;
    private long fileJunkSize;

    private boolean installedScanDone;
    private boolean fileScanDone;

    private long cleanOptimizeSize;
    private String resultTitle;
    private String resultDesc;

    @Inject
    CleanViewModel(App application, LargestAppsLoader installedAppScanUseCase, JunkFileScanner2 fileScanUseCase) {
        super(application);
        this.installedAppScanUseCase = installedAppScanUseCase;
        this.fileScanUseCase = fileScanUseCase;
    }

    LiveData<List<InstalledAppModel>> getInstalledLiveData() {
        return installedApps;
    }

    LiveData<List<ApkInfoModel>> getApkLiveData() {
        return apkFiles;
    }

    LiveData<List<ClearableGroupModel>> getAdCacheLiveData() {
        return adCaches;
    }

    LiveData<List<ClearableGroupModel>> getTempCacheLiveData() {
        return tempCaches;
    }

    LiveData<List<LargeFileModel>> getLargeFileLiveData() {
        return largeFiles;
    }

    LiveData<Long> getTotalJunkLiveData() {
        return totalJunk;
    }

    LiveData<Boolean> getAppScanFinishLiveData() {
        return appScanFinish;
    }

    LiveData<Void> getOptimizeStartLiveData() {
        return optimizeStart;
    }

    /**
     * Used when the junk was cleaned a moment ago: no scan runs and the finish flag is set after
     * the delay (ms). Must be called on a thread with a Looper.
     */
    void autoScanningFinish(long delay) {
        new Handler().postDelayed(() -> appScanFinish.setValue(true), delay);
    }

    /**
     * Starts both scans: apps with cache data, and the junk files on external storage. The finish
     * flag is set once both have ended.
     */
    void executeIntalledAppScan() {
        installedScanDone = false;
        fileScanDone = false;
        cacheJunkSize = 0;
        fileJunkSize = 0;

        installedAppScanUseCase.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> apps) {
                if (apps == null) {
                    return;
                }
                cacheJunkSize = sizeOf(apps);
                installedApps.setValue(apps);
                publishTotal();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onInstalledScanDone();
            }

            @Override
            public void onComplete() {
                onInstalledScanDone();
            }
        }, null);

        final List<ApkInfoModel> apks = new ArrayList<>();
        final List<ClearableGroupModel> ads = new ArrayList<>();
        final List<JunkItem> logFiles = new ArrayList<>();
        final List<JunkItem> tempFiles = new ArrayList<>();
        final List<JunkItem> thumbnailFiles = new ArrayList<>();
        final List<JunkItem> emptyFiles = new ArrayList<>();

        fileScanUseCase.execute(new DisposableObserver<JunkItem>() {
            @Override
            public void onNext(JunkItem item) {
                if (item instanceof ClearableGroupModel) {
                    // The scanner ends the ad-cache entries with a nameless group without paths;
                    // the ad-cache section is complete at that point.
                    if (item.filePaths() == null) {
                        adCaches.setValue(new ArrayList<>(ads));
                        return;
                    }
                    ads.add((ClearableGroupModel) item);
                } else if (item instanceof ApkInfoModel) {
                    apks.add((ApkInfoModel) item);
                } else if (item instanceof FileJunkItem) {
                    switch (item.clearType()) {
                        case 20:
                            logFiles.add(item);
                            break;
                        case 22:
                            thumbnailFiles.add(item);
                            break;
                        case 23:
                            emptyFiles.add(item);
                            break;
                        default:
                            tempFiles.add(item);
                            break;
                    }
                } else {
                    return;
                }
                fileJunkSize += item.size();
                publishTotal();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onComplete();
            }

            @Override
            public void onComplete() {
                apkFiles.setValue(apks);
                adCaches.setValue(new ArrayList<>(ads));
                // One group per kind of file, named as in the first junk scanner.
                List<ClearableGroupModel> groups = new ArrayList<>();
                addGroup(groups, logFiles, R.string.log_files);
                addGroup(groups, tempFiles, R.string.temporary_files);
                addGroup(groups, thumbnailFiles, R.string.thumbnail_files);
                addGroup(groups, emptyFiles, R.string.empty_files);
                tempCaches.setValue(groups);

                fileScanDone = true;
                checkScanFinished();
            }
        }, null);
    }

    private void addGroup(List<ClearableGroupModel> groups, List<JunkItem> items, int nameRes) {
        if (!items.isEmpty()) {
            groups.add(new ClearableGroupModel(items, getApplication().getString(nameRes)));
        }
    }

    private void onInstalledScanDone() {
        installedScanDone = true;
        checkScanFinished();
    }

    private void checkScanFinished() {
        if (installedScanDone && fileScanDone) {
            appScanFinish.setValue(true);
        }
    }

    private void publishTotal() {
        totalJunk.setValue(cacheJunkSize + fileJunkSize);
    }

    private static long sizeOf(List<? extends JunkItem> items) {
        long size = 0;
        for (JunkItem item : items) {
            size += item.size();
        }
        return size;
    }

    /**
     * Queries the large files through the given loader manager; loader 0 is destroyed when the
     * query completes. Must be called on the main thread.
     */
    void executeLargeFiles(LoaderManager loaderManager) {
        disposables.add(CleanStatsLoader.queryLargeFiles(loaderManager)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(largeFiles::setValue,
                        Throwable::printStackTrace,
                        () -> loaderManager.destroyLoader(0)));
    }

    /**
     * Re-reads the cache sizes of the apps, e.g. after the user cleared an app's cache in its
     * settings screen. Does nothing before the first scan of the apps has ended.
     */
    void updateCacheJunkSize() {
        if (!installedScanDone) {
            return;
        }
        installedAppScanUseCase.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> apps) {
                if (apps == null) {
                    return;
                }
                cacheJunkSize = sizeOf(apps);
                installedApps.setValue(apps);
                publishTotal();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    void controlNotification() {
        // Acts only when the toggle is off and the notification has not been closed.
        if (!AppSettings.isNotificationToggleOn(getApplication())
                && !AppSettings.isNotificationClosed(getApplication())) {
            AppSettings.setNotificationToggle(getApplication(), true);
            RxBus.getDefault().post(OptimizeEvent.create(3));
            NotificationService.stopWithoutRestart(getApplication());
        }
    }

    void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    String getResultTitle() {
        return resultTitle;
    }

    String getResultDesc() {
        return resultDesc;
    }

    void setCleanOptimizeSize(long size) {
        this.cleanOptimizeSize = size;
    }

    long getCleanOptimizeSize() {
        return cleanOptimizeSize;
    }

    /**
     * Deletes every path of the given items on a background thread.
     */
    void clearFiles(List<JunkItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        final List<String> paths = new ArrayList<>();
        for (JunkItem item : items) {
            if (item.filePaths() != null) {
                paths.addAll(item.filePaths());
            }
        }
        TaskScheduler.runAsync(() -> CleanStatsLoader.deleteFiles(getApplication(), paths));
    }

    /**
     * Below Android M an app holding CLEAR_APP_CACHE may ask the package manager to free storage,
     * which empties the cache of every app. The method is hidden, so it is looked up by name;
     * from M on, app caches can only be cleared from each app's settings screen.
     */
    void cleanAppsCacheForBelowM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        try {
            PackageManager pm = getApplication().getPackageManager();
            for (Method method : pm.getClass().getMethods()) {
                if ("freeStorageAndNotify".equals(method.getName()) && method.getParameterTypes().length == 2) {
                    method.invoke(pm, Long.MAX_VALUE, null);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the junk as cleaned, so the next visit skips the scan for a while, and tells the host
     * to move on to the result.
     */
    void startCleanOptimize() {
        BoosterPrefs.markItemOptimized("junk_files");
        optimizeStart.setValue(null);
    }

    @Override
    protected void onCleared() {
        installedAppScanUseCase.dispose();
        fileScanUseCase.dispose();
        disposables.dispose();
    }
}
