/*
 * Produces one list of up to 15 non-system running apps, each mapped to a model that carries
 * private dirty memory, a resolved label and the highest CPU time among its processes.
 * buildObservable expands RunningAppsSource through the package filter and then applies
 * memoryLoader, the memory filter, labelLoader, the system-app filter and the CPU-time step. The
 * constructor fetches the PackageManager and ActivityManager that these function fields use. A
 * label is read from AppInfoCache first and is loaded and stored there only when the cached value
 * is empty.
 */
package com.vellaria.cleaner.booster.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.BatteryUsageModel;
import com.vellaria.cleaner.booster.model.mapper.BatteryUsageMapper;
import com.vellaria.cleaner.booster.entity.BatteryEntity;
import com.vellaria.cleaner.booster.entity.RunningAppEntity;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.AppInfoCache;
import com.vellaria.cleaner.booster.rx.transform.FilterPackagesFunction;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import java.util.List;

public class BatteryUsageUseCase extends UseCase<List<BatteryUsageModel>, Void> {

    private App app;
    private BatteryUsageMapper mapper;
    private PackageManager packageManager;
    private AppInfoCache appInfoCache;
    private final ActivityManager activityManager;
    @Inject
    BatteryUsageUseCase(App app, AppInfoCache appInfoCache, BatteryUsageMapper mapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread){
        super(threadExecutor, postExecutionThread);
        this.app = app;
        this.mapper = mapper;
        packageManager = app.getPackageManager();
        this.appInfoCache = appInfoCache;
        activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    Observable<List<BatteryUsageModel>> buildObservable(Void aVoid) {
        // flatMapIterable turns each emission from the source into separate RunningAppEntity
        // items, so every later step handles one app at a time.
        return new RunningAppsSource(app).flatMapIterable(FilterPackagesFunction.getInstance())
                .map(memoryLoader)
                .filter(runningAppEntity -> {
                    // On Android O and later every app passes this step. On older versions an app
                    // is kept only when its summed memory is above zero; if getProcessMemoryInfo
                    // returned null, memorySize stays 0 and the app is dropped.
                    if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        return true;
                    }
                    return runningAppEntity.getMemorySize() > 0;
                })
                .map(labelLoader)
                .filter(runningAppEntity -> !runningAppEntity.isSystemApp())
                .map(runningAppEntity -> {
                    // Keeps the highest CPU time among the app's processes
                    BatteryEntity batteryEntity = new BatteryEntity(runningAppEntity);
                    // Starting from 0 means an app with no pids gets a process time of 0. For CPU
                    // times of 120 and 340 the result is 340.
                    long result = 0;
                    for (Integer pid : batteryEntity.getPids()) {
                        result = Math.max(SystemUtils.getProcessCpuTime(pid), result);
                    }
                    batteryEntity.setProcessTime(result);
                    return batteryEntity;
                })
                .filter(batteryEntity -> batteryEntity.getAppName() != null)
                .take(15)
                .map(mapper.entityToModel)
                .toList()
                .toObservable();

    }

    /**
     * Fetches ApplicationInfo even when the cache already holds a label, because the entity also
     * needs it. On N and later MATCH_UNINSTALLED_PACKAGES is used; below that, the older
     * GET_UNINSTALLED_PACKAGES constant. A NameNotFoundException is printed and the entity passes
     * through without a label or info.
     */
    private Function<RunningAppEntity, RunningAppEntity> labelLoader = new Function<RunningAppEntity, RunningAppEntity>() {
        @Override
        public RunningAppEntity apply(RunningAppEntity runningAppEntity) {
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(runningAppEntity.getPackageName(), SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.N) ? PackageManager.MATCH_UNINSTALLED_PACKAGES : PackageManager.GET_UNINSTALLED_PACKAGES);
                String label1 = appInfoCache.getAppName(runningAppEntity.getPackageName());

                if (TextUtils.isEmpty(label1)) {
                    label1 = appInfo.loadLabel(packageManager).toString();
                    appInfoCache.setAppName(runningAppEntity.getPackageName(), label1);
                }

                runningAppEntity.setAppName(label1);
                runningAppEntity.setApplicationInfo(appInfo);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return runningAppEntity;
        }

    };

    /**
     * Copies the pid list into the int[] that getProcessMemoryInfo needs. It then multiplies each
     * process's total private dirty value (in KB) by 1024 and sums the results. Example: 2048 KB
     * plus 1024 KB gives 3145728 bytes.
     */
    private Function<RunningAppEntity, RunningAppEntity> memoryLoader = new Function<RunningAppEntity, RunningAppEntity>() {
        @Override
        public RunningAppEntity apply(RunningAppEntity runningAppEntity) {
            int[] pids = new int[runningAppEntity.getPids().size()];
            for (int i = 0; i < runningAppEntity.getPids().size(); i++) {
                pids[i] = runningAppEntity.getPids().get(i);
            }

            long memorySize = 0;
            Debug.MemoryInfo[] mi = activityManager.getProcessMemoryInfo(pids);
            if (mi != null) {
                for (Debug.MemoryInfo memoryInfo : mi) {
                    memorySize += memoryInfo.getTotalPrivateDirty() * 1024;
                }
            }

            runningAppEntity.setMemorySize(memorySize);
            return runningAppEntity;
        }
    };
}
