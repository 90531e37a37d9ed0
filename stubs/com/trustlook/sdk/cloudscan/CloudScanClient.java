// Stand-in for Trustlook's CloudScanClient (an outside cloud scan service), as a small working
// local scan: U(listener) scans every installed non-system app on a background thread, hashing
// its APK file (MD5) and scoring it against the short known-bad list (KnownBadHashes: listed
// hashes get their listed score, others 0), and reports start, per-app progress and the results
// on the main thread. E() cancels a running scan. Short names as the app calls them: Builder
// e(region), d(connection timeout), f(socket timeout), c() build; the scan is local, so region and
// timeouts change nothing.
package com.trustlook.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import c.j.a.f.b_2;
import c.j.a.f.i_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class CloudScanClient {
    private static final int ERROR_SCAN_FAILED = 1;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    private CloudScanClient(Builder builder) {
        this.context = builder.context.getApplicationContext() != null ? builder.context.getApplicationContext() : builder.context;
    }

    /** Starts a quick scan of the installed non-system apps. */
    public void U(c_2 listener) {
        cancelled = false;
        new Thread(() -> scan(listener), "CloudScanClient").start();
    }

    /** Cancels the running scan; the listener then gets a(). */
    public void E() {
        cancelled = true;
    }

    private void scan(c_2 listener) {
        main.post(listener::f);
        List<PackageInfo> packages = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    packages.add(info);
                }
            }
            List<b_2> results = new ArrayList<>();
            int total = packages.size();
            for (int i = 0; i < total; i++) {
                if (cancelled) {
                    main.post(listener::a);
                    return;
                }
                b_2 result = scanApp(pm, packages.get(i));
                results.add(result);
                int done = i + 1;
                main.post(() -> listener.e(done, total, result));
            }
            if (cancelled) {
                main.post(listener::a);
                return;
            }
            main.post(() -> listener.c(results));
        } catch (RuntimeException e) {
            main.post(() -> listener.b(ERROR_SCAN_FAILED, String.valueOf(e.getMessage())));
        }
    }

    private static b_2 scanApp(PackageManager pm, PackageInfo info) {
        ApplicationInfo app = info.applicationInfo;
        CharSequence label = pm.getApplicationLabel(app);
        File apk = app.sourceDir == null ? null : new File(app.sourceDir);
        long size = apk != null && apk.isFile() ? apk.length() : 0L;
        String md5 = apk != null && apk.isFile() ? md5(apk) : null;
        KnownBadHashes.Verdict verdict = KnownBadHashes.lookup(md5);
        if (verdict == null) {
            return new b_2(info.packageName, label == null ? info.packageName : label.toString(), size, md5, 0, null, null);
        }
        return new b_2(info.packageName, label == null ? info.packageName : label.toString(), size, md5,
                verdict.score, verdict.virusDes, new String[]{verdict.summary});
    }

    /** Hex MD5 of the file, or null when it cannot be read. */
    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Region. */
        public Builder e(i_2 region) {
            return this;
        }

        /** Connection timeout, ms. */
        public Builder d(int millis) {
            return this;
        }

        /** Socket timeout, ms. */
        public Builder f(int millis) {
            return this;
        }

        /** Build. */
        public CloudScanClient c() {
            return new CloudScanClient(this);
        }
    }
}
