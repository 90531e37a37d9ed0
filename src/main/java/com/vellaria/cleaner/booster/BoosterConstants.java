package com.vellaria.cleaner.booster;

/**
 * Constants shared by the app lock screens.
 */
public class BoosterConstants {

    /**
     * Pattern line colours (ARGB), indexed by lock theme id: theme 0 is the default theme, and
     * themes 1-3 use the themed node images under theme_1 .. theme_3.
     */
    public static final int[] intKeys = {
            0xFFFFFFFF,
            0xFF4FC3F7,
            0xFFFFB300,
            0xFF00C853
    };
}
