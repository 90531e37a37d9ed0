/*
 * Describes an installed app as a junk item with clear type 0. Its one cleanup path is the app's
 * directory under Android/data on external storage. APK size, a separate size returned by size(),
 * version name, last update time and an optional ApplicationInfo are all filled in by setters
 * after construction. applicationInfo() and getApplicationInfo() return the same field, and the
 * source-dir and system-app checks fall back when that field is null.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public class InstalledAppModel extends SelectableAppModel implements ModelContracts.JunkItem {


    /**
     * 应用安装包大小
     */
    private long apkSize;
    /**
     * Returned by both size() and getSize(). It is separate from apkSize and stays 0 until setSize
     * runs.
     */
    private long size;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    private String versionName;

    /**
     * 应用最后升级安装时间
     */
    private long lastUpdateTime;

    /**
     * 应用信息
     */
    @Nullable
    protected ApplicationInfo applicationInfo;

    public InstalledAppModel(String packageName, String appName) {
        super(packageName, appName);
    }

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return applicationInfo;
    }

    @Override
    public List<String> filePaths() {
        // Built from the external storage root plus the package name, for example
        // <root>/Android/data/app.pkg. A null packageName would give a path ending in "null".
        String excludePath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/Android/data/"+packageName;
        return Arrays.asList(excludePath);
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    /**
     * 得到应用程序的应用信息
     */
    @Nullable
    @Override
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    @Override
    public void setApplicationInfo(@Nullable  ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * 获取应用安装包路径
     */
    public String getAppSourceDir() {
        // Null whenever no ApplicationInfo has been set.
        if (applicationInfo != null) {
            return applicationInfo.sourceDir;
        }

        return null;
    }

    /**
     * 判断是否是系统app
     */
    public boolean isSystemApp() {
        // Tests the FLAG_SYSTEM bit. An app without ApplicationInfo counts as non-system.
        if (applicationInfo == null) {
            return false;
        } else if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return true;
        } else {
            return false;
        }
    }


    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public String getName() {
        return appName;
    }

    @Override
    public long size() {
        return size;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int getIconDrawable() {
        return android.R.drawable.sym_def_app_icon;
    }

    @Override
    public int clearType() {
        return 0;
    }
}
