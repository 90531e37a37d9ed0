package com.vellaria.cleaner.booster.rx.filter;

import com.vellaria.cleaner.booster.entity.Identifiable;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class UserPackagePredicate implements Predicate<Identifiable> {
    private static final UserPackagePredicate INSTANCE = new UserPackagePredicate();

    public static UserPackagePredicate getInstance() {
        return INSTANCE;
    }

    private static List<String> EXCLUDED_PACKAGES = new ArrayList<>();

    static {
        EXCLUDED_PACKAGES.add("com.vellaria.cleaner");
        EXCLUDED_PACKAGES.add("com.nice.weather");
        EXCLUDED_PACKAGES.add("com.nice.accurate.weather");
        EXCLUDED_PACKAGES.add("cm.clean.master.cleaner.booster.cpu.cooler");
        EXCLUDED_PACKAGES.add("com.photopro.photocollage");
    }

    /**
     * A match is either an exact listed name or a plain string prefix, so any name starting with
     * "com.vellaria" is excluded. A null name throws NullPointerException at startsWith.
     */
    public static boolean isUserPackage(String pkg) {
        if (EXCLUDED_PACKAGES.contains(pkg)
                || pkg.startsWith("com.vellaria")
                || pkg.startsWith("com.litegames")) {
            return false;
        }

        return true;
    }

    @Override
    public boolean test(Identifiable appInfo) throws Exception {
        return isUserPackage(appInfo.getPackageName());
    }
}
