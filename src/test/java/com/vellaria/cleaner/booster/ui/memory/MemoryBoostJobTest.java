/*
 * Tests the Phone Booster flow. The home grid item opens CleanMemoryActivity, which lists the apps
 * registered with Host.runningApp and shows the RAM figures from Host.memory. On Boost it either
 * stops the ticked apps itself, recorded by KillRecorder, and opens OptimzeResultActivity, or it
 * hands the packages to AppAccessibilityService when that service is enabled. Further tests cover
 * which packages are left out of the list and the usage-access gate in front of the screen.
 * openFromHome runs the whole path from launch through the scan and its interstitial, so tests
 * begin at a filled list.
 */
package com.vellaria.cleaner.booster.ui.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.vellaria.cleaner.R;

import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.service.AppAccessibilityService;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.testing.Host;
import com.vellaria.cleaner.testing.KillRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 3: memory boost of the running apps, from the home screen's "Phone Booster" grid item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi", shadows = KillRecorder.class)
public class MemoryBoostJobTest {

    @Before
    public void host() {
        KillRecorder.KILLED.clear();
        // 4 GiB total with 1 GiB available gives the 3.00GB/4.00GB and 75% checked below.
        Host.memory(4L << 30, 1L << 30);
    }

    @Test
    public void phoneBoosterListsTheHostsRunningAppsWithTheRamFigureAndBoostStopsTheTickedOnes() {
        Host.grantUsageAccess();
        Host.runningApp("com.example.game", "Game", false);
        Host.runningApp("com.example.chat", "Chat", false);
        // A system app is listed unticked.
        Host.runningApp("com.android.settings", "Settings", true);

        CleanMemoryActivity boost = openFromHome();

        List<String> texts = Host.texts(boost.getWindow().getDecorView());
        System.out.println("Boost screen: " + texts);
        assertTrue(texts.toString(), texts.contains("Game"));
        assertTrue(texts.toString(), texts.contains("Chat"));
        assertTrue(texts.toString(), texts.contains("3 apps running"));
        // 3 GB of 4 GB in use, from the host's memory info.
        assertTrue(texts.toString(), texts.contains("3.00GB/4.00GB"));
        // (4 - 1) / 4 of memory in use is 75%.
        assertTrue(texts.toString(), texts.contains("75%"));

        // The toolbar notification is off, and the user has not closed it (AppSettings' own setter closes it for
        // good, so the stored toggle alone is turned off): Boost turns it on, as a junk clean does.
        Host.app().getSharedPreferences("com.vellaria.cleaner", Context.MODE_PRIVATE).edit()
                .putBoolean("setting_notification_toggle", false).commit();
        Host.tapText(boost, "Boost");
        // Checked straight after the tap, before the result screen is followed.
        assertTrue(AppSettings.isNotificationToggleOn(Host.app()));
        OptimzeResultActivity result = Host.followNextActivity(boost);
        List<String> resultTexts = Host.texts(result.getWindow().getDecorView());
        System.out.println("Result screen: " + resultTexts);
        assertTrue(resultTexts.toString(), resultTexts.contains("Optimization complete"));
        // The boost screen finishes itself once the result page opens.
        assertTrue(boost.isFinishing());
        // KILLED's order depends on the order of stopping, so a sorted copy is compared.
        List<String> kills = new ArrayList<>(KillRecorder.KILLED);
        Collections.sort(kills);
        assertEquals(Arrays.asList("com.example.chat", "com.example.game"), kills);
    }

    @Test
    public void withTheAccessibilityServiceOnBoostHandsTheTickedAppsToIt() {
        Host.grantUsageAccess();
        Host.runningApp("com.example.game", "Game", false);
        Host.runningApp("com.android.settings", "Settings", true);
        AccessibilityServiceInfo service = new AccessibilityServiceInfo();
        service.setComponentName(new ComponentName(Host.app(), AppAccessibilityService.class));
        AccessibilityManager am = (AccessibilityManager) Host.app().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The shadow reports the app's own accessibility service as enabled, which switches Boost
        // to the hand-over path.
        shadowOf(am).setEnabledAccessibilityServiceList(Collections.singletonList(service));
        CleanMemoryActivity boost = openFromHome();
        // Services started while the screen opened are dropped, so the next started service is the
        // one Boost started.
        shadowOf(Host.app()).clearStartedServices();

        Host.tapText(boost, "Boost");
        Intent started = shadowOf(Host.app()).getNextStartedService();
        assertEquals(AppAccessibilityService.ACTION_STOP_APP, started.getAction());
        // Only the ticked user app is handed over; the system app stays out.
        assertEquals(Arrays.asList("com.example.game"),
                started.getStringArrayListExtra(AppAccessibilityService.EXTRA_PACKAGES));
        // The service opens the result page once it has stopped them.
        assertNull(shadowOf(boost).peekNextStartedActivity());
        // In this mode the activity stops nothing itself.
        assertTrue(KillRecorder.KILLED.isEmpty());
    }

