/*
 * Computes storage, RAM and battery percentages into static fields and draws ring icons for them.
 * refresh is the only writer, and until it first runs each getter returns 0, the int default.
 * refresh is synchronized, so two refreshes do not interleave their writes.
 */
package com.vellaria.cleaner.booster.stats;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.vellaria.cleaner.booster.model.StorageInfo;
import com.vellaria.cleaner.booster.util.SystemUtils;

/**
 * The three figures of the shortcut notification, each 0-100: how full the storage is (clean),
 * how full the RAM is (boost) and the battery level; and the ring icons that show them.
 * refresh reads them once, the getters return the last values read.
 */
public class ScoreCalculator {

    private static final int COLOR_NORMAL = Color.parseColor("#2FC3A4");
    private static final int COLOR_WARN = Color.parseColor("#F2574C");
    private static final int COLOR_TRACK = Color.parseColor("#33888888");

    private static int cleanPercent;
    private static int boostPercent;
    private static int batteryPercent;

    private ScoreCalculator() {
    }

    public static synchronized void refresh(Context context) {
        StorageInfo storage = SystemUtils.getInternalStorageInfo(context);
        // Used over total storage: 48 GB used of 64 GB gives 75.
        cleanPercent = percent(storage.getUsedSize(), storage.total);

        long totalMemory = SystemUtils.getTotalMemory(context);
        // Used RAM is total minus available, so 4096 MB total with 1024 MB available gives 75.
        boostPercent = percent(totalMemory - SystemUtils.getAvailableMemory(context), totalMemory);

        // Passing a null receiver returns the last sticky battery broadcast without registering
        // for updates.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // On missing or invalid extras batteryPercent keeps its old value. Level 45 of scale
            // 50 gives 90.
            if (level >= 0 && scale > 0) {
                batteryPercent = level * 100 / scale;
            }
        }
    }

    public static int getCleanPercent() {
        return cleanPercent;
    }

    public static int getBoostPercent() {
        return boostPercent;
    }

    public static int getBatteryPercent() {
        return batteryPercent;
    }

    /**
     * The icon inside a ring filled to percent; the ring is red when warn is set.
     */
    public static Bitmap createProgressIcon(Context context, @DrawableRes int icon, int percent, boolean warn) {
        float density = context.getResources().getDisplayMetrics().density;
        // 40 dp in pixels: at density 2.0 the bitmap is 80 px square and the stroke is 6 px.
        int size = (int) (40 * density);
        float stroke = 3 * density;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Inset by half the stroke so the stroke's outer edge stays inside the bitmap.
        RectF ring = new RectF(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setColor(COLOR_TRACK);
        canvas.drawOval(ring, paint);
        paint.setColor(warn ? COLOR_WARN : COLOR_NORMAL);
        // The arc starts at the top (-90 degrees) and sweeps clockwise. percent is clamped to
        // 0-100, so 25 sweeps 90 degrees and 130 draws a full circle.
        canvas.drawArc(ring, -90, 360f * Math.max(0, Math.min(100, percent)) / 100f, false, paint);

        Drawable drawable = ContextCompat.getDrawable(context, icon);
        if (drawable != null) {
            // At density 2.0 the inset is 6 + 12 = 18 px, leaving a 44 px icon centred in the 80
            // px bitmap.
            int inset = (int) (stroke + 6 * density);
            drawable.setBounds(inset, inset, size - inset, size - inset);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    private static int percent(long part, long total) {
        // A total of 0 or less gives 0 instead of dividing by zero. The result truncates, so 2 of
        // 3 gives 66.
        return total <= 0 ? 0 : (int) (part * 100 / total);
    }
}
