/*
 * Fits the icon into the requested size with Glide's fitCenter, then redraws it through a
 * zero-saturation colour matrix onto a cleared pooled bitmap and returns that grey copy. equals,
 * hashCode and updateDiskCacheKey all rest on one fixed ID, so Glide's caches treat every instance
 * as the same transformation.
 */
package com.vellaria.cleaner.booster.util.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation for an app icon that has been optimized: the icon is fitted into the target
 * and drawn in grey, as a stopped app.
 */
public class IconTransform extends BitmapTransformation {

    /**
     * Any change to how the icon is drawn needs a new ID, or results cached under the old key
     * would still be served.
     */
    private static final String ID = "com.vellaria.cleaner.booster.util.glide.IconTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap fitted = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(fitted.getWidth(), fitted.getHeight(), Bitmap.Config.ARGB_8888);
        // A pooled bitmap may hold pixels from an earlier use; clearing it to transparent keeps
        // them from showing around the fitted icon.
        result.eraseColor(0);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(fitted, 0, 0, paint);
        // fitCenter can hand back the input itself when it already fits. Only a new intermediate
        // bitmap goes back to the pool, since the input is not this method's to recycle.
        if (fitted != toTransform) {
            pool.put(fitted);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IconTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
