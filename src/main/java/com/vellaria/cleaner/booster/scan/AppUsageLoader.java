/*
 * Turns a list of installed app models into a list of AppUsageInfo, one per input app and in the
 * same order. With usage access granted, each entry gets its last-used time from system usage
 * stats over about the past two days. Without it, the stored latest launched game is the only
 * signal and is marked by timestamp 1. In both paths the foreground time comes from AppInfoCache's
 * launcher time, not from the system stats.
 */
package com.vellaria.cleaner.booster.scan;

import android.annotation.SuppressLint;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.AppInfoCache;
import com.vellaria.cleaner.booster.util.PermissionUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Load App usage stats data.
 *
 */

public class AppUsageLoader extends UseCase<List<AppUsageInfo>, List<InstalledAppModel>> {

    private App app;
    private AppInfoCache appInfoCache;

    @Inject
    AppUsageLoader(App app, AppInfoCache appInfoCache, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.app = app;
        this.appInfoCache = appInfoCache;
    }


    /**
     * Each call queries the aggregated stats of all packages and then picks this app's entry. The
     * window ends 3000 ms after now and starts two days (172,800,000 ms) before that end. A
     * package with no entry keeps lastTimestamp 0.
     */
    private AppUsageInfo buildUsageModel(UsageStatsManager usageStatsManager, InstalledAppModel appModel) throws Exception{
        AppUsageInfo usageInfo = new AppUsageInfo(appModel);

        // We get usage stats for the last 2 days
       long endTime = System.currentTimeMillis() + 3000;
        long beginTime = endTime  - TimeUnit.DAYS.toMillis(2) ;
        Map<String, UsageStats> stats = usageStatsManager.queryAndAggregateUsageStats(beginTime, endTime);
        UsageStats usageStats = stats.get(appModel.getPackageName());
        long foregroundTime = appInfoCache.getLauncherTime(appModel.getPackageName());
        usageInfo.setTotalTimeForeground(foregroundTime);
        if(usageStats != null) {
            usageInfo.setLastTimestamp(usageStats.getLastTimeUsed());
        }
        return usageInfo;
    }

    // Used when usage stats access is not granted
    private AppUsageInfo buildFallbackModel(String lastestLauncherGame,  InstalledAppModel appModel) throws Exception{
        // ObjectsCompat.equals compares without throwing on null, so when no game is stored every
        // app gets 0.
        long lastTimeStamp = androidx.core.util.ObjectsCompat.equals(appModel.getPackageName(), lastestLauncherGame) ? 1 : 0; // 1 marks the latest launched game.
        long foregroundTime = appInfoCache.getLauncherTime(appModel.getPackageName());
        AppUsageInfo usageInfo = new AppUsageInfo(appModel);
        usageInfo.setTotalTimeForeground(foregroundTime);
        usageInfo.setLastTimestamp(lastTimeStamp);
        return usageInfo;
    }

    @SuppressLint("NewApi")
    @Override
     Observable<List<AppUsageInfo>> buildObservable(List<InstalledAppModel> appModels) {
        // The permission is checked once, when the Observable is built, so the branch is fixed for
        // that execution. If either lambda throws, RxJava ends the stream with onError instead of
        // a list. An empty input yields an empty list.
        if(PermissionUtils.hasUsageStatsPermission(app)) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
            return Observable.fromIterable(appModels).map(model -> buildUsageModel(usageStatsManager, model)).toList().toObservable();
        } else {
            String lastLauncherGame = AppSettings.GameBoostLists.getLatestLaunchedGame(app);
            return Observable.fromIterable(appModels).map(model -> buildFallbackModel(lastLauncherGame, model)).toList().toObservable();
        }
    }
}
