/*
 * Holds fixed total and free storage sizes.
 */
package com.vellaria.cleaner.booster.model;

/**
 * Storage space details
 */

public class StorageInfo {
    public final long total;
    public final long free;

    public StorageInfo(long total, long free) {
        this.total = total;
        this.free = free;
    }

    /**
     * Used space is total minus free: a total of 64 and free space of 20 give 44.
     */
    public long getUsedSize() {
        return total - free;
    }
}
