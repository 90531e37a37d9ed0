/*
 * Runs a foreground service that tracks which app is in front and covers selected apps with a
 * full-screen lock overlay. While the screen is on, a 200 ms interval on the main thread calls
 * checkAppLock. That method reads the foreground package through updateCurrentPackage and then
 * adds an AppLockView through the window manager or removes it. The view reports the entry result
 * back through onLockResult. A screen receiver stops polling when the screen goes off and restarts
 * it when the screen comes on, and lastPackage is shared between the polling tick and that
 * receiver.
 */
package com.vellaria.cleaner.booster.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.preference.AppSettings;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppLockService extends Service {

    public static final String CHANNEL_ID = "AppLocker";
    private static final String TAG = "AppLockService";
    private static final String STOP_SERVICE_ACTION = "stopAppLockService";
    public static final int NOTIFICATION_ID = 20;

    /**
     * Static reference set in onCreate and cleared in onDestroy, so it is null whenever no
     * instance of the service is alive.
     */
    public static AppLockService instance;

    private UsageStatsManager usageStatsManager;
    private ActivityManager activityManager;
    /**
     * Single event object that updateCurrentPackage reuses for every queried usage event instead
     * of allocating one per event.
     */
    private UsageEvents.Event usageEvent;
    private BroadcastReceiver screenReceiver = null;
    private WindowManager windowManager;
    private AppLockView lockView;
    private Disposable pollSubscription;
    /**
     * Foreground package seen by the last tick that acted. checkAppLock acts only when the
     * foreground package differs from it, so a locked app is not covered again every 200 ms while
     * it stays in front.
     */
    private String lastPackage = "";
    private String currentPackage = "";

    public AppLockService() {
        super();
    }

    /**
     * Replaces any current lock view with a new one for packageName. The old view is removed from
     * the window at once, but it is released only 300 ms later by its own scheduled task. The
     * removeDetachedLockView task that removeLockView also schedules then finds the new, attached
     * view in the field and leaves it alone. The listener captures packageName, so the result goes
     * to the app that was locked even if the foreground changes later.
     */
    @SuppressLint("NewApi")
    private void showLockView(String packageName) {
        try {
            if (lockView != null) {
                AppLockView oldView = lockView;
                removeLockView();
                TaskScheduler.schedule(oldView::release, 300L);
            }
            lockView = new AppLockView(this);
            lockView.loadAppIcon(packageName);
            lockView.setAppLockerViewListener(correct -> onLockResult(packageName, correct));

            WindowManager.LayoutParams params = createLayoutParams();
            windowManager.addView(lockView, params);

            AnalyticsUtil.logEvent2("应用锁_锁屏");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides on each tick whether to show or drop the lock. It returns early while the optimize
     * overlay is attached, while app lock is off or no password is set, or when no foreground
     * package was found, and in all of these cases lastPackage is unchanged. Example: app A is
     * selected and lastPackage is empty, so the first tick that sees A shows the lock and stores
     * A. Later ticks see A equal to lastPackage and return until another package comes to the
     * front.
     */
    private void checkAppLock() {
        try {
            if (OptimizeOverlayManager.getInstance().isViewAttached())
                return;

            if (!BoosterPrefs.isAppLockEnabled()) return;
            if (!BoosterPrefs.hasPassword()) return;

            updateCurrentPackage();
            if (SystemUtils.isEmpty(currentPackage)) return;


            if (lastPackage == null) {
                lastPackage = "";
            }
            // The comparison ignores case. A package that BoosterPrefs reports as recently
            // detected is also skipped; onLockResult records unlocked packages through
            // addPackageDetail, and the screen-off handler clears those records.
            if (lastPackage.equalsIgnoreCase(currentPackage) || BoosterPrefs.isPackageRecentlyDetected(currentPackage))
                return;

            // A package outside the selected set removes any lock still shown, for example when
            // the user leaves a locked app for an unlocked one without entering the password.
            if (BoosterPrefs.isPackageSelected(currentPackage)) {
                showLockView(currentPackage);
            } else {
                removeLockView();
            }

            lastPackage = currentPackage;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the silent, badge-less channel only when it does not exist yet, then posts the
     * service notification at minimum priority and enters the foreground.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startForegroundWithChannel() {

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.lock_icon_64)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_service_running))
                .setSound(null)
                .setVibrate(null)
                .setDefaults(Notification.PRIORITY_DEFAULT)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();

        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Builds parameters for a full-screen overlay window. From O the type is
     * TYPE_APPLICATION_OVERLAY. Before O it is TYPE_SYSTEM_DIALOG for one specific Build.BOARD
     * value and TYPE_SYSTEM_ALERT for every other board.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (android.os.Build.BOARD.equalsIgnoreCase("xiaomi")) {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        }
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // These flags let the overlay show over the keyguard, hide the status bar and extend past
        // the screen insets, so the app underneath stays covered.
        params.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        }
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        params.windowAnimations = R.style.Animation_LockView;

        // From P the layout extends into display cutouts on the short edges, so no strip of the
        // locked app shows beside a notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        return params;
    }


    /**
     * Sets currentPackage to the package now in front, or to an empty string when none is found.
     * Both managers are fetched here if missing, because onCreate sets only one of them and usage
     * access may change after the service starts.
     */
    @SuppressLint("NewApi")
    private void updateCurrentPackage() {
        try {
            if (usageStatsManager == null) usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
            if (activityManager == null) activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (SystemUtils.hasUsageAccess(this)) {

                long time = System.currentTimeMillis();
                // The query window runs from 6 s before now to 3 s after it. Every
                // MOVE_TO_FOREGROUND event in it is collected in order, and the last one wins: if
                // A came to the front 5 s ago and B 1 s ago, the result is B. If no app came to
                // the front within the last 6 s, currentPackage becomes empty and checkAppLock
                // returns without acting.
                UsageEvents events = usageStatsManager.queryEvents(time - 1000 * 6, time + 1000 * 3);

                if (usageEvent == null) {
                    usageEvent = new UsageEvents.Event();
                }
                List<String> tempList = new ArrayList<>();
                while (events.hasNextEvent()) {
                    events.getNextEvent(usageEvent);
                    if (usageEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        tempList.add(usageEvent.getPackageName());
                    }
                }
                if (!tempList.isEmpty()) {
                    currentPackage = tempList.get(tempList.size() - 1);
                } else {
                    currentPackage = "";
                }

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                // Without usage access, pre-Lollipop devices read the top activity of the most
                // recent task; a null top activity leaves currentPackage unchanged.
                ComponentName componentInfo = activityManager.getRunningTasks(1).get(0).topActivity;
                if (componentInfo != null) {
                    currentPackage = componentInfo.getPackageName();
                }

            } else {
                // On later releases without usage access, only the first running process is
                // examined. Its first package counts only if its importance is foreground;
                // otherwise the result is empty.
                List<ActivityManager.RunningAppProcessInfo> pids = activityManager.getRunningAppProcesses();
                if (pids.size() > 0) {
                    if (pids.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        currentPackage = pids.get(0).pkgList[0];
                    } else {
                        currentPackage = "";
                    }
                } else {
                    currentPackage = "";
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the screen on/off receiver once; the null check keeps repeated onStartCommand
     * calls from registering a second instance.
     */
    private void registerScreenReceiver() {
        if (screenReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.setPriority(1000);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            screenReceiver = new ScreenReceiver();
            registerReceiver(screenReceiver, filter);
        }
    }

    /**
     * From O, an empty channel id counts as disabled. A channel that does not exist yet counts as
     * enabled, so a first start is not blocked before startForegroundWithChannel creates the
     * channel. Only a blocked channel, with importance NONE, is reported as off. Below O only the
     * app-wide switch is checked.
     */
    public static boolean areNotificationsEnabled(Context context, @Nullable String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelId)) {
                return false;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * The overlay is removed whether or not the entry was correct, and only a correct entry is
     * recorded. After a failed entry the lock is not shown again at once, because lastPackage
     * already holds this package; it returns only after another app has been in front.
     */
    private void onLockResult(String packageName, boolean success) {
        removeLockView();
        if (success) {
            BoosterPrefs.addPackageDetail(packageName);
        }
        AnalyticsUtil.logEvent2("应用锁_解锁");
    }

    // Releases the lock view once the window manager has detached it
    private void removeDetachedLockView() {
        // Acts only once the view has no parent, that is after removeView has taken effect; the
        // field is then cleared so showLockView starts fresh.
        if (lockView != null && lockView.getParent() == null) {
            lockView.release();
            lockView = null;
        }
    }

    private void onPollTick(Long aLong) throws Exception {
        checkAppLock();
    }


    /**
     * Runs on an io thread through resetPolling. It is synchronized, so overlapping calls run one
     * after another and each disposes the interval left by the previous one. No new interval
     * starts while app lock is disabled. Ticks are emitted on the main thread because checkAppLock
     * adds and removes windows.
     */
    private synchronized void startPolling() {
        cancelPolling();
        if (!BoosterPrefs.isAppLockEnabled()) return;

        // The first tick comes after 200 ms and the rest follow every 200 ms.
        pollSubscription = Observable.interval(200L, 200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onPollTick, throwable -> {
                });
    }

    private final class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:
                    resetPolling();
                    break;
                // Emptying lastPackage makes the app still in front count as new after the screen
                // comes back on. The unlock records are cleared off the main thread, so an app
                // unlocked before screen-off is locked again.
                case Intent.ACTION_SCREEN_OFF:
                    cancelPolling();
                    lastPackage = "";
                    Schedulers.io().scheduleDirect(BoosterPrefs::clearPackagesDetail);
                    break;
            }
        }
    }

    /**
     * Detaches the overlay but keeps the field set; removeDetachedLockView releases and clears the
     * view 300 ms later if it is still detached. Exceptions from removeView, such as for a view
     * that is not attached, are caught and logged.
     */
    private void removeLockView() {
        if (windowManager != null && lockView != null) {
            try {
                windowManager.removeView(lockView);
                TaskScheduler.schedule(this::removeDetachedLockView, 300L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses the foreground notification by SDK. Below JELLY_BEAN_MR2 a bare notification is
     * used, and from O the channel-based one. In between, EcmoPushService builds the notification
     * and is then started as a service itself.
     */
    private void startForegroundCompat() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            super.startForeground(1220, new Notification());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithChannel();
        } else {
            try {
                EcmoPushService.startForegroundNotification(this);
                Intent innerIntent = new Intent(this, EcmoPushService.class);
                startService(innerIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * With the notification toggle on, this starts NotificationService instead of this service.
     * Otherwise, from O it returns unless both the lock channel and the app's notifications are
     * enabled. It starts the service only when a password has been set.
     */
    public static void start(Context context) {
        if (AppSettings.isNotificationToggleOn(context)) {
            NotificationService.start(context);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!AppLockService.areNotificationsEnabled(context, AppLockService.CHANNEL_ID))
                    return;

                boolean isAuthorized = NotificationManagerCompat.from(context).areNotificationsEnabled();
                if (!isAuthorized) {
                    return;
                }
            }

            if (BoosterPrefs.hasPassword()) {
                ContextCompat.startForegroundService(context, new Intent(context, AppLockService.class));
            }
        }
    }

    public static void stop(Context context) {
        try {
            context.stopService(new Intent(context, AppLockService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the current interval on the calling thread at once, then rebuilds it on an io
     * thread.
     */
    private void resetPolling() {
        cancelPolling();
        Schedulers.io().scheduleDirect(AppLockService.this::startPolling);
    }

    /**
     * Does nothing when there is no subscription or it is already disposed, so it can be called
     * any number of times.
     */
    private void cancelPolling() {
        if (pollSubscription != null && !pollSubscription.isDisposed())
            pollSubscription.dispose();
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();

        // Exceptions while entering the foreground are swallowed, so the window manager and usage
        // managers below are still set up.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                super.startForeground(1220, new Notification());
            }
            startForegroundCompat();
        } catch (Exception e) {
        }

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // Here one of usageStatsManager and activityManager is set, chosen by usage access at the
        // time of creation. updateCurrentPackage fills in any that is missing.
        if (SystemUtils.hasUsageAccess(this)) {
            usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        } else {
            activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command restarts polling from scratch.
        resetPolling();
        registerScreenReceiver();
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All teardown steps share one try. unregisterReceiver throws if onStartCommand never
        // registered the receiver, and the catch absorbs that.
        try {
            instance = null;
            cancelPolling();
            unregisterReceiver(screenReceiver);
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
