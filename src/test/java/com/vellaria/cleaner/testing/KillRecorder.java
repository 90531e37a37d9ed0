/*
 * A Robolectric shadow of ActivityManager that adds each package passed to killBackgroundProcesses
 * to the static KILLED list, then lets the stock shadow handle the call. The list is static, so
 * its entries outlive a test unless something clears it.
 */
package com.vellaria.cleaner.testing;

import android.app.ActivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The platform's activity manager, keeping every package whose background processes were killed. */
@Implements(ActivityManager.class)
public class KillRecorder extends ShadowActivityManager {
    public static final List<String> KILLED = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        // The package is added before the super call, so it is listed even if the stock handling
        // throws.
        KILLED.add(packageName);
        super.killBackgroundProcesses(packageName);
    }
}
