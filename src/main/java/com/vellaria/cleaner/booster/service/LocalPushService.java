/*
 * Keeps a started service alive that posts one rotating local push when the battery changes or the
 * screen turns on, and opens cleanup tips when packages change. onCreate registers three receivers
 * and, below API 26, takes the foreground step. onDestroy unregisters them and calls start again
 * unless stop set sStopRequested first. Battery and screen events pass through shouldNotify and
 * pick a kind from the push counter in BoosterPrefs, then bump the counter and the last-push time.
 * Every kind ends in showNotification, which builds the custom view and its click and delete
 * broadcasts to NotificationReceiver.
 */
package com.vellaria.cleaner.booster.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.br.NotificationReceiver;
import com.vellaria.cleaner.booster.di.AppComponent;
import com.vellaria.cleaner.booster.model.ApkInfoModel;
import com.vellaria.cleaner.booster.model.ClearableGroupModel;
import com.vellaria.cleaner.booster.model.ModelContracts;
import com.vellaria.cleaner.booster.ui.main.InstallApkCleanTipActivity;
import com.vellaria.cleaner.booster.ui.main.UninstallAppTipActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.FileSizeFormatter;
import com.vellaria.cleaner.booster.util.JunkDBHelper;
import com.vellaria.cleaner.booster.util.LocalUtils;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.worker.LocalPushWorker;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.Collection;
import java.util.Map;

/**
 * Background service that listens for battery changes and screen-on broadcasts and posts one local
 * push, throttled through BoosterPrefs. Every kind shares NOTIFICATION_ID, so a new push replaces
 * the one still shown instead of stacking. It also listens for package changes, which open the
 * cleanup tips.
 */
public class LocalPushService extends Service {

    /**
     * onStartCommand calls stopSelf when a start intent carries this action.
     */
    private static final String ACTION_STOP = "stopLocalPushService";
    private static final String TAG = "LocalPushService";
    private static final int NOTIFICATION_ID = 19;
    /**
     * Channel the builder in showNotification posts to; createNotificationChannel2 registers it on
     * API 26 and up before each post.
     */
    private static final String CHANNEL_ID = "PUSH";
    private static LocalPushService sInstance;
    /**
     * Written by the static start and stop, read in onDestroy to decide on a restart; volatile so
     * a write made by one thread is seen by the thread running onDestroy.
     */
    private static volatile boolean sStopRequested;
    private BroadcastReceiver batteryReceiver;
    private BroadcastReceiver screenReceiver;
    private BroadcastReceiver packageReceiver;
    private IntentFilter batteryFilter;
    private IntentFilter screenFilter;
    private IntentFilter packageFilter;

    /**
     * The item key "battery_saver" goes into both broadcast intents and the analytics event, so
     * each of them names this kind.
     */
    private void showBatteryNotification() {
        showNotification("battery_saver",
                R.drawable.no_battery,
                getResources().getString(R.string.battery_notification_title),
                getResources().getString(R.string.battery_notification_desc),
                getResources().getString(R.string.battery_notification_action));
    }

    private void showCoolerNotification() {
        showNotification("cpu_cooler",
                R.drawable.no_cooler,
                getResources().getString(R.string.cooler_notification_title),
                getResources().getString(R.string.cooler_notification_desc),
                getResources().getString(R.string.cooler_notification_action));
    }

