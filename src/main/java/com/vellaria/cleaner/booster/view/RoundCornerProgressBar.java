/*
 * Draws, inside the padding, a grey pill-shaped track and over it a green pill whose width is the
 * progress share of 100. setProgress only stores the value and redraws; clamping happens in
 * onDraw.
 */
package com.vellaria.cleaner.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with fully rounded ends: a light track and a filled part for
 * progress out of 100.
 */
public class RoundCornerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int backgroundColor = 0xFFE6E6E6;
    private final int progressColor = 0xFF00C858;
    private final float max = 100f;
    private float progress = 0f;

    public RoundCornerProgressBar(Context context) {
        super(context);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - getPaddingBottom() - top;
        // A view with no room inside its padding draws nothing.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height as the radius makes both ends semicircles.
        float radius = height / 2;
        paint.setColor(backgroundColor);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Progress 30 gives 0.3; 150 is held at 1 and negative values at 0.
        float fraction = Math.max(0f, Math.min(1f, progress / max));
        // Zero progress draws no fill at all. On a bar 200px wide and 20px high, progress 30 fills
        // 60px, while progress 5 would fill 10px but is widened to 20px, a full circle.
        if (fraction > 0) {
            paint.setColor(progressColor);
            // The filled part is never narrower than its rounded ends.
            rect.set(left, top, left + Math.max(height, width * fraction), top + height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
