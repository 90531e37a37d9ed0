/*
 * Posts at most one reminder notification per periodic run, choosing between a junk-cleaning push,
 * a low-battery push and a virus-scan push. doWork skips everything when junk_files or
 * battery_saver was optimized recently. Otherwise it uses the canPushCleanJunk preference to
 * alternate. When that preference is set, doWork starts the junk and app-size scans and clears it;
 * when it is not, doWork tries the battery push and then the virus push, setting it again after
 * either one. The scans run through the injected use cases and report back through scanJunkSize,
 * whose callback stores totalSize and posts the junk push only above 1 MiB. showPush builds every
 * push from the same layouts and channel; the types 1 to 5 used here map to notification ids 7 to
 * 11.
 */
package com.vellaria.cleaner.booster.worker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Consumer;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.vellaria.ad.util.DebugLog;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.model.ModelContracts;
import com.vellaria.cleaner.booster.scan.JunkFileScanner;
import com.vellaria.cleaner.booster.scan.LargestAppsLoader;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.FileSizeFormatter;
import com.vellaria.cleaner.booster.util.LocalUtils;
import com.vellaria.cleaner.booster.util.SystemUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Local Push, show local push with different strategy according to current status
 * <p>
 * 1, junk > 1M, junk_files
 * 2, battery <= 20%, battery_saver
 * 3, new installed app, virus
 */
public class LocalPushWorker extends Worker {

    /**
     * Used only by schedule to cancel work carrying this tag; the request that schedule enqueues
     * is tagged WORK_NEW_TAG instead, so it is not cancelled.
     */
    private static final String WORK_TAG = "LocalPushWorker";

    private static final String WORK_NEW_TAG = "LocalPushWorkerNew";
    private static final String REMIND_WORK_NAME = "LocalPushRemind";

    private static final String REMIND_CHANNEL_ID = "LocalPushRemind";
    private static final String CHANNEL_LABEL = "Push";
    private static final int INTERVAL_HOURS = 6;
    /**
     * Set to the size scanJunkSize hands on just before the junk push. notifyJunk reads it.
     */
    private long totalSize = 0;

    /**
     * Set by LocalPushWorkerMembersInjector, which can assign this package-private field from the
     * same package; it must be set before scanAll runs.
     */
    @Inject
    JunkFileScanner fileScanUseCase;

    @Inject
    LargestAppsLoader appScanUseCase;

    /**
     * Ids 7 to 11 are the ones showPush derives from types 1 to 5 as type + 6, e.g. the junk push
     * (type 1) uses 7 and the virus push (type 5) uses 11.
     */
    public static void cancelNotifications(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(7);
        notificationManager.cancel(8);
        notificationManager.cancel(9);
        notificationManager.cancel(10);

        notificationManager.cancel(11);
    }

    public LocalPushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * A recent optimization of either item suppresses every push in this run, not only the push of
     * that kind.
     */
    private boolean shouldNotify() {

        if (BoosterPrefs.isItemRecentlyOptimized("junk_files")) {
            return false;
        }

        if (BoosterPrefs.isItemRecentlyOptimized("battery_saver")) {
            return false;
        }
        return true;
    }

    private void notifyBattery(Context context) {
        showPush(context,
                "battery_saver",
                R.drawable.no_battery,
                context.getString(R.string.battery_notification_title),
                context.getString(R.string.push_battery_content),
                context.getString(R.string.check),
                4);
    }

    /**
     * Returns the sticky ACTION_BATTERY_CHANGED broadcast as a percentage; with no intent it
     * returns 100, which keeps doWork out of the low-battery branch.
     */
    private int getBatteryLevel(Context context) {
        Intent batteryIntent = getBatteryIntent(context);
        if (batteryIntent == null) {
            return 100;
        }
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Divides as floats and then truncates, e.g. level 7 of scale 15 gives 46.67 and then 46;
        // if both extras are missing, -1 / -1 gives 100.
        return (int) (((float) level / (float) scale) * 100.0f);
    }

