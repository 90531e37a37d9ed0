/*
 * Walks external storage for APK archives and emits one ApkInfoModel for each archive that parses
 * without error, then completes. The recursive walk runs inside the subscribe callback, so nothing
 * is read until someone subscribes, and every emission happens on the subscribing thread.
 * findExternalDirectory is a separate lookup that checks only the entries directly under the
 * storage root and does not recurse.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.ApkInfoModel;
import com.vellaria.cleaner.booster.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public final class ApkScanner {


    public static Observable<ApkInfoModel> scanApkFiles() {
        return Observable.create(new ObservableOnSubscribe<ApkInfoModel>() {
            // Depth is 0 at the storage root, and subfolders are entered only while depth is below
            // 3, so files are examined at most three folder levels below the root. Any path
            // containing Android/data is never entered.
            private void scanApkDirectory(ObservableEmitter<ApkInfoModel> emitter, final String filePath, final int scanDeepth) {
                File dir = new File(filePath);
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        if (f.isDirectory()) {
                            if (!f.getPath().contains("Android/data") && scanDeepth < 3) {
                                scanApkDirectory(emitter, f.getPath(), scanDeepth + 1);
                            }
                        } else {
                            if ("apk".equalsIgnoreCase(FileUtils.getExtension(f))) {
                                try {
                                    // A failure here is caught and logged, including an archive
                                    // that yields no package info, so one bad file does not end
                                    // the scan.
                                    PackageInfo pi = App.getInstance().getPackageManager().getPackageArchiveInfo(f.getPath(), PackageManager.GET_ACTIVITIES);
                                    emitter.onNext(new ApkInfoModel(f.getPath(), pi.applicationInfo));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    }
                }
            }

            @Override
            public void subscribe(ObservableEmitter<ApkInfoModel> emitter) {
                try {
                    // Errors from the walk are swallowed so that onComplete below is still reached
                    // and subscribers get a completion signal.
                    scanApkDirectory(emitter, Environment.getExternalStorageDirectory().getAbsolutePath(), 0);
                } catch (Exception e) {

                }
                emitter.onComplete();
            }
        });

    }

    /**
     * Finds a directory directly under the external storage root whose name
     * matches the given name, ignoring case.
     *
     * @param name directory name to look for
     * @return the matching directory, or nothing if none exists
     */
    public static Observable<File> findExternalDirectory(String name) {

        // The directory listing is taken when this method is called, not at subscription. A null
        // listing or a null name gives an empty stream.
        File externalDir = Environment.getExternalStorageDirectory();
        File[] files = externalDir.listFiles();
        if (files != null && name != null) {
            // Only the first entry is emitted whose name matches ignoring case and which is a
            // directory.
            return Observable.fromArray(files)
                    .filter(f -> f.exists() && name.equalsIgnoreCase(f.getName()) && f.isDirectory())
                    .take(1)
                    ;
        }
        return Observable.empty();
    }
}
