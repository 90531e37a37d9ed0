/*
 * Tests which prompt HomeActivity shows at each launch number stored in AppSettings.LauncherCount,
 * and where the rate dialog's stars lead. Five stars lead to the store, and a low rating leads to
 * an email chooser. promptOf names the prompt on screen by scanning the fragment manager for the
 * two prompt fragment types. touchStar and touchRow synthesize a finger on the star row.
 * drainStartedActivities empties the recorded activity starts, so the next started intent is the
 * one the tapped button caused.
 */
package com.vellaria.cleaner.booster.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 22: the rate dialog on the launch counts the app sets, and where its stars lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class RateDialogJobTest {

    @Before
    public void host() {
        Host.memory(4L << 30, 1L << 30);
        // 4 << 20 and 1 << 20 are 4 MiB and 1 MiB, the figures given for the data directory.
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
    }

    @Test
    public void thirdLaunchAsksForARatingAndFiveStarsOpenTheStore() {
        // Each launchHome is a fresh launch: the first shows nothing, the second the upgrade
        // offer, the third the rate dialog.
        assertEquals("", promptOf(Host.launchHome()));
        assertEquals("UpgradeDialogFragment", promptOf(Host.launchHome()));
        HomeActivity third = Host.launchHome();
        assertEquals("RateDialogFragment", promptOf(third));

        RateDialogFragment rate = rateDialog(third);
        touchStar(rate, 5);
        // Earlier launches may have started activities; they are dropped so getNextStartedActivity
        // below returns what the button started.
        drainStartedActivities();
        tap(rate, R.id.btn_rate_now);

        Intent store = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.vellaria.cleaner", store.getDataString());
        assertTrue(AppSettings.RateState.isFiveStarGiven(Host.app()));
        // Rating now also dismisses the dialog.
        assertFalse(rate.isAdded());
    }

    @Test
    public void twoStarsAndSubmitOpenAnEmailToTheDeveloper() {
        // Two increments put the stored count at 2, so the next launch is the third and shows the
        // rate dialog without running the first two launches.
        AppSettings.LauncherCount.incrementLauncherCount(Host.app());
        AppSettings.LauncherCount.incrementLauncherCount(Host.app());
        HomeActivity home = Host.launchHome();
        RateDialogFragment rate = rateDialog(home);
        touchStar(rate, 2);
        drainStartedActivities();
        // With two stars the submit button is the visible action; tap() fails if it is hidden.
        tap(rate, R.id.btn_submit);

        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT, so the mail's action, type and
        // recipients are read from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(Arrays.asList("feedback@mail.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertTrue(AppSettings.RateState.isFeedbackGiven(Host.app()));
    }

    @Test
    public void aTouchAtTheFirstStarsLeftEdgeGivesOneStar() {
        AppSettings.LauncherCount.incrementLauncherCount(Host.app());
        AppSettings.LauncherCount.incrementLauncherCount(Host.app());
        RateDialogFragment rate = rateDialog(Host.launchHome());
        // getX() is star_1's left edge in its parent's coordinates, used as the touch x; that
        // boundary must count as one star, not zero.
        touchRow(rate, rate.getDialog().findViewById(R.id.star_1).getX());

        TextView message = rate.getDialog().findViewById(R.id.message_text);
        // rate_tip_1 is the message the dialog shows for a one-star rating.
        assertEquals(Host.app().getString(R.string.rate_tip_1), message.getText().toString());
    }

    @Test
    public void launchCountSchedule() {
        // Launch n shows: 4..9 nothing, 10, 20 and every 40th the rate dialog.
        assertEquals("", promptAtLaunch(4));
        // Between launches the stored count only rises, so each call continues from where the
        // previous one left it.
        assertEquals("RateDialogFragment", promptAtLaunch(10));
        assertEquals("", promptAtLaunch(11));
        assertEquals("RateDialogFragment", promptAtLaunch(20));
        assertEquals("", promptAtLaunch(30));
        assertEquals("RateDialogFragment", promptAtLaunch(40));
        assertEquals("RateDialogFragment", promptAtLaunch(80));
        // Once rated with five stars (or with feedback) it does not come back.
        AppSettings.RateState.markFiveStarGiven(Host.app());
        // 120 is a multiple of 40, so only the five-star mark keeps the dialog away.
        assertEquals("", promptAtLaunch(120));
    }

    @Test
    public void secondAndThirdLaunchPromptsFollowTheirStates() {
        // The upgrade offer comes once.
        AppSettings.UpgradeShown.markUpgradeShown(Host.app());
        // With the upgrade already marked shown, the second launch shows no prompt.
        assertEquals("", promptAtLaunch(2));
        // A third launch after any rating dialog was shown asks nothing.
        AppSettings.RateState.markRated(Host.app());
        assertEquals("", promptAtLaunch(3));
    }

    private static String promptAtLaunch(int launch) {
        // Raises the stored count to launch - 1 so that the next launchHome is launch number
        // `launch`; for example, a stored count of 4 and launch 10 take five increments to reach
        // 9.
        while (AppSettings.LauncherCount.getLauncherCount(Host.app()) < launch - 1) {
            AppSettings.LauncherCount.incrementLauncherCount(Host.app());
        }
        // The count cannot be lowered, so asking for a launch at or before one already passed ends
        // the test here.
        if (AppSettings.LauncherCount.getLauncherCount(Host.app()) != launch - 1) {
            throw new AssertionError("launch counts must rise");
        }
        return promptOf(Host.launchHome());
    }

    /** The prompt dialog the home screen put up after the splash, or "" for none. */
    static String promptOf(HomeActivity home) {
        // Names are joined with commas: no prompt gives "", and two prompts at once give both
        // names, so a doubled prompt fails the equality checks.
        List<String> names = new ArrayList<>();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RateDialogFragment || fragment instanceof UpgradeDialogFragment) {
                names.add(fragment.getClass().getSimpleName());
            }
        }
        return String.join(",", names);
    }

    private static RateDialogFragment rateDialog(HomeActivity home) {
        // Returns the first rate dialog in the fragment list and fails the test if there is none.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RateDialogFragment) {
                return (RateDialogFragment) fragment;
            }
        }
        throw new AssertionError("no rate dialog");
    }

    /** A finger on the star row over the given star. */
    private static void touchStar(RateDialogFragment rate, int star) {
        // Stars are numbered from 1, so star 5 maps to ids[4]; a number outside 1..5 throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
        View target = rate.getDialog().findViewById(ids[star - 1]);
        assertNotNull(target);
        // Touches the horizontal middle of the star: its left edge plus half its width.
        touchRow(rate, target.getX() + target.getWidth() / 2f);
    }

    private static void touchRow(RateDialogFragment rate, float x) {
        View row = rate.getDialog().findViewById(R.id.stars_touch_layout);
        long now = SystemClock.uptimeMillis();
        // Both events hit the vertical middle of the row at the same x; the up follows 50 ms after
        // the down, as a short tap.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, row.getHeight() / 2f, 0);
        row.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, row.getHeight() / 2f, 0);
        row.dispatchTouchEvent(up);
        // Gives the dialog 200 ms to update its stars and message after the touch.
        Host.idle(200);
    }

    private static void drainStartedActivities() {
        // Pops recorded starts until none are left; the loop body stays empty because the pop
        // happens in the condition.
        while (shadowOf(Host.app()).getNextStartedActivity() != null) {
            // what the launches before started
        }
    }

    private static void tap(RateDialogFragment rate, int id) {
        View button = rate.getDialog().findViewById(id);
        // Requires the button to be visible and on screen before clicking, since performClick
        // would also work on a hidden view.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.isShown());
        button.performClick();
        // 500 ms lets the click's activity start and the dismissal happen before the checks.
        Host.idle(500);
    }
}
