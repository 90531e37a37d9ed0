/*
 * Draws one filled circle of radius 30dp centred at (50dp, 50dp), and nextColor steps its colour
 * through a five-entry palette, wrapping back to the first after the last.
 */
package com.vellaria.cleaner.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vellaria.cleaner.booster.util.DensityUtil;

public class CircleCanvas extends View {
    private Paint paint;
    /**
     * Hex strings parsed with Color.parseColor; index 0 is the starting colour.
     */
    private String[] colors = {"#009688", "#4caf50", "#8bc34a", "#ffc107", "#ff7043"};

    private int centerX = 0;
    private int centerY = 0;

    private int colorIndex = 0;

    public CircleCanvas(Context context) {
        super(context);
        initPaint();
    }

    public CircleCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleCanvas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));

        // The centre is fixed in dp rather than taken from the view size, so the whole circle
        // needs at least 80dp (50 + 30) in each direction.
        centerX = DensityUtil.dpToPx(getContext(), 50);
        centerY = DensityUtil.dpToPx(getContext(), 50);
    }

    public void nextColor() {
        try {
            colorIndex += 1;
            // The bound 4 is the last index of the five colours, giving the cycle 0, 1, 2, 3, 4,
            // 0.
            if (colorIndex > 4) {
                colorIndex = 0;
            }
            paint.setColor(Color.parseColor(colors[colorIndex]));

            invalidate();
        }
        catch (Throwable ex) {
            // Ignore
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, DensityUtil.dpToPx(getContext(), 30), paint);
    }
}
