package com.vellaria.cleaner.booster.scan;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.LargeFileModel;
import com.vellaria.cleaner.booster.model.MediaType;
import com.vellaria.cleaner.booster.model.ModelContracts;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Large-file statistics from the MediaStore files table, queried through a LoaderManager with
 * loader id 0. Each query emits one list and completes; callers destroy loader 0 when it
 * completes. Subscribe on the main thread, as LoaderManager requires.
 */
public final class CleanStatsLoader {

    private static final int LOADER_ID = 0;

    /**
     * Files of at least this size (10 MB) count as large files.
     */
    private static final long LARGE_FILE_MIN_SIZE = 10L * 1024 * 1024;

    private static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MIME_TYPE,
    };

    private CleanStatsLoader() {
    }

    /**
     * The large files as junk items, for totals such as the home tools card.
     */
    public static Observable<List<ModelContracts.JunkItem>> load(LoaderManager loaderManager) {
        return queryLargeFiles(loaderManager)
                .map(files -> new ArrayList<ModelContracts.JunkItem>(files));
    }

    /**
     * Emits the large files on external storage, largest first; a failed query emits an empty
     * list.
     */
    public static Observable<List<LargeFileModel>> queryLargeFiles(LoaderManager loaderManager) {
        return Observable.create(emitter -> loaderManager.restartLoader(LOADER_ID, null,
                new LargeFileCallbacks(emitter)));
    }

    /**
     * Deletes the files at the given paths (folders with their content) and removes their
     * MediaStore rows, then asks the media scanner to refresh. Failures are printed and the
     * remaining paths are still handled.
     */
    public static void deleteFiles(Context context, List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        Uri filesUri = MediaStore.Files.getContentUri("external");
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            try {
                deleteRecursively(new File(path));
                context.getContentResolver().delete(filesUri,
                        MediaStore.Files.FileColumns.DATA + " = ?", new String[]{path});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(path))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    @MediaType
    private static int mediaTypeOf(String mimeType) {
        if (mimeType != null) {
            if (mimeType.startsWith("image/")) {
                return MediaType.IMAGE;
            } else if (mimeType.startsWith("video/")) {
                return MediaType.VIDEO;
            } else if (mimeType.startsWith("audio/")) {
                return MediaType.AUDIO;
            }
        }
        return MediaType.FILE;
    }

    private static final class LargeFileCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        private final ObservableEmitter<List<LargeFileModel>> emitter;

        LargeFileCallbacks(ObservableEmitter<List<LargeFileModel>> emitter) {
            this.emitter = emitter;
        }

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
            return new CursorLoader(App.getInstance(), MediaStore.Files.getContentUri("external"),
                    PROJECTION,
                    MediaStore.Files.FileColumns.SIZE + " >= ?",
                    new String[]{String.valueOf(LARGE_FILE_MIN_SIZE)},
                    MediaStore.Files.FileColumns.SIZE + " DESC");
        }

        /**
         * The loader keeps ownership of the cursor, so it is not closed here. Only the first
         * result is emitted; a later redelivery finds the emitter done.
         */
        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
            if (emitter.isDisposed()) {
                return;
            }
            List<LargeFileModel> files = new ArrayList<>();
            try {
                if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                    do {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                        if (TextUtils.isEmpty(path) || new File(path).isDirectory()) {
                            continue;
                        }
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                        // MediaStore dates are in seconds.
                        long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)) * 1000;
                        long modifiedDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000;
                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                        files.add(new LargeFileModel(mediaTypeOf(mimeType), id, path, size, date, modifiedDate, mimeType));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onNext(files);
            emitter.onComplete();
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }
    }
}
