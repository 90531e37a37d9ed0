/*
 * Emits one list of RunningAppEntity per subscription, choosing how to collect it by SDK level at
 * the moment of subscription. Entries built from processes or services are merged per package
 * through findEntryByPackage, so each package appears once with all its process ids. Entries built
 * from usage stats carry only a package name and uid 0. All the work runs synchronously in
 * subscribeActual.
 */
package com.vellaria.cleaner.booster.scan;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.vellaria.cleaner.booster.entity.RunningAppEntity;
import com.vellaria.cleaner.booster.util.PermissionUtils;
import com.vellaria.cleaner.booster.util.ProcessManager;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Collect running apps
 *      On Android version below Nougat, simply return running processes
 *      On Android from Nougat to Oreo, use ActivityManager.getRunningServices()
 *      On Android Oreo+, use the apps active in the usage stats of the last day
 *
 */

public class RunningAppsSource extends Observable<List<RunningAppEntity>> {

    /**
     * Set only by dispose and never cleared. Once it is set, later subscriptions to this instance
     * return before emitting anything.
     */
    private boolean cancelled = false;

    private Context context;

    RunningAppsSource(Context context) {
        // Keeps the application context rather than the one passed in, so the source does not hold
        // on to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Nullable
    private RunningAppEntity findEntryByPackage(List<RunningAppEntity> apps, String pkg) {
        // Linear search over the entries built so far. Returns null when the package has no entry
        // yet.
        for (RunningAppEntity e:apps) {
            if (e.getPackageName().equals(pkg)) {
                return e;
            }
        }
        return null;
    }

    private List<RunningAppEntity> collectProcesses() {
        List<ProcessManager.Process> processes = ProcessManager.getRunningProcesses();
        List<RunningAppEntity> entities = new ArrayList<>();
        // Two processes with the same package name end up in one entity that holds both pids.
        for (ProcessManager.Process p: processes) {
            RunningAppEntity e = findEntryByPackage(entities, p.getPackageName());
            if (e == null) {
                e = new RunningAppEntity(p.uid, p.getPackageName());
                entities.add(e);
            }
            e.addProcess(p.pid, p.getPackageName());
        }

        return entities;
    }

    private List<RunningAppEntity> collectRunningServices() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. A package with several services
        // becomes one entity, with each service's pid added.
        List<ActivityManager.RunningServiceInfo> processes = activityManager.getRunningServices(Integer.MAX_VALUE);
        List<RunningAppEntity> entities = new ArrayList<>();
        for (ActivityManager.RunningServiceInfo p: processes) {
            RunningAppEntity e = findEntryByPackage(entities, p.service.getPackageName());
            if (e == null) {
                e = new RunningAppEntity(p.uid, p.service.getPackageName());
                entities.add(e);
            }
            e.addProcess(p.pid, p.service.getPackageName());
        }

        return entities;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<RunningAppEntity> collectRecentUsage() {


        // Without usage access the result is an empty list, which is still emitted.
        if (!PermissionUtils.hasUsageStatsPermission(context)) {
            return Collections.emptyList();
        }
        long endTime = System.currentTimeMillis();
        // The window covers the last 24 hours: 1000 * 60 * 60 * 24 = 86,400,000 ms.
        long beginTime = endTime - (1000 * 60 * 60 * 24);
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

        List<UsageStats> usageStats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);

        Collections.sort(usageStats, new Comparator<UsageStats>() {
            @Override
            public int compare(UsageStats o1, UsageStats o2) {
                // A positive difference means o1 was used later, so returning -1 puts the most
                // recent first. Only the sign of the long difference is used, so it is never
                // narrowed to an int.
                long res = o1.getLastTimeUsed() - o2.getLastTimeUsed();
                if (res == 0)
                    return 0;
                if (res > 0)
                    return -1;
                else
                    return 1;
            }
        });

        List<String> packages = new ArrayList<>();
        for (UsageStats app :usageStats) {
            String pkg = app.getPackageName();
            if (pkg == null) {
                continue;
            }
            // Keeps the first, that is the most recent, occurrence of each package. Packages the
            // system reports as inactive are dropped.
            if (!packages.contains(pkg) && !mUsageStatsManager.isAppInactive(pkg)) {
                packages.add(pkg);
            }
        }
        List<RunningAppEntity> entities = new ArrayList<>();


        for (String packageName: packages) {
            // No process data exists on this path, so each entity gets uid 0 and no pids.
            entities.add(new RunningAppEntity(0, packageName));
        }

        return entities;
    }

    @Override
    protected void subscribeActual(Observer<? super List<RunningAppEntity>> observer) {
        observer.onSubscribe(new MainThreadDisposable()  {
            @Override
            protected void onDispose() {
                cancelled = true;
            }
        });

        // If the observer disposed during onSubscribe, this returns without sending onNext or
        // onComplete.
        if (cancelled) {
            return;
        }

        List<RunningAppEntity> entities;
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
            entities = collectRecentUsage();

        } else if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.N)) {
            entities = collectRunningServices();
        } else {
            entities = collectProcesses();
        }

        // The list is emitted even if empty, followed by completion.
        observer.onNext(entities);

        observer.onComplete();
    }
}
