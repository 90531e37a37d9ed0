/*
 * Robolectric tests that drive the notification cleaner end to end, from the listener service to
 * the cleaner's screens. post hands each notification to a listener service bound by bindListener.
 * The app's settings decide which notifications are cancelled and stored, and the tests check for
 * the summary notification under SUMMARY_ID. The cleaner activity then lists and clears what was
 * stored. freshInstall resets the process-wide singletons before each test, and each test that
 * binds grants listener access through the secure setting first. The bound controller is kept in a
 * field so unbind can destroy it.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.NotificationDataStore;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.service.AppNotificationListenerService;
import com.vellaria.cleaner.booster.ui.notificationclean.adapter.NotificationAdapter;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Job 10: the notification cleaner, from the listener service the system binds through its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NotificationCleanJobTest {

    /**
     * Flattened component name, the package then the class after a slash, written as the whole
     * value of the enabled-listeners setting, so it replaces whatever was listed there before.
     */
    private static final String LISTENER =
            "com.vellaria.cleaner/com.vellaria.cleaner.booster.service.AppNotificationListenerService";
    /**
     * Id the tests look up in the shadow NotificationManager to tell whether the app's summary
     * notification is showing: null means none is posted.
     */
    private static final int SUMMARY_ID = 33;

    /**
     * Controller of the listener bound by bindListener; it stays null in tests that never bind,
     * such as the listener-access test, which is why unbind checks it.
     */
    private ServiceController<AppNotificationListenerService> listener;

    /** The app's settings and notification store live for the whole process: start each test as a fresh install. */
    @Before
    public void freshInstall() throws Exception {
        // Robolectric gives each test a new application while the AppSettings singleton outlives
        // it, so its private appContext is pointed at the current application by reflection;
        // renaming that field breaks every test here.
        Field context = AppSettings.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(AppSettings.getInstance(), Host.app());
        // The private syncLiveData is invoked only after the context swap, so it runs against the
        // new application rather than the previous test's.
        Method sync = AppSettings.class.getDeclaredMethod("syncLiveData");
        sync.setAccessible(true);
        sync.invoke(AppSettings.getInstance());
        // Both the store and the static cache on the service survive between tests; emptying them
        // keeps one test's notifications out of the next one's lists.
        NotificationDataStore.getInstance().clear();
        AppNotificationListenerService.cachedNotifications = new ArrayList<>();
        Host.idle(0);
    }

    @After
    public void unbind() {
        // Only tests that called bindListener have a controller to destroy.
        if (listener != null) {
            listener.destroy();
        }
    }

    @Test
    public void chosenAppsNotificationIsCancelledStoredSummarisedAndClearedInTheCleaner() {
        // The package gets a label and a launcher activity, so the app list in the cleaner's
        // settings can show it by that label for tapping.
        launcherApp("com.whatsapp", "WhatsApp");
        grantListenerAccess();
        AppNotificationListenerService service = bindListener();

        // The cleaner's settings: turn cleaning on and choose WhatsApp.
        NotificationCleanActivity cleaner = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        Host.idle(1000);
        // Cleaning is turned on through the real settings screen rather than AppSettings, so the
        // UI path that stores the switch and the chosen apps is covered too.
        cleaner.findViewById(R.id.btn_setting).performClick();
        NotificationAppsActivity apps = Host.followNextActivity(cleaner);
        Host.idle(2000);
        // The switch turns cleaning on, and tapping the label then selects the app registered by
        // launcherApp.
        apps.findViewById(R.id.img_swithch_notification).performClick();
        Host.tapText(apps, "WhatsApp");

        // A clearable notification with id 7 from the chosen app, which the service should take.
        post(service, "com.whatsapp", 7, "Anna", "See you at 8", false);

        // The shadow drops a notification from its active list when the service cancels it, so
        // zero active notifications means the service cancelled it.
        assertEquals("the chat notification is cancelled", 0, service.getActiveNotifications().length);
        Notification summary = awaitSummary();
        assertNotNull("the summary notification is posted", summary);
        // getSavedIntent exposes the Intent wrapped in the summary's PendingIntent, so the test
        // can check its target and launch it directly.
        Intent open = shadowOf(summary.contentIntent).getSavedIntent();
        assertEquals(NotificationCleanActivity.class.getName(), open.getComponent().getClassName());

        // Building the cleaner from that intent stands in for the user tapping the summary.
        NotificationCleanActivity fromSummary = Robolectric.buildActivity(NotificationCleanActivity.class, open).setup().get();
        Host.idle(1000);
        List<String> texts = Host.texts(fromSummary.getWindow().getDecorView());
        System.out.println("Cleaner from the summary: " + texts);
        assertTrue(texts.toString(), texts.contains("Anna"));
        assertTrue(texts.toString(), texts.contains("See you at 8"));

        // The first Clean only opens a confirmation dialog; nothing is removed until it is
        // confirmed.
        Host.tapText(fromSummary, "Clean");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("clear all asks first", confirm);
        View confirmRoot = confirm.getWindow().getDecorView();
        assertTrue(Host.texts(confirmRoot).contains(fromSummary.getString(R.string.confirm_to_delete)));
        // Searched inside the dialog's own view tree, because the cleaner's screen behind it
        // carries a Clean label too.
        Host.findByText(confirmRoot, "Clean").performClick();
        Host.idle(1000);

        OptimzeResultActivity result = Host.followNextActivity(fromSummary);
        List<String> resultTexts = Host.texts(result.getWindow().getDecorView());
        System.out.println("Result: " + resultTexts);
        assertTrue(resultTexts.toString(), resultTexts.contains(fromSummary.getString(R.string.clean_result_title)));
        // The list is read from the cleaner that started the result page, after the clean has run.
        RecyclerView list = fromSummary.findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(NotificationDataStore.getInstance().isEmpty());
        // Clearing everything also withdraws the summary, not just the stored items.
        assertNull("no summary once cleared", shadowOf(notificationManager()).getNotification(SUMMARY_ID));
    }

    /**
     * Here the switch and the app set go straight through AppSettings, and each rejected
     * notification differs from an accepted one in a single way.
     */
    @Test
    public void onlyClearableNotificationsOfChosenAppsAreTakenAndOnlyWhileCleaningIsOn() {
        AppSettings settings = AppSettings.getInstance();
        settings.setCleanSwitch(true);
        settings.setCleanApps(new HashSet<>(Arrays.asList("com.example.news")));
        grantListenerAccess();
        AppNotificationListenerService service = bindListener();

        // Three posts, each kept for its own reason: package not chosen, the app's own package,
        // and an ongoing flag on a chosen package.
        post(service, "com.whatsapp", 1, "Bob", "Not chosen", false);
        post(service, Host.app().getPackageName(), 2, "Own", "The app's own notification", false);
        post(service, "com.example.news", 3, "Live", "Ongoing", true);
        // All three stayed active, so none was cancelled.
        assertEquals("not chosen, own and ongoing notifications stay", 3, service.getActiveNotifications().length);
        // Nothing was stored, so no summary is posted.
        assertNull(shadowOf(notificationManager()).getNotification(SUMMARY_ID));

        // The first notification that qualifies: it is cancelled, so the count stays at 3, and the
        // summary appears.
        post(service, "com.example.news", 4, "Rain", "Rain at noon", false);
        assertEquals(3, service.getActiveNotifications().length);
        assertNotNull(awaitSummary());
        // The app updates its notification while the cleaner is open: the list follows.
        NotificationCleanActivity cleaner = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        Host.idle(1000);
        assertTrue(Host.texts(cleaner.getWindow().getDecorView()).contains("Rain at noon"));
        // Same package and id 4 again, so the StatusBarNotification key is the same; the cleaner
        // must replace the row, which is why the old text has to be gone as well as the new one
        // present.
        post(service, "com.example.news", 4, "Rain", "Sun at noon", false);
        List<String> texts = Host.texts(cleaner.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Sun at noon"));
        assertFalse(texts.toString(), texts.contains("Rain at noon"));

        // Cleaning switched off in the cleaner's settings: the summary goes and notifications stay.
        settings.setCleanSwitch(false);
        // Gives the settings change time to reach the listener before the summary is checked.
        Host.idle(500);
        assertNull(shadowOf(notificationManager()).getNotification(SUMMARY_ID));
        // Posted after cleaning is off, so it is kept and the active count goes from 3 to 4.
        post(service, "com.example.news", 5, "Storm", "Storm warning", false);
        assertEquals(4, service.getActiveNotifications().length);
    }

    /**
     * Without the setting entry, opening the cleaner sends the user to the system's listener
     * settings, shows the prompt and leaves cleaning off; access found on return turns it on.
     */
    @Test
    public void withoutListenerAccessTheCleanerGuidesToTheSettingAndTurnsCleaningOnOnceGranted() {
        NotificationCleanActivity cleaner = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        Host.idle(1000);

        // getNextStartedActivity pops the intent the cleaner started by itself during setup.
        Intent settings = shadowOf(cleaner).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        List<String> texts = Host.texts(cleaner.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(cleaner.getString(R.string.notifybox_clean_notify_prove)));
        assertFalse(AppSettings.getInstance().isCleanSwitchOn());

        grantListenerAccess();
        // The result comes back canceled, as after pressing back, yet the switch still turns on,
        // so the cleaner must read access from the setting, not from the result code.
        shadowOf(cleaner).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(AppSettings.getInstance().isCleanSwitchOn());
    }

    /**
     * A notification whose id is Integer.MAX_VALUE must still be removed when swiped, from the
     * list and from the store.
     */
    @Test
    public void swipingAwayANotificationWhoseIdIsTheLargestNumberRemovesIt() {
        AppSettings settings = AppSettings.getInstance();
        settings.setCleanSwitch(true);
        settings.setCleanApps(new HashSet<>(Arrays.asList("com.example.news")));
        grantListenerAccess();
        AppNotificationListenerService service = bindListener();
        // The largest int as id, so id arithmetic anywhere on the swipe path would overflow.
        post(service, "com.example.news", Integer.MAX_VALUE, "Rain", "Rain at noon", false);

        NotificationCleanActivity cleaner = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        Host.idle(1000);
        RecyclerView list = cleaner.findViewById(R.id.recycler_view);
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        // The list may hold rows from other packages, so the news row is searched for; the loop
        // has no bound and counts on that row being present.
        int row = 0;
        while (!"com.example.news".equals(adapter.getNotification(row).getPackageName())) {
            row++;
        }
        // The user swipes the news notification away: it leaves the list and the result page opens.
        adapter.onItemSwiped(row);
        // Time for the removal and the start of the result page.
        Host.idle(1000);
        List<String> texts = Host.texts(cleaner.getWindow().getDecorView());
        assertFalse(texts.toString(), texts.contains("Rain at noon"));
        // It was the only stored notification, so the store is now empty.
        assertTrue(NotificationDataStore.getInstance().isEmpty());
        assertEquals(OptimzeResultActivity.class.getName(),
                shadowOf(cleaner).getNextStartedActivity().getComponent().getClassName());
    }

    /** The summary is built off the main thread (the app icons load through Glide): give it time to appear. */
    private static Notification awaitSummary() {
        // At most 50 rounds of 200 ms, 10 s of idle time; if the summary is still absent this
        // returns null and the caller's assertion fails.
        for (int i = 0; i < 50 && shadowOf(notificationManager()).getNotification(SUMMARY_ID) == null; i++) {
            Host.idle(200);
        }
        return shadowOf(notificationManager()).getNotification(SUMMARY_ID);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The user enabled the app in Settings > Notification access. */
    private static void grantListenerAccess() {
        // Secure settings are per application, so this grant lasts only for the current test.
        Settings.Secure.putString(Host.app().getContentResolver(), "enabled_notification_listeners", LISTENER);
    }

    /** The system binds the enabled listener and tells it it is connected. */
    private AppNotificationListenerService bindListener() {
        // The controller is kept in the field so unbind can destroy the service after the test.
        listener = Robolectric.buildService(AppNotificationListenerService.class).create().bind();
        // Called by hand, because binding through the controller does not deliver this callback.
        listener.get().onListenerConnected();
        Host.idle(0);
        return listener.get();
    }

    /** Another app posts a notification: the system shows it and hands it to the listener. */
    private static void post(AppNotificationListenerService service, String packageName, int id,
            String title, String text, boolean ongoing) {
        // The notification a real app would post; the ongoing flag is what makes it non-clearable
        // for the cleaner.
        Notification notification = new Notification.Builder(Host.app(), "default")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .build();
        // Posted as coming from packageName with no tag, and with a uid derived from the id, so id
        // 7 gives uid 10007; the key therefore depends only on package, id and user.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, 10_000 + id, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis());
        // Added to the active list first, so that when onNotificationPosted runs the service can
        // find the notification and cancel it.
        shadowOf(service).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        // Gives the listener's handling, including any summary update, time to run before the
        // caller asserts.
        Host.idle(2000);
    }

    /**
     * Installs a package with a label and a main activity, then gives that activity a
     * MAIN/LAUNCHER filter, so queries for launchable apps include it.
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