    /**
     * Runs before every post; registering a channel under an id that already exists is allowed, so
     * repeated calls don't fail.
     */
    @RequiresApi(api = android.os.Build.VERSION_CODES.O)
    private void createNotificationChannel2() {
        try {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Push",
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.enableLights(false);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            channel.enableVibration(true);
            channel.enableLights(false);
            // VISIBILITY_SECRET keeps these pushes off a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false if BoosterPrefs reports recent activity or a recent push. Both receivers check
     * this before picking a kind, so a refused event leaves the counter and the last-push time
     * untouched.
     */
    private boolean shouldNotify() {
        if (BoosterPrefs.isRecentlyActive()) {
            return false;
        }
        return !BoosterPrefs.isNotificationRecent();
    }

    /**
     * Posts once the scans LocalPushWorker runs have summed the junk size.
     */
    private void showJunkNotification() {
        // The counter and last-push time are bumped by the receiver right after this call returns,
        // so they change whether or not the scan callback ever posts.
        AppComponent component = App.getInstance().getAdManager();
        LocalPushWorker.scanJunkSize(component.junkFileScanner(), component.largestAppsLoader(), totalSize ->
                showNotification("junk_files",
                        R.drawable.no_cleaner,
                        getResources().getString(R.string.cleaner_notification_title),
                        getResources().getString(R.string.clean_notification_desc, FileSizeFormatter.formatSize(totalSize)),
                        getResources().getString(R.string.clean_notification_action)));
    }

    private void registerBatteryReceiver() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so this receiver also runs once right
        // after registration with the current state, and again on later battery updates.
        this.batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    if (!shouldNotify()) {
                        return;
                    }

                    // Missing extras default to level 0 and scale 100, which reads as 0% and so as
                    // a low battery.
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

                    // A negative level or a zero scale, which would divide by zero, pushes nothing
                    // and doesn't touch the counter.
                    if (level >= 0 && scale > 0) {
                        // Integer percent: level 45 of scale 50 gives 90, and level 15 of 100
                        // gives 15, which is under 20 and shows the battery push.
                        int batteryPct = level * 100 / scale;
                        if (batteryPct < 20) {
                            showBatteryNotification();
                        } else {
                            // rotate through the other notification kinds
                            int position = BoosterPrefs.getNotificationTimes() % 3;
                            if (position == 0) {
                                showJunkNotification();
                            } else if (position == 1) {
                                showBoostNotification();
                            } else if (position == 2) {
                                showCoolerNotification();
                            }
                        }
                        // The counter also grows after a battery push, so a low battery moves the
                        // rotation on. With count 3 a low battery posts the battery push, and the
                        // next ordinary event sees count 4 and shows boost rather than junk.
                        BoosterPrefs.incrementNotificationTimes();
                        // Recording the time here makes shouldNotify hold back following events,
                        // sticky battery updates included.
                        BoosterPrefs.updateLastNotificationTime();
                    }

                }
            }
        };
        this.batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, batteryFilter);
    }

    private void showBoostNotification() {
        // The used share of memory, as LocalPushWorker rounds it.
        int percent = Math.round((1.0f - (float) SystemUtils.getAvailableMemory(this) / SystemUtils.getTotalMemory(this)) * 100.0f);
        showNotification("phone_booster",
                R.drawable.no_booster,
                getResources().getString(R.string.boost_notification_title, percent + "%"),
                getResources().getString(R.string.boost_notification_desc),
                getResources().getString(R.string.boost_notification_action));
    }

    private void registerScreenReceiver() {
        this.screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    if (!shouldNotify()) {
                        return;
                    }
                    // Same rotation as the battery receiver's normal case, sharing one counter:
                    // counts 0, 3, 6 show junk; 1, 4, 7 show boost; 2, 5, 8 show cooler.
                    int position = BoosterPrefs.getNotificationTimes() % 3;
                    if (position == 0) {
                        showJunkNotification();
                    } else if (position == 1) {
                        showBoostNotification();
                    } else if (position == 2) {
                        showCoolerNotification();
                    }
                    BoosterPrefs.incrementNotificationTimes();
                    BoosterPrefs.updateLastNotificationTime();
                }
            }
        };
        this.screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        this.screenFilter.setPriority(1000);
        registerReceiver(this.screenReceiver, this.screenFilter);
    }

    /**
     * Package changes reach the app only through a receiver registered at run time (from Android
     * 8 manifest receivers don't get them). An added package whose APK file lies on the storage
     * opens the install tip, unless its "don't ask again" box was ticked lately. A removed package
     * (not an update) whose leftover folder the junk database names opens the uninstall tip.
     */
    private void registerPackageReceiver() {
        // The package name is the scheme-specific part of a "package:" data URI, so
        // "package:com.example.app" gives "com.example.app".
        this.packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String packageName = intent.getData().getSchemeSpecificPart();
                // EXTRA_REPLACING is true when the add or remove is part of an update. The added
                // branch passes it on as the update flag; the removed branch skips updates, since
                // the package stays installed.
                boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    if (!BoosterPrefs.isInstallCleanAskSuppressed()) {
                        showInstallTip(packageName, replacing);
                    }
                } else if (!replacing) {
                    ClearableGroupModel residual = new JunkDBHelper(context).queryResidualJunk(packageName);
                    // Needs a non-empty filePaths list; the tip opens only if the first leftover
                    // path still exists on disk.
                    if (residual != null && new File(residual.filePaths.get(0)).exists()) {
                        UninstallAppTipActivity.start(context, residual.name, residual.filePaths.get(0), residual.size);
                    }
                }
            }
        };
        // addDataScheme("package") is needed because these broadcasts carry package URIs, and a
        // filter without a scheme matches only intents that have no data.
        this.packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        this.packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        this.packageFilter.addDataScheme("package");
        registerReceiver(this.packageReceiver, this.packageFilter);
    }

    /**
     * Looks for the package's APK file among the APK files the junk scan reads (clear type 1).
     * None found: nothing opens.
     */
    private void showInstallTip(String packageName, boolean isUpdate) {
        App.getInstance().getAdManager().junkFileScanner().execute(new DisposableObserver<Map<Integer, Collection<ModelContracts.JunkItem>>>() {
            @Override
            public void onNext(Map<Integer, Collection<ModelContracts.JunkItem>> junks) {
                // Key 1 holds the APK entries; a scan without that key opens no tip.
                if (junks.get(1) == null) {
                    return;
                }
                for (ModelContracts.JunkItem item : junks.get(1)) {
                    // Every item under key 1 must be an ApkInfoModel for this cast. The first item
                    // whose package name matches opens the tip and ends the search.
                    ApkInfoModel apk = (ApkInfoModel) item;
                    if (packageName.equals(apk.applicationInfo.packageName)) {
                        InstallApkCleanTipActivity.start(LocalPushService.this, apk, isUpdate);
                        return;
                    }
                }
            }

            // Scan errors are dropped, so a failed scan opens nothing.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    /**
     * Below API 18 it calls startForeground with an empty Notification. From API 18 through 25 it
     * hands this service to EcmoPushService.startForegroundNotification and then starts
     * EcmoPushService. API 26 and up do nothing here, and any exception is only printed.
     */
    private void startForegroundCompat() {
        try {
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel < 18) { // below 4.3
                super.startForeground(1023, new Notification());
            } else if (apiLevel < 26) { // 4.3 ~ 8.0
                EcmoPushService.startForegroundNotification(this);
                startService(new Intent(this, EcmoPushService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without starting on the versions that SdkVersionUtil.isSdkAtMost(JELLY_BEAN_MR2)
     * reports. Otherwise it clears sStopRequested first, so a later onDestroy restarts the
     * service. From API 26 startService throws IllegalStateException while the app is in the
     * background; the catch prints it and the service stays down.
     */
    public static void start(Context context) {
        if (SdkVersionUtil.isSdkAtMost(android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)) {
            return;
        }
        sStopRequested = false;
        try {
            context.startService(new Intent(context, LocalPushService.class));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void stop(Context context) {
        try {
            // Set before stopService so that onDestroy, which runs after this, sees the flag and
            // does not restart.
            sStopRequested = true;
            Intent i = new Intent(context, LocalPushService.class);
            i.setAction(ACTION_STOP);
            context.stopService(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds and posts the push in one try block. Any exception is printed, and the post, the
     * analytics event and LocalUtils.onPushShown are then all skipped.
     */
    public void showNotification(String item, @DrawableRes int res, String title, String desc, String action) {
        try {
            Context context = this;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel2();
            }

            // API 31 and up require an explicit mutability flag on each PendingIntent, hence
            // FLAG_IMMUTABLE there.
            int PENDING_FLAG = PendingIntent.FLAG_UPDATE_CURRENT;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PENDING_FLAG = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }

            Intent intent = new Intent(this, NotificationReceiver.class);
            intent.setAction("local_notification_clicked");
            intent.putExtra("local_notification_item", item);
            // Both broadcasts use request code 0 and the same receiver, but their actions differ,
            // so they are two distinct PendingIntents. FLAG_UPDATE_CURRENT rewrites the item extra
            // on each push, so taps and dismissals report the latest kind.
            PendingIntent clickIntent = PendingIntent.getBroadcast(context, 0, intent, PENDING_FLAG);

            Intent cancelIntent = new Intent(this, NotificationReceiver.class);
            cancelIntent.setAction("local_notification_cancelled");
            cancelIntent.putExtra("local_notification_item", item);

            PendingIntent deleteIntent = PendingIntent.getBroadcast(context, 0, cancelIntent, PENDING_FLAG);

            // The custom layout carries the kind's icon and texts; the builder's own title is only
            // the app name.
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_local_push);
            remoteViews.setImageViewResource(R.id.icon, res);
            remoteViews.setTextViewText(R.id.title, title);
            remoteViews.setTextViewText(R.id.desc, desc);
            remoteViews.setTextViewText(R.id.action, action);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

            // setAutoCancel removes the push when it is tapped; the delete intent fires when the
            // push is dismissed instead.
            builder
                    .setSmallIcon(R.drawable.ico_notification)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setContent(remoteViews)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(clickIntent)
                    .setDeleteIntent(deleteIntent);

            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
            AnalyticsUtil.logEventWithParam("local_push", "new_push", item);
            LocalUtils.onPushShown(this);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Receivers are registered before the foreground step, whose failures are only printed.
     */
    @Override
    public void onCreate() {
        sInstance = this;
        super.onCreate();
        registerBatteryReceiver();
        registerScreenReceiver();
        registerPackageReceiver();
        startForegroundCompat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            sInstance = null;
            // The null checks cover receivers that onCreate never registered. An exception in any
            // unregister call skips every later step, the restart included.
            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver);
            }
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }
            if (packageReceiver != null) {
                unregisterReceiver(packageReceiver);
            }
            // bring the service back up after it was destroyed, unless stop was requested
            if (!sStopRequested) {
                start(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops only on a start intent carrying ACTION_STOP; a null intent or any other action
        // keeps the service running. The flags handed to super are replaced with 1, and the result
        // is whatever Service.onStartCommand returns.
        if (intent != null && intent.getAction() != null && intent.getAction().equals(ACTION_STOP)) {
            stopSelf();
        }
        return super.onStartCommand(intent, 1, startId);
    }
}
