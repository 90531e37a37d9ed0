/*
 * Robolectric tests of the toolbar notification, covering both the timer worker and the service
 * the home screen starts. The first test runs CPUTimerWorker directly and inflates the
 * notification it posts to read the memory, storage and battery figures. It then turns the toggle
 * off and checks that a second run posts nothing. The second test launches home, runs the
 * NotificationService it started, and taps the clean button on the foreground notification,
 * following it through HomeActivity to CleanActivity. Both tests rely on the host figures set in
 * the @Before method.
 */
package com.vellaria.cleaner.booster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.worker.CPUTimerWorker;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

/** Job 17: the toolbar notification that Settings' toggle keeps on (the start brings it up while it is on). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class ToolbarNotificationJobTest {

    /**
     * 4L << 30 is 4 GiB and 1L << 30 is 1 GiB; the long literal matters because the int 4 << 30
     * would overflow to 0. The storage sizes 4 << 20 (4,194,304) and 1 << 20 (1,048,576) fit in an
     * int.
     */
    @Before
    public void host() {
        Host.externalStorage();
        Host.grantAllFilesAccess();
        Host.grantUsageAccess();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
    }

    @Test
    public void timerWorkerRefreshesTheFiguresOnlyWhileTheToggleIsOn() {
        // Level 35 over scale 100 gives the 35% asserted below; sending the broadcast as sticky
        // keeps it readable after the send returns, so the worker can still see it.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 35);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        Host.app().sendStickyBroadcast(battery);
        NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);

        runTimerWorker();
        // getNotification returns null when nothing was posted under that id, and the next line
        // turns that into a readable failure.
        Notification toolbar = shadowOf(manager).getNotification(5);
        assertNotNull("no toolbar notification", toolbar);
        // The notification's RemoteViews are inflated into a real view tree so its TextViews can
        // be read; the FrameLayout serves only as the parent.
        View shown = toolbar.contentView.apply(Host.app(), new FrameLayout(Host.app()));
        // 3 of 4 GB of memory in use, 3 of 4 parts of the data partition used, battery at 35 %.
        assertEquals("75%", ((TextView) shown.findViewById(R.id.tv_boost)).getText().toString());
        assertEquals("75%", ((TextView) shown.findViewById(R.id.tv_clean)).getText().toString());
        assertEquals("35%", ((TextView) shown.findViewById(R.id.tv_battery)).getText().toString());

        // Clearing the first run's notification means the zero count at the end reflects only the
        // run with the toggle off.
        manager.cancelAll();
        AppSettings.setNotificationToggle(Host.app(), false);
        runTimerWorker();
        assertEquals(0, manager.getActiveNotifications().length);
    }

    /**
     * The worker is built by hand and doWork is called synchronously, without WorkManager
     * scheduling; the idle afterwards lets work it posted to the main looper finish.
     */
    private static void runTimerWorker() {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        new CPUTimerWorker(Host.app(), params).doWork();
        Host.idle(500);
    }

    @Test
    public void startWithTheToggleOnPostsTheToolbarNotificationWhoseCleanButtonOpensTheJunkScan() {
        // The toggle is on (its default): the start brings up the toolbar service.
        assertTrue(AppSettings.isNotificationToggleOn(Host.app()));
        Host.launchHome();
        // The service is only recorded as started, so the test takes its start intent and drives
        // the service's lifecycle itself.
        Intent start = nextStarted(NotificationService.class);
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        Host.idle(1000);

        // This is the notification the service handed to startForeground, not one looked up by id.
        Notification toolbar = shadowOf(service).getLastForegroundNotification();
        assertNotNull("no foreground notification", toolbar);
        View shown = toolbar.contentView.apply(Host.app(), new FrameLayout(Host.app()));
        shown.findViewById(R.id.notification_clean).performClick();

        // The clean button's pending intent lands on the application's queue of started
        // activities; HomeActivity built from that intent then forwards to CleanActivity.
        Intent tapped = shadowOf(Host.app()).getNextStartedActivity();
        assertNotNull("the clean button started nothing", tapped);
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, tapped).setup().get();
        Host.idle(2000);
        CleanActivity clean = Host.followNextActivity(opened);
        assertNotNull(clean);
    }

    /**
     * Drains the queue of started services until one matches by class name, so non-matching
     * intents read along the way are consumed; it throws when none matches.
     */
    private static Intent nextStarted(Class<?> service) {
        ShadowApplication app = shadowOf(Host.app());
        for (Intent next = app.getNextStartedService(); next != null; next = app.getNextStartedService()) {
            if (service.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }
}
