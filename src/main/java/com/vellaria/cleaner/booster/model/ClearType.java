/*
 * Int codes for kinds of junk, used as the clearType of junk items such as FileJunkItem; the
 * values skip numbers between groups.
 */
package com.vellaria.cleaner.booster.model;

/**
 * Garbage Type
 */

public @interface ClearType {
    int CLEAR_TYPE_NONE = 0;
    int CLEAR_TYPE_CACHE = 1;
    int CLEAR_TYPE_APK = 2;
    int CLEAR_TYPE_RESIDUE = 3;
    int CLEAR_TYPE_LOG = 4;
    int CLEAR_TYPE_TEMP = 10;

    int CLEAR_TYPE_AD = 20;
    int CLEAR_TYPE_MEMORY = 21;

    int CLEAR_TYPE_BIG_FILE = 22;
    int CLEAR_TYPE_DUPLICATE = 23;
}
