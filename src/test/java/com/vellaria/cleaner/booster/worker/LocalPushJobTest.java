/*
 * Drives the app's local push reminders on a faked phone: files planted under a fake external
 * storage root, sticky battery broadcasts and packages installed in the shadow package manager.
 * Tests either call LocalPushWorker.doWork directly through runWorker, or start LocalPushService
 * and send it broadcasts. They then fetch the posted notification by id, render its custom view
 * and check its visible texts and the KEY_ACTION_TYPE extra of its tap intent. The worker's ids
 * here are 7 for junk, 10 for battery and 11 for virus; the service posts 19.
 */
package com.vellaria.cleaner.booster.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.service.LocalPushService;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

/** Job 18: the local push reminders (LocalPushWorker), as WorkManager runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class LocalPushJobTest {

    private File root;

    @Before
    public void host() {
        root = Host.externalStorage();
        // Files left from an earlier test would add to the junk totals asserted below, so the root
        // is emptied, though not removed.
        empty(root);
        Host.grantAllFilesAccess();
        Host.grantUsageAccess();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
        Host.storage(root, 4 << 20, 1 << 20);
        battery(80);
    }

    @Test
    public void pushOnPlantedJunkPostsTheJunkReminderThatOpensTheJunkScan() throws Exception {
        // The start schedules the periodic worker under its unique name.
        WorkManager workManager = Host.workManager();
        Host.launchHome();
        // get blocks on the returned future; exactly one entry shows that launching Home enqueued
        // the periodic work once.
        List<WorkInfo> scheduled = workManager.getWorkInfosForUniqueWork("LocalPushRemind").get();
        assertEquals(1, scheduled.size());

        Host.writeFile(new File(root, "Download"), "setup.tmp", 1_500_000);
        Host.writeFile(new File(root, "SomeApp"), "run.log", 600_000);
        runWorker();

        Notification push = posted(7);
        // The expected 2.00MB matches 2,100,000 bytes divided by 1,048,576, about 2.003; decimal
        // megabytes would give 2.10.
        List<String> texts = Host.texts(inflate(push));
        System.out.println("Junk push: " + texts);
        // 2,100,000 bytes of junk.
        assertTrue(texts.toString(), texts.contains("2.00MB of junk files found"));

        HomeActivity home = open(push);
        CleanActivity clean = Host.followNextActivity(home);
        assertNotNull(clean);
    }

    @Test
    public void remindersRotateAndStayQuietWithNothingToReport() throws Exception {
        // Little junk: the junk turn posts nothing, and hands the next turn to the others.
        Host.writeFile(new File(root, "Download"), "small.tmp", 1000);
        runWorker();
        assertEquals(0, manager().getActiveNotifications().length);

        // Low battery (15 of 100): the battery reminder, opening the battery screen.
        battery(15);
        runWorker();
        Notification batteryPush = posted(10);
        assertTrue(Host.texts(inflate(batteryPush)).contains("Battery is draining fast"));
        assertEquals("battery", shadowOf(batteryPush.contentIntent).getSavedIntent().getStringExtra("KEY_ACTION_TYPE"));

        // The battery push gave the turn back to junk: with enough junk now, the junk reminder.
        manager().cancelAll();
        Host.writeFile(new File(root, "Download"), "big.tmp", 2_000_000);
        battery(15);
        runWorker();
        assertNotNull(posted(7));
        // Junk now totals 2,001,000 bytes and the battery is still at 15, so a single active
        // notification shows that the junk turn ran and the battery reminder did not repeat.
        assertEquals(1, manager().getActiveNotifications().length);

        // Battery fine and every installed app already scanned: nothing to report.
        manager().cancelAll();
        battery(80);
        installApp("com.example.game");
        BoosterPrefs.saveVirusScannedAppList(Collections.singletonList("com.example.game"));
        runWorker();
        assertEquals(0, manager().getActiveNotifications().length);

        // A newly installed app since the last scan: the virus reminder.
        installApp("com.example.newapp");
        // com.example.newapp is installed but absent from the saved scanned list, which holds only
        // com.example.game.
        runWorker();
        Notification virus = posted(11);
        assertEquals("virus", shadowOf(virus.contentIntent).getSavedIntent().getStringExtra("KEY_ACTION_TYPE"));
    }

    @Test
    public void screenOnReminderTellsThePlantedJunkSize() throws Exception {
        Host.writeFile(new File(root, "Download"), "setup.tmp", 1_500_000);
        Host.writeFile(new File(root, "SomeApp"), "run.log", 600_000);
        startPushService();
        Host.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Host.idle advances the looper in 100 ms steps with short real sleeps, giving the
        // receiver's work time before the check.
        Host.idle(5000);

        List<String> texts = Host.texts(inflate(posted(19)));
        assertTrue(texts.toString(), texts.contains("2.00MB of junk files found"));
    }

    @Test
    public void pushServiceTellsOfLowBatteryAndItsTapOpensTheBatteryScreen() throws Exception {
        battery(10);
        startPushService();
        // The platform's next battery broadcast.
        battery(10);
        Host.idle(500);

        Notification push = posted(19);
        assertTrue(Host.texts(inflate(push)).contains("Battery is draining fast"));
        // Sending a PendingIntent that wraps an activity start records the intent in the
        // application's shadow instead of launching it; getNextStartedActivity then reads it.
        push.contentIntent.send();
        Host.idle(500);
        Intent opened = shadowOf(Host.app()).getNextStartedActivity();
        assertNotNull("the tap opened nothing", opened);
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("battery", opened.getStringExtra("KEY_ACTION_TYPE"));
    }

    /**
     * LocalPushService.start only asks the platform to start the service, and Robolectric merely
     * records that request, so the recorded intent is fed to a built service whose create and
     * startCommand (flags 0, start id 1) run as the platform would.
     */
    private static void startPushService() {
        LocalPushService.start(Host.app());
        Intent start = shadowOf(Host.app()).getNextStartedService();
        assertNotNull(start);
        Robolectric.buildService(LocalPushService.class, start).create().startCommand(0, 1);
    }

    /**
     * Depth first: children go before their folder, because File.delete fails on a non-empty
     * directory; listFiles gives null for a plain file, which ends the recursion.
     */
    private static void empty(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                empty(f);
                f.delete();
            }
        }
    }

    /**
     * doWork runs synchronously on the test thread, outside WorkManager, so no constraints,
     * scheduling or retries apply; the input is empty and the attempt count is 0.
     */
    private void runWorker() {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        new LocalPushWorker(Host.app(), params).doWork();
        Host.idle(5000);
    }

    private static NotificationManager manager() {
        return (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification posted(int id) {
        Notification n = shadowOf(manager()).getNotification(id);
        // getNotification gives null for an id never posted; the message lists what was posted
        // instead.
        assertNotNull("no notification " + id + " among " + shadowOf(manager()).getAllNotifications(), n);
        return n;
    }

    private static View inflate(Notification n) {
        // The reminder must carry a custom contentView; applying it into a throwaway FrameLayout
        // parent yields a real view tree that Host.texts can walk.
        return n.contentView.apply(Host.app(), new FrameLayout(Host.app()));
    }

    /** The user taps the reminder: the platform starts its intent. */
    private static HomeActivity open(Notification n) {
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Host.idle(2000);
        return home;
    }

    private static void battery(int level) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        // Sticky, so code that registers for ACTION_BATTERY_CHANGED later still receives it; a
        // scale of 100 makes the level a percentage, and unlike Host.battery no temperature is
        // set.
        Host.app().sendStickyBroadcast(battery);
    }

    private static void installApp(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(Host.app().getPackageManager()).installPackage(info);
    }
}
