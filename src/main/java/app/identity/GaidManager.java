/*
 * Keeps one process-wide string stored under the key "gaid". saveGaid writes only non-empty values
 * through c_2. getGaid returns the value only when m.h().p("gaid") is true, reading it from the
 * store and caching it in memory.
 */
package app.identity;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.c_2;
import com.bytedance.sdk.openadsdk.core.m;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GaidManager {
    private static volatile GaidManager instance;
    private String cachedGaid = "";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private GaidManager() {
    }

    /**
     * Double-checked locking; because the field is volatile, other threads see the instance fully
     * built.
     */
    public static GaidManager getInstance() {
        if (instance == null) {
            synchronized (GaidManager.class) {
                if (instance == null) {
                    instance = new GaidManager();
                }
            }
        }
        return instance;
    }

    public static void saveGaid(String gaid) {
        if (!TextUtils.isEmpty(gaid)) {
            c_2.a(m.a()).a("gaid", gaid);
        }
    }

    public String getGaid() {
        String gaid = "";
        if (m.h().p("gaid")) {
            // An empty cache is refilled from the store on every call, so an empty stored value is
            // read again each time.
            if (!TextUtils.isEmpty(this.cachedGaid)) {
                return this.cachedGaid;
            }
            String storedGaid = c_2.a(m.a()).b("gaid", "");
            this.cachedGaid = storedGaid;
            return storedGaid;
        }
        return gaid;
    }

    public void setGaid(String gaid) {
        cachedGaid = gaid;
    }
}
