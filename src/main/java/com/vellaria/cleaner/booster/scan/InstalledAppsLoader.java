/*
 * Lists every installed non-system app except this app's own package, as models sorted by name.
 * buildAppModel names each package with help from AppInfoCache. Each model then goes through an
 * AppFilterFunction built from the stored add and remove sets, and then through
 * InstalledAppMapper, which returns it unchanged. Unlike GameAppsLoader, nothing here drops
 * non-games; the boost lists reach the pipeline only through that filter function.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
 */

public class InstalledAppsLoader extends UseCase<List<InstalledAppModel>, Void> {

    private App app;
    private AppInfoCache appInfoCache;

    @Inject
    InstalledAppsLoader(App app,  AppInfoCache appInfoCache, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.app = app;
        this.appInfoCache = appInfoCache;
    }

    /**
     * Same naming rule as GameAppsLoader: a null or empty cached name triggers loadLabel and
     * stores the result, so both loaders fill one cache keyed by package name.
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

    // Selects user-added apps, and games that the user has not removed
    static InstalledAppModel applyBoostSelection(Set addList, Set removeList, InstalledAppModel appModel) throws Exception {
        // && binds tighter than ||, so an app is selected if it is in the add list, or if it is
        // not in the remove list and is flagged as a game or has the APP_ID metadata. Example: a
        // game in both lists is selected, but a game only in the remove list is not.
        // getApplicationInfo must be non-null unless the package is in the add list.
        appModel.setSelected(addList.contains(appModel.getPackageName()) || !removeList.contains(appModel.getPackageName())
                && ((appModel.getApplicationInfo().flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME
                || appModel.getApplicationInfo().metaData != null
                && appModel.getApplicationInfo().metaData.containsKey("com.google.android.gms.games.APP_ID")));
        return appModel;
    }

    @Override
    Observable<List<InstalledAppModel>> buildObservable(Void aVoid)   {
        PackageManager packageManager = app.getPackageManager();
        // GET_META_DATA fills applicationInfo.metaData for each returned package.
        List<PackageInfo> applicationInfos = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
        Set<String> addList = AppSettings.GameBoostLists.getBoostAddList(app);
        Set<String> removeList = AppSettings.GameBoostLists.getBoostRemoveList(app);
        return Observable.fromIterable(applicationInfos).filter(appInfo -> !appInfo.packageName.equals("com.vellaria.cleaner"))
                .filter(appInfo -> !((appInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0))
                .map(appInfo -> buildAppModel(packageManager, appInfo))
                .map(new AppFilterFunction(addList, removeList))
                .map(InstalledAppMapper.INSTANCE)
                .toSortedList((appModel, appModel2) -> {
                    // A case-sensitive comparison; a null name on either side makes the pair
                    // compare equal.
                    if(appModel.getAppName() != null && appModel2.getAppName() != null) {
                        return appModel.getAppName().compareTo(appModel2.getAppName());
                    } else {
                        return 0;
                    }
                })
                .toObservable();

    }

    /**
     * Returns its argument as is; InstalledAppMapper calls it for each model.
     */
    static InstalledAppModel passThrough(InstalledAppModel appModel) throws Exception {
        return appModel;
    }
}
