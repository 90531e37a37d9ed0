/*
 * Holds one installed app with the usage figures AppUsageLoader fills in after construction; only
 * the app model is set by the constructor, and every number stays 0 until a setter changes it.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.model.InstalledAppModel;

public class AppUsageInfo {

    private InstalledAppModel appModel;

    private long launcherCount = 0;
    private long totalTimeForeground = 0;

    /**
     * Holds the last-used time from usage stats; in AppUsageLoader's fallback it is 1 for the
     * latest launched game and 0 otherwise.
     */
    private long lastTimestamp = 0;

    public AppUsageInfo(InstalledAppModel model) {
        this.appModel = model;
    }

    public InstalledAppModel getAppModel() {
        return appModel;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public long getLauncherCount() {
        return launcherCount;
    }

    public long getTotalTimeForeground() {
        return totalTimeForeground;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public void setLauncherCount(long launcherCount) {
        this.launcherCount = launcherCount;
    }

    public void setTotalTimeForeground(long totalTimeForeground) {
        this.totalTimeForeground = totalTimeForeground;
    }
}
