/*
 * Loads images from the app's assets folder and builds centered rectangles. The theme helpers
 * build paths of the form "<pattern|number>/theme_<n>/..." and pass them to loadAssetBitmap. That
 * method returns null for an empty path, a missing asset or a decode failure instead of throwing.
 */
package com.vellaria.cleaner.booster.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.text.TextUtils;

import com.vellaria.cleaner.booster.App;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Example: cx=50, cy=40, width=20, height=10 gives left 40, top 35, right 60, bottom 45.
     */
    public static RectF createCenteredRect(float cx, float cy, float width, float height) {
        float hw = width / 2;
        float hh = height / 2;
        return new RectF(cx - hw, cy - hh, cx + hw, cy + hh);
    }

    public static Bitmap loadAssetBitmap(String assetPath) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        AssetManager assetManager = App.getInstance().getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (istr != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses two bytes per pixel and has no alpha channel, so any transparency
                // in the asset is lost.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeStream(istr, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The stream is closed whether or not decoding succeeded.
        if (istr != null) {
            try {
                istr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    public static Bitmap loadBackgroundBitmap(int lockType, int theme) {
        // lockType 1 selects "pattern" and every other value selects "number"; lockType=1, theme=3
        // gives "pattern/theme_3/bg.jpg".
        String lockTypeName = lockType == 1 ? "pattern" : "number";
        String assetPath = lockTypeName + "/theme_" + theme + "/bg.jpg";
        return loadAssetBitmap(assetPath);
    }

    public static Bitmap loadButtonBitmap(int lockType, int theme, String buttonName, boolean isActive) {
        String lockTypeName = lockType == 1 ? "pattern" : "number";
        String assetPath = lockTypeName + "/theme_" + theme + "/" + buttonName;
        // Example: (2, 1, "ok", true) gives "number/theme_1/ok_active.png".
        assetPath = isActive ? assetPath + "_active.png" : assetPath + "_normal.png";
        return loadAssetBitmap(assetPath);
    }
}
