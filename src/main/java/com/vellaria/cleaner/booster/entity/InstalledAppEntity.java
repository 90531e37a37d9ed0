/*
 * Holds details of one installed app, named at construction by package name and app name, with
 * ApplicationInfo, sizes, version and update time filled in later through setters. Equality and
 * hashing use only packageName and appName, so two records that differ in size or version still
 * compare equal and land in the same hash bucket. isSystemApp reads the system flag from the
 * optional ApplicationInfo, and a record without one counts as a user app.
 */
package com.vellaria.cleaner.booster.entity;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

public class InstalledAppEntity implements Identifiable {

    private String packageName;
    @Nullable
    private ApplicationInfo applicationInfo;
    private long apkSize;
    private String appName;
    private String versionName;
    private long lastUpdateTime;
    private long size;
    private long totalSize;


    public InstalledAppEntity(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstalledAppEntity)) {
            return false;
        }

        InstalledAppEntity otherEntity = (InstalledAppEntity) obj;
        // Both fields of this record must be non-null here, because equals is called on them; a
        // null packageName or appName on this side throws NullPointerException.
        return packageName.equals(otherEntity.packageName) && appName.equals(otherEntity.appName);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal records hash alike; for
        // example, field hashes 10 and 7 give 10 * 31 + 7 = 317.
        return packageName.hashCode() * 31 + appName.hashCode();
    }


    @Override
    public String getPackageName() {
        return packageName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getAppName() {
        return appName;
    }

    @Nullable
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getSize() {
        return size;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getVersionName() {
        return versionName;
    }


    public boolean isSystemApp(){
        if(applicationInfo==null){
            return false;
        }
        // FLAG_SYSTEM is a single bit within flags, so masking it out and testing for non-zero
        // reports a system app whatever other flags are set.
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationInfo(@Nullable ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
