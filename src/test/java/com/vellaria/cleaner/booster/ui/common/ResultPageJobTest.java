/*
 * Robolectric tests of OptimzeResultActivity, the screen each job ends on, and the next-step cards
 * it lists. One test runs the battery job from the home screen through to its result and follows a
 * card. The others build the activity directly through resultOf with a KEY_COME_FROM value, then
 * read the card titles back with cardTitles. They check which card is left out for a given value,
 * and how the order changes after BoosterPrefs records a boost and a virus scan. They also check
 * that, while usage access is denied, a card shows PermissionDialogFragment instead of starting an
 * activity.
 */
package com.vellaria.cleaner.booster.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.ui.main.PermissionDialogFragment;
import com.vellaria.cleaner.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 15: the result page every job ends on, and its next-step cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class ResultPageJobTest {

    @Before
    public void host() {
        Host.grantUsageAccess();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
        Host.battery(45, 312);
    }

    @Test
    public void finishingTheBatteryJobShowsItsResultAndTheBoostCardOpensTheBoost() {
        HomeActivity home = Host.launchHome();
        Host.tapText(home, "Battery Saver");
        // startNext hands back the controller, so the interstitial can be watched on it before the
        // screen is read.
        ActivityController<BatteryAnalyzeActivity> scan = Host.startNext(home);
        Host.idle(20000);
        Host.watchAd(scan);
        BatteryAnalyzeActivity battery = scan.get();
        Host.tapText(battery, "Optimize");
        OptimzeResultActivity result = Host.followNextActivity(battery);
        Host.idle(5000);

        List<String> texts = Host.texts(result.getWindow().getDecorView());
        System.out.println("Result page: " + texts);
        assertTrue(texts.toString(), texts.contains("Battery Saver"));
        assertTrue(texts.toString(), texts.contains(result.getString(R.string.suc_commplete)));
        // The cards of the other jobs; none for the battery job just done.
        assertEquals(Arrays.asList("Junk Files", "Antivirus", "Phone Booster"), cardTitles(result));

        // Check Now on the result page must start CleanMemoryActivity.
        Host.tapText(result, "Check Now");
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(CleanMemoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cardsLeaveOutTheJobJustDoneAndPutTheDueOnesFirst() {
        // Nothing done lately: every other job is due, the last one checked comes first.
        assertEquals(Arrays.asList("Junk Files", "Antivirus", "Phone Booster", "Battery Saver"), cardTitles(resultOf(2)));
        // With KEY_COME_FROM 0 the Junk Files card drops out, and with 13 the Antivirus card; 2
        // leaves all four.
        assertEquals(Arrays.asList("Antivirus", "Phone Booster", "Battery Saver"), cardTitles(resultOf(0)));
        assertEquals(Arrays.asList("Junk Files", "Phone Booster", "Battery Saver"), cardTitles(resultOf(13)));

        // A boost and a virus scan just ran: they go to the end, in the order checked.
        BoosterPrefs.markItemOptimized("phone_booster");
        BoosterPrefs.updateLastScanVirusTime();
        assertEquals(Arrays.asList("Junk Files", "Battery Saver", "Phone Booster", "Antivirus"), cardTitles(resultOf(2)));
    }

    @Test
    public void aCardWhoseJobLacksUsageAccessAsksForItFirst() {
        // Denies usage-stats access for this app's uid after host() granted it, so the card's job
        // lacks the access.
        AppOpsManager ops = (AppOpsManager) Host.app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), Host.app().getPackageName(),
                AppOpsManager.MODE_IGNORED);
        OptimzeResultActivity result = resultOf(2);
        Host.tapText(result, "Check Now");

        assertNull(shadowOf(result).getNextStartedActivity());
        boolean asked = false;
        for (Fragment fragment : result.getSupportFragmentManager().getFragments()) {
            // |= keeps the flag true once any fragment is the permission dialog.
            asked |= fragment instanceof PermissionDialogFragment;
        }
        assertTrue("no permission dialog", asked);
    }

    /**
     * Builds and fully sets up the activity with the given KEY_COME_FROM and a fixed
     * KEY_ACTION_TITLE, then idles so the cards are bound before they are read.
     */
    private static OptimzeResultActivity resultOf(int comeFrom) {
        Intent intent = new Intent(Host.app(), OptimzeResultActivity.class);
        intent.putExtra("KEY_COME_FROM", comeFrom);
        intent.putExtra("KEY_ACTION_TITLE", "Done");
        OptimzeResultActivity activity = Robolectric.buildActivity(OptimzeResultActivity.class, intent).setup().get();
        Host.idle(500);
        return activity;
    }

    private static List<String> cardTitles(OptimzeResultActivity result) {
        RecyclerView list = result.findViewById(R.id.suc_recycler_view);
        List<String> titles = new ArrayList<>();
        // Counts only the children the RecyclerView has laid out, not the adapter's items, and
        // reads each card's tv_item_title in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            titles.add(((TextView) card.findViewById(R.id.tv_item_title)).getText().toString());
        }
        return titles;
    }
}
