package com.vellaria.cleaner.booster.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers for the scanners and cleaners.
 */
public class FileUtils {

    /**
     * Folders directly under the storage root that hold other apps' or the user's data as a whole;
     * they are never deleted themselves.
     */
    private static final List<String> PROTECTED_DIRS = Arrays.asList("Android", "Android/data",
            "Android/obb", "Android/media", Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS,
            Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_DOCUMENTS);

    private FileUtils() {
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /**
     * The text after the last dot of the name, without the dot; "" when there is none.
     */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getFileExtension(File file) {
        return getExtension(file);
    }

    /**
     * The file's length, or for a folder the summed lengths of all files below it.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * True only for an existing file or folder strictly inside the external storage that is not
     * one of its shared top folders, so the storage root or a system path is never deleted.
     */
    public static boolean isSafeToDelete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            String root = Environment.getExternalStorageDirectory().getCanonicalPath();
            String path = file.getCanonicalPath();
            if (!path.startsWith(root + File.separator)) {
                return false;
            }
            return !PROTECTED_DIRS.contains(path.substring(root.length() + 1));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
