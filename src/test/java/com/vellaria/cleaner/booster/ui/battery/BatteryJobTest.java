/*
 * Robolectric tests for the battery analysis screen. Each test feeds host state in through
 * platform APIs and then reads back the texts the screen shows. battery() posts a sticky
 * ACTION_BATTERY_CHANGED broadcast, and usedApp() and used() add packages to the shadow package
 * manager and the usage stats. Only after that is BatteryAnalyzeActivity started, either through
 * HomeActivity or directly. awaitAnalysis() polls BatteryViewModel's percent LiveData until it
 * holds a value, and then texts() and after() read the decor view's strings. Within one test, the
 * last sticky broadcast, the usage entries and the app's shared preferences carry over from step
 * to step; the history test edits the preferences.
 */
package com.vellaria.cleaner.booster.ui.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;

import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.testing.Host;

import androidx.lifecycle.ViewModelProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.List;

/** Job 6: battery analysis, from the home screen's "Battery Saver" grid item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class BatteryJobTest {

    /**
     * Seeds the state each test needs before any screen opens: usage access, memory figures of 4
     * GiB and 1 GiB, and data-directory storage of 4 MiB and 1 MiB (4 << 20 = 4194304 bytes).
     */
    @Before
    public void host() {
        Host.grantUsageAccess();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
    }

    @Test
    public void homeGridBatteryShowsTheHostsBatteryAndItsAppsAndOptimizeOpensTheResult() {
        // Level 45 of 100, 31.2 °C, 4.12 V, not plugged in. The broadcast and the apps below are
        // set up before the screen starts, because they are expected on its first analysis.
        battery(45, 312, 4120, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        usedApp("com.example.chat", "Chat", false);
        usedApp("com.example.maps", "Maps", false);
        // Phone is flagged as a system app, so it is used but is expected to be absent from the
        // list.
        usedApp("com.android.phone", "Phone", true);

        HomeActivity home = Host.launchHome();
        Host.tapText(home, "Battery Saver");
        ActivityController<BatteryAnalyzeActivity> scan = Host.startNext(home);
        BatteryAnalyzeActivity battery = scan.get();
        // Blocks until the view model reports a level, which can take up to two minutes of idling.
        awaitAnalysis(battery);
        // The analysis ends with the interstitial; the user waits for it to close.
        Host.watchAd(scan);

        View root = battery.getWindow().getDecorView();
        List<String> texts = Host.texts(root);
        System.out.println("Battery screen: " + texts);
        assertTrue(texts.toString(), texts.contains("45%"));
        // 31.2 °C, shown in Fahrenheit as the app does for the US region.
        assertTrue(texts.toString(), texts.contains("88°F"));
        assertTrue(texts.toString(), texts.contains("Good"));
        // 4120 mV is 4.12 V, shown with one decimal as 4.1V.
        assertTrue(texts.toString(), texts.contains("4.1V"));
        assertTrue(texts.toString(), texts.contains("Chat"));
        assertTrue(texts.toString(), texts.contains("Maps"));
        assertFalse(texts.toString(), texts.contains("Phone"));
        // Chat and Maps count; Phone, a system app, does not, which gives 2.
        assertTrue(texts.toString(), texts.contains("2 apps may cause power draining"));

        Host.tapText(battery, "Optimize");
        OptimzeResultActivity result = Host.followNextActivity(battery);
        List<String> resultTexts = Host.texts(result.getWindow().getDecorView());
        System.out.println("Result screen: " + resultTexts);
        assertTrue(resultTexts.toString(), resultTexts.contains("Optimization complete"));
        // Opening the result page also finishes the battery screen.
        assertTrue(battery.isFinishing());
    }

    @Test
    public void notificationBatteryActionOpensTheAnalysis() {
        battery(45, 312, 4120, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        // HomeActivity builds the action intent itself. Starting HomeActivity with it must lead on
        // to BatteryAnalyzeActivity without any tap.
        Intent action = HomeActivity.createActionIntent(Host.app(), "battery", "notification");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, action).setup().get();
        // Gives HomeActivity time to start the next activity before followNextActivity reads it.
        Host.idle(3000);

        BatteryAnalyzeActivity battery = Host.followNextActivity(home);
        awaitAnalysis(battery);
        assertTrue(texts(battery).toString(), texts(battery).contains("45%"));
    }

    @Test
    public void healthAndChargingStateShowAsTheirLabels() {
        List<String> texts = shownFor(BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_PLUGGED_USB, "Overheat");
        // Each plug type has its own label; a charging status with USB power reads "USB Charging".
        // The technology row shows the broadcast's "Li-ion" text.
        assertEquals("USB Charging", after(texts, "Charging Status"));
        assertEquals("Li-ion", after(texts, "Technology"));
        // A full status with an AC plug still shows the charging rows.
        texts = shownFor(BatteryManager.BATTERY_HEALTH_COLD, BatteryManager.BATTERY_STATUS_FULL,
                BatteryManager.BATTERY_PLUGGED_AC, "Cold");
        assertEquals("AC Charging", after(texts, "Charging Status"));
        texts = shownFor(BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_PLUGGED_WIRELESS, "Dead");
        assertEquals("Wireless Charging", after(texts, "Charging Status"));
        // A charging status with plug value 0 matches no plug type and falls back to "Unknown
        // Charging".
        texts = shownFor(BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE, BatteryManager.BATTERY_STATUS_CHARGING, 0,
                "Over voltage");
        assertEquals("Unknown Charging", after(texts, "Charging Status"));
        // Not charging: no charging rows at all.
        texts = shownFor(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE,
                BatteryManager.BATTERY_STATUS_DISCHARGING, 0, "Failure");
        assertFalse(texts.toString(), texts.contains("Charging Status"));
        assertFalse(texts.toString(), texts.contains("Technology"));
        // Only the health label is checked here; the returned texts are not used.
        shownFor(BatteryManager.BATTERY_HEALTH_UNKNOWN, BatteryManager.BATTERY_STATUS_NOT_CHARGING, 0, "Unknown");
    }

    @Test
    public void emptyAndFullBatteryGiveTheEdgeTimesAndTheAppListHoldsNoneToFifteen() {
        // At level 0 the remaining time is expected to be 00H 00M.
        battery(0, 300, 3500, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        // Used, but a system app, an app removed since, and this app itself: none is listed.
        usedApp("com.android.phone", "Phone", true);
        // Reported as used but never installed, so the package manager has no entry for it.
        used("com.example.removed");
        // The app's own package, also put in the usage stats.
        used(Host.app().getPackageName());
        BatteryAnalyzeActivity empty = startBattery();
        List<String> texts = texts(empty);
        assertTrue(texts.toString(), texts.contains("0%"));
        assertTrue(texts.toString(), texts.contains("00H 00M"));
        assertTrue(texts.toString(), texts.contains("0 apps may cause power draining"));
        Host.tapText(empty, "Optimize");
        // Even with no apps listed, Optimize still starts the result screen.
        // peekNextStartedActivity reads that intent without consuming it.
        assertEquals(OptimzeResultActivity.class.getName(),
                shadowOf(empty).peekNextStartedActivity().getComponent().getClassName());

        // This sticky broadcast replaces the 0% one; the three usage entries added above stay in
        // place.
        battery(100, 300, 4350, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        // Sixteen non-system apps, one more than the 15 the list holds.
        for (int i = 0; i < 16; i++) {
            usedApp("com.example.app" + i, "App " + i, false);
        }
        texts = texts(startBattery());
        assertTrue(texts.toString(), texts.contains("100%"));
        assertTrue(texts.toString(), texts.contains("15 apps may cause power draining"));
        // A full battery lasts a day, give or take two minutes.
        assertTrue(texts.toString(), texts.contains("23H 58M") || texts.contains("23H 59M")
                || texts.contains("24H 00M"));
    }

    @Test
    public void theLevelHistoryTakesOneReadingPerHalfHourAndTheAverageFollowsIt() {
        battery(40, 300, 3800, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        // On the first visit the history holds only 40, so the average is 40.
        assertTrue(texts(startBattery()).contains("Avg 40%"));

        // Within half an hour the new level is shown but not added to the history.
        battery(60, 300, 3800, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        List<String> texts = texts(startBattery());
        assertTrue(texts.toString(), texts.contains("60%") && texts.contains("Avg 40%"));

        // Half an hour after the last reading (its time moved back, as the app reads the wall clock).
        SharedPreferences prefs = Host.app().getSharedPreferences("com.vellaria.cleaner", Context.MODE_PRIVATE);
        // 1_800_001 ms is 30 minutes plus 1 ms, which puts the stored reading time just past the
        // half hour. If the key were absent, the read would give 0 and the put would store a
        // negative time.
        prefs.edit().putLong("KEY_BAT_CHECK_TIME", prefs.getLong("KEY_BAT_CHECK_TIME", 0) - 1_800_001).commit();
        battery(80, 300, 3800, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        texts = texts(startBattery());
        // The history now holds 40 and 80, and (40 + 80) / 2 = 60. The 60 reading was never
        // stored, so it does not count.
        assertTrue(texts.toString(), texts.contains("80%") && texts.contains("Avg 60%"));
    }

    private static BatteryAnalyzeActivity startBattery() {
        // setup() takes the activity through create, start and resume to a visible window before
        // the wait begins.
        BatteryAnalyzeActivity screen = Robolectric.buildActivity(BatteryAnalyzeActivity.class).setup().get();
        awaitAnalysis(screen);
        return screen;
    }

    /** Waits for the analysis to show the level: the ad wait before it runs on the real clock. */
    private static void awaitAnalysis(BatteryAnalyzeActivity screen) {
        BatteryViewModel model = ViewModelProviders.of(screen).get(BatteryViewModel.class);
        // Polls up to 120 times with one-second idles and stops as soon as the percent LiveData
        // has a value. Another 3 s follow so the views show it. If no value ever arrives, the loop
        // just ends and the later assertions fail.
        for (int i = 0; i < 120 && model.getPercentLiveData().getValue() == null; i++) {
            Host.idle(1000);
        }
        Host.idle(3000);
    }

    private static List<String> texts(BatteryAnalyzeActivity screen) {
        return Host.texts(screen.getWindow().getDecorView());
    }

    /** The battery screen's texts for this host battery state, checking the health label it shows. */
    private static List<String> shownFor(int health, int status, int plugged, String healthLabel) {
        // Level, temperature and voltage stay fixed (60%, 25.0 °C, 3.9 V); only health, status and
        // plug vary between calls.
        battery(60, 250, 3900, health, status, plugged);
        BatteryAnalyzeActivity screen = Robolectric.buildActivity(BatteryAnalyzeActivity.class).setup().get();
        // Only one second of idling, not awaitAnalysis; the health label is expected to be shown
        // by then.
        Host.idle(1000);
        List<String> texts = texts(screen);
        assertTrue(healthLabel + " not in " + texts, texts.contains(healthLabel));
        return texts;
    }

    private static String after(List<String> texts, String label) {
        int at = texts.indexOf(label);
        // Fails with the full text list when the label is missing or is the last text, instead of
        // throwing an index error.
        assertTrue(label + " not in " + texts, at >= 0 && at + 1 < texts.size());
        return texts.get(at + 1);
    }

    /** The platform's sticky ACTION_BATTERY_CHANGED, as the battery service sends it. */
    private static void battery(int level, int tenthsCelsius, int millivolts, int health, int status, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        // A scale of 100 makes the level equal to the percentage, e.g. 45 of 100 shows as 45%.
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsCelsius);
        intent.putExtra(BatteryManager.EXTRA_VOLTAGE, millivolts);
        intent.putExtra(BatteryManager.EXTRA_HEALTH, health);
        intent.putExtra(BatteryManager.EXTRA_STATUS, status);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        intent.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        // A sticky broadcast stays available to later receivers, and each call replaces the
        // previous one with the same action.
        Host.app().sendStickyBroadcast(intent);
    }

    /** An installed app, used in the last hour. */
    private static void usedApp(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_SYSTEM marks the package as a system app; otherwise no flags are set.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        // Registers the package with the shadow package manager so its label can be looked up.
        shadowOf(Host.app().getPackageManager()).installPackage(info);
        used(packageName);
    }

    /** The usage stats show this package as used in the last hour. */
    private static void used(String packageName) {
        long now = System.currentTimeMillis();
        UsageStatsManager usm = (UsageStatsManager) Host.app().getSystemService(Context.USAGE_STATS_SERVICE);
        // The stats window starts an hour ago, the app was last used a minute ago, and it spent 10
        // minutes (600000 ms) in the foreground, all under INTERVAL_BEST.
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now - 60_000)
                        .setLastTimeUsed(now - 60_000).setTotalTimeInForeground(600_000).build());
    }
}