    @Test
    public void ownPartnerAndUninstalledPackagesAreLeftOutWhileSystemAppsStayListed() {
        Host.grantUsageAccess();
        Host.runningApp("com.example.game", "Game", false);
        Host.runningApp("com.android.settings", "Settings", true);
        Host.runningApp("com.vellaria.weather", "Own Weather", false);
        Host.runningApp("com.nice.weather", "Partner Weather", false);
        Host.runningApp("com.litegames.solitaire", "Solitaire", false);
        // The app's own package is marked recently used and must still stay off the list.
        Host.usedRecently(Host.app().getPackageName());
        // Used today, uninstalled since.
        Host.usedRecently("com.example.gone");

        // Built directly, not from home, so there is no interstitial to watch; the list is awaited
        // instead.
        CleanMemoryActivity boost = Robolectric.buildActivity(CleanMemoryActivity.class).setup().get();
        // The ad wait before the list shows runs on the real clock.
        for (int i = 0; i < 120 && Host.texts(boost.getWindow().getDecorView()).contains("Analyzing\u2026"); i++) {
            // Polls for up to 120 idles of 1000 ms each while "Analyzing…" shows, then allows one
            // more second for the list to fill.
            Host.idle(1000);
        }
        Host.idle(1000);

        List<String> texts = Host.texts(boost.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Game"));
        assertTrue(texts.toString(), texts.contains("Settings"));
        // Only Game and Settings count: the own, partner, solitaire and uninstalled packages are
        // all left out.
        assertTrue(texts.toString(), texts.contains("2 apps running"));
        assertFalse(texts.toString(), texts.contains("Own Weather"));
        assertFalse(texts.toString(), texts.contains("Partner Weather"));
        assertFalse(texts.toString(), texts.contains("Solitaire"));
    }

    @Test
    public void withoutUsageAccessPhoneBoosterAsksForItAndOpensOnceTheUserGrantsIt() {
        // As on a phone: the usage-stats op is at its default and the permission is not granted.
        AppOpsManager ops = (AppOpsManager) Host.app().getSystemService(Context.APP_OPS_SERVICE);
        // Both the app op at MODE_DEFAULT and the denied permission are needed, so neither path
        // reports usage access as granted.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), Host.app().getPackageName(),
                AppOpsManager.MODE_DEFAULT);
        shadowOf(Host.app()).denyPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        Host.runningApp("com.example.game", "Game", false);
        HomeActivity home = Host.launchHome();

        Host.tapText(home, "Phone Booster");
        // No activity is started; the permission dialog appears in its place.
        assertNull(shadowOf(home).peekNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // rl_permit1 is the dialog's grant row, which leads to the system screen.
        dialog.findViewById(R.id.rl_permit1).performClick();
        Host.idle(500);
        // Settings' usage-access screen opens, with the app's tip over it.
        List<String> started = new ArrayList<>();
        // The tip activity is started by component with no action, so its short class name
        // (relative to the package) is recorded in its place.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            started.add(next.getAction() != null ? next.getAction() : next.getComponent().getShortClassName());
        }
        assertTrue(started.toString(), started.contains(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        assertTrue(started.toString(), started.contains(".booster.ui.main.PermissionOpenTipActivity"));

        // The user turns usage access on in Settings.
        Host.grantUsageAccess();
        // No further tap: after 500 ms the home screen has started the boost screen on its own
        // once access is granted, and followNextActivity picks it up.
        Host.idle(500);
        CleanMemoryActivity boost = Host.followNextActivity(home);
        // 20000 ms for the running-app scan to finish.
        Host.idle(20000);
        List<String> texts = Host.texts(boost.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Game"));
    }

    private static CleanMemoryActivity openFromHome() {
        HomeActivity home = Host.launchHome();
        Host.tapText(home, "Phone Booster");
        // startNext returns a controller for the activity the tap started, so the ad can be driven
        // through it.
        ActivityController<CleanMemoryActivity> boost = Host.startNext(home);
        // 20000 ms of idling covers the scan before its interstitial.
        Host.idle(20000);
        // The scan ends with the interstitial, which the user watches to its end.
        Host.watchAd(boost);
        return boost.get();
    }
}
