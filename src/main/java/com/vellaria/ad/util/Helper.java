/*
 * Static checks of network and screen state, plus a mapping from AdMob load error codes to short
 * labels for analytics.
 */
package com.vellaria.ad.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

public final class Helper {

    private Helper() {
    }

    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // A null service or a null active network both count as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive is true while the device is awake for user interaction, not only while the
        // display is lit.
        return pm != null && pm.isInteractive();
    }

    /**
     * Text for an AdMob load error code (AdRequest.ERROR_CODE_*).
     */
    public static String getAdmobErrorMsgByCode(int errorCode) {
        // For example, code 3 gives "no_fill" and an unknown code 9 gives "error_9".
        switch (errorCode) {
            case 0:
                return "internal_error";
            case 1:
                return "invalid_request";
            case 2:
                return "network_error";
            case 3:
                return "no_fill";
            default:
                return "error_" + errorCode;
        }
    }
}
