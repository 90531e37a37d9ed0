/*
 * Robolectric tests for the virus scan, reached from the home grid or from a notification action.
 * install writes an APK file with chosen contents into the cache and registers a package whose
 * source paths point at it. The EICAR contents mark an app as risky, while any other text stays
 * harmless. Tests watch the scan's progress and end through VirusScanViewModel. They cover
 * uninstalling a risky app, the direct result page when nothing is found, and the replay of saved
 * verdicts within a five-minute hold-off that keys on a stored scan time.
 */
package com.vellaria.cleaner.booster.ui.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Job 7: virus scan, from the home screen's "Antivirus" grid item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class VirusScanJobTest {

    /** The EICAR anti-virus test file: harmless, and known to every scanner as "bad". */
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    /**
     * Folder under the app's cache dir that holds the fake APK files; host only names it, and
     * install creates it.
     */
    private File apks;

    @Before
    public void host() {
        Host.grantUsageAccess();
        // 4L << 30 is 4 GiB and 1L << 30 is 1 GiB, the memory figures the home screen needs at
        // launch.
        Host.memory(4L << 30, 1L << 30);
        // 4 << 20 is 4 MiB and 1 << 20 is 1 MiB, given for the data directory.
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
        apks = new File(Host.app().getCacheDir(), "apks");
    }

    @Test
    public void homeGridAntivirusListsThePlantedAppAsRiskyAndUninstallSendsTheDeleteIntent() throws Exception {
        // Three apps, of which only the torch APK holds the EICAR string.
        install("com.example.notes", "Notes", "a harmless app");
        install("com.example.torch", "Free Torch", EICAR);
        install("com.example.game", "Puzzle", "another harmless app");

        HomeActivity home = Host.launchHome();
        Host.tapText(home, "Antivirus");
        Intent start = shadowOf(home).getNextStartedActivity();
        // Built from the intent the home screen started, so the scan gets whatever extras the grid
        // item sets.
        ActivityController<SimpleCloudScanActivity> controller =
                Robolectric.buildActivity(SimpleCloudScanActivity.class, start).setup();
        SimpleCloudScanActivity scan = controller.get();
        List<Integer> progress = new ArrayList<>();
        // observeForever records every progress value from here on; the scan's threads keep
        // posting after setup.
        ViewModelProviders.of(scan).get(VirusScanViewModel.class).getProgress().observeForever(progress::add);
        awaitScanEnd(scan);

        // A value strictly between 0 and 80 shows the scan reported steps in between, and the last
        // value must be exactly 100.
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p > 0 && p < 80));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        List<String> texts = Host.texts(scan.getWindow().getDecorView());
        System.out.println("Scan screen: " + texts);
        assertTrue(texts.toString(), texts.contains("Found 1 risk"));
        assertTrue(texts.toString(), texts.contains("Free Torch"));
        assertFalse(texts.toString(), texts.contains("Notes"));
        assertFalse(texts.toString(), texts.contains("Puzzle"));

        Host.tapText(scan, "Free Torch");
        Host.tapText(scan, "Uninstall");
        Intent uninstall = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // ACTION_DELETE with a package: URI is the platform's uninstall request for that package.
        assertEquals("package:com.example.torch", uninstall.getDataString());

        // The user confirms in the platform's dialog and comes back to the list.
        shadowOf(Host.app().getPackageManager()).deletePackage("com.example.torch");
        // Cycling the lifecycle stands in for returning from the uninstall dialog; on return the
        // scan must notice the package is gone, open the result page and finish.
        controller.pause().stop().restart().start().resume();
        Host.idle(2000);
        OptimzeResultActivity result = Host.followNextActivity(scan);
        List<String> resultTexts = Host.texts(result.getWindow().getDecorView());
        System.out.println("Result screen: " + resultTexts);
        assertTrue(resultTexts.toString(), resultTexts.contains("Your phone is safe"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void notificationVirusActionOpensTheScan() {
        // Builds the same intent a notification's virus action carries, with the action name and
        // the source.
        Intent action = HomeActivity.createActionIntent(Host.app(), "virus", "notification");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, action).setup().get();
        Host.idle(3000);

        SimpleCloudScanActivity scan = Host.followNextActivity(home);
        assertTrue(texts(scan).toString(), texts(scan).contains("Antivirus"));
    }

    @Test
    public void noRiskyAppGoesStraightToTheCleanResultAndRecordsTheScan() throws Exception {
        install("com.example.notes", "Notes", "a harmless app");
        install("com.example.game", "Puzzle", "another harmless app");

        // With no risky app, the scan's end opens the result page directly.
        SimpleCloudScanActivity scan = startScan();

        OptimzeResultActivity result = Host.followNextActivity(scan);
        List<String> texts = Host.texts(result.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Your phone is safe"));
        assertTrue(texts.toString(), texts.contains("No threats found"));
        // A finished scan records both its time and the packages it covered; the sets are
        // compared, so order doesn't count.
        assertTrue(BoosterPrefs.isVirusScanRecent());
        assertEquals(new HashSet<>(Arrays.asList("com.example.notes", "com.example.game")),
                new HashSet<>(BoosterPrefs.loadVirusScannedAppList()));
    }

    @Test
    public void aScanWithinFiveMinutesReplaysTheSavedVerdictsLeavingOutAppsRemovedMeanwhile() throws Exception {
        // A phone with a hundred apps, the risky one installed last.
        for (int i = 0; i < 100; i++) {
            // A hundred harmless apps are installed before the risky one, so the replay has to
            // keep verdicts right up to the last app.
            install("com.example.app" + i, "App " + i, "harmless app " + i);
        }
        install("com.example.torch", "Free Torch", EICAR);
        assertTrue(texts(startScan()).contains("Free Torch"));
        // Scanned again at once: the saved verdicts are replayed, for every app up to the last.
        assertTrue(texts(startScan()).contains("Free Torch"));

        // Installed after the scan: within the hold-off the saved verdicts are shown again, unscanned.
        install("com.example.wallet", "Wallet Pro", EICAR);
        // Inside the hold-off the saved verdicts are reused, so the new risky app goes unscanned
        // and unlisted.
        List<String> replay = texts(startScan());
        assertTrue(replay.toString(), replay.contains("Free Torch"));
        assertFalse(replay.toString(), replay.contains("Wallet Pro"));

        // The risky app was uninstalled meanwhile: the replay finds nothing left.
        shadowOf(Host.app().getPackageManager()).deletePackage("com.example.torch");
        // The replay drops verdicts for uninstalled apps; with none left it opens the result page.
        SimpleCloudScanActivity clean = startScan();
        assertFalse(texts(clean).contains("Free Torch"));
        assertEquals(OptimzeResultActivity.class.getName(),
                shadowOf(clean).getNextStartedActivity().getComponent().getClassName());

        // Five minutes after the scan the new app gets scanned.
        SharedPreferences prefs = App.getPreferences();
        // Moving the stored time back by 300_000 ms, five minutes, ends the hold-off; commit
        // writes at once, so the next scan reads it.
        prefs.edit().putLong("last_scan_virus_time", prefs.getLong("last_scan_virus_time", 0) - 300_000).commit();
        List<String> rescan = texts(startScan());
        assertTrue(rescan.toString(), rescan.contains("Wallet Pro"));
    }

    private static SimpleCloudScanActivity startScan() {
        SimpleCloudScanActivity scan = Robolectric.buildActivity(SimpleCloudScanActivity.class).setup().get();
        awaitScanEnd(scan);
        return scan;
    }

    private static void awaitScanEnd(SimpleCloudScanActivity scan) {
        VirusScanViewModel model = ViewModelProviders.of(scan).get(VirusScanViewModel.class);
        // The scan's own threads run on the real clock: wait for its end, not for a set time.
        for (int i = 0; i < 120 && model.getScanFinished().getValue() == null; i++) {
            // At most 120 rounds of 1000 ms; if the scan never finishes the loop just ends and the
            // caller's assertions fail.
            Host.idle(1000);
        }
        // Once the scan has finished, a further 2 s lets the UI that follows it, such as the
        // result page, run.
        Host.idle(2000);
    }

    private static List<String> texts(SimpleCloudScanActivity scan) {
        return Host.texts(scan.getWindow().getDecorView());
    }

    /** An installed app whose APK file holds the given content. */
    private void install(String packageName, String label, String apkContent) throws IOException {
        // mkdirs is harmless once the folder exists, so every call can make it.
        apks.mkdirs();
        File apk = new File(apks, packageName + ".apk");
        // ASCII bytes keep the EICAR string byte for byte as written.
        Files.write(apk.toPath(), apkContent.getBytes(StandardCharsets.US_ASCII));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Both source paths name the same file, so a scanner reading either one gets the planted
        // contents.
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(Host.app().getPackageManager()).installPackage(info);
    }
}
