// Stand-in for the virus-scan SDK's ScanAppResult (virus.scan.sdk.model), an outside cloud scan
// service: the verdict on one app (package, label, APK size and MD5, score 0..10, what it is).
// Filled by the Trustlook stand-in (com.trustlook.sdk.cloudscan.CloudScanClient).
package virus.scan.sdk.model;

public class ScanAppResult {
    protected String packageName;
    protected String appName;
    protected long apkSize;
    protected String md5;
    protected int score;
    protected String virusDes;
    protected String[] summaries;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getMd5() {
        return md5;
    }

    public int getScore() {
        return score;
    }

    public String getVirusDes() {
        return virusDes;
    }

    public String[] getSummaries() {
        return summaries;
    }
}
