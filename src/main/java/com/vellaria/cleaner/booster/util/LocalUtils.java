package com.vellaria.cleaner.booster.util;

import android.content.Context;

import com.vellaria.cleaner.booster.BoosterPrefs;

/**
 * Bookkeeping for the local pushes.
 */
public class LocalUtils {

    private LocalUtils() {
    }

    /**
     * Records the time of the push just shown (BoosterPrefs' local last-push time).
     */
    public static void onPushShown(Context context) {
        BoosterPrefs.updateLocalLastPushTime();
    }
}
