/*
 * Builds the list of running apps. RunningAppsSource supplies raw entries, and
 * FilterPackagesFunction turns that list into individual entries. memoryLoader adds private memory
 * use, labelLoader adds the name and ApplicationInfo, and the mapper converts each entry to a
 * RunningAppModel. The stream then sorts everything and collects it into one list, emitted once.
 * labelLoader reads and updates appInfoCache, so a name already stored there is not loaded again.
 */
package com.vellaria.cleaner.booster.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.entity.RunningAppEntity;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.model.mapper.RunningAppMapper;
import com.vellaria.cleaner.booster.rx.transform.FilterPackagesFunction;
import com.vellaria.cleaner.booster.util.AppInfoCache;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import java.util.List;

public class RunningAppsLoader extends UseCase<List<RunningAppModel>, Void> {

    private RunningAppMapper mapper;
    private final PackageManager packageManager;
    private final ActivityManager activityManager;

    private App app;

    private AppInfoCache appInfoCache;
    private int counter = 0;

    /**
     * Resolves ApplicationInfo with a flag that includes uninstalled packages, choosing the
     * constant that matches the running SDK level.
     */
    private Function<RunningAppEntity, RunningAppEntity> labelLoader = new Function<RunningAppEntity, RunningAppEntity>() {
        @Override
        public RunningAppEntity apply(RunningAppEntity runningAppEntity) throws Exception {
            try {
                 ApplicationInfo info = packageManager
                         .getApplicationInfo(runningAppEntity.getPackageName(), SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.N) ? PackageManager.MATCH_UNINSTALLED_PACKAGES : PackageManager.GET_UNINSTALLED_PACKAGES);
                 // The cached name is used when present; otherwise the label is loaded and stored
                 // for later calls. If the package is not found, the entity passes on without a
                 // name or info set here.
                 String name = appInfoCache.getAppName(runningAppEntity.getPackageName());
                 if (TextUtils.isEmpty(name)) {
                     name = info.loadLabel(packageManager).toString();

                     appInfoCache.setAppName(runningAppEntity.getPackageName(), name);
                 }
                 runningAppEntity.setAppName(name);
                 runningAppEntity.setApplicationInfo(info);
             } catch (PackageManager.NameNotFoundException e) {
                 e.printStackTrace();
             }

            return runningAppEntity;
        }
    };



    private Function<RunningAppEntity, RunningAppEntity> memoryLoader = new Function<RunningAppEntity, RunningAppEntity>() {
        @Override
        public RunningAppEntity apply(RunningAppEntity model) {
            long m = 0;

            // Copies the process ids into an int array because getProcessMemoryInfo takes one.
            int[] pids = new int[model.getPids().size()];
            for (int i = 0; i < model.getPids().size(); i++) {
                pids[i] = model.getPids().get(i);
            }
            Debug.MemoryInfo[] infoList = activityManager.getProcessMemoryInfo(pids);
            if (infoList != null) {
                for (Debug.MemoryInfo memoryInfo : infoList) {
                    // Private dirty memory is reported in kilobytes, and multiplying by 1024 gives
                    // bytes. For example, processes at 1500 kB and 500 kB sum to 2,048,000.
                    m += (long) (memoryInfo.getTotalPrivateDirty() * 1024);
                }
            }
            model.setMemorySize(m);
            return model;
        }
    };

    @Inject
    RunningAppsLoader(App app, AppInfoCache appInfoCache, RunningAppMapper mapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.app = app;
        this.appInfoCache = appInfoCache;

        this.mapper = mapper;
        this.packageManager = app.getPackageManager();
        this.activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

    }


    @Override
    Observable<List<RunningAppModel>> buildObservable(Void aVoid) {
        // Memory is measured before the label lookup, so on older versions apps with no measured
        // memory are dropped before the package manager is queried. Entries whose name is still
        // null after labelLoader are removed before mapping.
        return new RunningAppsSource(app)
                .flatMapIterable(FilterPackagesFunction.getInstance())
                .map(memoryLoader)
                .filter(toFilter -> {
                    // From Oreo on, entries are kept even when their measured memory is 0. On
                    // older versions, only entries with memory above zero continue.
                    if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        return true;
                    }
                    return toFilter.getMemorySize() > 0;
                })
                .map(labelLoader)
                .filter(toFilter -> toFilter.getAppName() != null)
                .map(mapper.entityToModel)
                .sorted((o1, o2) -> {
                    // Selected entries sort before unselected ones. Within the same state, larger
                    // memory comes first, e.g. 300 MB before 120 MB.
                    if (ObjectsCompat.equals(o1.isSelected(), o2.isSelected())) {
                        return Long.compare(o2.getMemorySize(), o1.getMemorySize());
                    } else if (o1.isSelected()) {
                        return -1;
                    } else {
                        return 1;
                    }
                }).toList()
                .toObservable();
    }
}
