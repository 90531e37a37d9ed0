/*
 * Robolectric tests of app lock, running from the pattern setup in AppLockMainActivity to a
 * service covering a locked app. A pattern is drawn twice and saved in BoosterPrefs, after which
 * the activity sends the user to usage access and then to overlay permission. NotificationService
 * runs the lock when the toolbar toggle is on, and AppLockService runs it when the toggle is off.
 * In both cases an AppLockView is added as a window when a locked package comes to the foreground.
 * The helpers install fake launcher apps, synthesize touches across the Lock9View grid, report
 * foreground usage events and scan the service's window manager for the overlay. The engine field
 * keeps the last service started so @After can destroy it.
 */
package com.vellaria.cleaner.booster.ui.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.takwolf.android.lock9.Lock9View;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.service.AppLockService;
import com.vellaria.cleaner.booster.service.NotificationService;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.view.applock.AppLockView;
import com.vellaria.cleaner.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 11: app lock, from the home screen's tools list to the lock service covering a locked app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class AppLockJobTest {

    private ServiceController<? extends Service> engine;

    /**
     * The lock screen's tip blinks without end; with frames drawn on demand Robolectric's idle() would
     * never finish, so frames come with the clock, as on a device.
     */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopEngine() {
        // Stays null in tests that never run a service.
        if (engine != null) {
            engine.destroy();
        }
    }

    @Test
    public void aPatternSetFromHomeLocksTheChosenAppUntilTheRightPatternIsDrawn() {
        // Two launcher apps are needed so that one can be locked while the other stays uncovered.
        launcherApp("com.whatsapp", "WhatsApp");
        launcherApp("com.example.bank", "Bank");
        // As on a phone, usage access is an app-op the user grants in Settings, not an install-time grant.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        AppOpsManager ops = (AppOpsManager) Host.app().getSystemService(Context.APP_OPS_SERVICE);
        // MODE_DEFAULT leaves usage access ungranted, which is why the activity later opens the
        // usage access settings screen.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), Host.app().getPackageName(),
                AppOpsManager.MODE_DEFAULT);

        HomeActivity home = Host.launchHome();
        // Services the home launch started are dropped here, so the NotificationService found
        // later must have been started after the lock was set up.
        shadowOf(Host.app()).clearStartedServices();
        Host.tapText(home, "App Lock");
        AppLockMainActivity lock = Host.followNextActivity(home);
        Host.idle(2000);
        tapRow(lock, "WhatsApp");
        // The count in the button label follows the rows selected; the single row tapped above
        // gives 1.
        Host.tapText(lock, "Protect (1)");

        Lock9View pad = lock.findViewById(R.id.lock_9_view);
        // Dots 1, 2, 3 and 6 are the top row followed by the right middle dot; the saved password
        // checked below is those dot numbers in drawing order, "1236". The first draw asks for
        // confirmation, and the second identical draw saves the pattern.
        draw(pad, 1, 2, 3, 6);
        assertTrue(Host.texts(lock.getWindow().getDecorView()).contains(lock.getString(R.string.confirm_pswd_note)));
        draw(pad, 1, 2, 3, 6);
        Host.idle(1000);
        assertEquals("1236", BoosterPrefs.getPassword());
        List<String> texts = Host.texts(lock.getWindow().getDecorView());
        System.out.println("App lock list: " + texts);
        assertTrue(texts.toString(), texts.contains(lock.getString(R.string.section_title_Locked)));

        // The lock needs usage access, then the overlay permission: the user grants each in Settings.
        Intent usageSettings = shadowOf(lock).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usageSettings.getAction());
        Host.grantUsageAccess();
        // The permission is granted before the result is delivered, so the check the activity runs
        // on return already sees it.
        shadowOf(lock).receiveResult(usageSettings, Activity.RESULT_OK, null);
        Intent overlaySettings = shadowOf(lock).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlaySettings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(lock).receiveResult(overlaySettings, Activity.RESULT_OK, null);
        Host.idle(500);

        // The toolbar notification is on by default, so its service runs the lock.
        Service service = runStartedService(NotificationService.class);
        foreground("com.whatsapp");
        AppLockView overlay = lockOverlay(service);
        assertNotNull("WhatsApp is covered", overlay);

        // Dots 1, 4, 7 and 8 are the left column followed by the bottom middle dot, which differs
        // from the saved "1236".
        draw(overlay.findViewById(R.id.lock_9_view), 1, 4, 7, 8);
        Host.idle(1000);
        assertNotNull("a wrong pattern keeps it covered", lockOverlay(service));
        assertTrue(Host.texts(overlay).contains(lock.getString(R.string.draw_password_unsuccess)));

        draw(overlay.findViewById(R.id.lock_9_view), 1, 2, 3, 6);
        Host.idle(1000);
        assertNull("the right pattern uncovers it", lockOverlay(service));
    }

    @Test
    public void aShortOrMismatchedConfirmationSavesNoPattern() {
        launcherApp("com.whatsapp", "WhatsApp");
        AppLockMainActivity lock = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        Host.idle(2000);
        tapRow(lock, "WhatsApp");
        Host.tapText(lock, "Protect (1)");
        Lock9View pad = lock.findViewById(R.id.lock_9_view);

        draw(pad, 1, 2, 3);
        assertTrue(Host.texts(lock.getWindow().getDecorView()).contains(lock.getString(R.string.pswd_valid_note)));
        Host.idle(1000);
        draw(pad, 1, 2, 3, 6);
        draw(pad, 1, 4, 7, 8);
        assertTrue(Host.texts(lock.getWindow().getDecorView()).contains(lock.getString(R.string.donot_match_note)));
        Host.idle(1000);
        assertFalse(BoosterPrefs.hasPassword());
        assertTrue(Host.texts(lock.getWindow().getDecorView()).contains(lock.getString(R.string.confirm_pswd_note)));
    }

    @Test
    public void withoutAPasswordNoLockServiceStartsAndTheServiceCoversOnlyLockedApps() {
        launcherApp("com.whatsapp", "WhatsApp");
        launcherApp("com.example.bank", "Bank");
        Host.grantUsageAccess();
        // The toolbar notification is switched off in Settings: the lock has its own service.
        AppSettings.setNotificationToggle(Host.app(), false);

        Host.launchHome();
        // startedServices drains the queue, so the second home launch below is judged on a fresh
        // queue.
        assertTrue(startedServices(AppLockService.class).isEmpty());

        // Only once a package is selected and a password is saved does a home launch start
        // AppLockService.
        BoosterPrefs.addSelectedPackage("com.whatsapp");
        BoosterPrefs.savePassword("1236");
        Host.launchHome();
        AppLockService service = runStartedService(AppLockService.class);

        // The cover is checked in three steps: an unlocked app gets none, the locked app gets it,
        // and switching away removes it.
        foreground("com.example.bank");
        assertNull("an app that isn't locked is not covered", lockOverlay(service));
        foreground("com.whatsapp");
        assertNotNull(lockOverlay(service));
        foreground("com.example.bank");
        assertNull("leaving the locked app takes the cover away", lockOverlay(service));
    }

    @Test
    public void theMainListLocksAndUnlocksAppsWithATap() {
        launcherApp("com.whatsapp", "WhatsApp");
        launcherApp("org.telegram.messenger", "Telegram");
        BoosterPrefs.addSelectedPackage("com.whatsapp");
        BoosterPrefs.savePassword("1236");

        AppLockMainActivity lock = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        Host.idle(2000);
        List<String> texts = Host.texts(lock.getWindow().getDecorView());
        // The last four texts are the locked header, the locked app, the A–Z header and the
        // unlocked app.
        assertEquals(Arrays.asList(lock.getString(R.string.section_title_Locked), "WhatsApp",
                lock.getString(R.string.section_title_az), "Telegram"), texts.subList(texts.size() - 4, texts.size()));

        // Each tap flips a row: the first locks the unlocked app and the second unlocks the locked
        // one. Tapping the section header must change neither.
        tapRow(lock, "Telegram");
        tapRow(lock, "WhatsApp");
        tapRow(lock, lock.getString(R.string.section_title_az));
        assertTrue(BoosterPrefs.isPackageSelected("org.telegram.messenger"));
        assertFalse(BoosterPrefs.isPackageSelected("com.whatsapp"));
    }

    @Test
    public void theSettingsResetTheLockPattern() {
        launcherApp("com.whatsapp", "WhatsApp");
        BoosterPrefs.addSelectedPackage("com.whatsapp");
        BoosterPrefs.savePassword("1236");
        AppLockMainActivity lock = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        Host.idle(2000);

        shadowOf(lock).clickMenuItem(R.id.action_settings);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button leads to a new pattern entry; 2, 5, 8 and 9 is the middle
        // column followed by the bottom right dot, saved as "2589", after which the activity
        // finishes.
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1000);
        Lock9View pad = lock.findViewById(R.id.lock_9_view);
        draw(pad, 2, 5, 8, 9);
        draw(pad, 2, 5, 8, 9);
        Host.idle(500);

        assertEquals("2589", BoosterPrefs.getPassword());
        assertTrue(lock.isFinishing());
    }

    /** The app started this service: run it as the system would. */
    private <T extends Service> T runStartedService(Class<T> type) {
        List<Intent> started = startedServices(type);
        assertFalse(type.getSimpleName() + " was started", started.isEmpty());
        Intent start = started.get(started.size() - 1);
        ServiceController<T> controller = Robolectric.buildService(type, start).create().startCommand(0, 1);
        engine = controller;
        Host.idle(1000);
        return controller.get();
    }

    /**
     * Drains the whole queue of started services and keeps those of the given class in order, so
     * intents for other services are consumed.
     */
    private static List<Intent> startedServices(Class<? extends Service> type) {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(Host.app()).getNextStartedService()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                started.add(next);
            }
        }
        return started;
    }

    /** The host's usage stats report this app coming to the foreground now. */
    private static void foreground(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) Host.app().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        Host.idle(1000);
    }

    /**
     * Returns the first AppLockView among the windows added through the service's window manager;
     * the tests read null as "not covered".
     */
    private static AppLockView lockOverlay(Service service) {
        WindowManager windows = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) shadowOf(windows)).getViews()) {
            if (view instanceof AppLockView) {
                return (AppLockView) view;
            }
        }
        return null;
    }

    /** Taps the list row showing this text, as a user taps an app in the list. */
    private static void tapRow(AppLockMainActivity activity, String text) {
        ListView list = activity.findViewById(R.id.listApps);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Host.texts(row).contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                Host.idle(300);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + Host.texts(list));
    }

    /** Drags a finger across the numbered dots (1..9, row by row) of the pattern pad. */
    private static void draw(Lock9View pad, int... dots) {
        if (pad.getWidth() == 0) {
            View root = pad.getRootView();
            int w = pad.getResources().getDisplayMetrics().widthPixels;
            int h = pad.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        float cell = Math.min(pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight(),
                pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom()) / 3f;
        float left = pad.getPaddingLeft() + (pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight() - 3 * cell) / 2f;
        float top = pad.getPaddingTop() + (pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom() - 3 * cell) / 2f;
        long down = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            x = left + ((dots[i] - 1) % 3 + 0.5f) * cell;
            y = top + ((dots[i] - 1) / 3 + 0.5f) * cell;
            MotionEvent event = MotionEvent.obtain(down, down + 20L * i,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
        MotionEvent up = MotionEvent.obtain(down, down + 20L * dots.length, MotionEvent.ACTION_UP, x, y, 0);
        pad.dispatchTouchEvent(up);
        up.recycle();
        Host.idle(100);
    }

    /**
     * Installs a package with a MAIN/LAUNCHER activity so launcher queries list it, using
     * nonLocalizedLabel as its shown name.
     */
    private static void launcherApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(Host.app().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }
}
