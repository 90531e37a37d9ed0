/*
 * Installed-app record with receive and transmit speed values, built from an existing
 * InstalledAppModel by wrap and sorted by app name.
 */
package com.vellaria.cleaner.booster.model;

import androidx.annotation.NonNull;

public class NetworkStatsAppModel extends InstalledAppModel implements Comparable<NetworkStatsAppModel> {

    private long rxSpeed;
    private long txSpeed;

    public NetworkStatsAppModel(String packageName, String appName) {
        super(packageName, appName);
    }

    public static NetworkStatsAppModel wrap(InstalledAppModel appModel) {
        // Copies only the package name, app name and ApplicationInfo. Sizes, version, update time
        // and speeds start at their defaults.
        NetworkStatsAppModel model = new NetworkStatsAppModel(appModel.packageName, appModel.appName);
        model.setApplicationInfo(appModel.getApplicationInfo());
        return model;
    }

    public void setRxSpeed(long rxSpeed) {
        this.rxSpeed = rxSpeed;
    }

    public void setTxSpeed(long txSpeed) {
        this.txSpeed = txSpeed;
    }

    public long getRxSpeed() {
        return rxSpeed;
    }

    public long getTxSpeed() {
        return txSpeed;
    }

    public int getUid() {
        // Returns 0 when no ApplicationInfo is set.
        if (applicationInfo != null) {
            return applicationInfo.uid;
        }
        return 0;
    }

    @Override
    public int compareTo(@NonNull NetworkStatsAppModel o) {
        // The comparison is case-sensitive. If either name is null the pair counts as equal, so
        // null compared with "Maps" gives 0.
        if (this.getAppName() != null && o.getAppName() != null) {
            return this.getAppName().compareTo(o.getAppName());
        }

        return 0;
    }
}
