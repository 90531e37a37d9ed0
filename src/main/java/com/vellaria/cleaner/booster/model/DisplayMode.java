/*
 * Two int codes, 0 and 1, for a display mode setting.
 */
package com.vellaria.cleaner.booster.model;

public @interface DisplayMode {
    int MODE_0 = 0;
    int MODE_1 = 1;
}
