/*
 * Stored temperature region values; unset marks that none was chosen.
 */
package com.vellaria.cleaner.booster.preference;

public @interface TempType {
    int unset = 0xffffffff;
    int regionDefault = 0;
    int regionUs = 1;
}
