/*
 * Robolectric tests of the app manager, covering the installed-apps tab and the APK files tab.
 * @Before empties external storage and installs three user apps and one system app, each backed by
 * a real APK file of known size. The tests cover the sorted list, backing up into CleanerBackUp,
 * installing a backup through a content URI, the unknown-sources detour, uninstall and app info
 * intents, the package-removed refresh and activity recreation during a backup. The helpers find
 * fragments and their data bindings, poll with until, and reach dialog actions by child position.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.databinding.FragmentApkFilesBinding;
import com.vellaria.cleaner.databinding.FragmentAppManagerBinding;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 8: the app manager, from the home screen's tools list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class AppManagerJobTest {

    /**
     * The external storage directory, emptied before each test so backups from earlier tests don't
     * appear in the APK tab.
     */
    private File root;

    @Before
    public void host() throws Exception {
        root = Host.externalStorage();
        empty(root);
        Host.grantAllFilesAccess();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
        // Both the data partition and external storage get the same 4 MiB total and 1 MiB figures.
        Host.storage(root, 4 << 20, 1 << 20);
        // Three apps the user installed and one system app, each with its APK file.
        // By size: Bravo, Charlie, Alpha; by last update: Charlie, Alpha, Bravo; by name: Alpha, Bravo, Charlie.
        install("com.example.alpha", "Alpha", 100_000, 2_000L, false);
        install("com.example.bravo", "Bravo", 300_000, 3_000L, false);
        install("com.example.charlie", "Charlie", 200_000, 1_000L, false);
        // The system flag is set so that this app's absence from the list can be asserted.
        install("com.android.settings", "Settings", 900_000, 500L, true);
    }

    @Test
    public void toolsAppManagerListsUserAppsBySizeBacksOneUpAndInstallsTheBackup() throws Exception {
        HomeActivity home = Host.launchHome();
        Host.tapText(home, "App Manager");
        AppManagerActivity manager = Host.followNextActivity(home);
        awaitApps(manager);

        List<String> texts = Host.texts(manager.getWindow().getDecorView());
        System.out.println("App manager: " + texts);
        assertEquals(Arrays.asList("Bravo", "Charlie", "Alpha"), appNames(texts));
        // 300,000 bytes are shown as "300 kB", with the size text right after the name in view
        // order.
        assertEquals("300 kB", texts.get(texts.indexOf("Bravo") + 1));
        assertFalse(texts.toString(), texts.contains("Settings"));

        tick(manager, "Alpha");
        appsBinding(manager).btnBackUp.performClick();
        // The expected name joins the label and the versionName "1.0" that install() sets.
        File backup = new File(root, "CleanerBackUp/Alpha_1.0.apk");
        // until returns quietly on timeout, so the assertions below report what went wrong.
        until(() -> backup.length() == 100_000);
        assertTrue(backup.exists());
        assertEquals(100_000, backup.length());

        ((ViewPager) manager.findViewById(R.id.view_pager)).setCurrentItem(1);
        View apkTab = fragment(manager, ApkFilesFragment.class).getView();
        until(() -> Host.texts(apkTab).contains("Alpha"));
        List<String> apkTexts = Host.texts(apkTab);
        System.out.println("APK files: " + apkTexts);
        assertTrue(apkTexts.toString(), apkTexts.contains("Alpha"));

        // With install permission granted, the installer opens at once; the last test covers the
        // case without it.
        shadowOf(manager.getPackageManager()).setCanRequestPackageInstalls(true);
        tap(Host.findByText(apkTab, "Alpha"));
        installAction().performClick();
        Host.idle(500);
        Intent install = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.vellaria.cleaner.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath(), install.getData().getPath().endsWith("/CleanerBackUp/Alpha_1.0.apk"));
    }

    @Test
    public void sortChoiceOrdersTheListAndIsKeptSearchFiltersByName() {
        AppManagerActivity manager = openManager();
        FragmentAppManagerBinding apps = appsBinding(manager);

        // Position 1 gives Charlie, Alpha, Bravo, matching lastUpdateTime 1,000, 2,000 and 3,000
        // in ascending order; position 2 sorts by name.
        apps.spinner.setSelection(1);
        Host.idle(500);
        assertEquals(Arrays.asList("Charlie", "Alpha", "Bravo"), shownApps(manager));
        apps.spinner.setSelection(2);
        Host.idle(500);
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), shownApps(manager));
        // The choice is kept: the screen opened again sorts by name.
        manager.finish();
        // The saved value is the spinner position picked last.
        assertEquals(2, BoosterPrefs.getAppSortType());
        manager = openManager();
        apps = appsBinding(manager);
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), shownApps(manager));

        searchIcon(apps, true).performClick();
        // "AR" leaves only Charlie, which shows that the filter ignores case, since "charlie"
        // contains "ar" and neither "alpha" nor "bravo" does.
        apps.editView.setText("AR");
        Host.idle(500);
        assertEquals(Arrays.asList("Charlie"), shownApps(manager));
        searchIcon(apps, false).performClick();
        Host.idle(500);
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), shownApps(manager));
    }

    @Test
    public void uninstallAsksThePlatformForEachTickedAppAndTheRemovedAppLeavesTheList() {
        AppManagerActivity manager = openManager();
        FragmentAppManagerBinding apps = appsBinding(manager);

        // With nothing ticked, only a toast appears and no activity is started.
        apps.btnUninstall.performClick();
        assertEquals("Please select at least one app", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(manager).getNextStartedActivity());

        tick(manager, "Bravo");
        tick(manager, "Alpha");
        apps.btnUninstall.performClick();
        List<String> asked = new ArrayList<>();
        Intent intent;
        // Drains every started activity; the package URIs are sorted because the order of the
        // requests is not checked.
        while ((intent = shadowOf(manager).getNextStartedActivity()) != null) {
            assertEquals(Intent.ACTION_DELETE, intent.getAction());
            asked.add(intent.getData().toString());
        }
        Collections.sort(asked);
        assertEquals(Arrays.asList("package:com.example.alpha", "package:com.example.bravo"), asked);

        shadowOf(Host.app().getPackageManager()).deletePackage("com.example.bravo");
        // After the package is deleted and the broadcast is sent, the list reloads to Charlie
        // (200,000 bytes) then Alpha (100,000 bytes), still by size.
        manager.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.bravo")));
        Host.idle(500);
        assertEquals(Arrays.asList("Charlie", "Alpha"), shownApps(manager));
    }

    @Test
    public void turningTheScreenDuringABackupClosesItsDialogInsteadOfCrashing() {
        ActivityController<AppManagerActivity> controller = Robolectric.buildActivity(AppManagerActivity.class).setup();
        awaitApps(controller.get());
        tick(controller.get(), "Alpha");
        appsBinding(controller.get()).btnBackUp.performClick();
        Host.idle(500);
        // fragment() throws when there is no match, so this line asserts that the backup dialog is
        // showing.
        fragment(controller.get(), BackUpDialogFragment.class);

        // recreate() runs the configuration-change teardown and rebuild while the dialog is up.
        controller.recreate();
        Host.idle(500);
        for (Fragment shown : controller.get().getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof BackUpDialogFragment);
        }
    }

    @Test
    public void appInfoShowsTheTappedAppAndHandsUninstallAndClearDataToThePlatform() {
        AppManagerActivity manager = openManager();

        Host.tapText(manager, "Charlie");
        List<String> info = Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(info.toString(), info.containsAll(Arrays.asList("Charlie", "Package: com.example.charlie",
                "Version: 1.0", "Total size: 200 kB")));
        // Action 4 is uninstall; the request carries the tapped app's package URI.
        appInfoAction(4).performClick();
        Host.idle(500);
        Intent uninstall = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.charlie", uninstall.getDataString());

        Host.tapText(manager, "Alpha");
        appInfoAction(2).performClick();
        Host.idle(500);
        // The details screen is read from the application's queue of started activities, not the
        // activity's.
        Intent details = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.alpha", details.getDataString());
    }

    @Test
    public void installWithoutThePermissionOpensTheUnknownSourcesScreenAndInstallsOnReturn() {
        AppManagerActivity manager = openManager();
        tick(manager, "Charlie");
        appsBinding(manager).btnBackUp.performClick();
        ((ViewPager) manager.findViewById(R.id.view_pager)).setCurrentItem(1);
        until(() -> Host.texts(fragment(manager, ApkFilesFragment.class).getView()).contains("Charlie"));

        // Without install permission, the app opens the unknown-sources screen for its own package
        // instead of the installer.
        shadowOf(manager.getPackageManager()).setCanRequestPackageInstalls(false);
        tap(Host.findByText(fragment(manager, ApkFilesFragment.class).getView(), "Charlie"));
        installAction().performClick();
        Host.idle(500);
        Intent settings = shadowOf(manager).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.vellaria.cleaner", settings.getDataString());

        // The user allows it and comes back: the installer opens.
        shadowOf(manager.getPackageManager()).setCanRequestPackageInstalls(true);
        // The permission is granted before the result is delivered, so the check on return opens
        // the installer.
        shadowOf(manager).receiveResult(settings, Activity.RESULT_OK, null);
        Host.idle(500);
        Intent install = shadowOf(manager).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Ticked and cleaned, the backup file is deleted and the result page tells the space freed.
        File backup = new File(root, "CleanerBackUp/Charlie_1.0.apk");
        View apkTab = fragment(manager, ApkFilesFragment.class).getView();
        View row = Host.findByText(apkTab, "Charlie");
        // Climbs from the name text to the row that contains the tick mark.
        while (row.findViewById(R.id.img_tag) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.img_tag).performClick();
        ((FragmentApkFilesBinding) DataBindingUtil.findBinding(apkTab)).btnClean.performClick();
        until(() -> !Host.texts(apkTab).contains("Charlie"));
        assertFalse(backup.exists());
        Intent result = shadowOf(manager).getNextStartedActivity();
        assertEquals(OptimzeResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(Host.texts(apkTab).contains("Charlie"));
    }

    private AppManagerActivity openManager() {
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        awaitApps(manager);
        return manager;
    }

    /** Lets the app work until the installed apps are listed. */
    private static void awaitApps(FragmentActivity activity) {
        until(() -> appsBinding(activity).loadingView.getVisibility() == View.GONE);
    }

    /** Lets the app work until the condition holds, for at most 30 s of its time. */
    private static void until(BooleanSupplier done) {
        // The condition is checked before each 200 ms idle, so one that already holds costs
        // nothing; after 150 rounds the loop simply stops.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Host.idle(200);
        }
    }

    /** The apps the list shows now, top to bottom. */
    private static List<String> shownApps(FragmentActivity activity) {
        return appNames(Host.texts(fragment(activity, AppManagerFragment.class).getView()));
    }

    /** The search bar's icons: the magnifier opens the search, the back arrow closes it. */
    private static View searchIcon(FragmentAppManagerBinding apps, boolean open) {
        // The icons are picked by child position in the search field's parent: index 1 opens the
        // search and index 0 closes it.
        ViewGroup column = (ViewGroup) apps.editView.getParent();
        return column.getChildAt(open ? 1 : 0);
    }

    /**
     * Writes an APK of apkBytes bytes and points both source paths at it, so sizes read from the
     * file match apkBytes. The versionName "1.0" feeds the backup file name and the info dialog.
     */
    private void install(String packageName, String label, int apkBytes, long updated, boolean system) throws Exception {
        File apk = Host.writeFile(new File(Host.app().getCacheDir(), "apks"), packageName + ".apk", apkBytes);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(Host.app().getPackageManager()).installPackage(info);
    }

    /** The app names in the order the list shows them. */
    private static List<String> appNames(List<String> texts) {
        // Keeps only the four known labels, in the order given; Settings is included so that its
        // absence can be checked.
        List<String> names = new ArrayList<>();
        for (String text : texts) {
            if (Arrays.asList("Alpha", "Bravo", "Charlie", "Settings").contains(text)) {
                names.add(text);
            }
        }
        return names;
    }

    private static FragmentAppManagerBinding appsBinding(FragmentActivity activity) {
        return DataBindingUtil.findBinding(fragment(activity, AppManagerFragment.class).getView());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the check mark of the row showing this app. */
    private static void tick(Activity activity, String name) {
        View view = Host.findByText(activity.getWindow().getDecorView(), name);
        assertNotNull(name, view);
        // findViewById also matches the view itself and its descendants, so the climb stops at the
        // first ancestor that holds the tick mark.
        while (view.findViewById(R.id.img_tag) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(R.id.img_tag).performClick();
    }

    /** Taps the view, or its nearest clickable parent, as a finger would. */
    private static void tap(View view) {
        // Climbing stops at a clickable view or when the parent is no longer a View, as at the
        // view root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle(500);
    }

    /** An action of the app info dialog: 0 back up, 1 close, 2 clear data, 3 force stop, 4 uninstall. */
    private static View appInfoAction(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // Actions are picked by child index in the parent of tv_title, so changing the layout
        // order changes which action each index hits.
        return ((ViewGroup) dialog.findViewById(R.id.tv_title).getParent()).getChildAt(index);
    }

    /** The install action of the backup APK dialog (its fourth action view). */
    private static View installAction() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View content = dialog.findViewById(R.id.tv_install);
        assertNotNull(content);
        return ((ViewGroup) content.getParent()).getChildAt(3);
    }

    /**
     * Deletes the contents recursively but keeps dir itself; listFiles returns null for a plain
     * file, which ends the recursion.
     */
    private static void empty(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                empty(child);
                child.delete();
            }
        }
    }
}
