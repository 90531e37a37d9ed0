/*
 * Computes 64-bit average hashes of bitmaps as 16-character hex strings and compares two hashes by
 * counting the characters that differ. computeHash stores the hash and the mean gray value on a
 * MediaInfoModel for CleanPhotoViewModel.isSimilar, while hashBitmap returns the same string
 * directly. Both recycle the passed bitmap as well as the 8x8 thumbnail, so callers must not use
 * that bitmap afterwards.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;

import com.vellaria.cleaner.booster.model.MediaInfoModel;

public class SimilarImageHasher {

    private static final int MAX_IMAGE_WIDTH = 1024;

    private static final int MAX_IMAGE_HEIGHT = 1280;
    private static final String TAG = "SIMILAR_IMAGE";


    /**
     * Sums in float and truncates the mean toward zero. An empty array gives 0/0, and the
     * resulting NaN casts to 0.
     */
    public static int averagePixel(int[] pixels) {
        float m = 0;
        for (int i = 0; i < pixels.length; ++i) {
            m += pixels[i];
        }
        m = m / pixels.length;
        return (int) m;
    }

    // Average hash: 8x8 grayscale thumbnail, one bit per pixel against the mean, written as 16 hex digits.
    public static void computeHash(Bitmap bitmap, MediaInfoModel infoModel) {
        if (bitmap == null) {
            infoModel.setSourceHashCode("");
            infoModel.setAvgPixsProportion(0);
            return;
        }
        Bitmap small = extractThumbnail(bitmap, 8, 8);
        if (small == null) {
            small = bitmap;
        }

        int[] _pixels = new int[64];
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // Pixels are read as getPixel(x=i, y=j), so the 64 values are stored column by
                // column.
                _pixels[i * 8 + j] = toGrayscale(small.getPixel(i, j));
            }
        }
        int avgPixel = averagePixel(_pixels);
        int[] comps = new int[64];
        for (int i = 0; i < comps.length; i++) {
            // A value equal to the mean counts as 1.
            if (_pixels[i] >= avgPixel) {
                comps[i] = 1;
            } else {
                comps[i] = 0;
            }
        }
        StringBuffer hashCode = new StringBuffer();
        for (int i = 0; i < comps.length; i += 4) {
            // Four bits make one hex digit; 1,0,1,1 gives 8+0+2+1 = 11, written as 'b'.
            int result = comps[i] * (int) Math.pow(2, 3) + comps[i + 1] * (int) Math.pow(2, 2) + comps[i + 2] * (int) Math.pow(2, 1) + comps[i + 3];
            hashCode.append(toHexChar(result));
        }
        // When small is the same object as bitmap, the second call sees it already recycled and
        // does nothing.
        recycleBitmap(small);
        recycleBitmap(bitmap);
        infoModel.setSourceHashCode(hashCode.toString());
        // Stores the mean gray level, from 0 to 255, which isSimilar compares as a ratio between
        // two photos.
        infoModel.setAvgPixsProportion(avgPixel);
    }

    public static Bitmap extractThumbnail(Bitmap source, int width, int height) {
        return ThumbnailUtils.extractThumbnail(source, width, height);
    }

    /**
     * Counts positions whose hex characters differ, so one differing digit counts as 1 whether one
     * or four bits changed. A null hash or a length mismatch returns 10, which is above the limit
     * of 5 used by isSimilar.
     */
    public static int hammingDistance(String sourceHashCode, String hashCode) {
        if (sourceHashCode == null || hashCode == null) {
            return 10;
        }
        int difference = 0;
        int len = sourceHashCode.length();
        if (sourceHashCode.length() != hashCode.length()) {
            difference = 10;
        } else {
            for (int i = 0; i < len; i++) {
                if (sourceHashCode.charAt(i) != hashCode.charAt(i)) {
                    difference++;
                }
            }
        }
        return difference;
    }

    /**
     * Follows the same steps as computeHash but returns the string, and it expects a non-null
     * bitmap and thumbnail because there is no fallback.
     */
    public static String hashBitmap(Bitmap bitmap) {
        Bitmap small = extractThumbnail(bitmap, 8, 8);
        int[] _pixels = new int[64];
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                _pixels[i * 8 + j] = toGrayscale(small.getPixel(i, j));
            }
        }
        int avgPixel = averagePixel(_pixels);
        int[] comps = new int[64];
        for (int i = 0; i < comps.length; i++) {
            if (_pixels[i] >= avgPixel) {
                comps[i] = 1;
            } else {
                comps[i] = 0;
            }
        }
        StringBuffer hashCode = new StringBuffer();
        for (int i = 0; i < comps.length; i += 4) {
            int result = comps[i] * (int) Math.pow(2, 3) + comps[i + 1] * (int) Math.pow(2, 2) + comps[i + 2] * (int) Math.pow(2, 1) + comps[i + 3];
            hashCode.append(toHexChar(result));
        }
        recycleBitmap(small);
        recycleBitmap(bitmap);
        return hashCode.toString();
    }

    private static void recycleBitmap(Bitmap thumb) {
        if (thumb != null && !thumb.isRecycled()) {
            thumb.recycle();
        }
    }

    public static int toGrayscale(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // A weighted sum of the channels whose weights add to 1.0; pure red (255,0,0) gives 0.3 ×
        // 255 = 76.5, which truncates to 76.
        return (int) (0.3 * r + 0.59 * g + 0.11 * b);

    }

    /**
     * Maps 0 to 15 to lower-case hex digits; any other value yields a space.
     */
    private static char toHexChar(int i) {
        char ret = ' ';
        switch (i) {
            case 0:
                ret = '0';
                break;
            case 1:
                ret = '1';
                break;
            case 2:
                ret = '2';
                break;
            case 3:
                ret = '3';
                break;
            case 4:
                ret = '4';
                break;
            case 5:
                ret = '5';
                break;
            case 6:
                ret = '6';
                break;
            case 7:
                ret = '7';
                break;
            case 8:
                ret = '8';
                break;
            case 9:
                ret = '9';
                break;
            case 10:
                ret = 'a';
                break;
            case 11:
                ret = 'b';
                break;
            case 12:
                ret = 'c';
                break;
            case 13:
                ret = 'd';
                break;
            case 14:
                ret = 'e';
                break;
            case 15:
                ret = 'f';
                break;
        }
        return ret;
    }
}
