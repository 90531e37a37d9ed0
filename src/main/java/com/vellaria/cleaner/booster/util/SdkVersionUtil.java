/*
 * Compares the device's API level with a given level, inclusive at both ends: SDK 25 passes both
 * isSdkAtMost(25) and isSdkAtLeast(25).
 */
package com.vellaria.cleaner.booster.util;

import android.os.Build;

public class SdkVersionUtil {

    private SdkVersionUtil() {
    }

    public static boolean isSdkAtMost(int apiLevel) {
        return Build.VERSION.SDK_INT <= apiLevel;
    }

    public static boolean isSdkAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
