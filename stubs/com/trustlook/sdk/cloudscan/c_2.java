// Stand-in for Trustlook's CloudScanListener (shipped obfuscated as cloudscan.c; short names kept
// as the app calls them). Called on the main thread: f() scan started, e(done, total, app) after
// each app, c(results) scan finished, a() scan cancelled, b(code, message) scan error, d() scan
// interrupted.
package com.trustlook.sdk.cloudscan;

import c.j.a.f.b_2;

import java.util.List;

public abstract class c_2 {
    /** Scan cancelled. */
    public abstract void a();

    /** Scan error, with its code and message. */
    public abstract void b(int errorCode, String message);

    /** Scan finished, with every scanned app. */
    public abstract void c(List<b_2> results);

    /** Scan interrupted. */
    public abstract void d();

    /** Progress: `done` of `total` apps scanned, `app` the last one. */
    public abstract void e(int done, int total, b_2 app);

    /** Scan started. */
    public abstract void f();
}
