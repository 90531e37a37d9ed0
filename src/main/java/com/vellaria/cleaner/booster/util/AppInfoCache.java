/*
 * Per-package key/value store backed by the private "appPackageInfo" SharedPreferences file. The
 * app name is stored under the bare package name. APK size and launch count use the package name
 * plus ":KEY_APK_SIZE" or ":LAUNCHER_TIME", and a Gson-serialised AppPackageItem uses a key ending
 * in "KEY_BACK_UP". Writes use apply(), so reads through the same prefs see them at once while the
 * disk write happens later. Instances come from injection as a singleton.
 */
package com.vellaria.cleaner.booster.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.AppPackageItem;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppInfoCache {
    private static final String APK_SIZE_SUFFIX = ":KEY_APK_SIZE";
    private static final String LAUNCHER_TIME_SUFFIX = ":LAUNCHER_TIME";
    private static final String BACKUP_SUFFIX = "KEY_BACK_UP";
    private Gson gson = new Gson();
    private static final String PREFS_NAME = "appPackageInfo";
    private SharedPreferences prefs;

    @Inject
    AppInfoCache(App context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Static read of the same file that needs no injected instance; given a package name, it
     * returns the stored app name or null.
     */
    public static String getPrefString(String key) {
        return App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * A missing count reads as 0, so the first call stores 1 and the next stores 2.
     */
    public void incrementLauncherTime(String pkgName) {
        long launchTime = getLauncherTime(pkgName);
        prefs.edit()
                .putLong(pkgName + LAUNCHER_TIME_SUFFIX, launchTime + 1)
                .apply();
    }

    public long getApkSize(String pkgName) {
        return prefs.getLong(pkgName + APK_SIZE_SUFFIX, 0);
    }

    public String getAppName(String pkgName) {
        return prefs.getString(pkgName, null);
    }

    /**
     * Returns null when nothing is stored or the stored string is empty. Save and remove key by
     * model.apkPath, so a saved model is found only when its apkPath is passed here.
     */
    public AppPackageItem getBackupModel(String pkgName) {
        AppPackageItem model = null;
        String json = prefs.getString(pkgName + BACKUP_SUFFIX, null);
        if (!TextUtils.isEmpty(json)) {
            model = gson.fromJson(json, AppPackageItem.class);
        }
        return model;
    }

    public long getLauncherTime(String pkgName) {
        return prefs.getLong(pkgName + LAUNCHER_TIME_SUFFIX, 0);

    }

    public void setApkSize(String pkgName, long size) {
        prefs.edit()
                .putLong(pkgName + APK_SIZE_SUFFIX, size)
                .apply();
    }

    public void setAppName(String pkgName, String appName) {
        prefs.edit()
                .putString(pkgName, appName)
                .apply();
    }


    public void removeBackupModel(AppPackageItem model) {
        prefs.edit()
                .remove(model.apkPath + BACKUP_SUFFIX)
                .apply();
    }

    public void saveBackupModel(AppPackageItem model) {
        // A null model is ignored rather than stored.
        if (model == null) {
            return;
        }
        prefs.edit()
                .putString(model.apkPath + BACKUP_SUFFIX, gson.toJson(model))
                .apply();
    }
}
