/*
 * Loads font files from the app's assets/fonts folder once per name and keeps them in a static
 * map, so later calls with that name return the same Typeface.
 */
package com.vellaria.cleaner.booster.util;

import android.graphics.Typeface;

import androidx.collection.ArrayMap;

import com.vellaria.cleaner.booster.App;

import java.util.Map;

public class FontCache {
    private static final Map<String, Typeface> typefaceCache =
            new ArrayMap<>();

    public static Typeface loadTypeface(String typefaceName) {
        try {
            // The lock covers the check, the load and the put together, because ArrayMap is not
            // thread-safe and two threads could otherwise load one font twice.
            synchronized (typefaceCache) {
                if (!typefaceCache.containsKey(typefaceName)) {
                    Typeface typeface = Typeface.createFromAsset(App.getInstance().getAssets(),
                            "fonts/" + typefaceName);
                    typefaceCache.put(typefaceName, typeface);
                }


                return typefaceCache.get(typefaceName);
            }
        } catch (Exception e) {

            // Any load failure, such as a missing asset, yields null and caches nothing, so the
            // next call tries again.
            return null;
        }
    }

    public static Typeface getRobotoCondensedRegular() {
        return loadTypeface("RobotoCondensed-Regular.ttf");

    }

    public static Typeface getRobotoCondensedBold() {
        return loadTypeface("RobotoCondensed-Bold.ttf");
    }

}
