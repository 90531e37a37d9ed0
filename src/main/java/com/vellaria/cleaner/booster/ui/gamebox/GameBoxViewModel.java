/*
 * Keeps the game box state: the game list, the editable list, three single-app slots and a
 * cumulative boost score. loadInstalledApps publishes the scanned games, then resolves the latest
 * added game from AppSettings into leastUsedAppData and calls loadUsageStats. loadUsageStats fills
 * mostUsedAppData by foreground time and lastUsedAppData by latest timestamp, so installedAppsData
 * must be set before either step runs. recordLaunch keeps launch counts and the score in memory,
 * so they start from zero for each new instance. saveSelectedApps persists the user's selection on
 * the executor and then reloads the list.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.core.util.ObjectsCompat;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.scan.AppUsageInfo;
import com.vellaria.cleaner.booster.scan.AppUsageLoader;
import com.vellaria.cleaner.booster.scan.GameAppsLoader;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoader;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameBoxViewModel extends AndroidViewModel {

    private MutableLiveData<List<InstalledAppModel>> installedAppsData = new MutableLiveData<>();
    private MutableLiveData<List<InstalledAppModel>> editableAppsData = new MutableLiveData<>();
    private MutableLiveData<InstalledAppModel> lastUsedAppData = new MutableLiveData<>();
    private MutableLiveData<InstalledAppModel> mostUsedAppData = new MutableLiveData<>();
    private MutableLiveData<InstalledAppModel> leastUsedAppData = new MutableLiveData<>();
    private MutableLiveData<Integer> boostCountData = new MutableLiveData<>();
    /**
     * Launch counts keyed by package name; they live only in this object.
     */
    private Map<String, Integer> launchCounts = new HashMap<>();
    /**
     * Set through setSelectedApp, and read only when saving, to store the latest added game.
     */
    private InstalledAppModel selectedApp;

    // 记录加速累计分数和上次加速分数
    private int boostScoreTotal = 0;
    private int lastBoostScore = 0;


    private GameAppsLoader gameAppScanUseCase;
    private InstalledAppsLoader editUseCase;
    private AppUsageLoader usageStatsUseCase;
    private BoosterExecutor threadExecutor;
    private AppInfoCache appInfoCache;

    @Inject
    public GameBoxViewModel(@NonNull App application, BoosterExecutor threadExecutor,
                            GameAppsLoader gameAppScanUseCase,
                            InstalledAppsLoader editUseCase,
                            AppUsageLoader usageStatsUseCase, AppInfoCache appInfoCache) {
        super(application);
        this.gameAppScanUseCase = gameAppScanUseCase;
        this.editUseCase = editUseCase;
        this.usageStatsUseCase = usageStatsUseCase;
        this.threadExecutor = threadExecutor;
        this.appInfoCache = appInfoCache;
    }

    /**
     * Example: nextInt(100) returns 57, so the base is 77; on the 2nd launch the score is 77 / 2 =
     * 38 by integer division. By the 120th launch every base gives 0. launchCount is at least 1
     * when called from recordLaunch, so there is no division by zero.
     */
    private void updateBoostScore(int launchCount) {
        // 计算加速分：随机20~119分，除以游戏启动次数
        int boostScoreBase = new Random().nextInt(100) + 20; // 20~119
        int boostScore = boostScoreBase / launchCount;
        lastBoostScore = boostScore; // 上次加速分
        boostScoreTotal += boostScore; // 累加到总分
        boostCountData.setValue(boostScoreTotal); // 显示累计分数
    }

    /**
     * Splits the list by isSelected into packages to add and packages to remove, and saves each as
     * a set, so duplicate package names collapse. It runs on the executor through saveSelectedApps
     * and ends with a reload, so the list and the first slot pick up the change.
     */
    private void saveGameSelection(List<InstalledAppModel> apps) {
        List<String> boostAddList = new ArrayList<>();
        List<String> boostRemoveList = new ArrayList<>();
        for (final InstalledAppModel app : apps) {
            if (app.isSelected()) {
                boostAddList.add(app.getPackageName());
            } else {
                boostRemoveList.add(app.getPackageName());
            }
        }

        AppSettings.GameBoostLists.saveBoostAddList(getApplication(), new HashSet<>(boostAddList));
        AppSettings.GameBoostLists.saveBoostRemoveList(getApplication(), new HashSet<>(boostRemoveList));

        if (selectedApp != null) {
            AppSettings.GameBoostLists.setLatestAddedGame(getApplication(), selectedApp.getPackageName());
        }

        loadInstalledApps();
    }

    /**
     * No stored package clears the slot. If the list has not loaded, the slot keeps its current
     * value. A stored package missing from the list, such as an uninstalled game, sets the slot to
     * null.
     */
    private void resolveLastUsedGame() {
        List<InstalledAppModel> data = this.installedAppsData.getValue();
        final String lastUsed = AppSettings.GameBoostLists.getLatestAddedGame(getApplication());
        if (TextUtils.isEmpty(lastUsed)) {
            this.leastUsedAppData.setValue(null);
        } else {
            if (data != null) {
                InstalledAppModel usedApp = null;
                for (final InstalledAppModel app : data) {
                    if (ObjectsCompat.equals(app.getPackageName(), lastUsed)) {
                        usedApp = app;
                        break;
                    }
                }

                leastUsedAppData.setValue(usedApp);
            }
        }
    }

    public LiveData<List<InstalledAppModel>> getInstalledApps() {
        return installedAppsData;
    }

    public LiveData<List<InstalledAppModel>> getEditableApps() {
        return editableAppsData;
    }

    public LiveData<InstalledAppModel> getMostUsedApp() {
        return mostUsedAppData;
    }

    public LiveData<InstalledAppModel> getLeastUsedApp() {
        return leastUsedAppData;
    }

    public LiveData<InstalledAppModel> getLastUsedApp() {
        return lastUsedAppData;
    }

    /**
     * Integer third of the last score, for example 38 gives 12; it is 0 before any launch.
     */
    int getBoostTimes() {
        // 本次加速分数（lastBoostScore）的三分之一
        return lastBoostScore / 3;
    }

    public LiveData<Integer> getBoostCountLive() {
        return boostCountData;
    }

    @SuppressLint("CheckResult")
    void prepare() {

    }

    void loadInstalledApps() {
        gameAppScanUseCase.renewDisposables();

        gameAppScanUseCase.execute(new io.reactivex.observers.DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> installedAppModels) {
                // Set before the two calls below, because both read installedAppsData.getValue().
                installedAppsData.setValue(installedAppModels);
                // resolve last used fields
                resolveLastUsedGame();

                // refresh the usage based slots
                loadUsageStats();
            }

            @Override
            public void onComplete() {

            }

            // Errors are ignored, so every LiveData keeps its previous value.
            @Override
            public void onError(Throwable e) {

            }
        }, null);
    }

    /**
     * Publishes the editable list; the usage refresh that follows still works from
     * installedAppsData, not from this list.
     */
    void loadEditableApps() {

        editUseCase.execute(new io.reactivex.observers.DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> installedAppModels) {

                editableAppsData.setValue(installedAppModels);

                // refresh the usage based slots
                loadUsageStats();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, null);

    }

    /**
     * Example: the first launch of a package stores 1 and scores base / 1; the second stores 2 and
     * scores base / 2. It also bumps the count kept by appInfoCache and saves the package as the
     * latest launched game. updateBoostScore uses LiveData.setValue, which must run on the main
     * thread.
     */
    void recordLaunch(InstalledAppModel app) {
        Integer count = launchCounts.get(app.getPackageName());
        if (count == null) {
            count = 0;
        }
        // 启动次数+1，并根据新次数计算加速分
        launchCounts.put(app.getPackageName(), ++count);
        updateBoostScore(count);

        appInfoCache.incrementLauncherTime(app.getPackageName());
        AppSettings.GameBoostLists.setLatestLaunchedGame(getApplication(), app.getPackageName());
    }


    @SuppressLint("NewApi")
    void loadUsageStats() {
        List<InstalledAppModel> usageAppModels = installedAppsData.getValue();

        // Nothing to query until the game list has loaded with at least one entry.
        if (usageAppModels == null || usageAppModels.isEmpty()) {
            return;
        }

        usageStatsUseCase.renewDisposables();

        usageStatsUseCase.execute(new io.reactivex.observers.DisposableObserver<List<AppUsageInfo>>() {
            @Override
            public void onNext(List<AppUsageInfo> usageStatusAppModels) {
                // The comparator orders entries ascending by foreground time, so max returns the
                // largest. For example, with 5 and 9, comparing 5 against 9 gives -1 and 9 is
                // returned; on a tie, the earlier entry is kept.
                AppUsageInfo mostRecentStats = Collections.max(usageStatusAppModels, (stats, newStats) -> {
                    if (newStats.getTotalTimeForeground() - stats.getTotalTimeForeground() < 0) {
                        return 1;
                    } else if (newStats.getTotalTimeForeground() - stats.getTotalTimeForeground() > 0) {
                        return -1;
                    } else {
                        return 0;
                    }
                });

                mostUsedAppData.setValue(mostRecentStats.getAppModel());

                // The same ordering applied to the last-used timestamp, so the most recently used
                // game wins.
                mostRecentStats = Collections.max(usageStatusAppModels, (stats, newStats) -> {

                    if (newStats.getLastTimestamp() - stats.getLastTimestamp() < 0) {
                        return 1;
                    } else if (newStats.getLastTimestamp() - stats.getLastTimestamp() > 0) {
                        return -1;
                    } else {
                        return 0;
                    }
                });

                lastUsedAppData.setValue(mostRecentStats.getAppModel());


            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, usageAppModels);
    }

    public void saveSelectedApps(List<InstalledAppModel> apps) {
        if (apps == null) {
            return;
        }

        // A null list is ignored; otherwise saving and the reload it triggers run on
        // threadExecutor.
        threadExecutor.execute(() -> saveGameSelection(apps));
    }

    void setSelectedApp(InstalledAppModel app) {
        // Must be called before saveSelectedApps for the app to be stored as the latest added
        // game.
        this.selectedApp = app;
    }
}
