/*
 * Draws one PIN entry dot as a bitmap centered in the view: a normal bitmap while idle, a selected
 * bitmap while active. setTheme must be called before the dot can appear, because it sets the 6 dp
 * radius, the paint and both bitmaps. Until then drawIndicator returns without drawing. activate
 * marks the dot active and animates scale from 1 to 1.4 with an overshoot, invalidating each frame
 * so onDraw grows the selected bitmap. reset returns the dot to the idle drawing.
 */
package com.vellaria.cleaner.booster.view.applock;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.cleaner.booster.util.BitmapUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;

public class AppLockNumberIndicator extends View {
    private static final String TAG = "LockNumberIndicator";
    private Paint paint;
    private Bitmap defaultBitmap = null;
    private Bitmap selectedBitmap = null;

    private int radius = 0;
    /**
     * 活动
     */
    private int activeIndex = -1;

    /**
     * reset leaves this unchanged, but only the active branch of drawIndicator reads it.
     */
    private float scale = 1.0f;

    private int theme = 0;

    public AppLockNumberIndicator(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public AppLockNumberIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AppLockNumberIndicator(Context context) {
        super(context);
    }

    public void reset() {
        activeIndex = -1;
        invalidate();
    }

    /**
     * 初始化圆的半径和绘制圆的笔
     */
    public void setTheme(int theme) {
        this.theme = theme;
        // At density 3, 6 dp is 18 px, so the idle dot fills a 36 px square.
        radius = (int) SystemUtils.dpToPx(getContext().getResources(), 6);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.defaultBitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "indicator", false);
        this.selectedBitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "indicator", true);
    }

    private class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @SuppressLint("NewApi")
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            scale = (Float) animation.getAnimatedValue();
            invalidate();
        }
    }

    /**
     * 激活指数
     */
    @SuppressLint("NewApi")
    public void activate(int index) {
        this.activeIndex = index;
        // At the final scale of 1.4, the active dot's half size is 18 * 1.4 = 25.2 px, a 50.4 px
        // square. The overshoot briefly goes past that.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 1.4f);
        valueAnimator.addUpdateListener(new ScaleUpdateListener());
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new OvershootInterpolator(5));
        valueAnimator.start();
    }

    public void recycleBitmaps() {
        if (this.selectedBitmap != null && !this.selectedBitmap.isRecycled()) {
            this.selectedBitmap.recycle();
            this.selectedBitmap = null;
        }
        if (this.defaultBitmap != null && !this.defaultBitmap.isRecycled()) {
            this.defaultBitmap.recycle();
            this.defaultBitmap = null;
        }
    }

    private void drawIndicator(Canvas canvas) {
        if (this.defaultBitmap == null || this.selectedBitmap == null) {
            return;
        }
        // Nothing is drawn until setTheme has set a nonzero radius.
        if (this.radius == 0)
            return;
        try {
            int width = getWidth();
            int height = getHeight();

            int x = width / 2;
            int y = height / 2;

            canvas.save();

            if (activeIndex >= 0) {
                RectF frame = new RectF(x - this.radius * this.scale, y - this.radius * this.scale,
                        x + this.radius * this.scale, y + this.radius * this.scale);
                canvas.drawBitmap(this.selectedBitmap, null, frame, null);
            } else {
                RectF frame = new RectF(x - this.radius, y - this.radius,
                        x + this.radius, y + this.radius);
                canvas.drawBitmap(this.defaultBitmap, null, frame, paint);
            }
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }
}
