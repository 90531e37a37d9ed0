/*
 * Runs the one-tap boost end to end under Robolectric. The test installs fake packages, pins the
 * shortcut through ShortcutHelper, and launches OneTapBoostActivity with the pinned shortcut's own
 * intent. It then reads which packages the KillRecorder shadow saw stopped. host() gives every
 * test an empty KILLED set, a host reporting 4 GiB total and 1 GiB available memory, and granted
 * usage access. The second test launches twice within one test, so the second launch sees the
 * state left by the first.
 */
package com.vellaria.cleaner.booster.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.ShortcutHelper;
import com.vellaria.cleaner.testing.Host;
import com.vellaria.cleaner.testing.KillRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 4: the one-tap boost home-screen shortcut that Settings pins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = KillRecorder.class)
public class OneTapBoostJobTest {

    @Before
    public void host() {
        // KILLED is static and outlives a test, so it is emptied first; otherwise kills from an
        // earlier test could satisfy the contains checks below.
        KillRecorder.KILLED.clear();
        // The long literals keep the shifts from overflowing: 4L << 30 is 4 GiB, while the int 4
        // << 30 would wrap to 0.
        Host.memory(4L << 30, 1L << 30);
        Host.grantUsageAccess();
    }

    @Test
    public void pinnedShortcutOpensTheOneTapBoostWhichStopsUserAppsAndShowsItsResult() {
        // A plain user app next to a FLAG_SYSTEM one, so the checks can show that only the user
        // app is stopped.
        installApp("com.example.game", false);
        installApp("com.android.phone", true);

        // What Settings' shortcut handler calls: the launcher is asked to pin the shortcut.
        ShortcutHelper.addShortcut(Host.app());
        ShortcutManager shortcuts = Host.app().getSystemService(ShortcutManager.class);
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        // Exactly one pinned shortcut, so a second addShortcut call or a duplicate pin would fail
        // here.
        assertEquals(1, pinned.size());
        assertEquals("One Tap Boost", pinned.get(0).getShortLabel().toString());
        Intent launch = pinned.get(0).getIntent();
        // The shortcut must target the boost activity itself, so the launch below reproduces a tap
        // on the home screen.
        assertEquals(OneTapBoostActivity.class.getName(), launch.getComponent().getClassName());

        // The user taps the shortcut on the home screen.
        ActivityController<OneTapBoostActivity> controller =
                Robolectric.buildActivity(OneTapBoostActivity.class, launch).setup();
        OneTapBoostActivity boost = controller.get();
        // The result view is looked up right after setup and checked only once the boost has run
        // its course.
        View result = boost.findViewById(R.id.main_layout);
        // Lets 10000 ms of host time pass so the boost's scheduled steps can finish before
        // anything is asserted.
        Host.idle(10000);

        assertTrue(KillRecorder.KILLED.contains("com.example.game"));
        assertFalse(KillRecorder.KILLED.contains("com.android.phone"));
        // The app's own package must never be among the stopped ones, even though it is running.
        assertFalse(KillRecorder.KILLED.contains(Host.app().getPackageName()));
        assertEquals(View.VISIBLE, result.getVisibility());
        List<String> texts = Host.texts(boost.getWindow().getDecorView());
        System.out.println("One-tap result: " + texts);
        // The joined texts are the failure message, so a miss shows what the screen said instead.
        assertTrue(texts.toString(), texts.contains("Optimization complete"));
    }

    @Test
    public void aSecondTapSoonAfterShowsTheResultWithoutStoppingAppsAgain() {
        installApp("com.example.game", false);
        // Built directly rather than through the pinned shortcut, targeting the same activity with
        // the same view action.
        Intent launch = new Intent(Host.app(), OneTapBoostActivity.class).setAction(Intent.ACTION_VIEW);
        Robolectric.buildActivity(OneTapBoostActivity.class, launch).setup();
        Host.idle(10000);
        assertTrue(KillRecorder.KILLED.contains("com.example.game"));

        // Emptied between launches so the next check sees only kills made by the second launch.
        KillRecorder.KILLED.clear();
        OneTapBoostActivity again = Robolectric.buildActivity(OneTapBoostActivity.class, launch).setup().get();
        Host.idle(10000);

        // Passing the set as the message shows which packages were stopped again if the check
        // fails.
        assertTrue(KillRecorder.KILLED.toString(), KillRecorder.KILLED.isEmpty());
        assertEquals(View.VISIBLE, again.findViewById(R.id.main_layout).getVisibility());
    }

    /**
     * Installs a package whose label is its package name; FLAG_SYSTEM is OR-ed into the new
     * ApplicationInfo's flags only for system apps.
     */
    private static void installApp(String packageName, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = packageName;
        if (system) {
            info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        }
        shadowOf(Host.app().getPackageManager()).installPackage(info);
    }
}
