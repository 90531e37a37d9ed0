/*
 * Drives the CPU cooler end to end under Robolectric. Each test sets up a simulated host through
 * the shared Host helper: memory, storage, usage access, battery temperature and running apps. It
 * then opens the cooler, reads the texts on screen and checks which packages the KillRecorder
 * shadow saw being stopped. Opening the cooler means letting the scan finish and watching its
 * interstitial; openCooler wraps this for tests that start on the cooler rather than on the home
 * screen. KILLED is shared static state, so the before method resets it and kills from one test
 * never reach another.
 */
package com.vellaria.cleaner.booster.ui.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.worker.LocalPushWorker;
import com.vellaria.cleaner.testing.Host;
import com.vellaria.cleaner.testing.KillRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 5: the CPU cooler, from the home screen's "CPU Cooler" grid item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi", shadows = KillRecorder.class)
public class CpuCoolerJobTest {

    @Before
    public void host() {
        // KILLED is static and outlives each test, so it must be emptied first; otherwise the
        // exact-list assertions below would also see packages stopped by earlier tests.
        KillRecorder.KILLED.clear();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Host.externalStorage(), 4 << 20, 1 << 20);
        Host.grantUsageAccess();
        // The second figure is the battery temperature in tenths of a degree Celsius: 380 is the
        // 38.0 °C that the first test reads back as "38°".
        Host.battery(80, 380);
    }

    @Test
    public void cpuCoolerShowsTheHostsTemperatureAndAppsAndCoolingStopsThemThenShowsTheResult() {
        // Type 0 gives Celsius output, as the "38°" check shows; type 1 in the next test gives
        // Fahrenheit.
        AppSettings.setTempType(Host.app(), 0);
        // The false flag marks a user app; the system-app test passes true for Settings, which is
        // listed there but never stopped.
        Host.runningApp("com.example.game", "Game", false);
        Host.runningApp("com.example.chat", "Chat", false);

        HomeActivity home = Host.launchHome();
        Host.tapText(home, "CPU Cooler");
        // startNext takes the activity the home screen just queued, so the tap on the grid item
        // must come first.
        ActivityController<CpuOptizedActivity> scan = Host.startNext(home);
        // Idling this long lets the scan run to its end, which is when the interstitial appears.
        Host.idle(20000);
        // The scan ends with the interstitial; the user waits for it to close.
        Host.watchAd(scan);
        CpuOptizedActivity cooler = scan.get();

        List<String> texts = Host.texts(cooler.getWindow().getDecorView());
        System.out.println("Cooler screen: " + texts);
        assertTrue(texts.toString(), texts.contains("38°"));
        assertTrue(texts.toString(), texts.contains("CPU temperature is fine"));
        assertTrue(texts.toString(), texts.contains("Game"));
        assertTrue(texts.toString(), texts.contains("Chat"));

        Host.tapText(cooler, "Cool");
        Fragment shown = cooler.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof CoolerOptimizeFragment);
        Host.idle(5000);
        // Both apps are ticked by default, so cooling stops both; sortedKills orders them
        // alphabetically, so the check does not depend on the order in which they were stopped.
        assertEquals(Arrays.asList("com.example.chat", "com.example.game"), sortedKills());

        OptimzeResultActivity result = Host.followNextActivity(cooler);
        List<String> resultTexts = Host.texts(result.getWindow().getDecorView());
        System.out.println("Result screen: " + resultTexts);
        assertTrue(resultTexts.toString(), resultTexts.contains("Optimization complete"));
        // The cooler finishes itself once it hands over to the result screen.
        assertTrue(cooler.isFinishing());
    }

    @Test
    public void temperatureFollowsTheFahrenheitSettingAndAHotBatteryIsFlagged() {
        AppSettings.setTempType(Host.app(), 1);

        CpuOptizedActivity cooler = openCooler();
        List<String> texts = Host.texts(cooler.getWindow().getDecorView());
        // 38.0 C is 100.4 F.
        assertTrue(texts.toString(), texts.contains("100°"));
        assertTrue(texts.toString(), texts.contains("CPU temperature is fine"));

        // The battery warms to 52.5 C (126.5 F), above the 50 C limit.
        Host.battery(80, 525);
        Host.idle(500);
        texts = Host.texts(cooler.getWindow().getDecorView());
        // 126.5 shows as 127 and 100.4 as 100, so the display rounds to the nearest whole degree.
        assertTrue(texts.toString(), texts.contains("127°"));
        assertTrue(texts.toString(), texts.contains("CPU temperature is high"));
    }

    @Test
    public void withNoRunningAppsCoolingStopsNothingAndStillOpensTheResult() {
        CpuOptizedActivity cooler = openCooler();

        Host.tapText(cooler, "Cool");
        Host.idle(5000);

        // With no running apps nothing is recorded, yet the result screen still opens below.
        assertTrue(KillRecorder.KILLED.toString(), KillRecorder.KILLED.isEmpty());
        OptimzeResultActivity result = Host.followNextActivity(cooler);
        assertTrue(Host.texts(result.getWindow().getDecorView()).contains("Optimization complete"));
    }

    @Test
    public void untickedAndSystemAppsAreNotStoppedAndTheChoiceIsKeptForTheNextRun() {
        Host.runningApp("com.example.game", "Game", false);
        Host.runningApp("com.example.chat", "Chat", false);
        Host.runningApp("com.android.settings", "Settings", true);

        CpuOptizedActivity cooler = openCooler();
        List<String> texts = Host.texts(cooler.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Settings"));
        // Tapping Chat unticks it, leaving Game as the only app to stop; Settings is never
        // unticked but, as a system app, is not stopped either.
        Host.tapText(cooler, "Chat");
        Host.tapText(cooler, "Cool");
        Host.idle(5000);
        assertEquals(Arrays.asList("com.example.game"), sortedKills());

        KillRecorder.KILLED.clear();
        // A fresh cooler opened without touching the list checks that Chat's unticked state was
        // kept between runs.
        CpuOptizedActivity again = openCooler();
        Host.tapText(again, "Cool");
        Host.idle(5000);
        assertEquals(Arrays.asList("com.example.game"), sortedKills());
    }

    @Test
    public void theCoolingReminderOpensTheCpuCooler() {
        Intent reminder = LocalPushWorker.createRemindIntent(3, Host.app());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, reminder).setup().get();
        Host.idle(1000);

        Intent next = shadowOf(home).getNextStartedActivity();
        // The null guard turns "nothing was started" into a readable assertion failure instead of
        // a NullPointerException.
        assertEquals(CpuOptizedActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private static CpuOptizedActivity openCooler() {
        ActivityController<CpuOptizedActivity> cooler = Robolectric.buildActivity(CpuOptizedActivity.class).setup();
        Host.idle(20000);
        Host.watchAd(cooler);
        return cooler.get();
    }

    private static List<String> sortedKills() {
        // Sorting a copy leaves the recorder's own list in the order it recorded.
        List<String> kills = new ArrayList<>(KillRecorder.KILLED);
        Collections.sort(kills);
        return kills;
    }
}
