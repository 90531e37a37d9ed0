/*
 * Running-app record that adds a process time and orders records by it from largest to smallest,
 * so sorting a list puts the heaviest apps first.
 */
package com.vellaria.cleaner.booster.model;

import androidx.annotation.NonNull;

public class BatteryUsageModel  extends RunningAppModel implements Comparable<BatteryUsageModel>{
    public BatteryUsageModel(String packageName, String appName) {
        super(packageName, appName);
    }

    private long processTime;

    public long getProcessTime() {
        return processTime;
    }

    public void setProcessTime(long processTime) {
        this.processTime = processTime;
    }

    @Override
    public int compareTo(@NonNull BatteryUsageModel o) {
        // Example: times 500 and 200 give -1, so 500 sorts first, and equal times give 0. Plain
        // comparisons are used instead of subtraction, so large long values cannot overflow into
        // the wrong sign.
        if (this.processTime > o.processTime) {
            return -1;
        } else if (this.processTime < o.processTime) {
            return 1;
        }
        return 0;
    }
}
