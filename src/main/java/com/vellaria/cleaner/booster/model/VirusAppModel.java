/*
 * App flagged by a virus scan, shown as a junk item with clear type 0. create copies the names,
 * APK size, MD5, score and virus description from a ScanAppResult, plus the first summary only.
 * size() reports the APK size, and the cleanup path is the app's Android/data directory on
 * external storage. applicationInfo() returns null because no ApplicationInfo is kept.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;
import android.os.Environment;

import androidx.annotation.Nullable;

import virus.scan.sdk.model.ScanAppResult;

import java.util.Arrays;
import java.util.List;

public class VirusAppModel extends SelectableAppModel implements ModelContracts.JunkItem {

    private String md5;
    private long apkSize;
    private int score;
    private String summary;
    private String virusDes;

    public static VirusAppModel create(ScanAppResult appInfo) {
        VirusAppModel virusAppModel = new VirusAppModel(appInfo.getPackageName(), appInfo.getAppName());
        virusAppModel.setApkSize(appInfo.getApkSize());
        virusAppModel.setMd5(appInfo.getMd5());
        virusAppModel.setScore(appInfo.getScore());
        virusAppModel.setVirusDes(appInfo.getVirusDes());

        // A null or empty summaries array leaves summary null. Otherwise only the first entry is
        // kept.
        if (appInfo.getSummaries() != null && appInfo.getSummaries().length > 0) {
            virusAppModel.setSummary(appInfo.getSummaries()[0]);
        }

        return virusAppModel;
    }

    public VirusAppModel(String packageName, String appName) {
        super(packageName, appName);
    }



    /**
     * Passes no names to the parent, so package and app name stay as the parent's no-argument
     * constructor leaves them.
     */
    public VirusAppModel() {

    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getVirusDes() {
        return virusDes;
    }

    public void setVirusDes(String virusDes) {
        this.virusDes = virusDes;
    }

    @Override
    public int getIconDrawable() {
        return android.R.drawable.sym_def_app_icon;
    }

    @Override
    public String getName() {
        return appName;
    }

    @Override
    public List<String> filePaths() {
        // Built like InstalledAppModel's path, <root>/Android/data/ plus the package name. If
        // packageName is null, the path ends in "null".
        String excludePath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/Android/data/"+packageName;
        return Arrays.asList(excludePath);
    }

    @Override
    public long size() {
        // Reports the scanned APK size, not the size of the data directory that filePaths() points
        // to.
        return apkSize;
    }

    @Override
    public int clearType() {
        return 0;
    }

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return null;
    }
}
