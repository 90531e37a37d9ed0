/*
 * Lists the installed apps treated as games, as models sorted by name. buildObservable reads every
 * installed package with its metadata and drops this app's own package, system apps and the user's
 * remove list. It then keeps a package if the user added it, its manifest flags it as a game, or
 * its metadata carries a games-services APP_ID. buildAppModel names each remaining package, so
 * AppInfoCache loads each label once.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Load Installed Applications
 *
 */

public class GameAppsLoader extends UseCase<List<InstalledAppModel>, Void> {

    private App app;
    private AppInfoCache appInfoCache;

    @Inject
    GameAppsLoader(App app, AppInfoCache appInfoCache, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.app = app;
        this.appInfoCache = appInfoCache;
    }

    /**
     * A cached name that is null or empty counts as a miss; the label is then loaded from the
     * package manager and cached under the package name.
     */
    private InstalledAppModel buildAppModel(PackageManager packageManager, PackageInfo packageInfo)  throws Exception {
        String appName = appInfoCache.getAppName(packageInfo.packageName);
        if(TextUtils.isEmpty(appName)) {
            appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            appInfoCache.setAppName(packageInfo.applicationInfo.packageName, appName);
        }
        InstalledAppModel appModel = new InstalledAppModel(packageInfo.packageName, appName);

        appModel.setApplicationInfo(packageInfo.applicationInfo);

        return appModel;
    }

    @Override
    Observable<List<InstalledAppModel>> buildObservable(Void aVoid)   {
        PackageManager packageManager = app.getPackageManager();
        // GET_META_DATA fills applicationInfo.metaData, which the APP_ID test below reads; without
        // it that test never matches.
        List<PackageInfo> applicationInfos = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
        Set<String> addList = AppSettings.GameBoostLists.getBoostAddList(app);
        Set<String> removeList = AppSettings.GameBoostLists.getBoostRemoveList(app);
        return Observable.fromIterable(applicationInfos).filter(appInfo -> !appInfo.packageName.equals("com.vellaria.cleaner"))
                .filter(appInfo -> !((appInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0))
                .filter(appInfo -> !removeList.contains(appInfo.packageName)) // filter out user-removed apps
                .filter(appInfo -> { // only get games
                    if(addList.contains(appInfo.packageName)) { // user added game
                        return true;
                    }
                    // FLAG_IS_GAME is tested only from API 21 on; older devices rely on the add
                    // list and the metadata key.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if ((appInfo.applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME) {
                            return true;
                        }
                    }
                    Bundle bundle = appInfo.applicationInfo.metaData;
                    if(bundle != null && bundle.containsKey("com.google.android.gms.games.APP_ID")) {
                        return true;
                    }
                    return false;
                })
                .map(appInfo -> buildAppModel(packageManager, appInfo))
                .toSortedList((appModel, appModel2) -> {
                    // String.compareTo is case-sensitive, so "Zebra" sorts before "apple"; a null
                    // name on either side makes the pair compare equal.
                    if(appModel.getAppName() != null && appModel2.getAppName() != null) {
                        return appModel.getAppName().compareTo(appModel2.getAppName());
                    } else {
                        return 0;
                    }
                })
                .toObservable();

    }
}
