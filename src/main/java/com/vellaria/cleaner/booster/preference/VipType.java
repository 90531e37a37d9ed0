/*
 * Stored VIP levels; vipNone, the default, means no level.
 */
package com.vellaria.cleaner.booster.preference;

public @interface VipType {
    int vipNone = 0;
    int vipLevelOne = 1;
    int vipLevelTwo = 2;
}