    private Intent getBatteryIntent(Context context) {
        try {
            // Registering a null receiver only returns the current sticky battery intent and
            // registers nothing; any failure becomes null.
            return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            return null;
        }
    }

    private void notifyCooler(Context context) {
        showPush(context,
                "cpu_cooler",
                R.drawable.no_cooler,
                context.getString(R.string.cooler_notification_title),
                context.getString(R.string.cooler_notification_desc),
                context.getString(R.string.cooler_notification_action),
                3);
    }

    /**
     * Returns true for a null or empty list; otherwise it returns true as soon as one installed
     * non-system package other than com.vellaria.cleaner is absent from the list (compared
     * ignoring case), and false only when every such package is listed. E.g. with list [a.b] and
     * user apps a.b and c.d, c.d is absent, so the result is true.
     */
    private boolean allVirusAppsAbsent(List<String> virusApps) {
        if (virusApps == null || virusApps.size() == 0) {
            return true;
        }

        boolean isNewInstalledApp = false;
        List<PackageInfo> packages = getApplicationContext().getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            String pkg = p.packageName;

            if (pkg == null
                    || (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 //系统应用
                    || pkg.equals("com.vellaria.cleaner") //本程序
            ) {
                continue;
            }

            // Reset for each package so that a match for an earlier package does not carry over.
            isNewInstalledApp = false;

            for (int j = 0; j < virusApps.size(); j++) {
                String virus = virusApps.get(j);
                if (p.packageName.equalsIgnoreCase(virus)) {
                    isNewInstalledApp = true;
                    break;
                }
            }

            //如果出现了一个新安装的应用，则直接退出
            if (isNewInstalledApp == false) {
                return true;
            }
        }
        return false;
    }


    /**
     * Reads totalSize, so it must run after scanAll's callback has stored the sum.
     */
    private void notifyJunk(Context context) {
        showPush(context,
                "junk_files",
                R.drawable.no_cleaner,
                context.getString(R.string.cleaner_notification_title),
                String.format(context.getString(R.string.clean_notification_desc), FileSizeFormatter.formatSize(totalSize)),
                context.getString(R.string.clean_notification_action),
                1);
    }

    /**
     * The percentage is joined to a literal % sign and formatted into the title string.
     */
    private void notifyBoost(Context context, int percent) {
        showPush(context,
                "phone_booster",
                R.drawable.no_booster,
                String.format(context.getString(R.string.boost_notification_title), percent + "%"),
                context.getString(R.string.boost_notification_desc),
                context.getString(R.string.boost_notification_action),
                2);
    }

    /**
     * Rounded share of memory in use, e.g. 1.5 GB available of 4 GB gives (1 - 0.375) × 100 =
     * 62.5, which rounds to 63; the last notification time is updated after posting.
     */
    private void notifyMemoryUsage() {
        Context appContext = getApplicationContext();
        long availMem = SystemUtils.getAvailableMemory(appContext);
        long totalMem = SystemUtils.getTotalMemory(appContext);
        int percent = Math.round((1.0f - (float) availMem / totalMem) * 100.0f);

        notifyBoost(getApplicationContext(), percent);
        BoosterPrefs.updateLastNotificationTime();
    }

    private void notifyVirus(Context context) {
        showPush(context,
                "virus",
                R.drawable.no_virus,
                context.getString(R.string.virus_notification_title),
                context.getString(R.string.virus_notification_desc),
                context.getString(R.string.virus_notification_action),
                5);
    }

    /**
     * Only starts the scans; the junk push, if any, is posted later from their completion
     * callback, which may come after doWork has returned.
     */
    private void scanAll() {
        scanJunkSize(fileScanUseCase, appScanUseCase, size -> {
            totalSize = size;
            notifyIfLargeJunk();
        });
    }

