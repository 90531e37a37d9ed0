package com.vellaria.cleaner.booster.rx.filter;

import android.content.pm.ApplicationInfo;

import f.a.x0.r;

/**
 * Tests only the FLAG_SYSTEM bit and ignores all other flags.
 */
public class SystemAppPredicate implements r<ApplicationInfo> {
    @Override
    public boolean test(ApplicationInfo applicationInfo) throws Exception {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
