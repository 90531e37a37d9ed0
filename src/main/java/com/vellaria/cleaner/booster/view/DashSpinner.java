/*
 * Draws one arc of a dashed white stroke whose sweep is 360 degrees times progress. setProgress
 * clamps the value and invalidates, and onDraw rebuilds the ring from the current size and padding
 * on each draw.
 */
package com.vellaria.cleaner.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed ring around the clean animation's fan: setProgress(0..1) draws that share of the ring
 * clockwise from the top, and complete() draws it whole.
 */
public class DashSpinner extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;

    public DashSpinner(Context context) {
        this(context, null);
    }

    public DashSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width and dash lengths are given in dp and scaled by density: a 6dp stroke with
        // 4dp dashes and 4dp gaps.
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * density);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
    }

    /** Values outside 0..1 are clamped. */
    public void setProgress(float progress) {
        // For example, 1.5 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void complete() {
        setProgress(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // view instead of clipped at the edges. A content area that is not square gives an oval
        // ring.
        float inset = paint.getStrokeWidth() / 2;
        ring.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // -90 degrees is the top, and a positive sweep runs clockwise. Progress 0.25 sweeps 90
        // degrees, from 12 to 3 o'clock.
        canvas.drawArc(ring, -90f, 360f * progress, false, paint);
    }
}
