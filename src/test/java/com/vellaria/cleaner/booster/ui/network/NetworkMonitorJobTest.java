/*
 * Tests per-app and whole-device network speed. Byte counters come from the shadows declared in
 * this file. HostNetworkStatsManager answers querySummary from a static uid-to-bytes map, and the
 * NetworkStats it returns lists those buckets through HostNetworkStats. HostUidTrafficStats backs
 * TrafficStats' per-uid calls for the test that drives ComputeSpeedFunction directly. RxJava's
 * computation scheduler is replaced by a TestScheduler, so the once-a-second polls move only when
 * tick() advances it. A speed is the growth of a counter between two samples, which is why the
 * tests take a baseline sample before changing counters.
 */
package com.vellaria.cleaner.booster.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.NetworkTemplate;
import android.net.TrafficStats;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.NetworkStatsAppModel;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.testing.Host;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/** Job 13: the network monitor (per-app speed), from the home screen's tools list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi",
        shadows = {NetworkMonitorJobTest.HostNetworkStatsManager.class, NetworkMonitorJobTest.HostNetworkStats.class})
public class NetworkMonitorJobTest {

    // JUnit builds a new instance for each test, so every test's scheduler starts at time zero.
    private final TestScheduler ticks = new TestScheduler();

    @Before
    public void host() {
        Host.memory(4L << 30, 1L << 30);
        // BYTES is static, so counters from the previous test are cleared first.
        HostNetworkStatsManager.BYTES.clear();
        // Robolectric publishes no network stats service; the host's manager answers from BYTES.
        Context base = Host.app().getBaseContext();
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(Context.NETWORK_STATS_SERVICE,
                new NetworkStatsManager(base, null));
        Host.grantUsageAccess();
        // uids 10061 and 10062 tie each package to its entry in BYTES.
        recentApp("com.example.browser", "Browser", 10061);
        recentApp("com.example.video", "Video", 10062);
        // Starting totals as rx then tx bytes; only growth from these shows as speed.
        HostNetworkStatsManager.set(10061, 50_000, 20_000);
        HostNetworkStatsManager.set(10062, 900_000, 4_000);
    }

    @After
    public void resetRx() {
        // Removes the scheduler handler so later tests get RxJava's own schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void networkShowsEachAppsSpeedFromTheHostsByteCounts() {
        HomeActivity home = Host.launchHome();
        // From here on the once-a-second polls tick when the test says so.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        Host.tapText(home, "Network");
        NetworkStatsActivity network = Host.followNextActivity(home);

        firstSample(network);
        // The first sample only sets the baseline.
        assertEquals("[Browser, \u2193 0.00B/s, \u2191 0.00B/s]", row(network, "Browser").toString());
        // In the next second Browser receives 3 KB and sends 1 KB; Video receives 2 KB and sends 512 B.
        HostNetworkStatsManager.set(10061, 50_000 + 3072, 20_000 + 1024);
        HostNetworkStatsManager.set(10062, 900_000 + 2048, 4_000 + 512);
        tick();

        System.out.println("Network screen: " + Host.texts(network.getWindow().getDecorView()));
        assertEquals("[Browser, \u2193 3.00KB/s, \u2191 1.00KB/s]", row(network, "Browser").toString());
        // 512 bytes stay below one KB and show as 512B/s, while zero shows as 0.00B/s.
        assertEquals("[Video, \u2193 2.00KB/s, \u2191 512B/s]", row(network, "Video").toString());

        // Tapping an app's button opens its details in Settings.
        rowView(network, "Browser").findViewById(R.id.button_stop).performClick();
        Intent details = shadowOf(network).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.browser", details.getDataString());
    }

    @Test
    @Config(shadows = HostUidTrafficStats.class)
    public void belowNougatEachAppsSpeedIsTheGrowthOfItsUidCountersBetweenTwoSamples() throws Exception {
        // ComputeSpeedFunction is driven without any activity; each apply() is one sample.
        NetworkStatsViewModel viewModel = new NetworkStatsViewModel((App) Host.app(), null);
        NetworkStatsAppModel browser = new NetworkStatsAppModel("com.example.browser", "Browser");
        browser.setApplicationInfo(Host.app().getPackageManager().getApplicationInfo("com.example.browser", 0));
        List<NetworkStatsAppModel> apps = new ArrayList<>(Collections.singletonList(browser));
        ComputeSpeedFunction speeds = new ComputeSpeedFunction(viewModel);

        HostUidTrafficStats.set(10061, 50_000, 20_000);
        // The first apply has no earlier sample, so it sets the baseline and the speed is 0.
        speeds.apply(apps);
        assertEquals(0, browser.getRxSpeed());
        HostUidTrafficStats.set(10061, 50_000 + 3072, 20_000 + 1024);
        speeds.apply(apps);
        // 53072 - 50000 = 3072 bytes of rx growth between the two applies.
        assertEquals(3072, browser.getRxSpeed());
        assertEquals(1024, browser.getTxSpeed());

        // Without a network every speed is 0.
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the counters still grow to 90000 and 40000, yet both speeds must
        // read 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        HostUidTrafficStats.set(10061, 90_000, 40_000);
        speeds.apply(apps);
        assertEquals(0, browser.getRxSpeed());
        assertEquals(0, browser.getTxSpeed());
    }

    @Test
    public void theHomeToolsCardShowsTheDevicesTotalSpeed() {
        // Device totals that the home tools card reads from TrafficStats.
        ShadowTrafficStats.setTotalRxBytes(100_000);
        ShadowTrafficStats.setTotalTxBytes(60_000);
        // The app's once-a-second polls follow the host's clock from the start.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        // The launcher intent starts home as a tap on the app icon would.
        Intent launch = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // 150 steps of 100 ms move the looper and the scheduler together through 15 s, enough to
        // pass start-up and take the baseline sample.
        for (int i = 0; i < 150; i++) {
            Host.idle(100);
            ticks.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        }
        // One tick with 4096 more rx and 2048 more tx bytes gives 4.00KB/s and 2.00KB/s.
        ShadowTrafficStats.setTotalRxBytes(100_000 + 4096);
        ShadowTrafficStats.setTotalTxBytes(60_000 + 2048);
        tick();
        List<String> texts = Host.texts(home.getWindow().getDecorView());
        System.out.println("Home with traffic: " + texts);
        assertTrue(texts.toString(), texts.contains("\u2193 4.00KB/s"));
        assertTrue(texts.toString(), texts.contains("\u2191 2.00KB/s"));
    }

    @Test
    public void withoutAppTrafficASystemRowShowsTheDeviceTotal() {
        ShadowTrafficStats.setTotalRxBytes(100_000);
        ShadowTrafficStats.setTotalTxBytes(60_000);
        NetworkStatsActivity network = openNetwork();
        firstSample(network);
        // The apps' counters stay put while the device's totals grow by 4 KB down and 2 KB up a second.
        for (int second = 1; second <= 2; second++) {
            // Totals rise by the same amount each second (second 1: 104096 rx; second 2: 108192
            // rx), so each tick sees a steady 4096 down and 2048 up.
            ShadowTrafficStats.setTotalRxBytes(100_000 + second * 4096);
            ShadowTrafficStats.setTotalTxBytes(60_000 + second * 2048);
            tick();
        }
        List<String> texts = Host.texts(network.findViewById(R.id.recycler_view));
        System.out.println("Network list without app traffic: " + texts);
        // The System row is listed above every app.
        assertEquals("System", texts.get(0));
        assertEquals("[System, \u2193 4.00KB/s, \u2191 2.00KB/s]", row(network, "System").toString());
        // Browser's counters did not change, so its row reads zero while System shows the device
        // total.
        assertEquals("[Browser, \u2193 0.00B/s, \u2191 0.00B/s]", row(network, "Browser").toString());
        // The header (above the list) shows the same total.
        assertEquals("\u2193 4.00KB/s", ((TextView) network.findViewById(R.id.tv_rx_speed)).getText().toString());
        assertEquals("\u2191 2.00KB/s", ((TextView) network.findViewById(R.id.tv_tx_speed)).getText().toString());
    }

    @Test
    public void withoutANetworkEveryAppShowsNoTraffic() {
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so app growth below must not turn into speed.
        shadowOf(cm).setActiveNetworkInfo(null);
        NetworkStatsActivity network = openNetwork();
        firstSample(network);
        HostNetworkStatsManager.set(10061, 50_000 + 3072, 20_000 + 1024);
        tick();
        assertEquals("[Browser, \u2193 0.00B/s, \u2191 0.00B/s]", row(network, "Browser").toString());
        assertEquals("[Video, \u2193 0.00B/s, \u2191 0.00B/s]", row(network, "Video").toString());
    }

    private NetworkStatsActivity openNetwork() {
        // The handler goes in before the activity is built, so its polls run on the test clock
        // from the start.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        NetworkStatsActivity network = Robolectric.buildActivity(NetworkStatsActivity.class).setup().get();
        // 1000 ms for the activity's start-up work before sampling begins.
        Host.idle(1000);
        return network;
    }

    /** Ticks until the app list (read in the background) has been sampled once. */
    private void firstSample(NetworkStatsActivity network) {
        RecyclerView list = network.findViewById(R.id.recycler_view);
        // Ticks at most 50 times; if the list is still empty, nothing fails here, and the later
        // row lookup fails with the list's texts.
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
            tick();
        }
    }

    private void tick() {
        // One poll period on the test clock, then 500 ms of idling so results posted to the main
        // thread reach the views.
        ticks.advanceTimeBy(1, TimeUnit.SECONDS);
        Host.idle(500);
    }

    /** The texts of the list row showing this app. */
    private static List<String> row(NetworkStatsActivity activity, String name) {
        // The row's texts in view order: name, download speed, upload speed.
        return Host.texts(rowView(activity, name));
    }

    private static View rowView(NetworkStatsActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Searches only the RecyclerView's attached children, so a row must be laid out to be
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Host.texts(child).contains(name)) {
                return child;
            }
        }
        throw new AssertionError("no row for " + name + ": " + Host.texts(list));
    }

    /** An installed app with its uid, which the host's usage stats report as used an hour ago. */
    private static void recentApp(String packageName, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The uid ties the package to the per-uid counters of both shadows.
        info.applicationInfo.uid = uid;
        shadowOf(Host.app().getPackageManager()).installPackage(info);
        // Usage covers the last two hours: first seen 2 h ago, last used 1 h ago, 10 minutes in
        // the foreground.
        long now = System.currentTimeMillis();
        UsageStats stats = UsageStatsBuilder.newBuilder()
                .setPackageName(packageName)
                .setFirstTimeStamp(now - 7_200_000)
                .setLastTimeStamp(now - 3_600_000)
                .setLastTimeUsed(now - 3_600_000)
                .setTotalTimeInForeground(600_000)
                .build();
        UsageStatsManager usage = (UsageStatsManager) Host.app().getSystemService(Context.USAGE_STATS_SERVICE);
        // Registered under INTERVAL_BEST so usage queries list these packages as recently used.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats);
    }

    /** The host's per-uid byte counters, as the platform's network stats service reports them. */
    @Implements(NetworkStatsManager.class)
    public static class HostNetworkStatsManager {
        /** uid -> {rx bytes, tx bytes}. */
        static final Map<Integer, long[]> BYTES = new TreeMap<>();

        /**
         * A static synchronized method locks the class, the same lock querySummary takes, so a
         * query never reads the map while it changes.
         */
        static synchronized void set(int uid, long rx, long tx) {
            BYTES.put(uid, new long[] {rx, tx});
        }

        /**
         * Network type, subscriber and time window are ignored: every uid's running totals in
         * BYTES are returned, in ascending uid order since BYTES is a TreeMap.
         */
        @Implementation
        protected NetworkStats querySummary(int networkType, String subscriberId, long startTime, long endTime) {
            // The real constructor does not run because HostNetworkStats replaces it, so null
            // context, template and service are accepted.
            NetworkStats stats = ReflectionHelpers.callConstructor(NetworkStats.class,
                    ClassParameter.from(Context.class, null),
                    ClassParameter.from(NetworkTemplate.class, null),
                    ClassParameter.from(int.class, 0),
                    ClassParameter.from(long.class, startTime),
                    ClassParameter.from(long.class, endTime),
                    ClassParameter.from(INetworkStatsService.class, null));
            HostNetworkStats shadow = Shadow.extract(stats);
            synchronized (HostNetworkStatsManager.class) {
                for (Map.Entry<Integer, long[]> e : BYTES.entrySet()) {
                    // Each bucket is copied as {uid, rx, tx}, so later set() calls do not change a
                    // query already returned.
                    shadow.buckets.add(new long[] {e.getKey(), e.getValue()[0], e.getValue()[1]});
                }
            }
            return stats;
        }
    }

    /** The host's per-uid counters as TrafficStats reports them (Robolectric's shadow has none). */
    @Implements(TrafficStats.class)
    public static class HostUidTrafficStats extends ShadowTrafficStats {
        /**
         * uid -> {rx bytes, tx bytes}, the per-uid counterpart of the totals kept by
         * ShadowTrafficStats, which this shadow extends.
         */
        private static final Map<Integer, long[]> UID_BYTES = new TreeMap<>();

        static synchronized void set(int uid, long rx, long tx) {
            UID_BYTES.put(uid, new long[] {rx, tx});
        }

        @Implementation
        protected static synchronized long getUidRxBytes(int uid) {
            long[] bytes = UID_BYTES.get(uid);
            // A uid with no entry answers TrafficStats.UNSUPPORTED, not 0.
            return bytes == null ? TrafficStats.UNSUPPORTED : bytes[0];
        }

        @Implementation
        protected static synchronized long getUidTxBytes(int uid) {
            long[] bytes = UID_BYTES.get(uid);
            return bytes == null ? TrafficStats.UNSUPPORTED : bytes[1];
        }
    }

    /** A query result enumerating the host's per-uid buckets. */
    @Implements(NetworkStats.class)
    public static class HostNetworkStats {
        final List<long[]> buckets = new ArrayList<>();
        /**
         * Index of the next bucket to hand out; it only moves forward, so each query result can be
         * read once.
         */
        private int next;

        /**
         * Replaces the real constructor with an empty one, so none of its arguments are used.
         */
        @Implementation
        protected void __constructor__(Context context, NetworkTemplate template, int flags, long startTimestamp,
                long endTimestamp, INetworkStatsService statsService) {
        }

        @Implementation
        protected boolean hasNextBucket() {
            return next < buckets.size();
        }

        /**
         * Copies uid, rx and tx into the bucket's private fields by reflection, and returns false
         * once every bucket has been read.
         */
        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket bucket) {
            if (next >= buckets.size()) {
                return false;
            }
            long[] b = buckets.get(next++);
            ReflectionHelpers.setField(bucket, "mUid", (int) b[0]);
            ReflectionHelpers.setField(bucket, "mRxBytes", b[1]);
            ReflectionHelpers.setField(bucket, "mTxBytes", b[2]);
            return true;
        }

        /**
         * There is no service connection to release, so closing does nothing.
         */
        @Implementation
        protected void close() {
        }
    }
}
