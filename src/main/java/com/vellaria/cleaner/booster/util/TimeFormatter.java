/*
 * Formats epoch milliseconds as text. format builds a new pattern formatter per call in the
 * default locale, optionally in a given zone. formatClockTime chooses 12- or 24-hour hour:minute
 * text from the system setting using two shared formatters, and getHourStartMillis gives the epoch
 * time of a whole hour today.
 */
package com.vellaria.cleaner.booster.util;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;


public class TimeFormatter {

    /**
     * The two formatters are shared across calls and reset to the current default zone before each
     * use, so a change of device zone after class load is still picked up.
     */
    private static SimpleDateFormat twentyFourHourFormat = new SimpleDateFormat("HH:mm",
            Locale.getDefault());
    private static SimpleDateFormat twelveHourFormat = new SimpleDateFormat("hh:mm",
            Locale.getDefault());

    public static String format(long timeMillis, String format){

        return format(timeMillis, format, null);
    }

    /**
     * A null zone leaves the formatter in the default zone. The Calendar step yields the same
     * instant as timeMillis.
     */
    public static String format(long timeMillis, String format, TimeZone timeZone){
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }

        return dateFormat.format(calendar.getTime());
    }

    public static String formatClockTime(Context context, long timeMillis){
        String clockTime = "";
        // Turn 24-hour format on or off as the user has.
        String format = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        // The system value is "12", "24" or unset. Anything but "12", null included, falls through
        // to 24-hour text.
        if ("12".equals(format)) {
            // 12 hours format
            try {
                twelveHourFormat.setTimeZone(TimeZone.getDefault());
                // The "hh" pattern prints no AM/PM marker, so 21:05 prints as "09:05".
                clockTime = twelveHourFormat.format(timeMillis);
            } catch (Exception e) {
                // If 12-hour formatting throws, the 24-hour formatter is used instead.
                twentyFourHourFormat.setTimeZone(TimeZone.getDefault());
                clockTime = twentyFourHourFormat.format(timeMillis);
            }
        } else {
            twentyFourHourFormat.setTimeZone(TimeZone.getDefault());
            clockTime = twentyFourHourFormat.format(timeMillis);
        }
        return clockTime;
    }

    /**
     * get timestamp of the start of a specific hour of the current day
     * @param hour 21 = 9 p.m
     */
    public static long getHourStartMillis(int hour){
        Calendar instance = Calendar.getInstance();
        // The date is today in the default zone. Calendar is lenient by default, so hour 25 lands
        // at 01:00 the next day.
        instance.set(Calendar.HOUR_OF_DAY, hour);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }
}
