/*
 * Keeps an ongoing status notification up to date from a periodic background job. schedule
 * enqueues one unique periodic request. On each run, doWork checks the user's notification toggle,
 * refreshes the scores, makes sure the channel exists on Android 8.0 and later, and posts the
 * notification. showNotification wires four shortcut buttons to HomeActivity, and bindStats fills
 * both layouts with the clean, boost, battery and virus figures. Every run posts under the same
 * notification id, so each run replaces the previous notification instead of adding another.
 */
package com.vellaria.cleaner.booster.worker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.stats.ScoreCalculator;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CPUTimerWorker extends Worker {

    /**
     * The unique name keeps repeated schedule calls down to a single periodic request; the tag is
     * what cancelWork matches.
     */
    private static final String UNIQUE_WORK_NAME = "CPUTimerUniqueWork";
    private static final String WORK_TAG = "CPUTimerWorkerTag";

    /**
     * Every post uses this id, so the notification is replaced in place; it is also the base
     * request code for the shortcut PendingIntents.
     */
    private static final int NOTIFICATION_ID = 5;
    private static final String CHANNEL_ID = "CLEAN";

    /**
     * Cancels by tag, which covers the request that schedule enqueues because it carries WORK_TAG.
     */
    public static void cancelWork(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG);
    }

    public CPUTimerWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private void showNotification(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_toggle);
        RemoteViews remoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.notification_toggle_big);

        // Android 12 and later require PendingIntents to declare mutability, so FLAG_IMMUTABLE is
        // added there; FLAG_UPDATE_CURRENT refreshes the extras of an existing matching
        // PendingIntent.
        int flag = android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Distinct request codes (5, 6, 8 and 9) keep the four shortcuts from resolving to one
        // shared PendingIntent, which intents differing only in extras would otherwise do.
        PendingIntent boostPIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, HomeActivity.createSplashActionIntent(context, "boost", "notification"), flag);
        PendingIntent cleanPIntent = PendingIntent.getActivity(context, NOTIFICATION_ID + 1, HomeActivity.createActionIntent(context, "clean", "notification"), flag);
        PendingIntent batteryPIntent = PendingIntent.getActivity(context, NOTIFICATION_ID + 3, HomeActivity.createSplashActionIntent(context, "battery", "notification"), flag);
        PendingIntent virusdPIntent = PendingIntent.getActivity(context, NOTIFICATION_ID + 4, HomeActivity.createActionIntent(context, "virus", "notification"), flag);

        remoteViews.setOnClickPendingIntent(R.id.notification_boost, boostPIntent);
        remoteViews.setOnClickPendingIntent(R.id.notification_clean, cleanPIntent);
        remoteViews.setOnClickPendingIntent(R.id.notification_battery, batteryPIntent);
        remoteViews.setOnClickPendingIntent(R.id.notification_virus, virusdPIntent);

        remoteViewsBig.setOnClickPendingIntent(R.id.notification_boost, boostPIntent);
        remoteViewsBig.setOnClickPendingIntent(R.id.notification_clean, cleanPIntent);
        remoteViewsBig.setOnClickPendingIntent(R.id.notification_battery, batteryPIntent);
        remoteViewsBig.setOnClickPendingIntent(R.id.notification_virus, virusdPIntent);

        // Scores are refreshed before bindStats reads them, so both layouts show the same current
        // figures.
        ScoreCalculator.refresh(context);
        bindStats(context, remoteViews);
        bindStats(context, remoteViewsBig);

        Intent notificationIntent = new Intent(context, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK starts HomeActivity in a fresh task and discards any activities
        // already in it; request code 0 keeps this tap target apart from the shortcut codes.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, flag);

        // Marked ongoing, with sound, vibration and defaults cleared, so the refresh every period
        // updates the notification quietly.
        NotificationCompat.Builder  builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ico_notification)
                .setSound(null)
                .setVibrate(null)
                .setDefaults(0)
                .setOngoing(true)
                .setTicker("Cleaner")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        // On Android 12 and later the compact layout is the collapsed view and the big layout the
        // expanded one; below that, the big layout is the only content view.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(remoteViews).setCustomBigContentView(remoteViewsBig);
        } else {
            builder.setCustomContentView(remoteViewsBig);
        }

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(CHANNEL_ID, "Clean", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setShowBadge(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(null);
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills one layout with a percentage text and a progress icon for each item; the last argument
     * of each createProgressIcon call is true under that item's own condition.
     */
    private void bindStats(Context context, RemoteViews remoteViews) {

        // The clean flag is set above 80, e.g. 81 sets it and 80 does not.
        int scoreClean = ScoreCalculator.getCleanPercent();
        remoteViews.setTextViewText(R.id.tv_clean, String.format(Locale.ENGLISH, "%d%%", scoreClean));
        remoteViews.setImageViewBitmap(R.id.notification_clean_icon,
                ScoreCalculator.createProgressIcon(context,
                        R.drawable.ic_noti_clean, scoreClean, scoreClean > 80));


        // The boost flag needs both a value above 60 and no recent phone_booster optimization.
        int scoreBoost = ScoreCalculator.getBoostPercent();
        remoteViews.setTextViewText(R.id.tv_boost, String.format(Locale.getDefault(), "%d%%", scoreBoost));
        remoteViews.setImageViewBitmap(R.id.notification_boost_icon
                , ScoreCalculator.createProgressIcon(context,
                        R.drawable.ic_appwidget_booster, scoreBoost,
                        !BoosterPrefs.isItemRecentlyOptimized("phone_booster") && scoreBoost > 60));

        // The battery flag is set below 20; unlike the other items, a low value is what sets it.
        int scoreBattery = ScoreCalculator.getBatteryPercent();
        remoteViews.setTextViewText(R.id.tv_battery, String.format(Locale.getDefault(), "%d%%", scoreBattery));
        remoteViews.setImageViewBitmap(R.id.notification_battery_icon
                , ScoreCalculator.createProgressIcon(context,
                        R.drawable.ic_noti_battery, scoreBattery,
                        scoreBattery < 20));

        // The virus item has an icon but no text: days since the last scan times 10, capped at
        // 100, e.g. 4 days gives 40 and 12 days gives 100, while 0 or fewer days gives 100; the
        // flag is set after more than 3 days.
        int virusScan = BoosterPrefs.getDaysSinceLastVirusScan();
        int virusScore = virusScan >= 1 ? Math.min(virusScan * 10, 100) : 100;
        remoteViews.setImageViewBitmap(R.id.notification_virus_icon
                , ScoreCalculator.createProgressIcon(context,
                        R.drawable.ic_noti_virus, virusScore, virusScan > 3));
    }

    /**
     * Runs every 30 minutes with a 5-minute flex window, first after at least one minute, and
     * needs no network. KEEP leaves an already enqueued request with this unique name untouched,
     * so another schedule call neither resets its timing nor applies new parameters.
     */
    public static void schedule(Context context) {

        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build();
        PeriodicWorkRequest workRequest =
                new PeriodicWorkRequest.Builder(CPUTimerWorker.class,  TimeUnit.MINUTES.toMillis(30), TimeUnit.MILLISECONDS, 5 * 60 * 1000L, TimeUnit.MILLISECONDS)
                        .setInitialDelay(60 * 1000L, TimeUnit.MILLISECONDS)
                        .setConstraints(constraints)
                        .addTag(WORK_TAG)
                        .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        // With the toggle off, the run still reports success, so the periodic schedule stays in
        // place and later runs check the toggle again.
        if (!AppSettings.isNotificationToggleOn(getApplicationContext())) {
            return ListenableWorker.Result.success();
        }

        try {
            ScoreCalculator.refresh(getApplicationContext());
            // Channels exist only from Android 8.0, and the channel has to exist before the post
            // below.
            if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
                createNotificationChannel(getApplicationContext());
            }

            showNotification(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ListenableWorker.Result.success();
    }
}
