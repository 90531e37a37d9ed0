/*
 * Exercises the game box and its booster. The before method installs, in Robolectric's package
 * manager, a game with a launcher (Racer) and a plain app (Notes). Each test opens the box, waits
 * for the view model's LiveData to load, then drives the list, the edit dialog and the booster.
 * Because loading is asynchronous, the helpers sample a LiveData value before an action and idle
 * until a different object appears, so assertions read the list only after it is rebuilt.
 * startBooster builds the booster from the intent the box queued, and launched then reads the
 * intent the booster queued in turn.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.List;

/** Job 12: the game box and game booster, from the home screen's tools list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class GameBoxJobTest {

    @Before
    public void host() {
        Host.externalStorage();
        Host.memory(4L << 30, 1L << 30);
        // Racer has FLAG_IS_GAME and a launcher activity, so it lands in the box by default; Notes
        // has no flag and no meta-data and appears only once added by hand.
        install("com.example.racer", "Racer", ApplicationInfo.FLAG_IS_GAME, true, null);
        install("com.example.notes", "Notes", 0, true, null);
    }

    @Test
    public void gameBoosterListsTheHostsGamesEditsTheBoxAndLaunchesTheTappedGame() {
        HomeActivity home = Host.launchHome();
        Host.tapText(home, "Game Booster");
        GameBoxActivity box = Host.followNextActivity(home);
        // null is the before value because nothing has loaded yet, so this waits for the first
        // load.
        waitForChange(viewModel(box).getInstalledApps(), null);

        System.out.println("Game box: " + Host.texts(box.getWindow().getDecorView()));
        // Names are listed alphabetically with the "Add games" row last; that is why Notes, once
        // added, comes before Racer.
        assertEquals("[Racer, Add games]", games(box));

        // The user adds Notes to the box.
        View dialog = openAddDialog(box);
        System.out.println("Add dialog: " + Host.texts(dialog));
        // Tapping a name in the dialog toggles it; the same tap further down takes Notes out
        // again.
        tap(Host.findByText(dialog, "Notes"));
        confirm(box, dialog);
        assertEquals("[Notes, Racer, Add games]", games(box));

        // ... and takes it out again.
        dialog = openAddDialog(box);
        tap(Host.findByText(dialog, "Notes"));
        confirm(box, dialog);
        assertEquals("[Racer, Add games]", games(box));

        // Tapping the game in the list runs the booster: it shows the interstitial, then starts the game.
        tap(Host.findByText(box.findViewById(R.id.recycler_view), "Racer"));
        ActivityController<GameBoosterActivity> booster = startBooster(box);
        // watchAd reports the ads it sat through, here exactly one interstitial.
        assertEquals("[Interstitial ad]", String.valueOf(Host.watchAd(booster)));
        Intent launched = launched(booster);
        assertNotNull("the game was not launched", launched);
        // The expected component is the ".Main" launcher activity that install registered for
        // Racer.
        assertEquals(new ComponentName("com.example.racer", "com.example.racer.Main"), launched.getComponent());
    }

    @Test
    public void theTutorialPinsAHomeScreenShortcutThatOpensTheGameBox() {
        // The tutorial shows the first time the box opens.
        View tutorial = dialogView(openBox(), GameBoxShortcutDialog.class);
        // The tutorial's three buttons are pressed in order: next page, pin the shortcut, then
        // start.
        tutorial.findViewById(R.id.btn_next).performClick();
        tutorial.findViewById(R.id.btn_shortcut).performClick();
        tutorial.findViewById(R.id.btn_start).performClick();
        Host.idle(500);

        List<ShortcutInfo> pinned = Host.app().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        // Exactly one pinned shortcut is expected, so the tutorial flow must pin it only once.
        assertEquals(1, pinned.size());
        Intent shortcut = pinned.get(0).getIntent();
        assertEquals(GameBoxActivity.class.getName(), shortcut.getComponent().getClassName());

        // The launcher opens the box from the shortcut; the tutorial is not shown again.
        GameBoxActivity fromShortcut = Robolectric.buildActivity(GameBoxActivity.class, shortcut).setup().get();
        waitForChange(viewModel(fromShortcut).getInstalledApps(), null);
        assertTrue(Host.texts(fromShortcut.getWindow().getDecorView()).contains("Racer"));
        for (Fragment f : fromShortcut.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof GameBoxShortcutDialog);
        }
    }

    @Test
    public void removedGamesStayOutSystemAppsAreLeftOutAndAGameWithoutLaunchIntentLaunchesNothing() {
        Bundle playGames = new Bundle();
        // Chess has no game flag; this Play Games app id in its meta-data is what gets it listed
        // as a game.
        playGames.putString("com.google.android.gms.games.APP_ID", "1234");
        install("com.example.chess", "Chess", 0, true, playGames);
        // Puzzle is a game without a launcher activity; Pinball is flagged as a game but is also a
        // system app.
        install("com.example.puzzle", "Puzzle", ApplicationInfo.FLAG_IS_GAME, false, null);
        install("com.android.pinball", "Pinball", ApplicationInfo.FLAG_IS_GAME | ApplicationInfo.FLAG_SYSTEM, true, null);

        GameBoxActivity box = openBox();
        // Pinball is absent although flagged as a game, because of FLAG_SYSTEM; Puzzle is listed
        // even without a launcher.
        assertEquals("[Chess, Puzzle, Racer, Add games]", games(box));

        // The user takes Racer out of the box: it goes on the ignore list although it is a game.
        View dialog = openAddDialog(box);
        tap(Host.findByText(dialog, "Racer"));
        confirm(box, dialog);
        // The box is opened afresh, so Racer staying out shows the ignore list is stored, not held
        // only in the old screen's view model.
        GameBoxActivity again = openBox();
        assertEquals("[Chess, Puzzle, Add games]", games(again));

        // Puzzle has no launch intent: the booster runs and ends without starting anything.
        tap(Host.findByText(again.findViewById(R.id.recycler_view), "Puzzle"));
        // With no launch intent the booster still finishes, but it queues no activity, so launched
        // returns null.
        assertNull(runBooster(again));
    }

    @Test
    public void theRecentlyPlayedSlotComesFromTheHostsUsageStatsAndLaunchesThatGame() {
        Host.grantUsageAccess();
        install("com.example.kart", "Kart", ApplicationInfo.FLAG_IS_GAME, true, null);
        // Racer was last used an hour ago and Kart a minute ago, so Kart is the most recent and
        // fills the recently played slot.
        usedAgo("com.example.racer", 3_600_000);
        usedAgo("com.example.kart", 60_000);

        GameBoxActivity box = openBox();
        // The last-used app arrives on its own LiveData, separate from the installed list, so it
        // needs its own wait.
        waitForChange(viewModel(box).getLastUsedApp(), null);
        TextView recent = box.findViewById(R.id.tv_most_game_name);
        assertEquals("Kart", recent.getText().toString());
        tap(recent);
        Intent launched = runBooster(box);
        assertNotNull("the game was not launched", launched);
        assertEquals("com.example.kart", launched.getComponent().getPackageName());
    }

    @Test
    public void turningTheScreenDuringTheBoostLaunchesTheGameOnceWithoutACrash() {
        GameBoxActivity box = openBox();
        tap(Host.findByText(box.findViewById(R.id.recycler_view), "Racer"));
        ActivityController<GameBoosterActivity> booster = startBooster(box);
        Host.watchAd(booster);
        // Recreating rebuilds the booster as a rotation would, after the ad and during the boost.
        booster.recreate();
        Intent launched = launched(booster);
        assertEquals("com.example.racer", launched.getComponent().getPackageName());
        // getNextStartedActivity removes what it returns, so after launched took the launch, a
        // second null shows the game was started only once across the recreation.
        assertNull(shadowOf(booster.get()).getNextStartedActivity());
    }

    @Test
    public void anEmptyBoxOffersOnlyTheAddRow() {
        // With Racer removed and Notes not a game, the box has nothing to list but the add row.
        shadowOf(Host.app().getPackageManager()).deletePackage("com.example.racer");
        Host.grantUsageAccess();
        GameBoxActivity box = openBox();
        assertEquals("[Add games]", games(box));
        // The user can still add an app from there.
        assertEquals("[Notes, Confirm]", Host.texts(openAddDialog(box)).toString());
    }

    /** Taps the list's add row; returns the dialog once it shows the freshly loaded apps. */
    private static View openAddDialog(GameBoxActivity box) {
        LiveData<?> apps = viewModel(box).getEditableApps();
        // The value is captured before the tap, so the wait can tell the reload apart from what
        // was already loaded.
        Object before = apps.getValue();
        tap(Host.findByText(box.findViewById(R.id.recycler_view), "Add games"));
        waitForChange(apps, before);
        return dialogView(box, GameEditDialogFragment.class);
    }

    /** Taps the dialog's OK; returns once the box has reloaded its games. */
    private static void confirm(GameBoxActivity box, View dialog) {
        LiveData<?> games = viewModel(box).getInstalledApps();
        Object before = games.getValue();
        dialog.findViewById(R.id.btn_ok).performClick();
        waitForChange(games, before);
    }

    private static GameBoxViewModel viewModel(GameBoxActivity box) {
        // ViewModelProvider on the activity returns the instance cached in that activity's store,
        // so the test reads the same LiveData the screen observes.
        return new ViewModelProvider(box).get(GameBoxViewModel.class);
    }

    private static void waitForChange(LiveData<?> data, Object before) {
        // Comparison is by reference, so any newly set object counts as a change even with equal
        // contents. The loop polls at most 200 times at 100 each and falls through without
        // failing, leaving the following assertion to catch a load that never came.
        for (int i = 0; i < 200 && data.getValue() == before; i++) {
            Host.idle(100);
        }
        // A last idle lets observers that react to the new value finish rebuilding the views.
        Host.idle(200);
    }

    /** The names the box's game list shows, in order. */
    private static String games(GameBoxActivity box) {
        // Host.texts gathers the texts of the recycler's item views in the order they appear.
        return Host.texts(box.findViewById(R.id.recycler_view)).toString();
    }

    private static GameBoxActivity openBox() {
        GameBoxActivity box = Robolectric.buildActivity(GameBoxActivity.class).setup().get();
        waitForChange(viewModel(box).getInstalledApps(), null);
        return box;
    }

    /** Runs the booster the box started until it ends; returns the intent it started, if any. */
    private static Intent runBooster(GameBoxActivity box) {
        return launched(startBooster(box));
    }

    private static ActivityController<GameBoosterActivity> startBooster(GameBoxActivity box) {
        // Reading the next started activity removes it from the box's queue, so each booster start
        // can be taken once.
        Intent next = shadowOf(box).getNextStartedActivity();
        assertNotNull("the booster was not started", next);
        ActivityController<GameBoosterActivity> booster = Robolectric.buildActivity(GameBoosterActivity.class, next).setup();
        Host.idle(1000);
        return booster;
    }

    /** The user watches the interstitial the booster shows, if any, to its end; the intent the booster then started. */
    private static Intent launched(ActivityController<GameBoosterActivity> booster) {
        Host.watchAd(booster);
        // The long idle lets the boost run to its end before the test checks that the booster
        // finished and reads what it started.
        Host.idle(10000);
        assertTrue(booster.get().isFinishing());
        return shadowOf(booster.get()).getNextStartedActivity();
    }

    /** The host's usage stats report the app as last used this long ago. */
    private static void usedAgo(String packageName, long millis) {
        long now = System.currentTimeMillis();
        UsageStatsManager usage = (UsageStatsManager) Host.app().getSystemService(Context.USAGE_STATS_SERVICE);
        // Last time used is set to now minus millis, so a smaller millis means more recent use;
        // the first timestamp lies two hours back, before either value the tests pass.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
                .setPackageName(packageName)
                .setFirstTimeStamp(now - 7_200_000)
                .setLastTimeStamp(now - millis)
                .setLastTimeUsed(now - millis)
                .setTotalTimeInForeground(300_000)
                .build());
    }

    /** An installed user app; a game when the flag says so; with a launcher activity when asked. */
    private static void install(String packageName, String label, int flags, boolean launcher, Bundle metaData) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The package manager reports nonLocalizedLabel as the app's label, which is the name the
        // box shows.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.metaData = metaData;
        shadowOf(Host.app().getPackageManager()).installPackage(info);
        if (launcher) {
            // The launcher activity is named after the package plus ".Main", the component the
            // launch assertions compare against.
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(main);
            // A MAIN action with the LAUNCHER category lets the package manager return a launch
            // intent for the package; apps installed without it have none.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            try {
                shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(main, filter);
            } catch (Exception e) {
                // addIntentFilterForActivity declares a checked exception; rethrowing it as an
                // AssertionError fails the test without giving install a throws clause.
                throw new AssertionError(e);
            }
        }
    }

    private static View dialogView(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // Returns the view of the first fragment of the wanted type and fails if that fragment has
        // no dialog or no such fragment exists.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                assertNotNull(dialog);
                return dialog.getWindow().getDecorView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the view, or its nearest clickable parent, as a finger would. */
    private static void tap(View view) {
        assertNotNull(view);
        // Climbs from a text view to its nearest clickable ancestor, such as a list row; if none
        // is clickable, it stops at the root and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle(500);
    }
}
