/*
 * Groups a bitmap, an overlay bitmap and their bounds in mutable public fields.
 */
package com.vellaria.cleaner.booster.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapBundle {
    public Bitmap bitmap;
    public Bitmap overlay;
    public RectF bounds;
}
