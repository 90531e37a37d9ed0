/*
 * Static helpers with no shared state. They read values from system services, StatFs and /proc,
 * and act on packages through the package manager, the activity manager and intents. Network
 * checks share getActiveNetworkInfo, and both memory getters share getMemoryInfo. backupApp works
 * on disk and, unlike the rest, reports failures by throwing IOException. The uninstall helpers
 * log and swallow theirs.
 */
package com.vellaria.cleaner.booster.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.View;

import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.AppPackageItem;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.model.StorageInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * System helpers: memory and storage totals, network state, installed packages (check, uninstall,
 * back up the APK), a process's CPU time and small text and view helpers.
 */
public class SystemUtils {

    private SystemUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * A null value never matches, because equals is called on the array element and returns false
     * for null.
     */
    public static boolean containsString(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String s : array) {
            if (s != null && s.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A sideways shake that settles back at the view's place (wrong-password feedback).
     */
    public static ObjectAnimator createShakeAnimator(View view) {
        // At density 2, d is 16 px, so the view moves through 0, 16, -16, 16, -16, 8, -8 and 0 px
        // over 500 ms, ending where it started.
        float d = dpToPx(view.getResources(), 8);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                0, d, -d, d, -d, d / 2, -d / 2, 0);
        animator.setDuration(500);
        return animator;
    }

    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String formatSize(long size) {
        return FileSizeFormatter.formatSize(size);
    }

    /**
     * A byte count per second, e.g. 2048 gives "2.00KB/s".
     */
    public static String formatSpeed(long bytesPerSecond) {
        return FileSizeFormatter.formatSize(bytesPerSecond) + "/s";
    }

    public static long getTotalMemory(Context context) {
        return getMemoryInfo(context).totalMem;
    }

    public static long getAvailableMemory(Context context) {
        return getMemoryInfo(context).availMem;
    }

    /**
     * The system service is used without a null check, and the memory fields are in bytes.
     */
    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    /**
     * Total and free bytes of the data partition.
     */
    public static StorageInfo getInternalStorageInfo(Context context) {
        // getTotalBytes and getAvailableBytes need API 18 or later. Available bytes are those
        // usable by this app, which can be fewer than free.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return new StorageInfo(statFs.getTotalBytes(), statFs.getAvailableBytes());
    }

    /**
     * Total and free bytes of the shared (external) storage.
     */
    public static StorageInfo getExternalStorageInfo() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return new StorageInfo(statFs.getTotalBytes(), statFs.getAvailableBytes());
    }

    /**
     * User plus system CPU time of the process in clock ticks (fields 14 and 15 of
     * /proc/[pid]/stat); 0 when it cannot be read.
     */
    public static long getProcessCpuTime(int pid) {
        // The whole line is one read. A missing file for an ended process, or a short line, ends
        // in the catch below.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/stat"))) {
            String line = reader.readLine();
            // The name in parentheses may hold spaces, so fields are counted after its ")".
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            // After the ')' and its space, index 0 is field 3 (the state), so index 11 is field 14
            // (utime) and index 12 is field 15 (stime). "(a b) S 1 ..." splits the same way as
            // "(ab) S 1 ...".
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (Exception e) {
            // Every failure, including a parse error, gives 0, so 0 is not proof of an idle
            // process.
            return 0;
        }
    }

    /**
     * The SSID of the connected Wi-Fi network without its quotes.
     */
    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // getSSID can still return an "<unknown ssid>" placeholder when the system withholds the
        // name, and that placeholder is passed through.
        String ssid = info == null ? "" : info.getSSID();
        // The length check stops a lone '"' from counting as both quotes. "\"Home\"" becomes Home.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean hasUsageAccess(Context context) {
        return PermissionUtils.hasUsageStatsPermission(context);
    }

    /**
     * Frees memory: asks the system to kill the background processes of every installed app that
     * is not a system app (this app excepted).
     */
    public static void initialize(Context context) {
        // killBackgroundProcesses requires the KILL_BACKGROUND_PROCESSES permission, and it leaves
        // processes in the foreground running.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo app : apps) {
            // Apps flagged as system apps are left alone, and so is this app's own package.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || app.packageName.equals(context.getPackageName())) {
                continue;
            }
            am.killBackgroundProcesses(app.packageName);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only the active network is checked, so Wi-Fi that is connected but not the default
        // network reports false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Any package visible to this app counts, enabled or not. NameNotFoundException is the
            // only not-installed signal.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system's uninstall prompt for the package.
     */
    public static void uninstallPackage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // An activity context can start the prompt in its own task. Any other context needs
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One uninstall prompt per package.
     */
    public static void uninstallPackages(Activity activity, List<String> packageNames) {
        // Each start returns at once, so the prompts pile up and the user handles them one at a
        // time.
        for (String packageName : packageNames) {
            uninstallPackage(activity, packageName);
        }
    }

    /**
     * Copies the app's APK into the backup folder (BoosterPrefs.getBackupDirectory()) as
     * "label_version.apk" and returns the copy as a backup item.
     */
    public static AppPackageItem backupApp(InstalledAppModel app) throws IOException {
        File source = new File(app.getAppSourceDir());
        File dir = new File(BoosterPrefs.getBackupDirectory());
        // IOException is thrown only when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Backslash, slash, colon, star, question mark, quote, angle brackets, pipe and whitespace
        // all become '_'. "My App" with version "1.2/3" gives "My_App_1.2_3".
        String name = (app.getAppName() + "_" + app.getVersionName()).replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        // A backup with the same name is overwritten, since FileOutputStream truncates the
        // existing file.
        File target = new File(dir, name + ".apk");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            // read returns -1 at the end of the stream, and the loop also stops on a 0 read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        // Built after the streams are closed, so length and lastModified describe the finished
        // copy.
        AppPackageItem item = new AppPackageItem(app.getAppName(), target.getPath(), null,
                app.getPackageName(), app.getVersionName(), target.length(), target.lastModified());
        item.setApplicationInfo(app.getApplicationInfo());
        item.setInstalled(true);
        item.setBackup(true);
        return item;
    }
}
