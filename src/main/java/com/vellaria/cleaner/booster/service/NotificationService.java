/*
 * Runs a foreground service that keeps an ongoing notification with boost, clean, battery and
 * virus shortcuts into HomeActivity. When app lock is on and a password is set, it also polls the
 * foreground app every 200 ms and covers selected apps with an AppLockView overlay. startService
 * stops AppLockService, and stop starts it again, when app lock is enabled. onStartCommand reposts
 * the notification and restarts polling, whose main-thread ticks run checkForegroundApp;
 * updateCurrentPackage fills currentPackage, and lastPackage holds the last app the check acted
 * on.
 */
package com.vellaria.cleaner.booster.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.util.DebugLog;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.booster.view.applock.AppLockView;
import com.vellaria.cleaner.booster.window.OptimizeOverlayManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotificationService extends Service {

    private static final String ACTION_STOP = "stopNotificationService";
    private final static int NOTIFICATION_ID = 5;
    private static final String CHANNEL_ID = "CLEAN";
    private static final String TAG = "NotificationService";
    /**
     * "" means no foreground app is known; checkForegroundApp ignores that value.
     */
    private String currentPackage = "";
    /**
     * A package equal to this one, ignoring case, is skipped, so the overlay is decided once per
     * app switch rather than on every tick.
     */
    private String lastPackage = "";
    private WindowManager windowManager;
    private UsageStatsManager usageStatsManager;
    private ActivityManager activityManager;
    private AppLockView appLockView;
    /**
     * One Event is reused for every getNextEvent call, so a poll every 200 ms doesn't allocate one
     * object per event.
     */
    private UsageEvents.Event usageEvent;
    /**
     * The current 200 ms interval. It is guarded by the synchronized disposePolling and
     * startPolling, since restartPolling starts it from an io thread.
     */
    private Disposable pollSubscription;
    /**
     * Set in onDestroy; startPolling checks it so that a start queued before destruction doesn't
     * begin polling afterwards.
     */
    private volatile boolean destroyed;


    /**
     * Calls the hidden collapsePanels method of the "statusbar" system service by reflection. If
     * the service or the method is missing, or the call is refused, the exception is printed and
     * nothing else happens.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object service = context.getSystemService("statusbar");
            service.getClass().getMethod("collapsePanels").invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no interval exists or the interval is already disposed.
     */
    private synchronized void disposePolling() {
        if (pollSubscription != null && !pollSubscription.isDisposed()) {
            pollSubscription.dispose();
        }
    }

    @SuppressLint("NewApi")
    private void showAppLock(final String packageName) {
        try {
            // A view still on screen is taken off first and released 300 ms later; the new view
            // then gets its own icon, listener and window.
            if (appLockView != null) {
                AppLockView oldView = appLockView;
                removeAppLockView();
                TaskScheduler.postDelayed(oldView::release, 300L);
            }
            appLockView = new AppLockView(this);
            appLockView.loadAppIcon(packageName);
            // The listener reports whether the unlock succeeded; onAppUnlock removes the overlay
            // either way.
            appLockView.setAppLockerViewListener(unlocked -> NotificationService.this.onAppUnlock(packageName, unlocked));
            WindowManager.LayoutParams layoutParams = createLockLayoutParams();
            windowManager.addView(appLockView, layoutParams);
            // Logs an analytics event each time the overlay is added.
            AnalyticsUtil.logEvent2("\u5e94\u7528\u9501_\u9501\u5c4f");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ongoing notification and puts the service in the foreground with it.
     */
    private void showToggleNotification() {
        final RemoteViews contentView = new RemoteViews(this.getPackageName(), R.layout.notification_toggle);
        final RemoteViews contentView1 = new RemoteViews(this.getPackageName(), R.layout.notification_toggle_big);
        int PENDING_FLAG = android.app.PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PENDING_FLAG = android.app.PendingIntent.FLAG_IMMUTABLE | PENDING_FLAG;
        }

        // Request codes 5, 6, 8 and 9 differ per button, so the four PendingIntents stay apart
        // even when their intents match in everything but extras. The big view reuses the same
        // codes and so gets the same PendingIntents.
        contentView.setOnClickPendingIntent(R.id.notification_boost, PendingIntent.getActivity(this, 5,
                HomeActivity.createActionIntent(this, "boost", "notification"), PENDING_FLAG));

        contentView.setOnClickPendingIntent(R.id.notification_clean, PendingIntent.getActivity(this, 6,
                HomeActivity.createActionIntent(this, "clean", "notification"), PENDING_FLAG));

        contentView.setOnClickPendingIntent(R.id.notification_battery, PendingIntent.getActivity(this, 8,
                HomeActivity.createActionIntent(this, "battery", "notification"), PENDING_FLAG));

        contentView.setOnClickPendingIntent(R.id.notification_virus, PendingIntent.getActivity(this, 9,
                HomeActivity.createActionIntent(this, "virus", "notification"), PENDING_FLAG));

        contentView1.setOnClickPendingIntent(R.id.notification_boost, PendingIntent.getActivity(this, 5,
                HomeActivity.createActionIntent(this, "boost", "notification"), PENDING_FLAG));

        contentView1.setOnClickPendingIntent(R.id.notification_clean, PendingIntent.getActivity(this, 6,
                HomeActivity.createActionIntent(this, "clean", "notification"), PENDING_FLAG));

        contentView1.setOnClickPendingIntent(R.id.notification_battery, PendingIntent.getActivity(this, 8,
                HomeActivity.createActionIntent(this, "battery", "notification"), PENDING_FLAG));

        contentView1.setOnClickPendingIntent(R.id.notification_virus, PendingIntent.getActivity(this, 9,
                HomeActivity.createActionIntent(this, "virus", "notification"), PENDING_FLAG));

        // Tapping the notification body opens HomeActivity in a new task that replaces any
        // existing one, through request code 0.
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PENDING_FLAG);
        // Sound, vibration and defaults are all off, and setOngoing keeps the user from swiping
        // the notification away. The channel is silent as well on API 26 and up.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ico_notification)
                .setSound(null)
                .setVibrate(null)
                .setDefaults(0)
                .setOngoing(true)
                .setTicker(this.getResources().getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        // On API 31 and up both the collapsed and the expanded layouts are set; below that the big
        // layout alone serves as the collapsed view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mBuilder.setCustomContentView(contentView);
            mBuilder.setCustomBigContentView(contentView1);
        } else {
            mBuilder.setCustomContentView(contentView1);
        }

        // startForeground is posted to the main thread, so the foreground start happens there
        // after this method returns.
        AndroidSchedulers.mainThread().scheduleDirect(() -> startForegroundNotification(mBuilder));
    }

    /**
     * Creates the silent channel only when it doesn't exist yet. A channel the user has changed is
     * never recreated, and repeat calls from onCreate and onStartCommand do nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        try {
            NotificationManager mNotificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "Clean",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.setLightColor(Color.GREEN);
                channel.setShowBadge(false);
                channel.setSound(null, null);
                channel.setVibrationPattern(null);
                channel.enableVibration(false);
                channel.enableLights(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                mNotificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen overlay params for the lock view.
     */
    private WindowManager.LayoutParams createLockLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // API 26 and up allow only TYPE_APPLICATION_OVERLAY for app overlays. Older devices use
        // TYPE_SYSTEM_ALERT, or TYPE_SYSTEM_DIALOG when Build.BOARD matches the literal in the
        // check, ignoring case.
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.BOARD.equalsIgnoreCase("xiaomi")) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // -1 is MATCH_PARENT, so the overlay fills the screen in both directions.
        layoutParams.width = -1;
        layoutParams.height = -1;
        // These flags let the overlay show over the lock screen, dismiss a non-secure keyguard and
        // lay out across the whole display, status bar area included.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | layoutParams.flags;
        }
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        layoutParams.windowAnimations = R.style.Animation_LockView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // SHORT_EDGES lets the overlay extend into a display cutout on API 28 and up.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        return layoutParams;
    }

    /**
     * Fills currentPackage from one of three sources, chosen by usage access and API level; an
     * exception leaves the value as it was.
     */
    @SuppressLint({"NewApi"})
    private void updateCurrentPackage() {
        try {
            if (activityManager == null) {
                activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            }
            if (SystemUtils.hasUsageAccess(this)) {
                // With usage access it reads the events from 6 s before to 3 s after now, and the
                // last MOVE_TO_FOREGROUND among them names the app, so events for A then B give B.
                // No such event gives "", so an app kept open longer than 6 s doesn't trigger the
                // lock again.
                long currentTime = System.currentTimeMillis();
                if (usageStatsManager == null) {
                    usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
                }
                android.app.usage.UsageEvents usageEvents = usageStatsManager.queryEvents(currentTime - 6000, currentTime + 3000);
                java.util.List<String> foreground = new java.util.ArrayList<>();
                if (usageEvent == null) {
                    usageEvent = new android.app.usage.UsageEvents.Event();
                }
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(usageEvent);
                    if (usageEvent.getEventType() ==
                            android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        foreground.add(usageEvent.getPackageName());
                    }
                }
                if (!foreground.isEmpty()) {
                    currentPackage = foreground.get(foreground.size() - 1);
                } else {
                    currentPackage = "";
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Without usage access, from API 21 only a first running process at
                // IMPORTANCE_FOREGROUND counts, and its first package is taken. From API 22 this
                // list holds only the caller's own processes.
                java.util.List<android.app.ActivityManager.RunningAppProcessInfo> tasks = activityManager.getRunningAppProcesses();
                if (tasks.size() > 0) {
                    if (tasks.get(0).importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        currentPackage = tasks.get(0).pkgList[0];
                    } else {
                        currentPackage = "";
                    }
                } else {
                    currentPackage = "";
                }
            } else {
                // Below API 21 the top task's top activity names the app; a null top activity
                // leaves currentPackage unchanged.
                java.util.List<android.app.ActivityManager.RunningTaskInfo> taskList =
                        activityManager.getRunningTasks(1);
                android.app.ActivityManager.RunningTaskInfo rti = taskList.get(0);
                ComponentName cn = rti.topActivity;
                if (cn != null) {
                    currentPackage = cn.getPackageName();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks through at most 30 running services. Any exception yields false.
     */
    private static boolean isServiceRunning(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> list = null;
            if (manager != null) {
                list = manager.getRunningServices(30);
            }
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Compares full class names, so only an instance of this exact service counts.
                    if ((list.get(i)).service.getClassName().equals(NotificationService.class.getName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * str is the package the overlay was shown for, and BoosterPrefs.addPackageDetail records it
     * only on success. The overlay is removed and the analytics event is logged on both outcomes.
     */
    private void onAppUnlock(String str, boolean isUnlockSuccess) {
        removeAppLockView();
        if (isUnlockSuccess) {
            BoosterPrefs.addPackageDetail(str);
        }
        AnalyticsUtil.logEvent2("\u5e94\u7528\u9501_\u89e3\u9501");
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A failure to enter the foreground is printed and reported to Crashlytics instead of crashing
     * the service.
     */
    private void startForegroundNotification(NotificationCompat.Builder mBuilder) {
        try {
            startForeground(NOTIFICATION_ID, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs on every poll tick.
     */
    private void checkForegroundApp() {
        try {
            // While the OptimizeOverlayManager view is attached, no lock decision is made and
            // lastPackage stays as it was, so the app switch is handled on a later tick.
            if (OptimizeOverlayManager.getInstance().isViewAttached()) {
                return;
            }
            // App lock and password are checked again on each tick, so turning either off stops
            // new overlays at once, even while the interval still runs.
            boolean isAppLock = BoosterPrefs.isAppLockEnabled();
            if (isAppLock) {
                boolean hasPassword = BoosterPrefs.hasPassword();
                if (hasPassword) {
                    updateCurrentPackage();
                    if (!SystemUtils.isEmpty(currentPackage)) {
                        if (lastPackage == null) {
                            lastPackage = "";
                        }
                        // With lastPackage "a" and current "b", a selected "b" gets the overlay
                        // and an unselected one clears any overlay, and lastPackage becomes "b".
                        // Later ticks that still see "b" do nothing.
                        if (!lastPackage.equalsIgnoreCase(currentPackage)) {
                            // A package that BoosterPrefs reports as recently detected is skipped
                            // with lastPackage left alone, so the same switch is tested again on
                            // the next tick.
                            if (!BoosterPrefs.isPackageRecentlyDetected(currentPackage)) {
                                boolean isPackageSelected = BoosterPrefs.isPackageSelected(currentPackage);

                                if (isPackageSelected) {
                                    showAppLock(currentPackage);
                                } else {
                                    removeAppLockView();
                                }
                                lastPackage = currentPackage;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the Consumer<Long> that subscribe takes; the tick count is ignored.
     */
    private void pollForeground(Long aLong) throws Exception {
        checkForegroundApp();
    }

    /**
     * Returns without polling when app lock is off, no password is set or the service is
     * destroyed. Otherwise the old interval is disposed before a new one starts, so at most one
     * runs.
     */
    private synchronized void startPolling() {
        if (!BoosterPrefs.isAppLockEnabled()) {
            return;
        }
        if (!BoosterPrefs.hasPassword()) {
            return;
        }
        if (destroyed) {
            return;
        }
        disposePolling();
        // The first tick comes after 200 ms and then every 200 ms, always on the main thread
        // whatever thread subscribes. An error ends the interval without any report.
        pollSubscription = Observable.interval(200, 200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::pollForeground, throwable -> {
                });
    }

    /**
     * Removes the overlay window at once but leaves appLockView set; removeLockView releases the
     * view 300 ms later.
     */
    private void removeAppLockView() {
        if (windowManager != null) {
            if (appLockView != null) {
                try {
                    windowManager.removeView(appLockView);
                    TaskScheduler.postDelayed(this::removeLockView, 300L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The parent check keeps it from releasing a view that is attached by then, such as a newer
     * overlay that showAppLock added in the meantime.
     */
    private void removeLockView() {
        if (appLockView != null && appLockView.getParent() == null) {
            appLockView.release();
            appLockView = null;
        }
    }

    /**
     * Both entry points go through startService. restart true starts the service even when it
     * already runs, which runs onStartCommand again.
     */
    public static void start(Context context) {
        startService(context, true);
    }

    /**
     * Passes restart false, so the service is started only when isServiceRunning finds no
     * instance.
     */
    public static void stopWithoutRestart(Context context) {
        startService(context, false);
    }

    /**
     * Nothing starts unless the app may post notifications and the in-app notification toggle is
     * on.
     */
    public static void startService(Context context, boolean restart) {

        DebugLog.logD("zzz", "startService ...");
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }

        if (!AppSettings.isNotificationToggleOn(context)) {
            return;
        }

        boolean isAppLockEnabled = BoosterPrefs.isAppLockEnabled();

        // With app lock on, AppLockService is stopped, because this service's polling performs the
        // lock check from then on.
        if (isAppLockEnabled) {
            AppLockService.stop(context);
        }

        if (restart || !isServiceRunning(context)) {
            try {
                // On API 26 and up the start is deferred to an idle handler added through
                // TaskScheduler.safeAddIdleHandler. A service started this way must call
                // startForeground soon after, which showToggleNotification does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    TaskScheduler.safeAddIdleHandler(() -> {
                        DebugLog.logD(TAG, "zzz---- startService: here -> safeAddIdleHandler");
                        ContextCompat.startForegroundService(context, new Intent(context, NotificationService.class));
                        return false;
                    });
                } else {
                    ContextCompat.startForegroundService(context, new Intent(context, NotificationService.class));
                }
            } catch (Exception e) {
                // Start failures are printed and reported to Crashlytics.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Disposes the current interval at once and schedules startPolling on an io thread; the new
     * interval still ticks on the main thread.
     */
    private void restartPolling() {
        disposePolling();
        Schedulers.io().scheduleDirect(() -> startPolling());
    }

    /**
     * Stops this service and, when app lock is on, starts AppLockService so the lock checks keep
     * running.
     */
    public static void stop(Context context) {
        try {
            Intent i = new Intent(context, NotificationService.class);
            i.setAction(ACTION_STOP);
            context.stopService(i);
            if (BoosterPrefs.isAppLockEnabled()) {
                AppLockService.start(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (SystemUtils.hasUsageAccess(this)) {
                // One of the two managers is fetched here, by usage access at creation;
                // updateCurrentPackage fetches the other when it is first needed.
                usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
            } else {
                activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            }
            // The channel must exist on API 26 and up before showToggleNotification posts to it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                createChannel();
            }
            showToggleNotification();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // destroyed is set before the interval is disposed, so a startPolling still queued by
            // restartPolling returns without starting a new interval.
            destroyed = true;
            disposePolling();
            removeAppLockView();
            // cancelAll removes every notification this app posted, not only the toggle
            // notification.
            NotificationManagerCompat.from(this).cancelAll();
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Posting the foreground notification on every start meets the rule that a service
            // started by startForegroundService must call startForeground soon. Restarting polling
            // applies any change to the app lock settings.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                createChannel();
            }
            showToggleNotification();
            restartPolling();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
