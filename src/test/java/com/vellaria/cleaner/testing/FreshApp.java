package com.vellaria.cleaner.testing;

import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.ad.manager.SplashAdManager;
import com.vellaria.cleaner.booster.App;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The App as a fresh process starts it, for each test (robolectric.properties): the ad module's singletons
 * are made anew, not kept from an earlier test, whose screens stay open and registered with them.
 */
public class FreshApp extends App {

    @Override
    public void onCreate() {
        try {
            for (Class<?> type : new Class<?>[] {SplashAdManager.class, BidIntersAdManager.class}) {
                Field instance = type.getDeclaredField("sInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field managers = NativeAdManager.class.getDeclaredField("sManagers");
            managers.setAccessible(true);
            ((Map<?, ?>) managers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
