/*
 * Streams junk candidates from shared external storage as JunkItem values, one at a time in scan
 * order. On subscription it first emits a ClearableGroupModel for each stored ad-cache path that
 * has a size above 0, then a closing empty group. It then walks the storage tree, emitting log and
 * cache folders or files, thumbnails, empty folders and parseable APKs as it meets them, and
 * completes after the walk.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.model.ApkInfoModel;
import com.vellaria.cleaner.booster.model.ClearableGroupModel;
import com.vellaria.cleaner.booster.model.FileJunkItem;
import com.vellaria.cleaner.booster.model.ModelContracts.JunkItem;
import com.vellaria.cleaner.booster.util.FileTypeChecker;
import com.vellaria.cleaner.booster.util.FileUtils;
import com.vellaria.cleaner.booster.util.JunkDBHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

/**
 * Scan Junk files
 *
 */

public class JunkFileScanner2 extends UseCase<JunkItem, Void> {


    private final PackageManager packageManager;
    private final JunkDBHelper junkDbHelper;

    @Inject
    JunkFileScanner2(App app, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        // Both are made once per scanner and reused by every subscription.
        this.packageManager = app.getPackageManager();
        this.junkDbHelper = new JunkDBHelper(app);
    }

    @Override
    Observable<JunkItem> buildObservable(Void o) {
        return Observable.create(new ObservableOnSubscribe<JunkItem>() {

            // The storage root is depth 1, and scanDirectory ignores anything deeper than 4.
            private final int maxDepth = 4;

            // Each emit helper wraps the path in a FileJunkItem with its own fixed type code; the
            // codes are not interpreted here.
            private void emitLogDir(ObservableEmitter<JunkItem> emitter, String path) {
                emitter.onNext(new FileJunkItem(20, path));
            }

            private void emitCacheDir(ObservableEmitter<JunkItem> emitter, String path) {
                emitter.onNext(new FileJunkItem(21, path));
            }

            private void emitThumbnail(ObservableEmitter<JunkItem> emitter, String path) {
                emitter.onNext(new FileJunkItem(22, path));
            }


            private void emitEmptyDir(ObservableEmitter<JunkItem> emitter, String path) {
                emitter.onNext(new FileJunkItem(23, path));
            }

            private void scanDatabaseEntries(ObservableEmitter<JunkItem> emitter) {
                File rootFile = Environment.getExternalStorageDirectory();
                String sdPath = rootFile.getAbsolutePath();
                Map<String, String> paths = junkDbHelper.queryAdCaches();
                // Keys are cache paths and values are package names. A key that lacks the storage
                // root gets it prefixed, so with root /storage/emulated/0 the key "/Foo/ads"
                // becomes "/storage/emulated/0/Foo/ads".
                for (Map.Entry<String, String> entry : paths.entrySet()) {
                    String caches = entry.getKey();
                    String packageName = entry.getValue();
                    if (!caches.contains(sdPath)) {
                        caches = sdPath + caches;
                    }
                    File file = new File(caches);
                    if (FileUtils.getFileSize(file) > 0) {
                        ClearableGroupModel groupModel = new ClearableGroupModel(packageName, Collections.singletonList(caches));
                        emitter.onNext(groupModel);
                    }
                }
                // Emit an empty ClearableGroupModel after all database entries
                emitter.onNext(new ClearableGroupModel("", null));
            }

            // Handles the root level. A missing root emits nothing and an empty root is reported
            // as empty. Each direct child is emitted as a thumbnail or passed to scanDirectory one
            // level deeper. Thumbnail detection applies only at this level.
            private void scanPath(ObservableEmitter<JunkItem> emitter, File rootDir, final int deep) {
                if (!rootDir.exists()) {
                    return;
                }
                if (rootDir.isDirectory()) {
                    File[] files = rootDir.listFiles();
                    // listFiles returns null for an unreadable folder, and that case also takes
                    // the empty-folder branch.
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            if (FileTypeChecker.isThumbnail(file.getPath())) {
                                emitThumbnail(emitter, file.getPath());
                            } else {
                                scanDirectory(emitter, file, deep + 1);
                            }
                        }
                    } else {
                        // Empty directory
                        emitEmptyDir(emitter, rootDir.getPath());
                    }
                } else if (FileTypeChecker.isThumbnail(rootDir.getPath())) {
                    emitThumbnail(emitter, rootDir.getPath());
                }
            }

            // Recursive walk with the root at depth 1: root/a/b/c is depth 4 and still handled,
            // but root/a/b/c/d is depth 5 and ignored. Log and cache folders are emitted whole and
            // not entered. A folder named android in any letter case is skipped with everything
            // inside it.
            private void scanDirectory(ObservableEmitter<JunkItem> emitter, File rootDir, final int deep) {
                if (rootDir == null) {
                    return;
                }
                if (deep > maxDepth) {
                    return;
                }
                if (rootDir.isDirectory()) {
                    String folderName = rootDir.getName().toLowerCase();
                    // Skip the Android folder
                    if (folderName.equalsIgnoreCase("android")) {
                        return;
                    }
                    if (".log".equalsIgnoreCase(folderName)
                            || "log".equalsIgnoreCase(folderName)
                            || "logs".equalsIgnoreCase(folderName)
                            || ".logs".equalsIgnoreCase(folderName)) {
                        emitLogDir(emitter, rootDir.getPath());
                    } else if ("cache".equals(folderName) || ".cache".equals(folderName)) {
                        emitCacheDir(emitter, rootDir.getPath());
                    } else if (folderName.contains("tempdata")) {
                        emitCacheDir(emitter, rootDir.getPath());
                    } else {
                        // List files recursively
                        File[] files = rootDir.listFiles();
                        // As in scanPath, a null listing counts as an empty folder.
                        if (files != null && files.length > 0) {
                            for (File f : files) {
                                scanDirectory(emitter, f, deep + 1);
                            }
                        } else {
                            // Empty directory
                            emitEmptyDir(emitter, rootDir.getPath());
                        }
                    }
                } else {
                    // Check file by types
                    switch (FileUtils.getFileExtension(rootDir).toLowerCase()) {
                        case "log":
                            emitLogDir(emitter, rootDir.getPath());
                            break;
                        case "tempdata":
                        case "cache":
                        case "temp":
                        case "tmp":
                            emitCacheDir(emitter, rootDir.getPath());
                            break;
                        case "apk":
                            try {
                                // An archive the package manager cannot parse gives null and is
                                // skipped; an exception is printed and the walk moves to the next
                                // entry.
                                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(rootDir.getPath(), PackageManager.GET_ACTIVITIES);
                                if (packageInfo != null) {
                                    ApkInfoModel apkModel = new ApkInfoModel(rootDir.getPath(), packageInfo.applicationInfo);
                                    emitter.onNext(apkModel);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void subscribe(ObservableEmitter<JunkItem> emitter) {
                // All database groups and the closing empty group come before any filesystem item,
                // and onComplete follows the whole walk. An exception thrown during the scan
                // becomes onError through Observable.create.
                scanDatabaseEntries(emitter);
                //scan files on external storage.
                scanPath(emitter, Environment.getExternalStorageDirectory(), 1);
                emitter.onComplete();
            }
        });
    }



}
