/*
 * Holds one CPU core's index and its current, minimum and maximum frequencies, with getters that
 * format each value by appending "MHz". All fields can be changed through setters after
 * construction.
 */
package com.vellaria.cleaner.booster.model;

public class CpuInfo {
    private int cpuIndex;
    private long frequency;
    private long minFrequency;
    private long maxFrequency;

    public CpuInfo(int cpu, long freq, long min, long max) {
        this.cpuIndex = cpu;
        this.frequency = freq;
        this.minFrequency = min;
        this.maxFrequency = max;
    }

    public int getCpuIndex() {
        return cpuIndex;
    }

    public long getFrequency() {
        return frequency;
    }

    public String getFrequencyText() {
        // A current frequency of 0 is shown as "Stopped" instead of "0MHz", while 1800 gives
        // "1800MHz".
        if (frequency != 0) {
            return frequency + "MHz";
        } else {
            return "Stopped";
        }
    }

    public long getMaxFrequency() {
        return maxFrequency;
    }

    public String getMaxFrequencyText() {
        // There is no zero case here: a maximum of 0 yields "0MHz".
        return maxFrequency + "MHz";
    }

    public long getMinFrequency() {
        return minFrequency;
    }

    public String getMinFrequencyText() {
        return minFrequency + "MHz";
    }

    public void setCpuIndex(int cpuIndex) {
        this.cpuIndex = cpuIndex;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
    }

    public void setMaxFrequency(long maxFrequency) {
        this.maxFrequency = maxFrequency;
    }

    public void setMinFrequency(long minFrequency) {
        this.minFrequency = minFrequency;
    }
}
