/*
 * Streams up to 15 non-system running apps, each as its own NetworkStatsAppModel emission rather
 * than as one list. buildObservable expands RunningAppsSource through the package filter, turns
 * each RunningAppEntity into an InstalledAppEntity with runningAppConverter, drops system and
 * unnamed entries, limits the count and maps the rest to models. Labels come from AppInfoCache
 * when present and are otherwise loaded through the PackageManager taken in the constructor, then
 * stored in the cache.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.NetworkStatsAppModel;
import com.vellaria.cleaner.booster.entity.InstalledAppEntity;
import com.vellaria.cleaner.booster.entity.RunningAppEntity;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapper;
import com.vellaria.cleaner.booster.rx.transform.FilterPackagesFunction;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class NetworkStatsUseCase extends UseCase<NetworkStatsAppModel, Void> {
    private InstalledAppMapper mapper;
    private App app;
    private final PackageManager packageManager;
    private AppInfoCache appInfoCache;
    @Override
    Observable<NetworkStatsAppModel> buildObservable(Void aVoid) {

        // Has no toList, so subscribers get models one by one and completion after the fifteenth
        // app or when the source ends.
        return new RunningAppsSource(app).flatMapIterable(FilterPackagesFunction.getInstance())
                .map(runningAppConverter)
                .filter(installedAppEntity -> !installedAppEntity.isSystemApp())
                .filter(installedAppEntity -> installedAppEntity.getAppName() != null)
                .take(15)
                .map(mapper.entityToModel)
                .map(NetworkStatsAppModel::wrap);
    }

    private Function<RunningAppEntity, InstalledAppEntity> runningAppConverter = new Function<RunningAppEntity, InstalledAppEntity>() {
        @Override
        public InstalledAppEntity apply(RunningAppEntity runningAppEntity) {
            try {
                // Starts from the running entity's name; a successful lookup replaces it with the
                // cached or loaded label.
                InstalledAppEntity installedAppEntity = new InstalledAppEntity(runningAppEntity.getPackageName(), runningAppEntity.getAppName());

                // Uses the same flag choice as the battery scan: MATCH_UNINSTALLED_PACKAGES on N
                // and later, GET_UNINSTALLED_PACKAGES below.
                ApplicationInfo appInfo = packageManager.getApplicationInfo(runningAppEntity.getPackageName(), SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.N) ? PackageManager.MATCH_UNINSTALLED_PACKAGES : PackageManager.GET_UNINSTALLED_PACKAGES);
                String label1 = appInfoCache.getAppName(runningAppEntity.getPackageName());

                if (TextUtils.isEmpty(label1)) {
                    label1 = appInfo.loadLabel(packageManager).toString();
                    appInfoCache.setAppName(runningAppEntity.getPackageName(), label1);
                }

                installedAppEntity.setAppName(label1);
                installedAppEntity.setApplicationInfo(appInfo);
                return installedAppEntity;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Returns a placeholder with an empty package name and a null name instead of
                // throwing, so one missing package does not end the stream.
                return new InstalledAppEntity("", null);
            }
        }

    };

    /**
     * Looks up a package by name with GET_META_DATA. On failure it keeps the entity it created
     * with a null name and returns it.
     */
    private Function<String, InstalledAppEntity> packageConverter = new Function<String, InstalledAppEntity>() {
        @Override
        public InstalledAppEntity apply(String packageName) {
            InstalledAppEntity installedAppEntity = new InstalledAppEntity(packageName, null);
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                String label1 = appInfoCache.getAppName(packageName);

                if (TextUtils.isEmpty(label1)) {
                    label1 = appInfo.loadLabel(packageManager).toString();
                    appInfoCache.setAppName(packageName, label1);
                }

                installedAppEntity.setAppName(label1);
                installedAppEntity.setApplicationInfo(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return installedAppEntity;
        }
    };

    /**
     * The converter fields read packageManager and appInfoCache when they run, not when they are
     * created, so they see the values assigned here.
     */
    @Inject
    NetworkStatsUseCase(App app, AppInfoCache appInfoCache, InstalledAppMapper mapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread){
        super(threadExecutor, postExecutionThread);
        this.app = app;
        this.appInfoCache = appInfoCache;
        this.mapper = mapper;
        this.packageManager = app.getPackageManager();
    }


}
