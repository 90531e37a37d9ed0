// Stand-in for an internal class of the Pangle ads SDK (com.bytedance.sdk.openadsdk.core.m, the
// SDK's own shipped short name, kept because app.identity.GaidManager calls it so): a() is the
// application context the SDK runs in, h() its settings, whose p(key) tells whether the SDK may
// use the stored value of that key. The stand-in has no server settings, so every key is allowed
// unless it was turned off in its "tt_sdk_settings" preferences.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public final class m {
    private static final Settings SETTINGS = new Settings();

    private m() {
    }

    /** The application context (the process's current Application). */
    public static Context a() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    public static Settings h() {
        return SETTINGS;
    }

    public static final class Settings {
        private Settings() {
        }

        /** Whether the SDK may use the stored value of this key. */
        public boolean p(String key) {
            return a().getSharedPreferences("tt_sdk_settings", Context.MODE_PRIVATE).getBoolean("allow_" + key, true);
        }
    }
}
