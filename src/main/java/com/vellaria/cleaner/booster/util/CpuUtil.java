/*
 * Reads CPU statistics from the Linux files /proc/stat and /sys/devices/system/cpu. The /proc/stat
 * readers use only the aggregate first line, split it on single spaces and read fixed indices. The
 * "cpu" label is followed by two spaces, so index 1 is empty and indices 2 to 8 are user, nice,
 * system, idle, iowait, irq and softirq, with idle at 5. getCpuUsage samples that line twice, 200
 * ms apart, and turns the difference into a percentage; getCpuUsageOrEstimate adds a random
 * fallback on top.
 */
package com.vellaria.cleaner.booster.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class CpuUtil {
    /**
     * Returns idle ticks counted since boot, or 0 on an IOException. Only IOException is caught,
     * so a non-numeric or missing field throws out of the method.
     */
    public static long readCpuIdleTime() {
        BufferedReader localBufferedReader;
        try {
            localBufferedReader = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream("/proc/stat")), 1000);
            String str = localBufferedReader.readLine();
            localBufferedReader.close();
            String[] temp = str.split(" ");
            long idleTime = Long
                    .parseLong(temp[5]);
            if (temp[5] != null) {
                return idleTime;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts entries whose whole name is "cpu" plus digits: cpu0 through cpu7 gives 8, while names
     * such as cpufreq or cpuidle do not match.
     */
    public static int getCpuCoreCount() {
        try {
            class CpuCoreFileFilter implements FileFilter {
                public boolean accept(File pathname) {
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuCoreFileFilter());
            // If the directory cannot be listed, listFiles returns null; the resulting exception
            // is caught and the method returns 1.
            return files.length;
        } catch (Exception e) {
            return 1;
        }
    }

    public static float getCpuUsage() {
        BufferedReader localBufferedReader;
        float cpuUsage = 0;
        // Any exception, including an interrupt during the sleep, leaves cpuUsage at 0.
        try {
            localBufferedReader = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream("/proc/stat")), 1000);
            String str = localBufferedReader.readLine();
            localBufferedReader.close();
            String[] temp = str.split(" ");
            long totalCpuTime1 = Long.parseLong(temp[2]) + Long.parseLong(temp[3]) + Long.parseLong(temp[4]) + Long.parseLong(temp[6]) + Long.parseLong(temp[5]) + Long.parseLong(temp[7]) + Long.parseLong(temp[8]);
            float cpuIdleTime1 = Long.parseLong(temp[5]);
            // Blocks the calling thread for 200 ms between the two samples.
            Thread.sleep(200L);
            localBufferedReader = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream("/proc/stat")), 1000);
            str = localBufferedReader.readLine();
            localBufferedReader.close();
            temp = str.split(" ");
            long totalCpuTime2 = Long.parseLong(temp[2]) + Long.parseLong(temp[3]) + Long.parseLong(temp[4]) + Long.parseLong(temp[6]) + Long.parseLong(temp[5]) + Long.parseLong(temp[7]) + Long.parseLong(temp[8]);
            float cpuIdleTime2 = Long.parseLong(temp[5]);
            long intervalTime = totalCpuTime2 - totalCpuTime1;
            // Example: total 1000 to 1100 and idle 800 to 860 give busy ticks of 200 then 240, so
            // 100*40/100 = 40%. If no ticks passed, the result stays 0.
            if (intervalTime != 0) {
                cpuUsage = 100 * ((totalCpuTime2 - cpuIdleTime2) - (totalCpuTime1 - cpuIdleTime1)) / intervalTime;
            }
        } catch (Exception e) {

        }
        return cpuUsage;
    }

    /**
     * Measured CPU usage, or a random estimate when the measurement is 1% or less.
     */
    public static float getCpuUsageOrEstimate() {
        float cpuUsage = 0;
        try {
            cpuUsage = CpuUtil.getCpuUsage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This also covers a failed measurement, which returns 0. Math.random() in [0,1) times 200
        // plus 600 falls in [600,800), and dividing by 10 gives [60,80).
        if (cpuUsage <= 1) {
            // estimate cpu usage 60-80%
            cpuUsage =  (float) ((Math.random() * 200 + 600) / 10);
        }
        return cpuUsage;
    }

    /**
     * Returns the sum of fields 2 to 8 since boot, or 0 on an IOException.
     */
    public static long readCpuTotalTime() {
        BufferedReader localBufferedReader;
        try {
            localBufferedReader = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream("/proc/stat")), 1000);
            String str = localBufferedReader.readLine();
            localBufferedReader.close();
            String[] temp = str.split(" ");
            long totalCpuTime = Long.parseLong(temp[2])
                    + Long.parseLong(temp[3]) + Long.parseLong(temp[4])
                    + Long.parseLong(temp[6]) + Long.parseLong(temp[5])
                    + Long.parseLong(temp[7]) + Long.parseLong(temp[8]);
            if (temp[5] != null) {
                return totalCpuTime;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
