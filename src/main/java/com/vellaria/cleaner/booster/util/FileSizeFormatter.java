/*
 * Turns byte counts into short size text. formatSizeParts and formatSize scale the same way: they
 * take the absolute value and divide by 1024 for each step while it exceeds 900, up to PB.
 * getSizeInfo steps at exact powers of 1024 up to GB with a fixed two-decimal pattern and wraps
 * the result in SizeInfo. toGigabytes returns the raw float.
 */
package com.vellaria.cleaner.booster.util;

import java.text.DecimalFormat;

/**
 * Formats byte counts as human-readable sizes.
 */

public class FileSizeFormatter {


    /**
     * Pattern for every getSizeInfo branch above zero; it always prints two decimals, so 1.5
     * becomes "1.50".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * formatSizeParts() - Returns formatted size as separate parts [value, unit]
     * 
     * @param size File size in bytes
     * @return Array with [valueString, unitString] e.g. ["8.52", "MB"]
     */
    public static String[] formatSizeParts(long size) {
        float result = size < 0 ? -size : size;
        String unit;
        // A value moves up a unit once it passes 900, not 1024, so 950 bytes gives 0.93 KB rather
        // than 950 B. Example: 8,934,000 bytes becomes 8724.6 KB, then 8.52 MB, and stops there.
        if (result > 900) {
            result /= 1024;
            unit = "KB";
        } else {
            unit = "B";
        }
        if (result > 900) {
            result /= 1024;
            unit = "MB";
        }
        if (result > 900) {
            result /= 1024;
            unit = "GB";
        }
        if (result > 900) {
            result /= 1024;
            unit = "TB";
        }
        if (result > 900) {
            result /= 1024;
            unit = "PB";
        }
        String extra = "%.2f";
        // From 100 up decimals are dropped, so 150.3 KB prints as "150"; below that two decimals
        // are kept.
        if (result >= 100) {
            extra = "%.0f";
        } else if (result >= 1) {
            int order = result < 10 ? -1 : result == 10 ? 0 : 1;
        }

        // Value and unit as separate parts
        return new String[]{String.format(extra, result), unit};
    }

    /**
     * Same scaling and rounding as formatSizeParts, but value and unit are joined with no space,
     * e.g. "8.52MB".
     */
    public static String formatSize(long size) {
        float result = size < 0 ? -size : size;
        String unit;
        if (result > 900) {
            result /= 1024;
            unit = "KB";
        } else {
            unit = "B";
        }
        if (result > 900) {
            result /= 1024;
            unit = "MB";
        }
        if (result > 900) {
            result /= 1024;
            unit = "GB";
        }
        if (result > 900) {
            result /= 1024;
            unit = "TB";
        }
        if (result > 900) {
            result /= 1024;
            unit = "PB";
        }
        String extra = "%.2f";
        if (result >= 100) {
            extra = "%.0f";
        } else if (result >= 1) {
            int order = result < 10 ? -1 : result == 10 ? 0 : 1;
        }

        return String.format("%s%s", String.format(extra, result), unit);
    }


    public static SizeInfo getSizeInfo(long longSize) {
        String size;
        String unit = "B";
        // Zero and every negative size show as "0" with unit B.
        if (longSize <= 0) {
            size = new DecimalFormat("0").format(0);
        } else if (longSize / (1024 * 1024 * 1024) > 0) {
            size = decimalFormat.format(longSize * 1f / (1024 * 1024 * 1024));
            unit = "GB";
        } else if (longSize / (1024 * 1024) > 0) {
            size = decimalFormat.format(longSize * 1f / (1024 * 1024));
            unit = "MB";
        } else if (longSize / 1024 > 0) {
            size = decimalFormat.format(longSize * 1f / 1024);
            unit = "KB";
        } else {
            size = decimalFormat.format(longSize);
        }
        return SizeInfo.of(size, unit);
    }

    public static float toGigabytes(long size) {
        // Float division by 1024³; for example, 1,610,612,736 bytes gives 1.5.
        return size * 1f / (1024 * 1024 * 1024);
    }


    /**
     * Immutable value and unit pair, built only through of(); getDisplayString joins the two with
     * no space.
     */
    public static class SizeInfo {
        public final String size;
        public final String unit;

        private SizeInfo(String size, String unit) {
            this.size = size;
            this.unit = unit;
        }

        public static SizeInfo of(String size, String unit) {
            return new SizeInfo(size, unit);
        }

        public String getDisplayString() {
            return size + unit;
        }
    }

}
