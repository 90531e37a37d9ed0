/*
 * Walks external storage once per subscription and sorts what it finds into log, temporary,
 * thumbnail and empty entries, picking out APK archives as well. The results come back grouped by
 * clear type. APKs are emitted as soon as they are found. The other categories are collected in
 * the four instance lists and emitted as one ClearableGroupModel each after the walk ends.
 * toMultimap keys every emitted JunkItem by clearType, so subscribers receive a single map only
 * after onComplete.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.model.ApkInfoModel;
import com.vellaria.cleaner.booster.model.ClearableGroupModel;
import com.vellaria.cleaner.booster.model.ModelContracts.JunkItem;
import com.vellaria.cleaner.booster.util.AppInfoCache;
import com.vellaria.cleaner.booster.util.FileTypeChecker;
import com.vellaria.cleaner.booster.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Scans external storage for log, temporary, thumbnail and empty files and for APK archives.
 */
public class JunkFileScanner extends UseCase<Map<Integer, Collection<JunkItem>>, Void> {


    /**
     * Directories whose name exactly equals one of these, case-sensitively, are neither entered
     * nor recorded.
     */
    private static final List<String> skipDirNames = new ArrayList<>();

    static {
        skipDirNames.add("UZMap");
        skipDirNames.add("system");
        skipDirNames.add("legacy");
        skipDirNames.add("Android");
        skipDirNames.add(".idm");
        skipDirNames.add(".DCIM");

    }

    private final App app;
    private final AppInfoCache appInfoCache;
    private final PackageManager packageManager;


    /**
     * These lists are filled by scanPath and scanThumbnails during the walk and read by subscribe
     * afterwards. They are fields of this instance rather than locals of one subscription.
     */
    private List<String> logFiles = new ArrayList<>();
    private List<String> tempFiles = new ArrayList<>();
    private List<String> thumbnailFiles = new ArrayList<>();
    private List<String> emptyFiles = new ArrayList<>();

    @Inject
    JunkFileScanner(App app, AppInfoCache appInfoCache, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.app = app;
        this.appInfoCache = appInfoCache;
        this.packageManager = app.getPackageManager();
    }

    @Override
    Observable<Map<Integer, Collection<JunkItem>>> buildObservable(Void aVoid) {

        return Observable.create(new ObservableOnSubscribe<JunkItem>() {

            // The walk starts at depth 1 for the storage root. With a limit of 4, entries up to
            // three levels below the root are examined, and anything reached at depth 5 is
            // ignored.
            private final int maxDepth = 4;

            private void scanPath(ObservableEmitter<JunkItem> emitter, File root, int deep) {
                if (root == null) {
                    return;
                }

                //skip deep directories
                if (deep > maxDepth) {
                    return;
                }
                try {
                    if (!root.isDirectory()) {
                        //check some simple case: .cache. .temp, .log
                        String ext = FileUtils.getExtension(root).toLowerCase();
                        // Extensions are lowercased first, e.g. a.TMP becomes "tmp" and is listed
                        // as temporary. Extensions not named here fall through unrecorded.
                        switch (ext) {
                            case "cache":
                            case "temp":
                            case "tmp":
                            case "tempdata":
                                tempFiles.add(root.getPath());
                                break;
                            case "log" :
                                logFiles.add(root.getPath());
                                break;
                            case "apk":
                                try {
                                    // An archive that cannot be parsed makes this throw. The
                                    // exception is logged and the archive is left out.
                                    PackageInfo pi = packageManager.getPackageArchiveInfo(root.getPath(), PackageManager.GET_ACTIVITIES);
                                    emitter.onNext(new ApkInfoModel(root.getPath(), pi.applicationInfo));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }

                    } else {
                        if (skipDirNames.contains(root.getName())) {
                            return;
                        }

                        //check some simple case: .cache. .temp, .log
                        String ext = root.getName().toLowerCase();
                        // Catches "android" in any letter case, while the skip list above matches
                        // only the exact spelling "Android".
                        if (ext.equalsIgnoreCase("android")) {
                            return;
                        }
                        // A matching log or cache folder is recorded as one path and not descended
                        // into, so its contents are not listed separately.
                        if (".log".equalsIgnoreCase(ext) ||"log".equalsIgnoreCase(ext) || "logs".equalsIgnoreCase(ext) || ".logs".equalsIgnoreCase(ext)) {
                            logFiles.add(root.getPath());
                            return;
                        } else if ("cache".equals(ext) || ".cache".equals(ext)) {
                            tempFiles.add(root.getPath());
                            return;
                        } else if (ext.contains("tempdata")) {
                            tempFiles.add(root.getPath());
                            return;
                        } else if (ext.contains("thumb")) {
                            // The thumbnail scan receives the same depth, and the children it
                            // passes back to scanPath are checked at deep + 1.
                            scanThumbnails(emitter, root, deep);
                            return;
                        }

                        //scan deeply
                        File[] files = root.listFiles();
                        if (files != null && files.length > 0) {
                            for(File f: files) {
                                scanPath(emitter, f, deep + 1);
                            }
                        } else {
                            // A directory whose listing is null, e.g. because it is unreadable, is
                            // reported as empty, just like one with no entries.
                            emptyFiles.add(root.getPath());
                        }
                    }
                } catch (Exception e) {
                    // An error at one entry is logged and abandons only that branch. The caller's
                    // loop still visits the siblings.
                    e.printStackTrace();
                }
            }

            private void scanThumbnails(ObservableEmitter<JunkItem> emitter, File file, int deep) {
                if (deep > maxDepth) {
                    return;
                }
                if (!file.exists()) {
                    return;
                } else if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files != null && files.length > 0) {
                        for (File f : files) {
                            // Files recognised as thumbnails are recorded directly. Everything
                            // else, including subfolders, goes back through scanPath for full
                            // classification.
                            if (FileTypeChecker.isThumbnail(f.getPath())) {
                                thumbnailFiles.add(f.getPath());
                            } else {
                                scanPath(emitter, f, deep + 1);
                            }
                        }
                    } else {
                        emptyFiles.add(file.getPath());
                    }
                } else if (FileTypeChecker.isThumbnail(file.getPath())){
                    thumbnailFiles.add(file.getPath());
                }
            }

            @Override
            public void subscribe(ObservableEmitter<JunkItem> emitter) {
                // The walk runs synchronously here, and the grouped results below are emitted only
                // after it returns.
                scanPath(emitter, Environment.getExternalStorageDirectory(), 1);


                //send log files
                if (!logFiles.isEmpty()) {
                    // Each group is emitted only when non-empty, so the final map has no key for
                    // an empty category.
                    emitter.onNext(new ClearableGroupModel(app.getApplicationContext().getString(R.string.log_files), logFiles));
                }
                //send temp files
                if (!tempFiles.isEmpty()) {
                    emitter.onNext(new ClearableGroupModel(app.getApplicationContext().getString(R.string.temporary_files), tempFiles));
                }
                //send thumbnails
                if (!thumbnailFiles.isEmpty()) {
                    emitter.onNext(new ClearableGroupModel(app.getApplicationContext().getString(R.string.thumbnail_files), thumbnailFiles));
                    for (String str : thumbnailFiles) {
                    }
                }
                if (!emptyFiles.isEmpty()) {
                    emitter.onNext(new ClearableGroupModel(app.getApplicationContext().getString(R.string.empty_files), emptyFiles));
                    for (String str : emptyFiles) {
                    }
                }
                emitter.onComplete();
            }
        }).toMultimap(JunkItem::clearType).toObservable();
    }
}
