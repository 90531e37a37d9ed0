/*
 * Turns the time since the last clean into a random whole number. The value grows with that gap,
 * and a picked value is kept in static fields shared by every caller in the process.
 */
package com.vellaria.cleaner.booster.util;

import java.util.concurrent.TimeUnit;

/**
 * Picks a random value that grows with the time since the last clean;
 * a picked value is reused for 30 minutes.
 */
public class CleanIntervalPicker {

    private CleanIntervalPicker(){

    }
    private static long lastPickTime;
    private static long cachedInterval;

    public static long pickInterval(long lastCleanTime){

        // A cached value under 30 minutes old wins even if lastCleanTime has changed since it was
        // picked. A cached 0 never counts, and reset clears the cache.
        if (System.currentTimeMillis() - lastPickTime <= TimeUnit.MINUTES.toMillis(30)) {
            if (cachedInterval > 0) {
               return cachedInterval;
            }
        }

        // A clean within the last 3 minutes gives 0. This result is not cached, so the next call
        // decides again.
        if (System.currentTimeMillis() - lastCleanTime <= TimeUnit.MINUTES.toMillis(3)) {
            return 0;
        }else if (System.currentTimeMillis() - lastCleanTime <= TimeUnit.MINUTES.toMillis(30)) {
            lastPickTime = System.currentTimeMillis();
            // Math.random is in [0,1), so this yields 2 to 5. For example, 0.7 gives (int)4.8,
            // which is 4.
            cachedInterval = (int)(2 + Math.random() * 4);
            return cachedInterval;
        }else if (System.currentTimeMillis() - lastCleanTime <= TimeUnit.HOURS.toMillis(2)) {
            lastPickTime = System.currentTimeMillis();
            // Gaps between 30 minutes and 2 hours give 5 to 10, and up to a day gives 10 to 20.
            cachedInterval =(int)(5 + Math.random() * 6);
            return cachedInterval;
        }else if (System.currentTimeMillis() - lastCleanTime <= TimeUnit.DAYS.toMillis(1)) {
            lastPickTime = System.currentTimeMillis();
            cachedInterval =(int)(10 + Math.random() * 11);
            return cachedInterval;
        }


        lastPickTime = System.currentTimeMillis();
        // Gaps over a day, or a lastCleanTime of 0, give 20 to 68, because 20 plus (int) of under
        // 49 is at most 68.
        cachedInterval =(int)(20 + Math.random() * 49);
        return cachedInterval;
    }

    public static void reset(){
        cachedInterval = 0;
        lastPickTime = 0;
    }
}
