package com.vellaria.cleaner.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.StandInAds;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Host data and screen helpers shared by the job tests: what the platform would hold on a phone. */
public final class Host {

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** WorkManager initialises itself from the App on first use: replace one an earlier test's App left behind. */
    public static WorkManager workManager() {
        Configuration config = ((Configuration.Provider) app()).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        return WorkManager.getInstance(app());
    }

    /** Lets the main looper run for the given time, giving the app's background threads time too. */
    public static void idle(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A mounted external storage folder that Environment reports, as on a phone. */
    public static File externalStorage() {
        File root = ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return root;
    }

    public static File writeFile(File dir, String name, int bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /** The user granted all-files access (Android 11+) and the storage permissions; needs {@link #externalStorage()}. */
    public static void grantAllFilesAccess() {
        AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app().getApplicationInfo().uid,
                app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The user granted usage access in Settings. */
    public static void grantUsageAccess() {
        AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
    }

    public static void memory(long total, long available) {
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        shadowOf(am).setMemoryInfo(info);
    }

    public static void storage(File path, int blocks, int freeBlocks) {
        ShadowStatFs.registerStats(path, blocks, freeBlocks, freeBlocks);
    }

    /** The battery's sticky broadcast, with its temperature in tenths of a degree Celsius. */
    public static void battery(int level, int tenthsCelsius) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsCelsius);
        app().sendStickyBroadcast(battery);
    }

    /** An installed app that the host's usage stats report as used in the last hours. */
    public static void runningApp(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        if (system) {
            info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        }
        shadowOf(app().getPackageManager()).installPackage(info);
        usedRecently(packageName);
    }

    public static void usedRecently(String packageName) {
        long now = System.currentTimeMillis();
        UsageStats stats = UsageStatsBuilder.newBuilder()
                .setPackageName(packageName)
                .setFirstTimeStamp(now - 3_600_000)
                .setLastTimeStamp(now - 60_000)
                .setLastTimeUsed(now - 60_000)
                .setTotalTimeInForeground(600_000)
                .build();
        UsageStatsManager usage = (UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats);
    }

    /** Opens the app from the launcher and waits until the splash, and the ad it may show, have passed. */
    public static HomeActivity launchHome() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        idle(15000);
        watchAd(home);
        return home.get();
    }

    /**
     * The full-screen ad the screen started, if any, as a phone shows it: the screen pauses under the
     * ad's activity, the ad closes itself and the screen resumes. Returns what the ad showed, or null.
     * A scan screen first waits for its ad, on the real clock, under its "scanning" overlay, and shows
     * the interstitial as the overlay goes: that wait is let run out first.
     */
    public static List<String> watchAd(ActivityController<?> under) {
        for (int i = 0; i < 600 && under.get() instanceof FragmentActivity && ((FragmentActivity) under.get())
                .getSupportFragmentManager().findFragmentByTag("scanning") != null; i++) {
            idle(100);
            sleep(40);
        }
        Intent next = shadowOf(app()).peekNextStartedActivity();
        if (next == null || !AdActivity.class.getName().equals(next.getComponent().getClassName())) {
            return null;
        }
        shadowOf(app()).getNextStartedActivity();
        under.pause();
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, next).setup();
        List<String> shown = texts(ad.get().getWindow().getDecorView());
        idle(StandInAds.FULL_SCREEN_DISPLAY_MILLIS);
        ad.pause();
        under.resume();
        ad.stop().destroy();
        idle(1000);
        return shown;
    }

    /** Starts the activity that the given one asked the platform to start, as the platform would. */
    public static <T extends Activity> T followNextActivity(Activity from) {
        return Host.<T>startNext(from).get();
    }

    /** As followNextActivity, keeping the activity's controller, e.g. to let it go under an ad. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started from " + from);
        }
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            ActivityController<T> activity = Robolectric.buildActivity(type, next).setup();
            idle(1000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** The first visible view showing exactly this text, as a user would find it on the screen. */
    public static View findByText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text, or its nearest clickable parent. */
    public static void tapText(Activity activity, String text) {
        View view = findByText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts(activity.getWindow().getDecorView()));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(500);
    }
}
