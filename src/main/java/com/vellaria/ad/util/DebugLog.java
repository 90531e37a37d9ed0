package com.vellaria.ad.util;

import android.util.Log;

/**
 * Log wrapper for the ad module: messages go to logcat only while Log.isLoggable allows the tag
 * at that level (adb shell setprop log.tag.<TAG> DEBUG), so release builds stay quiet.
 */
public final class DebugLog {
    private static final String DEFAULT_TAG = "VellaRiaAd";

    private DebugLog() {
    }

    public static void logD(String msg) {
        logD(DEFAULT_TAG, msg);
    }

    public static void logD(String tag, String msg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logV(String tag, String msg) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, String.valueOf(msg));
        }
    }
}
