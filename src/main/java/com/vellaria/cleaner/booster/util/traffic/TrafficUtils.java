package com.vellaria.cleaner.booster.util.traffic;

import android.net.TrafficStats;

public final class TrafficUtils {
    /**
     * Static helpers only; no instances.
     */
    private TrafficUtils() {
        
    }

    /**
     * Return number of bytes received since device boot across all network
     * interfaces.
     */
    public static long getTotalRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    /**
     * Return number of bytes received over mobile networks since device boot.
     */
    public static long getMobileRxBytes() {
        return TrafficStats.getMobileRxBytes();
    }

    /**
     * Return number of bytes received over non-mobile interfaces since device
     * boot, computed as total minus mobile.
     */
    public static long getWifiRxBytes() {
        // Example: total 9000 bytes and mobile 2500 bytes give 6500 non-mobile bytes. The two
        // counters are read one after another, not as one snapshot.
        return getTotalRxBytes() - getMobileRxBytes();
    }

    /**
     * Return number of bytes transmitted since device boot across all network
     * interfaces.
     */
    public static long getTotalTxBytes() {
        return TrafficStats.getTotalTxBytes();
    }

    /**
     * Return number of bytes transmitted over mobile networks since device
     * boot.
     */
    public static long getMobileTxBytes() {
        return TrafficStats.getMobileTxBytes();
    }

    /**
     * Return number of bytes transmitted over non-mobile interfaces since
     * device boot, computed as total minus mobile.
     */
    public static long getWifiTxBytes() {
        return getTotalTxBytes() - getMobileTxBytes();
    }

    /**
     * Counters for one app uid since boot, straight from TrafficStats.
     */
    public static long getUidRxBytes(int uid) {
        return TrafficStats.getUidRxBytes(uid);
    }

    public static long getUidTxBytes(int uid) {
        return TrafficStats.getUidTxBytes(uid);
    }
}
