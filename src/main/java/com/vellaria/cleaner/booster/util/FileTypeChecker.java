package com.vellaria.cleaner.booster.util;

import java.util.Locale;

/**
 * Recognises the thumbnail caches that the gallery and camera apps leave behind.
 */
public class FileTypeChecker {

    private FileTypeChecker() {
    }

    /**
     * True for a ".thumbnails" folder (or anything inside one) and for the "thumbdata" cache files.
     */
    public static boolean isThumbnail(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ENGLISH);
        String name = lower.substring(lower.lastIndexOf('/') + 1);
        return lower.contains("/.thumbnails") || name.startsWith(".thumbdata") || name.startsWith("thumbdata");
    }
}
