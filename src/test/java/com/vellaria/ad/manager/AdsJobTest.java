/*
 * Robolectric tests of when the ads show for a user who has not bought remove-ads. The lifecycle
 * callback registered in host counts the interstitials that reach the screen, and the tests
 * compare that count with what BidIntersAdManager and SplashAdManager report. Each screen flow
 * goes through Host: the tests launch home, then finishBatteryJob runs the battery scan through to
 * its result page, and filledNativeAds counts the native slots that got an ad. VellaRiaAd's block
 * flag and the remote config map outlive a test, so adsBackOn resets both after each one.
 */
package com.vellaria.ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vellaria.ad.util.RateLimiter;
import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Job 24: the ads a user who has not bought remove-ads sees, and what turns them off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class AdsJobTest {

    /** The interstitials that came up on screen. */
    private int interstitialsShown;

    /**
     * Runs before every test and gives Host fixed usage access, memory, storage and battery
     * readings, so the home screen and the battery scan see the same device each time.
     */
    @Before
    public void host() {
        Host.grantUsageAccess();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
        Host.battery(45, 312);
        // Registered on the application, so it sees every activity a test opens; the text check
        // counts only AdActivity screens that show an interstitial, and an interstitial resumed
        // twice counts twice.
        Host.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a instanceof AdActivity && Host.texts(a.getWindow().getDecorView()).contains("Interstitial ad")) {
                    interstitialsShown++;
                }
            }

            // The interface needs every callback; only resumes matter here.
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }

    /**
     * The flag and the map are shared by every test in the process, so a test that changes them
     * would otherwise change what later tests see.
     */
    @After
    public void adsBackOn() throws Exception {
        VellaRiaAd.setBlockAds(false);
        remoteConfig().remove("wall_slot_enabled");
    }

    @Test
    public void finishingAJobShowsTheInterstitialOnceAndTheGateHoldsTheNextBack() {
        HomeActivity home = Host.launchHome();
        // The splash showed one; the gate closes for a minute after each one shown.
        assertEquals(1, interstitialsShown);
        assertFalse(BidIntersAdManager.getInstance().shouldShow());
        // 61000 ms is just past the one-minute gate, so shouldShow turns true again.
        Host.idle(61000);
        assertTrue(BidIntersAdManager.getInstance().shouldShow());

        OptimzeResultActivity result = finishBatteryJob(home);
        // One for the job, as its scan ends; the result page's own waits behind the gate.
        assertEquals(2, interstitialsShown);
        assertFalse(BidIntersAdManager.getInstance().shouldShow());
        // One filled NativeView under native_view means the result page's native slot got its ad.
        assertEquals(1, filledNativeAds(result.findViewById(R.id.native_view)));
    }

    @Test
    public void withAdsBlockedNoneLoadsOrShows() {
        // What the ad module's configuration (no ads) and a verified purchase both set.
        VellaRiaAd.setBlockAds(true);
        // Blocking is set before launch, so the splash ad is covered too.
        HomeActivity home = Host.launchHome();
        Host.idle(61000);
        OptimzeResultActivity result = finishBatteryJob(home);

        assertEquals(0, interstitialsShown);
        assertEquals(0, filledNativeAds(result.getWindow().getDecorView()));
        assertEquals(0, filledNativeAds(home.getWindow().getDecorView()));
        assertFalse(BidIntersAdManager.getInstance().shouldShow());
        assertFalse(SplashAdManager.getInstance().canShowNoLimit());
    }

    @Test
    public void remoteWallSlotSwitchAddsTheWallAdPageToTheHomePager() throws Exception {
        // The pager is built when home launches, so the test launches home again after setting the
        // key; without the key it has one page, with "true" two.
        androidx.viewpager.widget.ViewPager pager = Host.launchHome().findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());

        remoteConfig().put("wall_slot_enabled", "true");
        pager = Host.launchHome().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void rateLimiterLetsAKeyThroughOncePerTimeout() {
        // One key per entry: recording "a" holds back only "a", as the check on "b" shows.
        RateLimiter<String> limiter = new RateLimiter<>(1, TimeUnit.MINUTES);
        assertTrue(limiter.shouldFetch("a"));
        limiter.record("a");
        assertFalse(limiter.shouldFetch("a"));
        assertTrue(limiter.shouldFetch("b"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        // After exactly 60 s the key is still held back, so the timeout must be passed, not just
        // reached.
        assertFalse("exactly the timeout is still too soon", limiter.shouldFetch("a"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        // At 60001 ms the key passes again; reset then frees a key that was just recorded, without
        // waiting.
        assertTrue(limiter.shouldFetch("a"));
        limiter.record("a");
        limiter.reset("a");
        assertTrue(limiter.shouldFetch("a"));
    }

    /**
     * Steps: tap Battery Saver, let the 20 s scan run, watch the offered ad, tap Optimize, follow
     * to the result page and give it 5 s, so the caller gets a settled result page.
     */
    private static OptimzeResultActivity finishBatteryJob(HomeActivity home) {
        Host.tapText(home, "Battery Saver");
        ActivityController<BatteryAnalyzeActivity> battery = Host.startNext(home);
        Host.idle(20000);
        Host.watchAd(battery);
        Host.tapText(battery.get(), "Optimize");
        OptimzeResultActivity result = Host.followNextActivity(battery.get());
        Host.idle(5000);
        return result;
    }

    /**
     * Depth-first over the tree: a NativeView counts only when it has a child, which is what a
     * filled ad slot gives it, and its own children are searched as well.
     */
    private static int filledNativeAds(View view) {
        int count = 0;
        if (view instanceof NativeView && ((NativeView) view).getChildCount() > 0) {
            count++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += filledNativeAds(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    /** The values the remote config service answers with (its stand-in keeps them in one map). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> remoteConfig() throws Exception {
        // Reflection reads the private defaults field of the shared instance; the map it holds is
        // what the instance answers from, so a put or remove here shows up in the app's next
        // lookup.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        return (Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance());
    }
}
