/*
 * Forwards battery-changed broadcasts to the listener set through setBrInteractionListener and
 * drops everything else.
 */
package com.vellaria.cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered at run time for ACTION_BATTERY_CHANGED; hands each battery intent to its listener.
 */
public class BatteryChangedReceiver extends BroadcastReceiver {

    public interface BrInterface {
        void getIntent(Intent intent);
    }

    private BrInterface brInteractionListener;

    public void setBrInteractionListener(BrInterface listener) {
        this.brInteractionListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener yet, intents are dropped, including the sticky battery intent delivered
        // right at registration, so the listener needs to be set before registering. Other actions
        // are ignored even if the filter lets them through.
        if (brInteractionListener != null && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            brInteractionListener.getIntent(intent);
        }
    }
}
