/*
 * Scans the device's image store for photos whose folder is named camera or screenshots and
 * publishes them as two LiveData lists. It can also hash each photo's micro thumbnail and group
 * runs of look-alike neighbours. loadPhotos starts a CursorLoader whose rows are filtered on the
 * injected executor. getSimilarGroups chains off the camera list through switchMap, so grouping
 * reruns whenever a different list is posted. The filter and getSimilarGroups both lock on
 * cameraPhotos, and deletePhotos removes files and their store rows for the delete dialog.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.util.ObjectUtils;

import javax.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanPhotoViewModel extends ViewModel {

    /**
     * Columns requested from the image store; BuildPhotoList reads _ID, DATA, DATE_ADDED,
     * DATE_MODIFIED, MIME_TYPE and SIZE from them by name.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.MINI_THUMB_MAGIC};


    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Images.Media.MIME_TYPE,
    };


    /**
     * Photos from both the camera and the screenshots folders, in cursor order with the most
     * recently added first; this is the input to similar-photo grouping.
     */
    private final MutableLiveData<List<MediaInfoModel>> cameraPhotos = new MutableLiveData<>();
    /**
     * Screenshots only, each a clone() of the matching cameraPhotos entry with selected set to
     * true.
     */
    private final MutableLiveData<List<MediaInfoModel>> screenshots = new MutableLiveData<>();

    private App app;
    private BoosterExecutor executor;

    /**
     * The application serves as the loader's context and supplies the ContentResolver; the
     * executor runs cursor filtering and hashing.
     */
    @Inject
    CleanPhotoViewModel(App app, BoosterExecutor threadExecutor
    ) {
        this.app = app;
        this.executor = threadExecutor;

    }

    /**
     * Returns a fresh LiveData for each camera list. The background task fetches each photo's
     * MICRO_KIND thumbnail by store id, hashes it into the model, then posts the groups once; a
     * photo with no thumbnail is not hashed.
     */
    private LiveData loadThumbnailsAndGroup(ContentResolver cr, List<MediaInfoModel> list) {
        final MutableLiveData<List<List<MediaInfoModel>>> data = new MutableLiveData<>();
        executor.execute(() -> {
            for (MediaInfoModel model : list) {
                Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(cr, model.id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
                if (bitmap != null) {
                    // computeHash recycles the thumbnail bitmap, so it must not be used after this
                    // call.
                    SimilarImageHasher.computeHash(bitmap, model);
                }
            }
            data.postValue(groupSimilarPhotos(list));
        });
        return data;
    }

    // Groups runs of consecutive similar photos; only groups with more than one photo are returned.
    public static List<List<MediaInfoModel>> groupSimilarPhotos(List<MediaInfoModel> images) {
        // Each photo is compared only with the one before it, so A~B and B~C put A, B and C in one
        // group even when A and C differ. Trace: A~B, B≁C, C≁D, D~E gives [[A,B],[D,E]], and C is
        // dropped as a single. Empty or one-photo input returns an empty list.
        List<List<MediaInfoModel>> result = new ArrayList<>();
        List<MediaInfoModel> currentGroup = null;
        for (int i = 0; i < images.size(); i++) {
            if (i == 0) {
                currentGroup = new ArrayList<>();
                currentGroup.add(images.get(i));
            } else {
                if (isSimilar(images.get(i), images.get(i - 1))) {
                    currentGroup.add(images.get(i));
                    // The last photo never reaches the else branch, so a group still open at the
                    // end is flushed here.
                    if (i == images.size() - 1) {
                        if (currentGroup.size() > 1) {
                            result.add(currentGroup);
                        }
                    }
                } else {
                    if (currentGroup.size() > 1) {
                        result.add(currentGroup);
                    }
                    currentGroup = new ArrayList<>();
                    currentGroup.add(images.get(i));
                }
            }
        }
        return result;
    }

    /**
     * Similar when the hashes differ in at most 5 hex digits and the mean gray values are within
     * 20% of each other; means 100 and 110 give 0.909, inside (0.8, 1.2). A second mean of 0 makes
     * the double division give infinity or NaN, so the result is false.
     */
    public static boolean isSimilar(MediaInfoModel model1, MediaInfoModel model2) {
        int distance = SimilarImageHasher.hammingDistance(model1.getSourceHashCode(), model2.getSourceHashCode());
        double avgP1 = model1.getAvgPixsProportion();
        double avgP2 = model2.getAvgPixsProportion();
        double proportion = avgP1 / avgP2;
        if (distance <= 5 && proportion < 1.2 && proportion > 0.8) {
            return true;
        }
        return false;
    }

    /**
     * Runs on the caller's thread. For each photo it deletes the file, removes the store row whose
     * DATA equals the path, and asks the media scanner to rescan the path. One try covers the
     * whole loop, so the first exception stops the remaining deletions and is only printed.
     */
    void deletePhotos(Context context, List<MediaInfoModel> removes) {
        if (removes == null || removes.isEmpty()) {
            return;
        }
        try {
            for (MediaInfoModel model : removes) {
                new File(model.path).delete();
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + " = ?", new String[]{model.path});
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(model.path))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    LiveData<List<MediaInfoModel>> getScreenshots() {
        return screenshots;
    }

    /**
     * Each call builds a new switchMap LiveData, so each returned instance runs its own thumbnail
     * and hash pass when cameraPhotos changes.
     */
    LiveData<List<List<MediaInfoModel>>> getSimilarGroups() {
        synchronized (cameraPhotos) {
            final ContentResolver cr = app.getContentResolver();
            return Transformations.switchMap(cameraPhotos, list -> loadThumbnailsAndGroup(cr, list));
        }
    }

    /**
     * initLoader with id 0 reuses the existing loader on later calls, so the callbacks may receive
     * the last cursor again instead of running a new query.
     */
    void loadPhotos(LoaderManager loaderManager) {
        if (loaderManager.hasRunningLoaders()) {
            return;
        }

        loaderManager.initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                // Sorting by DATE_ADDED descending keeps photos added close in time next to each
                // other, and groupSimilarPhotos relies on this because it compares only
                // neighbours.
                return new CursorLoader(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                // Filtering checks the file system for every row, so it runs on the executor
                // instead of the main thread that delivers this callback.
                executor.execute(() -> BuildPhotoList(data));
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {

            }

            // Collects readable photos from camera and screenshot folders; screenshots are also kept preselected.
            private void BuildPhotoList(Cursor cursor) {
                try {
                    if (cursor == null) {
                        cameraPhotos.postValue(new ArrayList<>());
                        screenshots.postValue(new ArrayList<>());
                        return;
                    }
                    // A cursor that is already closed when the task runs is skipped without
                    // posting, and both lists keep their previous values.
                    if (cursor.isClosed()) {
                        return;
                    }
                    List<MediaInfoModel> cameraPhotosList = new ArrayList<>();
                    List<MediaInfoModel> screenshotList = new ArrayList<>();
                    // An empty store still posts the empty lists, so both tabs stop loading.
                    cursor.moveToPosition(-1);
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        if (TextUtils.isEmpty(path)) {
                            continue;
                        }
                        File file = new File(path);
                        if (!file.exists() || !file.canRead()) {
                            continue;
                        }
                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        // DATE_ADDED and DATE_MODIFIED are stored in seconds, so multiplying by
                        // 1000 gives milliseconds; 5 becomes 5000.
                        long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)) * 1000;
                        long modifiedDate = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)) * 1000;
                        String type = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

                        if (date <= 0 || size <= 0) {
                            continue;
                        }
                        // Only the immediate parent folder counts, case-insensitively:
                        // DCIM/Camera/a.jpg matches and Camera/sub/a.jpg does not.
                        String parent = new File(path).getParentFile().getName().toLowerCase();
                        if (ObjectUtils.equals(parent, "camera") || ObjectUtils.equals(parent, "screenshots")) {
                            // Screenshots go into the camera list as well, so they also take part
                            // in similar grouping.
                            MediaInfoModel info = new MediaInfoModel(0, id, path, size, date, modifiedDate, type);
                            cameraPhotosList.add(info);
                            if (ObjectUtils.equals(parent, "screenshots")) {
                                MediaInfoModel modelCopy = info.clone();
                                modelCopy.setSelected(true);
                                screenshotList.add(modelCopy);
                            }
                        }
                    }
                    // Posting only when ObjectUtils.equals reports a change keeps the switchMap in
                    // getSimilarGroups from restarting and rehashing every thumbnail.
                    synchronized (cameraPhotos) {
                        if (!ObjectUtils.equals(cameraPhotosList, cameraPhotos.getValue())) {
                            cameraPhotos.postValue(cameraPhotosList);
                        }
                    }
                    if (!ObjectUtils.equals(screenshotList, screenshots.getValue())) {
                        screenshots.postValue(screenshotList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
