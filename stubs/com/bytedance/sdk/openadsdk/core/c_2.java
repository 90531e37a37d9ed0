// Stand-in for an internal class of the Pangle ads SDK (com.bytedance.sdk.openadsdk.core.c, its
// own shipped short name, as app.identity.GaidManager calls it): the SDK's key-value store.
// a(Context) gives the store, a(key, value) saves a string, b(key, default) reads one. Kept in
// private SharedPreferences.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class c_2 {
    private static volatile c_2 instance;
    private final SharedPreferences preferences;

    private c_2(Context context) {
        this.preferences = context.getSharedPreferences("tt_sdk_store", Context.MODE_PRIVATE);
    }

    public static c_2 a(Context context) {
        if (instance == null) {
            synchronized (c_2.class) {
                if (instance == null) {
                    instance = new c_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public void a(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String b(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
