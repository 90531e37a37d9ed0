/*
 * Describes one APK or installed app with fixed metadata plus mutable flags for installed, backup
 * and selection state. The installed, backup and ApplicationInfo fields are transient, so
 * serialization skips them, while selected is not transient and is kept.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

public class AppPackageItem {
    public final String appName;
    public final String apkPath;
    public final String iconPath;
    public final String packageName;
    public final String versionName;
    public final long size;
    public final long dateModified;

    private transient boolean installed;
    private transient boolean backup;
    private transient ApplicationInfo applicationInfo;

    private boolean selected = false;

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public boolean isBackup() {
        return backup;
    }

    public boolean isInstalled() {
        return installed;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * True only when apkPath is non-null and non-empty and size is positive. An item built with
     * the no-arg constructor has a null path and a size of 0, so it returns false.
     */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(apkPath) && size > 0;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public AppPackageItem(String appName, String apkPath, String iconPath, String packageName,
                          String versionName, long size, long dateModified) {
        this.appName = appName;
        this.apkPath = apkPath;
        this.iconPath = iconPath;
        this.packageName = packageName;
        this.versionName = versionName;
        this.size = size;
        this.dateModified = dateModified;
    }

    /**
     * Every field is null or 0 here.
     */
    public AppPackageItem() {
        this(null, null, null, null, null, 0, 0);
    }


}
