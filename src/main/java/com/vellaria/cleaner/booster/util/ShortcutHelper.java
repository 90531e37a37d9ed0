/*
 * Places a home-screen shortcut that opens OneTapBoostActivity. From Android O it asks the
 * launcher to pin a shortcut with id "tap_one". Otherwise it sends the launcher install broadcast,
 * first sending an uninstall broadcast for the same shortcut.
 */
package com.vellaria.cleaner.booster.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.main.OneTapBoostActivity;

public class ShortcutHelper {

    /**
     * addShortcutLegacy is public, so callers can also reach the broadcast path directly on any
     * version.
     */
    public static void addShortcut(Context context) {
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
            addShortcutCompat(context);
        } else {
            addShortcutLegacy(context);
        }
    }

    private static void addShortcutCompat(Context context) {
        // If the launcher cannot pin shortcuts nothing happens and no error is reported; the null
        // callback means no confirmation arrives either.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // Pin the one-tap boost shortcut on the home screen
            ShortcutManagerCompat.requestPinShortcut(context, new ShortcutInfoCompat.Builder(context, "tap_one")
                            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_boost_shortcut))
                            .setShortLabel(context.getResources().getString(R.string.shortcut_title))
                            .setIntent(new Intent(context, OneTapBoostActivity.class).setAction(Intent.ACTION_VIEW))
                            .build()
                    , null);
        }
    }

    public static void addShortcutLegacy(Context context) {

        // Sends the uninstall broadcast before the install broadcast, so a repeated call aims to
        // replace the existing shortcut rather than add another.
        removeLegacyShortcut(context);

        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context,
                R.mipmap.ic_boost_shortcut);
        // Set the duplicate flag, icon and name of the shortcut
        shortcutIntent.putExtra("duplicate", false);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                context.getResources().getString(R.string.shortcut_title));

        // This launch intent uses ACTION_MAIN while the O path uses ACTION_VIEW;
        // removeLegacyShortcut builds an identical intent so the uninstall names the same target.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setClass(context, OneTapBoostActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        context.sendBroadcast(shortcutIntent);
    }


    /**
     * Must match addShortcutLegacy's name and target intent (class, action and flag), since the
     * uninstall request describes the shortcut by them; keep the two in step when changing either.
     */
    private static void removeLegacyShortcut(Context context) {
        Intent shortcut = new Intent();
        shortcut.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        shortcut.setClass(context, OneTapBoostActivity.class);
        shortcut.setAction(Intent.ACTION_MAIN);

        Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getResources().getString(R.string.shortcut_title));
        intent.putExtra("duplicate", false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
        context.sendBroadcast(intent);
    }

}
