/*
 * Base for app models that hold an app name and a package name, with value equality on those two
 * fields. The ApplicationInfo is transient and plays no part in equals or hashCode.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

/**
 * model for base of AppModel
 */

public abstract class BaseAppModel {

    protected String appName;

    protected String packageName;

    /**
     * won't be serialized
     */
    @Nullable
    protected transient ApplicationInfo applicationInfo;

    public BaseAppModel() {
    }

    public BaseAppModel(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, with null counting as 0, so equal
        // models get equal hashes; with both names null the result is 0.
        int result = appName != null ? appName.hashCode() : 0;
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        return result;
    }

    public String getAppName() {
        return appName;
    }

    @Nullable
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationInfo(@Nullable ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check lets instances of different subclasses compare equal when their
        // names match.
        if (!(obj instanceof BaseAppModel)) {
            return false;
        }

        BaseAppModel packageModel = (BaseAppModel) obj;

        // Null-safe: two null app names count as equal, but one null and one non-null do not.
        if (appName != null ? !appName.equals(packageModel.appName) : packageModel.appName != null) {
            return false;
        }

        return packageName != null ? packageName.equals(packageModel.packageName) : packageModel.packageName == null;
    }


}
