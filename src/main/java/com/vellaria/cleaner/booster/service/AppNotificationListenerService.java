/*
 * Collects clearable notifications from apps the user chose, removes them from the status bar and
 * keeps them in a shared list. One persistent notification of its own summarises that list.
 * onCreate subscribes to three LiveData sources: the on/off switch, the set of allowed packages,
 * and the stored list, which replaces cachedNotifications. Each posted notification triggers a
 * scan of all active notifications. When the list gains an entry or an entry's content changes,
 * the summary is rebuilt off the main thread and the list is pushed to NotificationDataStore. The
 * summary's clear button comes back to this service as CLEAN_ALL_ACTION and opens
 * NotificationCleanActivity.
 */
package com.vellaria.cleaner.booster.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.ObjectsCompat;

import com.bumptech.glide.Glide;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.NotificationDataStore;
import com.vellaria.cleaner.booster.model.NotificationModel;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.rx.RxTransformers;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AppNotificationListenerService extends NotificationListenerLifecycleService {

    private static final int NOTIFICATION_ID = 33;
    private static final String CLEAN_CHANNEL_ID = "NOTIFICATION_CLEAN";
    private static final String PACKAGE_PREFIX = "com.vellaria.cleaner.booster.service.AppNotificationListenerService.";
    private static final String CLEAN_ALL_ACTION = PACKAGE_PREFIX + "ACTION_CLEAN_ALL_NOTIFICATION";
    /**
     * Shared public list of collected notifications, with new entries inserted at index 0;
     * updateData replaces it whenever the data store emits.
     */
    public static List<NotificationModel> cachedNotifications = new ArrayList<>();

    /**
     * Mirrors the switch from AppSettings. It stays false until the switch LiveData delivers a
     * value, so nothing is collected before then.
     */
    private AtomicBoolean listening = new AtomicBoolean(false);
    private Disposable cleanSubscription;
    private Set<String> allowedPackages;

    public AppNotificationListenerService() {

    }

    /**
     * Disposes a summary build still in flight, so an older list cannot be posted after this call,
     * and removes the posted summary.
     */
    private void cancelCleanNotification() {
        if (cleanSubscription != null && !cleanSubscription.isDisposed()) {
            cleanSubscription.dispose();
        }
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
    }

    /**
     * From Lollipop the notification is cancelled by its key; older releases identify it by
     * package, tag and id.
     */
    private void dismissNotification(StatusBarNotification sbn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }

    /**
     * Service PendingIntent for the summary's clear button; delivering it runs onStartCommand with
     * CLEAN_ALL_ACTION. From S the intent is also marked immutable, since that release requires an
     * explicit mutability flag.
     */
    private PendingIntent createCleanAllIntent() {
        Intent actionIntent = new Intent(this, AppNotificationListenerService.class);
        actionIntent.setAction(CLEAN_ALL_ACTION);
        return PendingIntent.getService(this, 0, actionIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Creates the summary channel once, silent and without badge or lockscreen content; failures
     * are only logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createCleanChannel() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(CLEAN_CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CLEAN_CHANNEL_ID,
                        "Notification Cleaner",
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PendingIntent createCleanActivityIntent() {
        // go to clean activity
        Intent intent = new Intent(this, NotificationCleanActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing clean activity instead of stacking a new
        // one on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_NEED_BACK_ACTIVITY", true);
        return PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Scans every active notification rather than only the posted one, so notifications already
     * present before collecting began are picked up too. Each one that passes toItem and
     * shouldClean is merged into the cache. An equal entry is replaced in place and marks a
     * refresh only if its content differs; a new entry goes to the front and always marks a
     * refresh. Every accepted notification is dismissed, changed or not. Example: three
     * notifications are active and one, from an allowed app, is new; the cache grows by one at
     * index 0, that notification is dismissed and the summary is rebuilt.
     */
    private void collectNotifications(StatusBarNotification sbn) {
        try {
            StatusBarNotification[] statusBarNotifications = getActiveNotifications();
            // getActiveNotifications can return null, for instance while the listener is not
            // connected; then only the posted notification is handled.
            if (statusBarNotifications == null) {
                handleNotification(sbn);
                return;
            }
            if (cachedNotifications == null) {
                cachedNotifications = new ArrayList<>();
            }
            boolean shouldRefresh = false;
            for (StatusBarNotification statusBarNotification : statusBarNotifications) {


                NotificationModel notificationModel = toItem(statusBarNotification);
                if (notificationModel == null) continue;

                if (!shouldClean(statusBarNotification)) continue;

                if (cachedNotifications.contains(notificationModel)) {
                    int idx = cachedNotifications.indexOf(notificationModel);
                    if (!cachedNotifications.get(idx).isSameContent(notificationModel)) {
                        shouldRefresh = true;
                    }
                    cachedNotifications.set(idx, notificationModel);
                } else {
                    cachedNotifications.add(0, notificationModel);
                    shouldRefresh = true;
                }
                dismissNotification(statusBarNotification);
            }
            if (shouldRefresh) {
                refreshNotification(cachedNotifications);
                NotificationDataStore.getInstance().setNotifications(cachedNotifications);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-notification form of the same merge, used when the active list is unavailable.
     */
    private void handleNotification(StatusBarNotification sbn) {
        NotificationModel notificationModel = toItem(sbn);
        if (notificationModel == null) return;

        if (!shouldClean(sbn)) return;

        boolean isDataChanged = false;
        if (cachedNotifications == null) {
            cachedNotifications = new ArrayList<>();
        }

        if (cachedNotifications.contains(notificationModel)) {
            int idx = cachedNotifications.indexOf(notificationModel);
            isDataChanged = !cachedNotifications.get(idx).isSameContent(notificationModel);
            cachedNotifications.set(idx, notificationModel);
        } else {
            cachedNotifications.add(0, notificationModel);
            isDataChanged = true;
        }
        dismissNotification(sbn);
        if (isDataChanged) {
            refreshNotification(cachedNotifications);
            NotificationDataStore.getInstance().setNotifications(cachedNotifications);
        }
    }

    private void handleAction(Intent intent) {

        // A null intent, or one without an action, is ignored.
        if (intent == null || intent.getAction() == null) return;
        switch (intent.getAction()) {
            case CLEAN_ALL_ACTION:
                try {
                    Intent cleanIntent = new Intent(this, NotificationCleanActivity.class);
                    cleanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    cleanIntent.putExtra("KEY_INTENT_CLEAR_IMMEDIATELY", true);
                    //go to clean activity
                    cleanIntent.putExtra("KEY_NEED_BACK_ACTIVITY", true);

                    startActivity(cleanIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Takes the list emitted by the data store as the new cache and rebuilds the summary. An empty
     * list leaves the summary cancelled, because refreshNotification then posts nothing.
     */
    private void updateData(List<NotificationModel> notificationModels) {
        cachedNotifications = notificationModels;
        refreshNotification(cachedNotifications);
    }

    /**
     * Turning the switch off cancels the summary; entries already collected stay in the cache.
     */
    private void onListeningChanged(Boolean flag) {
        listening.set(flag);
        if (!flag) {
            cancelCleanNotification();
        }
    }

    private void setAllowedPackages(Set<String> list) {
        allowedPackages = list;
    }

    /**
     * The count shows the full list size, but icons are added only for the first eight entries.
     * Example: twelve collected notifications show "12" and eight icons, newest entries first.
     * Each icon is loaded synchronously through Glide at 48 by 48 pixels, which is why the build
     * runs off the main thread; an app whose icon fails to load is left out. FLAG_NO_CLEAR keeps
     * the summary from being removed by the clear-all action.
     */
    private Notification buildCleanNotification(List<NotificationModel> notifications, List<NotificationModel> emittedNotifications) throws Exception {
        RemoteViews contentViews = new RemoteViews(getPackageName(), R.layout.notification_clean_apps);
        contentViews.setOnClickPendingIntent(R.id.btn_clear, createCleanAllIntent());
        contentViews.setTextViewText(R.id.tv_num, String.valueOf(notifications.size()));
        contentViews.removeAllViews(R.id.ly_icon_container);
        int count = Math.min(notifications.size(), 8);
        for (int i = 0; i < count; i++) {
            NotificationModel notificationModel = notifications.get(i);
            RemoteViews iconView = null;
            try {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(notificationModel.getPackageName(), PackageManager.GET_META_DATA);

                iconView = new RemoteViews(getPackageName(), R.layout.notification_app_icon);
                Drawable drawable = Glide.with(this).load(applicationInfo).submit(48, 48).get();
                if (drawable instanceof BitmapDrawable) {
                    iconView.setImageViewBitmap(R.id.img_app_icon, ((BitmapDrawable) drawable).getBitmap());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (iconView != null) {
                contentViews.addView(R.id.ly_icon_container, iconView);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CLEAN_CHANNEL_ID);
        builder
                .setSmallIcon(R.drawable.ic_quiet_notification_statusbar)
                .setCustomContentView(contentViews)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(createCleanActivityIntent())
                .setSound(null)
                .setVibrate(null)
                .setAutoCancel(false);

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR;

        return notification;
    }

    private void postNotification(Notification notification) throws Exception {
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
    }

    /**
     * Accepts only clearable notifications, only while the switch is on, and only from packages in
     * the allowed set. While that set is still null, every notification is rejected.
     */
    private boolean shouldClean(StatusBarNotification statusBarNotification) {
        if (!statusBarNotification.isClearable()) return false;

        if (!listening.get()) return false;
        if (allowedPackages == null) return false;
        if (!allowedPackages.contains(statusBarNotification.getPackageName())) return false;
        return true;
    }

    /**
     * Copies the list, so later changes to cachedNotifications do not affect the build in
     * progress. The notification is built on a computation thread and posted on the main thread. A
     * null or empty list only cancels the summary.
     */
    private void refreshNotification(List<NotificationModel> notifications) {
        cancelCleanNotification();
        if (notifications != null && !notifications.isEmpty()) {
            cleanSubscription = Observable.just(new ArrayList<>(notifications))
                    .map((n) -> buildCleanNotification(n, n))
                    .compose(RxTransformers.computationToMain())
                    .subscribe((notification) -> {
                        postNotification(notification);
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Returns null for a notification without content or one that is not clearable. Title, text
     * and sub-text come from the extras on KitKat and later, and the ticker text is used when no
     * title is found. The small icon is read only from M; before that it is null.
     */
    private NotificationModel toItem(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if (notification == null || !sbn.isClearable()) {
            return null;
        }
        int id = sbn.getId();
        long postTime = sbn.getPostTime();
        String pack = sbn.getPackageName();

        Icon icon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? notification.getSmallIcon() : null;

        String title = null;
        String text = null;
        String subText = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && notification.extras != null) {
            title = charSequenceToString(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            text = charSequenceToString(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            subText = charSequenceToString(notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT));
        }

        if (title == null) {
            if (notification.tickerText != null) {
                title = notification.tickerText.toString();
            }
        }

        PendingIntent intent = notification.contentIntent;

        return new NotificationModel(id, title, text, subText, intent, pack, postTime, icon);
    }

    private static String charSequenceToString(CharSequence value) {
        return value == null ? null : value.toString();
    }

    public void cancelAll() {
        cancelAllNotifications();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createCleanChannel();
        }
        // With this service as the owner, each observer follows the service's lifecycle: the list
        // feeds updateData, the switch feeds onListeningChanged and the package set feeds
        // setAllowedPackages.
        NotificationDataStore.getInstance().getNotifications().observe(this, this::updateData);
        AppSettings.getInstance().liveData.getSwitchLiveData().observe(this, this::onListeningChanged);
        AppSettings.getInstance().liveData.getCleanAppsLiveData().observe(this, this::setAllowedPackages);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            if (sbn == null) return;
            //ignore myself
            if (!sbn.isClearable() || ObjectsCompat.equals(sbn.getPackageName(), getPackageName())) return;
            if (!listening.get()) return;

            collectNotifications(sbn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Intents from the summary's clear button arrive here.
        handleAction(intent);
        return super.onStartCommand(intent, flags, startId);
    }

}
