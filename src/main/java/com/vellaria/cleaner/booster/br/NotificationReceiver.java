package com.vellaria.cleaner.booster.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;

/**
 * Target of the local push's PendingIntents (LocalPushService). A click opens the home screen on
 * the pushed item's function; a click or a swipe-away is logged with the item.
 */
public class NotificationReceiver extends BroadcastReceiver {

    public static final String ACTION_CLICKED = "local_notification_clicked";
    public static final String ACTION_CANCELLED = "local_notification_cancelled";
    public static final String EXTRA_ITEM = "local_notification_item";

    @Override
    public void onReceive(Context context, Intent intent) {
        String item = intent.getStringExtra(EXTRA_ITEM);
        if (ACTION_CLICKED.equals(intent.getAction())) {
            AnalyticsUtil.logEventWithParam("local_push", "click_push", item);
            context.startActivity(HomeActivity.createActionIntent(context, toHomeAction(item), "local_push"));
        } else if (ACTION_CANCELLED.equals(intent.getAction())) {
            AnalyticsUtil.logEventWithParam("local_push", "cancel_push", item);
        }
    }

    /**
     * The push items (the BoosterPrefs optimize-item keys) as HomeActivity's jump actions.
     */
    private static String toHomeAction(String item) {
        if ("junk_files".equals(item)) {
            return "clean";
        } else if ("phone_booster".equals(item)) {
            return "boost";
        } else if ("cpu_cooler".equals(item)) {
            return "cooling";
        } else if ("battery_saver".equals(item)) {
            return "battery";
        }
        return null;
    }
}
