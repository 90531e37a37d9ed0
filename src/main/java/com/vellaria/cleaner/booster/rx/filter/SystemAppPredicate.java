/*
 * Accepts an ApplicationInfo only when its flags have the FLAG_SYSTEM bit set, so a filter using
 * it keeps only system apps.
 */
package com.vellaria.cleaner.booster.rx.filter;

import android.content.pm.ApplicationInfo;

import io.reactivex.functions.Predicate;

public class SystemAppPredicate implements Predicate<ApplicationInfo> {
    @Override
    public boolean test(ApplicationInfo applicationInfo) throws Exception {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
