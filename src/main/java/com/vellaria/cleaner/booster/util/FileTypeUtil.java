/*
 * Classifies media by extension. Each public check reduces its argument to a lower-case extension
 * with extensionOf and then looks it up in one fixed set. A null or unlisted extension is found in
 * no set, so every check returns false for it.
 */
package com.vellaria.cleaner.booster.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells images, audio and video apart by extension. Each check takes either a bare extension
 * ("jpg") or a file path ("/sdcard/a.jpg").
 */
public class FileTypeUtil {

    /**
     * Lower-case only, because extensionOf lower-cases before the lookup.
     */
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "mp3", "wav", "aac", "m4a", "ogg", "flac", "amr", "wma", "mid", "midi", "opus"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts", "rmvb"));

    private FileTypeUtil() {
    }

    public static boolean isImage(String extOrPath) {
        return IMAGE.contains(extensionOf(extOrPath));
    }

    public static boolean isAudio(String extOrPath) {
        return AUDIO.contains(extensionOf(extOrPath));
    }

    public static boolean isVideo(String extOrPath) {
        return VIDEO.contains(extensionOf(extOrPath));
    }

    /**
     * Null becomes "", which is in none of the sets, so the checks return false instead of
     * throwing.
     */
    private static String extensionOf(String extOrPath) {
        if (extOrPath == null) {
            return "";
        }
        // The text after the last '/' is taken first, so dots in folder names are ignored.
        String name = extOrPath.substring(extOrPath.lastIndexOf('/') + 1);
        // With no dot, lastIndexOf gives -1 and the whole name is kept, which is why a bare "MP3"
        // works and becomes "mp3". "/sdcard/a.JPG" becomes "jpg", and "/x/Music" becomes "music",
        // which matches nothing.
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
    }
}
