/*
 * Sets an activity's status bar colour. setStatusBarColorRes resolves a colour resource and passes
 * the result to setStatusBarColor, which prepares the window flags before applying the colour. A
 * null activity is ignored by both.
 */
package com.vellaria.cleaner.booster.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Colours the status bar of an activity's window.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system bar backgrounds enabled, or the colour
        // set next has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarColorRes(Activity activity, @ColorRes int colorRes) {
        if (activity == null) {
            return;
        }
        // ContextCompat.getColor resolves the resource against the activity's theme.
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }
}
