/*
 * Decides whether the user should be asked to turn on the app's accessibility service. Two
 * separate checks look for the same component ID: one asks AccessibilityManager for the enabled
 * services, the other parses the secure settings list. A prompt is due only when neither check
 * finds it and no device guard applies. Both prompt methods get their context from
 * App.getInstance(), so that instance must exist before they are called.
 */
package com.vellaria.cleaner.booster.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.vellaria.cleaner.booster.App;

import java.util.List;

public final class AccessibilityUtil {

    private AccessibilityUtil() {

    }

    /**
     * Gets whether the app's accessibility service is reported as enabled by the AccessibilityManager.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        // Only services whose feedback types include FEEDBACK_GENERIC are listed. The ID must
        // match the component string exactly, including case.
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledServices =
                am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
        for (AccessibilityServiceInfo enabledService : enabledServices) {
            if (enabledService.getId().equals("com.vellaria.cleaner/.booster.service.AppAccessibilityService")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the global accessibility switch reads 1 and the colon-separated
     * ENABLED_ACCESSIBILITY_SERVICES list contains the given component, ignoring case. For
     * example, "a/.S:com.vellaria.cleaner/.booster.service.AppAccessibilityService" splits into
     * two tokens, and the second one matches.
     */
    private static boolean isServiceEnabledInSettings(Context context, String accessibilityService) {
        boolean accessibilityEnabled = false;
        try {
            // A failed read leaves the switch false, so the list is skipped and the method returns
            // false.
            accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(),
                    android.provider.Settings.Secure.ACCESSIBILITY_ENABLED) == 1;
        } catch (Exception e) {
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled) {
            String settingValue = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            // A null setting also returns false.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String componentNameString = mStringColonSplitter.next();
                    if (componentNameString.equalsIgnoreCase(accessibilityService)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Never prompts on API 20 and below, on Xiaomi devices, or on API 25+ without the overlay permission.
     */
    public static boolean shouldPromptAccessibility() {
        if (SdkVersionUtil.isSdkAtMost(Build.VERSION_CODES.KITKAT_WATCH)) {
            return false;
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            return false;
        }

        // This guard applies only from API 25 on, so a device on API 24 or lower gets past it even
        // without overlay permission.
        if (!PermissionUtils.canDrawOverlays(App.getInstance()) && SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.N_MR1)) {
            return false;
        }

        // True when neither the manager nor the settings list reports the service enabled.
        return !isAccessibilityServiceEnabled(App.getInstance()) && !isServiceEnabledInSettings(App.getInstance(), "com.vellaria.cleaner/.booster.service.AppAccessibilityService");
    }

    /**
     * Same check as {@link #shouldPromptAccessibility()}.
     */
    public static boolean shouldPromptAccessibilityRetry() {
        // Repeats the checks of shouldPromptAccessibility step for step; keeping its documented
        // equivalence means changing both together.
        if (SdkVersionUtil.isSdkAtMost(Build.VERSION_CODES.KITKAT_WATCH)) {
            return false;
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            return false;
        }

        if (!PermissionUtils.canDrawOverlays(App.getInstance()) && SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.N_MR1)) {
            return false;
        }
        return !isAccessibilityServiceEnabled(App.getInstance()) && !isServiceEnabledInSettings(App.getInstance(), "com.vellaria.cleaner/.booster.service.AppAccessibilityService");
    }
}