    /**
     * Sums the sizes the junk file scan and the app scan report, the figure the junk push shows.
     * Whichever scan completes second hands the sum on. The flags are new on each call, so a
     * completion left over from an earlier run cannot hand it on. If either scan reports an
     * error, its flag stays false and nothing is handed on.
     */
    public static void scanJunkSize(JunkFileScanner fileScanUseCase, LargestAppsLoader appScanUseCase, Consumer<Long> onScanned) {
        // One-element arrays give the anonymous observers mutable counters and flags, because
        // captured locals must be effectively final.
        long[] junkSize = {0};
        long[] appSize = {0};
        boolean[] junkScanDone = {false};
        boolean[] appScanDone = {false};
        fileScanUseCase.execute(new DisposableObserver<Map<Integer, Collection<ModelContracts.JunkItem>>>() {
            @Override
            public void onNext(Map<Integer, Collection<ModelContracts.JunkItem>> junks) {

                // A null or empty result adds nothing; otherwise every item in every map value
                // adds its size.
                if (junks == null || junks.size() <= 0) {
                    return;
                }

                for (Collection<ModelContracts.JunkItem> items : junks.values()) {
                    for (ModelContracts.JunkItem item : items) {
                        junkSize[0] += item.size();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                junkScanDone[0] = true;
                if (appScanDone[0]) {
                    // E.g. if the junk scan completes first with 3 MB and the app scan then
                    // completes with 2 MB, the app callback sees junkScanDone set and hands on 5
                    // MB.
                    onScanned.accept(appSize[0] + junkSize[0]);
                }
            }
        }, null);

        appScanUseCase.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            protected void onStart() {

            }

            @Override
            public void onNext(List<InstalledAppModel> appModels) {
                // Several onNext calls accumulate into the same total.
                for (InstalledAppModel app : appModels) {
                    appSize[0] += app.size();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                appScanDone[0] = true;
                if (junkScanDone[0]) {
                    onScanned.accept(appSize[0] + junkSize[0]);
                }

            }
        }, null);

    }

    private void notifyIfLargeJunk() {
        // The total must be strictly more than 1 MiB (1,048,576 bytes), so exactly 1 MiB posts
        // nothing; the notification time is updated here only when a push is posted.
        if (totalSize > 1024 * 1024L) {
            notifyJunk(getApplicationContext());
            BoosterPrefs.updateLastNotificationTime();
        }
    }

    /**
     * Type selects both the notification id and, through createRemindIntent, the screen opened on
     * tap; on any failure the error is logged, and neither the post nor the analytics event
     * happens.
     */
    public static void showPush(Context context, String optimizeItem, @DrawableRes int icon, String title, String desc, String action, int type) {
        try {
            NotificationManagerCompat notificationManager =
                    NotificationManagerCompat.from(context);
            // notification ids are offset from the remind type
            int id = type + 6;
            // E.g. type 1 gives id 7 and type 5 gives id 11, the same ids cancelNotifications
            // clears.
            notificationManager.cancel(id);
            // Runs on every push; on Android 8.0 and later, creating a channel that already exists
            // leaves the user's settings for it unchanged.
            createChannel(context);
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_local_push);
            RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.notification_local_push_big);

            contentView.setImageViewResource(R.id.icon, icon);
            contentView.setTextViewText(R.id.title, title);
            contentView.setTextViewText(R.id.desc, desc);
            contentView.setTextViewText(R.id.action, action);

            bigView.setImageViewResource(R.id.icon, icon);
            bigView.setTextViewText(R.id.title, title);
            bigView.setTextViewText(R.id.desc, desc);
            bigView.setTextViewText(R.id.action, action);

            // FLAG_IMMUTABLE is added from Android 12, where PendingIntents must declare
            // mutability.
            int flag = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            PendingIntent pi = PendingIntent.getActivity(context, 12303, createRemindIntent(type, context), flag);
            NotificationCompat.Builder b = new NotificationCompat.Builder(context, REMIND_CHANNEL_ID);
            b.setSmallIcon(R.drawable.ico_notification)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pi)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis());

            // On Android 12 and later the compact layout is the collapsed and heads-up view and
            // the big layout the expanded one; below that, the big layout is used for both.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                b.setCustomContentView(contentView).setCustomHeadsUpContentView(contentView).setCustomBigContentView(bigView);
            } else {
                b.setCustomContentView(bigView).setCustomHeadsUpContentView(bigView);
            }

            Notification n = b.build();
            NotificationManagerCompat.from(context).notify(id, n);

            // Analytics and the shown-push record run only after notify has succeeded.
            AnalyticsUtil.logEventWithParam("local_push", "new_push", optimizeItem);
            LocalUtils.onPushShown(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Types 1 to 5 open the clean, boost, cooling, battery and virus screens with source
     * local_push; any other type returns null.
     */
    public static Intent createRemindIntent(int type, Context context) {
        Intent intent = null;
        switch (type) {
            case 1:
                intent = HomeActivity.createActionIntent(context, "clean", "local_push");
                break;
            case 2:
                intent = HomeActivity.createActionIntent(context, "boost", "local_push");
                break;
            case 3:
                intent = HomeActivity.createActionIntent(context, "cooling", "local_push");
                break;
            case 4:
                intent = HomeActivity.createActionIntent(context, "battery", "local_push");
                break;
            case 5:
                intent = HomeActivity.createActionIntent(context, "virus", "local_push");
                break;
        }
        return intent;
    }

    /**
     * High importance allows heads-up display; sound, vibration, lights and badge are all turned
     * off.
     */
    public static void createChannel(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(REMIND_CHANNEL_ID, CHANNEL_LABEL, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Local Push");
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Cancels work tagged WORK_TAG, then enqueues a 6-hour periodic request with a 5-minute flex
     * that runs only with a network connection. KEEP leaves an existing request named
     * REMIND_WORK_NAME unchanged, so repeated calls neither reset its timing nor apply new
     * parameters.
     */
    public static void schedule(Context context) {
        WorkManager.getInstance(App.getInstance()).cancelAllWorkByTag(WORK_TAG);

        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        PeriodicWorkRequest workRequest =
                new PeriodicWorkRequest.Builder(LocalPushWorker.class, TimeUnit.HOURS.toMillis(INTERVAL_HOURS), TimeUnit.MILLISECONDS, 5 * 60 * 1000L, TimeUnit.MILLISECONDS)
                        .setConstraints(constraints)
                        .addTag(WORK_NEW_TAG)
                        .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(REMIND_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Called first so that the @Inject scanner fields are set before scanAll uses them.
        App.getInstance().getAdManager().injectLocalPushWorker(this);
        if (!shouldNotify()) {
            return ListenableWorker.Result.success();
        }

        // The flag makes pushes alternate: a junk scan clears it, and a battery or virus push sets
        // it so the next run scans for junk again. If neither battery nor virus applies, the flag
        // stays false and the next run repeats this branch.
        if (BoosterPrefs.canPushCleanJunk()) {
            scanAll();
            BoosterPrefs.setCleanJunkCanPush(false);
        } else {
            int batteryLevel = getBatteryLevel(getApplicationContext());
            // Only levels 1 to 20 count as low; 0 is excluded, and so is the 100 that
            // getBatteryLevel returns when there is no battery intent.
            if (batteryLevel > 0 && batteryLevel < 21) {
                BoosterPrefs.setCleanJunkCanPush(true);
                notifyBattery(getApplicationContext());
            } else {
                boolean hasNewInstalledApp = allVirusAppsAbsent(BoosterPrefs.loadVirusScannedAppList());
                DebugLog.logD("zzz, hasNewInstalledApp = " + hasNewInstalledApp);
                if (hasNewInstalledApp) {
                    BoosterPrefs.setCleanJunkCanPush(true);
                    notifyVirus(getApplicationContext());
                }
            }
        }

        // Updated on every run that gets past shouldNotify, whether or not a push was posted.
        BoosterPrefs.updateLastNotificationTime();
        return ListenableWorker.Result.success();
    }
}
