/*
 * Stateless static helpers. The size helpers read the display metrics of the given context's
 * resources, and the keyboard helpers go through the input method service. Every activity start
 * goes through the private startActivity, which logs and swallows any failure. Several public
 * methods are aliases that forward to openAppSettings or openStoreWithReferrer.
 */
package com.vellaria.cleaner.booster.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vellaria.cleaner.booster.ui.common.WebViewActivity;

/**
 * Screen sizes, dp to px, the soft keyboard, and starting other apps, store pages, links and the
 * system's app-details page. Failures to start an activity are logged and ignored.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * The cast truncates toward zero. At density 1.5, for example, 3.5 dp becomes 5.25 and then 5
     * px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Same result as dp2px under another name.
     */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Taken from the current configuration's metrics, so the value changes with orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Empty when the own package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // The versionName field itself can be null when the package declares none, so callers
            // may get null as well as "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focus is requested first because the input method shows only for the focused view.
     * SHOW_IMPLICIT lets the system decline.
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Starts the package's launcher activity; does nothing when it has none.
     */
    public static void launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null for a package with no launcher entry, which is
        // the case that is skipped.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets an application or service context start the activity as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(context, intent);
        }
    }

    /**
     * Opens the system's app-details settings page of the package.
     */
    public static void openAppSettings(Context context, String packageName) {
        // Builds "package:<name>", the form the details screen expects.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * Alias of openAppSettings.
     */
    public static void openAppDetail(Context context, String packageName) {
        openAppSettings(context, packageName);
    }

    /**
     * Alias of openAppSettings.
     */
    public static void openAppDetails(Context context, String packageName) {
        openAppSettings(context, packageName);
    }

    /**
     * Alias of openAppSettings.
     */
    public static void openAppInfo(Context context, String packageName) {
        openAppSettings(context, packageName);
    }

    /**
     * Opens a store link (market://details?id=...&referrer=...) in the store app.
     */
    public static void openStoreWithReferrer(Context context, String marketUrl) {
        // No store-specific handling happens here. The link goes through openUrl, and the system
        // picks whichever app handles its scheme.
        openUrl(context, marketUrl);
    }

    /**
     * Alias of openStoreWithReferrer.
     */
    public static void openMarket(Context context, String marketUrl) {
        openStoreWithReferrer(context, marketUrl);
    }

    /**
     * Alias of openStoreWithReferrer.
     */
    public static void openMarketPage(Context context, String marketUrl) {
        openStoreWithReferrer(context, marketUrl);
    }

    /**
     * Alias of openStoreWithReferrer.
     */
    public static void openStore(Context context, String marketUrl) {
        openStoreWithReferrer(context, marketUrl);
    }

    /**
     * Hands the link to whatever app views it (browser, store).
     */
    public static void openUrl(Context context, String url) {
        // Uri.parse does no validation. A link that no app can open fails only inside
        // startActivity, where the failure is logged.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * Shows the page inside the app, in WebViewActivity under the given title.
     */
    public static void openUrl(Context context, String title, String url) {
        // The explicit intent targets this app's own WebViewActivity, which reads the title and
        // URL from these extras.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_TITLE_TEXT, title);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * Catches every exception, such as ActivityNotFoundException, prints it and returns normally,
     * so callers get no signal that nothing was opened.
     */
    private static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
