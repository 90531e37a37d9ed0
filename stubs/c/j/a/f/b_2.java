// Stand-in for Trustlook's AppInfo (shipped obfuscated as c.j.a.f.b; the short names are kept as
// the app calls them): one scanned app. i() is the package name, c() the app name, j() the score
// (0..10; 6 and above is risky). It is a ScanAppResult, so VirusAppModel.create takes it.
package c.j.a.f;

import virus.scan.sdk.model.ScanAppResult;

public class b_2 extends ScanAppResult {

    public b_2(String packageName, String appName, long apkSize, String md5, int score, String virusDes, String[] summaries) {
        this.packageName = packageName;
        this.appName = appName;
        this.apkSize = apkSize;
        this.md5 = md5;
        this.score = score;
        this.virusDes = virusDes;
        this.summaries = summaries;
    }

    /** The package name. */
    public String i() {
        return getPackageName();
    }

    /** The app name. */
    public String c() {
        return getAppName();
    }

    /** The score, 0..10. */
    public int j() {
        return getScore();
    }
}
