/*
 * Covers the cleanup popups shown after an app is installed or removed. The tests write real files
 * under the simulated external storage and start a tip activity, either directly or through the
 * push service's package broadcasts. They then press Clean or Cancel and check which files still
 * exist. startNext takes the next activity the application queued, builds it by class name and
 * returns it, so each step reads the tip the step before opened. The external root is emptied
 * before each test, so files from one test never satisfy another.
 */
package com.vellaria.cleaner.booster.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.vellaria.cleaner.booster.model.ApkInfoModel;
import com.vellaria.cleaner.booster.service.LocalPushService;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** Job 19: the post-install and post-uninstall cleanup popups, opened from the platform's package broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class CleanupTipsJobTest {

    /**
     * Root of the simulated external storage, reset in host before each test.
     */
    private File root;

    @Before
    public void host() {
        root = Host.externalStorage();
        empty(root);
        Host.grantAllFilesAccess();
    }

    private static void empty(File dir) {
        // listFiles returns null for a plain file, which ends the recursion. Children are emptied
        // before their own delete because a directory deletes only when empty; the root itself is
        // kept.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                empty(f);
                f.delete();
            }
        }
    }

    @Test
    public void installTipDeletesTheInstallerApk() throws Exception {
        File apk = Host.writeFile(new File(root, "Download"), "game-setup.apk", 4000);
        File other = Host.writeFile(new File(root, "Download"), "other.apk", 4000);
        ApplicationInfo info = install("com.example.game", "Space Game");

        InstallApkCleanTipActivity.start(Host.app(), new ApkInfoModel(apk.getPath(), info), false);
        Activity tip = startNext();
        List<String> texts = Host.texts(tip.getWindow().getDecorView());
        System.out.println("Install tip: " + texts);
        // 4000 bytes shows as "4.00 kB", so sizes are shown in units of 1000 bytes.
        assertTrue(texts.toString(), texts.contains("Space Game is installed. Its APK file (4.00 kB) is no longer needed. Delete it?"));

        Host.tapText(tip, "Clean");
        Host.idle(1000);
        assertFalse(apk.exists());
        // The second APK in the same folder shows that only the file named in the model is
        // deleted.
        assertTrue(other.exists());
        assertTrue(tip.isFinishing());
        // After cleaning, the tip finishes and hands over to the result screen.
        assertEquals(OptimzeResultActivity.class.getName(), shadowOf(tip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void installTipCancelKeepsTheApk() throws Exception {
        File apk = Host.writeFile(new File(root, "Download"), "game-setup.apk", 4000);
        InstallApkCleanTipActivity.start(Host.app(), new ApkInfoModel(apk.getPath(), install("com.example.game", "Space Game")), false);
        Activity tip = startNext();
        Host.tapText(tip, "Cancel");
        Host.idle(1000);
        assertTrue(apk.exists());
        assertTrue(tip.isFinishing());
    }

    @Test
    public void uninstallTipDeletesTheLeftoverFolderAndNothingElse() throws Exception {
        File leftover = new File(root, "SpaceGame");
        Host.writeFile(new File(leftover, "saves"), "slot1.dat", 3000);
        Host.writeFile(leftover, "config.json", 100);
        // SpaceGameHD begins with the leftover folder's name, so this checks that deletion matches
        // the exact path and not a name prefix.
        File neighbour = Host.writeFile(new File(root, "SpaceGameHD"), "keep.dat", 100);

        // 3100 is the byte total of the two files in the leftover folder, 3000 plus 100.
        UninstallAppTipActivity.start(Host.app(), "Space Game", leftover.getPath(), 3100);
        Activity tip = startNext();
        Host.tapText(tip, "Clean");
        Host.idle(1000);
        assertFalse(leftover.exists());
        assertTrue(neighbour.exists());
        assertEquals(OptimzeResultActivity.class.getName(), shadowOf(tip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uninstallTipLeavesSharedFoldersAndPathsOutsideStorage() throws Exception {
        File download = new File(root, "Download");
        File photo = Host.writeFile(download, "photo.jpg", 100);
        File outside = Host.writeFile(Host.app().getFilesDir(), "private.dat", 100);

        // Both targets go through the same Clean tap: the shared Download folder and a file in
        // app-private storage outside the external root; neither may be removed.
        for (File target : new File[] {download, outside}) {
            UninstallAppTipActivity.start(Host.app(), "Space Game", target.getPath(), 100);
            Host.tapText(startNext(), "Clean");
            Host.idle(1000);
        }
        assertTrue(photo.exists());
        assertTrue(outside.exists());
    }

    @Test
    public void packageBroadcastsOpenTheTipsThroughThePushService() throws Exception {
        File apk = Host.writeFile(new File(root, "Download"), "game-setup.apk", 4000);
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.game";
        archive.applicationInfo = install("com.example.game", "Space Game");
        // Registers the APK path as an archive of com.example.game, so the install broadcast can
        // be matched to that installer file.
        shadowOf(Host.app().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        // A leftover folder that the shipped junk database names for WhatsApp.
        Host.writeFile(new File(root, "WhatsApp/Media"), "voice.opus", 3000);
        LocalPushService.start(Host.app());
        // Building the service from the intent that start queued creates it, so it is running when
        // the broadcasts below are sent.
        Robolectric.buildService(LocalPushService.class, shadowOf(Host.app()).getNextStartedService()).create();

        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        Host.idle(3000);
        Activity tip = startNext();
        assertTrue(Host.texts(tip.getWindow().getDecorView()).contains(
                "Space Game is installed. Its APK file (4.00 kB) is no longer needed. Delete it?"));
        // The tip's "Don't ask again" box, then Cancel: the next install opens nothing.
        Host.tapText(tip, "Don't ask again");
        Host.tapText(tip, "Cancel");

        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.whatsapp")));
        Host.idle(1000);
        // 3000 bytes of leftover reads as "3.00 kB", in the same 1000-byte units as the install
        // tip.
        assertTrue(Host.texts(startNext().getWindow().getDecorView()).contains(
                "WhatsApp was uninstalled and left 3.00 kB of residual files. Clean them now?"));

        Host.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        Host.idle(3000);
        // startNext consumed every earlier queued start, so an empty queue here means the second
        // install opened no tip after "Don't ask again".
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    private static Activity startNext() {
        // Takes and removes the next queued activity start from the application, whichever
        // component queued it.
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        try {
            Activity activity = (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Host.idle(1000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static ApplicationInfo install(String pkg, String label) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        shadowOf(Host.app().getPackageManager()).installPackage(p);
        // Returned so a test can pair it with an APK path in an ApkInfoModel.
        return p.applicationInfo;
    }
}
