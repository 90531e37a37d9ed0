/*
 * Robolectric tests for the junk scan and clean flow, run against files planted under the host's
 * external storage root. host() clears that root and the per-uid stats map and grants access. Each
 * test then plants files, registers APK archive info with archiveOf(), adds an installed
 * launchable app with cache through installAppWithCache(), and opens CleanActivity from the home
 * grid or with startClean(). Results are checked two ways: by the screen's texts, and by
 * scannedPaths(), which gathers the file paths in CleanViewModel's APK, ad-cache and temp lists.
 * ShadowStatsPerUid replaces StorageStatsManager's per-uid query, so app cache sizes come from
 * BY_UID.
 */
package com.vellaria.cleaner.booster.ui.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.ModelContracts.JunkItem;

import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.ui.main.PermissionDialogFragment;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageStatsManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/** Job 1: junk scan and clean, from the home screen's first grid item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi", shadows = JunkCleanJobTest.ShadowStatsPerUid.class)
public class JunkCleanJobTest {

    /** The per-uid app storage figures the platform's StorageStatsManager would give. */
    @Implements(StorageStatsManager.class)
    public static class ShadowStatsPerUid extends ShadowStorageStatsManager {
        /**
         * Keyed by uid. Being static, it outlives each test, so host() clears it first.
         */
        static final Map<Integer, StorageStats> BY_UID = new HashMap<>();

        @Implementation
        protected StorageStats queryStatsForUid(UUID storageUuid, int uid) throws IOException {
            StorageStats stats = BY_UID.get(uid);
            if (stats == null) {
                // A uid with no entry fails the query with an IOException instead of returning
                // empty stats.
                throw new IOException("no stats for uid " + uid);
            }
            return stats;
        }
    }

    private File root;

    @Before
    public void host() {
        // Drops any app stats left from an earlier test so that only this test's installed apps
        // report cache.
        ShadowStatsPerUid.BY_UID.clear();
        root = Host.externalStorage();
        // Clears the root's contents but keeps the root folder itself.
        empty(root);
        Host.grantAllFilesAccess();
        Host.grantUsageAccess();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
        // The external root gets the same 4 MiB and 1 MiB figures as the data directory.
        Host.storage(root, 4 << 20, 1 << 20);
    }

    @Test
    public void homeGridJunkFilesScansPlantedJunkAndCleanDeletesTheSelected() throws Exception {
        File log = Host.writeFile(new File(root, "SomeApp/logs"), "run.txt", 5000);
        File tmp = Host.writeFile(new File(root, "Download"), "setup.tmp", 3000);
        File ad = Host.writeFile(new File(root, ".adcache"), "banner.dat", 2000);
        File apk = Host.writeFile(new File(root, "Download"), "old.apk", 4000);
        archiveOf(apk, "com.example.old");
        File photo = Host.writeFile(new File(root, "DCIM/Camera"), "photo.jpg", 6000);
        // uid 10123 with 1 MiB (1 << 20 = 1048576 bytes) of cache, which the scan shows under
        // Cache Junk.
        installAppWithCache("com.example.game", 10123, 1 << 20);

        HomeActivity home = Host.launchHome();
        Host.tapText(home, "Junk Files");
        ActivityController<CleanActivity> scan = Host.startNext(home);
        // Allows up to 20 s for the scan to finish before the interstitial.
        Host.idle(20000);
        // The scan ends with the interstitial; the user waits for it to close.
        Host.watchAd(scan);
        CleanActivity clean = scan.get();

        List<String> texts = Host.texts(clean.getWindow().getDecorView());
        System.out.println("Scan screen: " + texts);
        // Total: app cache 1 MB + 5000 + 3000 + 2000 + 4000 bytes = 1062576 bytes.
        assertEquals("1.01", after(texts, "Junk Files"));
        assertEquals("MB", after(texts, "1.01"));
        assertEquals("1.00MB", after(texts, "Cache Junk"));
        // 2000 / 1024 = 1.953, shown as 1.95KB.
        assertEquals("1.95KB", after(texts, "Ad Cache"));
        // Temporary Files holds the log and the tmp file: 5000 + 3000 = 8000 bytes, and 8000 /
        // 1024 = 7.8125, shown as 7.81KB.
        assertEquals("7.81KB", after(texts, "Temporary Files"));
        // 4000 / 1024 = 3.906, shown as 3.91KB.
        assertEquals("3.91KB", after(texts, "Obsolete APK"));
        assertTrue(texts.toString(), texts.contains("Log Files"));
        assertTrue(texts.toString(), texts.contains("old.apk"));
        assertFalse(texts.toString(), texts.contains("photo.jpg"));

        // Ticked from the start: the log, temp and ad-cache rows, 10000 bytes; not the APK.
        Host.tapText(clean, "Clean 9.77KB");
        // The clean animation runs, then the result page opens.
        assertTrue(clean.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CleanOptimizeFragment);
        // No activity has started yet; the result page opens only once the animation is over.
        assertNull(shadowOf(clean).peekNextStartedActivity());
        Host.idle(3000);

        // After 3 s of idling the ticked files are already gone.
        assertFalse(log.exists());
        assertFalse(tmp.exists());
        assertFalse(ad.exists());
        // The unticked APK survives, and so does the photo, which the scan never lists.
        assertTrue(apk.exists());
        assertTrue(photo.exists());
        Host.idle(10000);
        OptimzeResultActivity result = Host.followNextActivity(clean);
        List<String> resultTexts = Host.texts(result.getWindow().getDecorView());
        System.out.println("Result screen: " + resultTexts);
        // The result uses decimal units: 10000 / 1000 = 10.00 kB. The scan screen divided by 1024
        // instead.
        assertTrue(resultTexts.toString(), resultTexts.contains("10.00 kB"));
    }

    @Test
    public void scanCountsLogTempThumbnailEmptyAdCacheAndApkJunkButNeverMediaAndroidOrTooDeepFiles() throws Exception {
        Host.writeFile(new File(root, "SomeApp/logs"), "a.txt", 100);
        Host.writeFile(new File(root, "notes"), "trace.log", 100);
        Host.writeFile(new File(root, "Download"), "setup.tmp", 100);
        Host.writeFile(new File(root, "AppX/cache"), "c.bin", 100);
        Host.writeFile(new File(root, "AppY/tempdata_1"), "t.bin", 100);
        Host.writeFile(new File(root, ".thumbnails"), "1.jpg", 100);
        // A folder with no contents, listed as junk on its own.
        new File(root, "Empty").mkdirs();
        Host.writeFile(new File(root, ".adcache"), "banner.dat", 100);
        archiveOf(Host.writeFile(new File(root, "Download"), "old.apk", 100), "com.example.old");
        // Never junk: the Android folder, media, files below the depth limit, an APK the package
        // manager can't read, an ad-cache folder holding only empty files.
        Host.writeFile(new File(root, "Android/data/com.example/cache"), "c.dat", 100);
        Host.writeFile(new File(root, "DCIM/Camera"), "photo.jpg", 100);
        Host.writeFile(new File(root, "a/b/c"), "deep.log", 100);
        // No archive info is registered for this file, so the package manager can't read it.
        Host.writeFile(new File(root, "Download"), "broken.apk", 100);
        Host.writeFile(new File(root, "ad_video_cache"), "v.mp4", 0);

        CleanActivity clean = startClean();

        // Folder hits appear as the folder's path (SomeApp/logs, AppX/cache, .thumbnails), while
        // single-file hits appear as the file's path.
        assertEquals(new TreeSet<>(Arrays.asList("SomeApp/logs", "notes/trace.log", "Download/setup.tmp",
                        "AppX/cache", "AppY/tempdata_1", ".thumbnails", "Empty", ".adcache", "Download/old.apk")),
                scannedPaths(clean));
    }

    @Test
    public void cleanWithNothingTickedDeletesNothingAndHoldsOffTheRescanForThreeMinutes() throws Exception {
        File log = Host.writeFile(new File(root, "SomeApp/logs"), "run.txt", 5000);
        File ad = Host.writeFile(new File(root, ".adcache"), "banner.dat", 2000);
        CleanActivity clean = startClean();
        // Unticking both headers leaves nothing selected, so the button reads "Clean 0.00B".
        tapTick(clean, "Ad Cache");
        tapTick(clean, "Temporary Files");

        Host.tapText(clean, "Clean 0.00B");
        Host.idle(3000);

        assertTrue(log.exists());
        assertTrue(ad.exists());
        Host.idle(10000);
        // The result page still opens after an empty clean, once the idling is done.
        OptimzeResultActivity result = Host.followNextActivity(clean);
        List<String> resultTexts = Host.texts(result.getWindow().getDecorView());
        assertTrue(resultTexts.toString(), resultTexts.contains("0 B"));

        // Within three minutes of a clean the screen skips the scan.
        CleanActivity again = startClean();
        // No scan ran, so all three view-model lists are null or empty and the set is empty.
        assertEquals(new TreeSet<String>(), scannedPaths(again));
        assertFalse(Host.texts(again.getWindow().getDecorView()).contains("Log Files"));

        // Three minutes later (the clean's time moved back, as the app reads the wall clock) it scans again.
        SharedPreferences prefs = App.getPreferences();
        String key = "optimized_item_junk_files";
        // 180_000 ms is three minutes, so moving the saved clean time back by that much lets the
        // screen scan again.
        prefs.edit().putLong(key, prefs.getLong(key, 0) - 180_000).commit();
        CleanActivity later = startClean();
        // Only the log folder and the ad cache were planted, and both survived the empty clean.
        assertEquals(new TreeSet<>(Arrays.asList("SomeApp/logs", ".adcache")), scannedPaths(later));
    }

    @Test
    public void withoutAllFilesAccessTheGridAsksForItAndScansOnceTheUserGrantsIt() throws Exception {
        Host.writeFile(new File(root, "SomeApp/logs"), "run.txt", 5000);
        AppOpsManager ops = (AppOpsManager) Host.app().getSystemService(Context.APP_OPS_SERVICE);
        // The app op is set to MODE_ERRORED and the permission is denied, so both ways of checking
        // all-files access report no access.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Host.app().getApplicationInfo().uid,
                Host.app().getPackageName(), AppOpsManager.MODE_ERRORED);
        shadowOf(Host.app()).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        HomeActivity home = Host.launchHome();
        Host.tapText(home, "Junk Files");

        // The grid tap starts no activity; it shows the permission dialog instead.
        assertNull(shadowOf(home).peekNextStartedActivity());
        Fragment dialog = findPermissionDialog(home);
        assertNotNull("no permission dialog", dialog);
        // Clicking rl_permit2 is expected to open the system's all-files-access settings page,
        // which is checked below.
        dialog.getView().findViewById(R.id.rl_permit2).performClick();
        Host.idle(500);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next.getAction());

        // The user turns access on in Settings: the scan opens.
        Host.grantAllFilesAccess();
        Host.idle(500);
        CleanActivity clean = Host.followNextActivity(home);
        Host.idle(20000);
        assertEquals(new TreeSet<>(Arrays.asList("SomeApp/logs")), scannedPaths(clean));
    }

    private static Fragment findPermissionDialog(HomeActivity home) {
        // Checks each top-level fragment's children one level deep, then the fragment itself, and
        // returns the first match or null.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof PermissionDialogFragment) {
                    return child;
                }
            }
            if (fragment instanceof PermissionDialogFragment) {
                return fragment;
            }
        }
        return null;
    }

    /** The storage folder outlives a test in the same run: each test starts from an empty one. */
    private static void empty(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Depth first: a folder's contents are removed before the folder, because
                // File.delete fails on a folder that isn't empty.
                empty(child);
                child.delete();
            }
        }
    }

    private static String after(List<String> texts, String label) {
        int at = texts.indexOf(label);
        assertTrue(label + " not in " + texts, at >= 0 && at + 1 < texts.size());
        return texts.get(at + 1);
    }

    private static CleanActivity startClean() {
        ActivityController<CleanActivity> clean = Robolectric.buildActivity(CleanActivity.class).setup();
        // Allows the scan up to 20 s, then waits out the interstitial that ends it.
        Host.idle(20000);
        Host.watchAd(clean);
        return clean.get();
    }

    /** The paths of every junk row the scan put in the list, relative to the storage root. */
    private Set<String> scannedPaths(CleanActivity clean) {
        // The view model is scoped to this activity, so its lists are the ones this scan filled.
        CleanViewModel model = ViewModelProviders.of(clean).get(CleanViewModel.class);
        List<JunkItem> items = new ArrayList<>();
        addAll(items, model.getApkLiveData().getValue());
        addAll(items, model.getAdCacheLiveData().getValue());
        addAll(items, model.getTempCacheLiveData().getValue());
        Set<String> paths = new TreeSet<>();
        for (JunkItem item : items) {
            for (String path : item.filePaths()) {
                // Cuts the root path and its separator, so root + "/Download/old.apk" becomes
                // "Download/old.apk".
                paths.add(path.substring(root.getAbsolutePath().length() + 1));
            }
        }
        return paths;
    }

    private static void addAll(List<JunkItem> into, List<? extends JunkItem> items) {
        // A list the scan never set is null and is skipped.
        if (items != null) {
            into.addAll(items);
        }
    }

    /** Taps the check mark on the list row (header or item) showing this text. */
    private static void tapTick(Activity activity, String rowText) {
        View row = Host.findByText(activity.getWindow().getDecorView(), rowText);
        assertNotNull(rowText, row);
        // Climbs up to the view that is a direct child of the RecyclerView, so img_tag is looked
        // up inside this row and not in another one.
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.img_tag).performClick();
        Host.idle(500);
    }

    private void archiveOf(File apk, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registers archive info for this path so the APK reads as that package; files without
        // such info stay unreadable.
        shadowOf(Host.app().getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
    }

    private void installAppWithCache(String packageName, int uid, long cacheBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(Host.app().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN/LAUNCHER filter on the activity makes the package show as a launchable app.
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(main, launcher);
        StorageStats stats = new StorageStats();
        // Data matches cache and code is 4 MiB (1 << 22), but the expected Cache Junk figure of
        // 1.00MB equals cacheBytes alone.
        stats.cacheBytes = cacheBytes;
        stats.dataBytes = cacheBytes;
        stats.codeBytes = 1 << 22;
        ShadowStatsPerUid.BY_UID.put(uid, stats);
    }
}
