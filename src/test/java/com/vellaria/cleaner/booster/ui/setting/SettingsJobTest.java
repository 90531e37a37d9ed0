/*
 * Robolectric tests for the settings in the home screen's drawer, each checked by its effect on
 * other parts of the app. The temperature unit is read from the battery screen opened afterwards,
 * and a German locale gives Celsius on a first start. The notification toggle is checked through
 * the services started and stopped and through the state of the unique timer worker. The privacy
 * policy link and the rate dialog are also covered. host fakes usage access, memory, storage and
 * battery before each test.
 */
package com.vellaria.cleaner.booster.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.service.NotificationService;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.cleaner.booster.ui.common.WebViewActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 21: Settings in the home screen's drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class SettingsJobTest {

    @Before
    public void host() {
        Host.grantUsageAccess();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
        // The battery screens below show 31°C and 88°F for these figures.
        Host.battery(45, 312);
    }

    @Test
    public void temperatureUnitReachesTheBatteryScreen() {
        HomeActivity home = Host.launchHome();
        // A first start in the US shows °F.
        assertTrue(texts(openBattery(home)).contains("88°F"));

        // Each change of unit goes through the drawer, and openBattery closes it again before
        // tapping the grid.
        openDrawer(home);
        Host.tapText(home, "°C");
        // 31.2 °C is shown rounded to 31°C.
        assertTrue(texts(openBattery(home)).contains("31°C"));

        openDrawer(home);
        Host.tapText(home, "°F");
        // 31.2 °C is 88.16 °F.
        assertTrue(texts(openBattery(home)).contains("88°F"));
    }

    /**
     * Same screen size as the other tests, but a German locale, for the default unit on a first
     * start.
     */
    @Test
    @Config(qualifiers = "de-rDE-w411dp-h1400dp-xxhdpi")
    public void firstStartOutsideTheUsShowsCelsius() {
        assertTrue(texts(openBattery(Host.launchHome())).contains("31°C"));
    }

    @Test
    public void notificationToggleStopsAndStartsTheToolbarServiceAndItsTimerWorker() throws Exception {
        // Taken before launch, so the home start can enqueue the timer worker in it.
        WorkManager workManager = Host.workManager();
        HomeActivity home = Host.launchHome();
        ShadowApplication app = shadowOf(Host.app());
        // What the start itself started and stopped.
        started(app);
        // Draining both queues clears what the launch itself started and stopped, so later lists
        // hold only the toggle's effects.
        stopped(app);
        openDrawer(home);
        assertTrue(Host.texts(home.getWindow().getDecorView()).contains("ON"));

        // ON is the label showing before the tap; after it the label reads OFF.
        Host.tapText(home, "ON");
        assertTrue(Host.texts(home.getWindow().getDecorView()).contains("OFF"));
        assertTrue(stopped(app).contains(NotificationService.class.getName()));
        assertFalse(started(app).contains(NotificationService.class.getName()));
        // Switching off also cancels the timer worker, not only the service.
        assertEquals(WorkInfo.State.CANCELLED, timer(workManager));

        Host.tapText(home, "OFF");
        assertTrue(Host.texts(home.getWindow().getDecorView()).contains("ON"));
        assertTrue(started(app).contains(NotificationService.class.getName()));
        // Switching on again starts the service and puts the worker back as enqueued, still one
        // entry under the unique name.
        assertEquals(WorkInfo.State.ENQUEUED, timer(workManager));
    }

    /** The state of the worker that refreshes the toolbar notification's figures. */
    private static WorkInfo.State timer(WorkManager workManager) throws Exception {
        // Exactly one entry is required under the unique name, so toggling must replace the work,
        // never add a second entry.
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("CPUTimerUniqueWork").get();
        assertEquals(1, infos.size());
        return infos.get(0).getState();
    }

    /**
     * Each getNextStartedService call consumes one recorded intent, so the list holds only starts
     * since the last drain.
     */
    private static List<String> started(ShadowApplication app) {
        List<String> names = new ArrayList<>();
        for (Intent i = app.getNextStartedService(); i != null; i = app.getNextStartedService()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Stops are drained the same way, so each call sees only stops since the previous one.
     */
    private static List<String> stopped(ShadowApplication app) {
        List<String> names = new ArrayList<>();
        for (Intent i = app.getNextStoppedService(); i != null; i = app.getNextStoppedService()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void privacyPolicyOpensItsPageAndRateUsOpensTheRateDialog() {
        HomeActivity home = Host.launchHome();
        openDrawer(home);
        // The drawer shows the version label.
        assertTrue(Host.texts(home.getWindow().getDecorView()).contains("v1.0"));

        Host.tapText(home, "Privacy Policy");
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL comes as an extra, and the WebView must load exactly that URL.
        assertEquals("https://privacy-policy.example/", page.getStringExtra(WebViewActivity.EXTRA_URL));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.webBrowser);
        assertEquals("https://privacy-policy.example/", shadowOf(view).getLastLoadedUrl());

        // Rate us opens a dialog that is showing and offers a submit button.
        Host.tapText(home, home.getString(R.string.rate_now));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate);
        assertTrue(rate.isShowing());
        assertTrue(Host.texts(rate.getWindow().getDecorView()).toString(),
                Host.texts(rate.getWindow().getDecorView()).contains(home.getString(R.string.submit)));
    }

    /**
     * Opened without animation so the drawer's items are laid out after a short idle; the method
     * is package-private, so other tests here can use it.
     */
    static void openDrawer(HomeActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        Host.idle(1000);
    }

    private static BatteryAnalyzeActivity openBattery(HomeActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer may be open from an earlier step, so it is closed before the grid item is
        // tapped.
        drawer.closeDrawer(GravityCompat.START, false);
        Host.idle(1000);
        Host.tapText(home, "Battery Saver");
        ActivityController<BatteryAnalyzeActivity> battery = Host.startNext(home);
        // 20 s of idle lets the battery screen's timed steps finish before its texts are read.
        Host.idle(20000);
        // The next open from home must not meet this one's interstitial.
        Host.watchAd(battery);
        // The activity is returned for reading texts, after its ad has been dealt with.
        return battery.get();
    }

    private static List<String> texts(BatteryAnalyzeActivity battery) {
        // The texts are printed too, so a failing test shows what the screen displayed.
        List<String> texts = Host.texts(battery.getWindow().getDecorView());
        System.out.println("Battery screen: " + texts);
        return texts;
    }
}
