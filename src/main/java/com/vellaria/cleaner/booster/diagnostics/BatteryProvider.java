/*
 * Supplies the sticky battery-changed Intent and the battery design capacity, which is read
 * through reflection and kept once it is positive.
 */
package com.vellaria.cleaner.booster.diagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.vellaria.cleaner.booster.App;

import javax.inject.Inject;

import java.lang.reflect.Method;

public class BatteryProvider {

    /**
     * Cached design capacity; it stays zero while the reflective read fails or yields zero, so
     * every later call retries.
     */
    private double capacity;

    private App app;

    @Inject
    BatteryProvider(App app) {
        this.app = app;
    }

    public long getBatteryCapacity() {
        if (capacity > 0) {
            return Math.round(capacity);
        }

        // Reads the design capacity through the hidden PowerProfile class via reflection.
        try {
            Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object powerProfile = powerProfileClass.getConstructor(Context.class).newInstance(app);
            Method method = Class.forName("com.android.internal.os.PowerProfile").getMethod("getAveragePower", java.lang.String.class);
            capacity = (double) method.invoke(powerProfile, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Math.round(capacity);
    }

    /**
     * Registering a null receiver returns the current sticky ACTION_BATTERY_CHANGED Intent without
     * keeping a receiver registered; the result can be null.
     */
    public Intent getBatteryIntent() {
        return app.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
