package com.vellaria.cleaner.utils;

import android.content.Context;
import android.os.BatteryManager;

import com.android.internal.os.PowerProfile;

/**
 * Estimates, in hours, the time to full charge and the time the battery lasts, from the rated
 * capacity (the platform power profile) and the battery current: the measured one when the
 * device reports it, otherwise a typical rate (charging 500 mA on USB, 1500 mA on a charger;
 * 250 mA drain).
 */
public class SaverPowerCalculator {
    private static final double DEFAULT_CAPACITY_MAH = 3000;
    private static final double USB_CHARGE_MA = 500;
    private static final double AC_CHARGE_MA = 1500;
    private static final double AVERAGE_DRAIN_MA = 250;

    private static SaverPowerCalculator instance;

    private final double capacity;
    private final BatteryManager batteryManager;

    private SaverPowerCalculator(Context context) {
        double rated = 0;
        try {
            rated = new PowerProfile(context).getBatteryCapacity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        capacity = rated > 0 ? rated : DEFAULT_CAPACITY_MAH;
        batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
    }

    public static synchronized SaverPowerCalculator getInstance(Context context) {
        if (instance == null) {
            instance = new SaverPowerCalculator(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The measured battery current in mA (positive while charging), or 0 when not reported.
     */
    private double currentNowMilliAmps() {
        if (batteryManager == null) {
            return 0;
        }
        int microAmps = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        if (microAmps == Integer.MIN_VALUE) {
            return 0;
        }
        return microAmps / 1000.0;
    }

    /**
     * Hours until full from the given level (0..100); usbNormal is the slower USB rate.
     */
    public double getChargeTime(int level, boolean usbNormal) {
        double current = currentNowMilliAmps();
        if (current <= 0) {
            current = usbNormal ? USB_CHARGE_MA : AC_CHARGE_MA;
        }
        return capacity * Math.max(0, 100 - level) / 100.0 / current;
    }

    /**
     * Hours the battery lasts from the given level (0..100).
     */
    public double getTimeRemaining(int level) {
        double drain = -currentNowMilliAmps();
        if (drain <= 0) {
            drain = AVERAGE_DRAIN_MA;
        }
        return capacity * Math.max(0, level) / 100.0 / drain;
    }
}
