/*
 * Draws a rounded bar: the background colour over the whole view, then the progress colour from
 * the bottom up to progress/maxValue of the height. Colours, limits and radius come from layout
 * attributes read by index, with the same colour and limit defaults when no attributes are given.
 * onSizeChanged sets the corner radius to half the width, replacing any radius from attributes.
 * The colour and progress setters redraw at once, while setMaxValue waits for the next draw.
 */
package com.vellaria.cleaner.booster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.vellaria.cleaner.R;

/**
 * Rounded bar whose progress part is filled from the bottom up.
 */

public class ColorProgressView extends View {

    public static final int STYLE_HORIZONTAL = 0;
    public static final int STYLE_VERTICAL = 1;
    private int orientation = STYLE_VERTICAL;

    private int viewWidth;
    private int viewHeight;

    private int bgColor;
    private int progressColor;

    /**
     * Divisor for the fill fraction in onDraw.
     */
    private int maxValue = 100;
    private int progress = 0;

    private Paint paint;
    private RectF rect;
    private int radius;

    public ColorProgressView(Context context) {
        // The chained constructor has already run applyAttributes, so it runs again here; each run
        // replaces paint and rect, and the last run's values stand.
        this(context, null);
        applyAttributes(context, null);
    }

    public ColorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        applyAttributes(context, attrs);
    }

    public ColorProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array;

        if (attrs != null) {
            array = context.obtainStyledAttributes(attrs, R.styleable.ColorProgressView);
            orientation = array.getInt(2, STYLE_VERTICAL);
            // Index 5 radius, default 0; onSizeChanged later overwrites it with half the width.
            radius = array.getDimensionPixelSize(5, 0);
            bgColor = array.getColor(0, 0xFFE6E6E6);
            progressColor = array.getColor(4, 0xFF00C858);
            maxValue = array.getInteger(1, 100);
            progress = array.getInteger(3, 0);
            array.recycle();
        } else {
            orientation = STYLE_VERTICAL;
            bgColor = 0xFFE6E6E6;
            progressColor = 0xFF00C858;
            maxValue = 100;
            progress = 0;
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw bg
        paint.setColor(bgColor);
        rect.set(0,0,viewWidth,viewHeight);
        canvas.drawRoundRect(rect,radius,radius,paint);

        // Draw progress
        paint.setColor(progressColor);
        // Top edge is (1 - progress/maxValue) * height: with height 200px and progress 25 of 100
        // the top is at 150px, filling the bottom 50px; progress 0 gives an empty rect at the
        // bottom edge.
        rect.set(0,(1f - progress*1f/maxValue)*viewHeight,viewWidth,viewHeight);
        canvas.drawRoundRect(rect,radius,radius,paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // Half the width turns both ends of a vertical bar into semicircles, for example radius
        // 10px for a 20px-wide bar.
        radius = w/2;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    /**
     * No invalidate here, so the new maximum shows on the next draw, such as the one setProgress
     * triggers.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }
}
