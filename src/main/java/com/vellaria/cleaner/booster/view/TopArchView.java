/*
 * Fills a white arch in the view whose top edge is one quadratic curve across the full width and
 * whose base is the bottom edge. onDraw caches the path and rebuilds it only when the view size
 * changes.
 */
package com.vellaria.cleaner.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.vellaria.cleaner.R;

public class TopArchView extends View {
    Paint paint = null;
    int color = 0;
    /**
     * Size the cached archPath was built for. The null check below still builds the path on the
     * first draw, even at size 0 by 0.
     */
    int lastWidth = 0;
    int lastHeight = 0;
    Path archPath = null;

    public TopArchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TopArchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        color = getResources().getColor(R.color.colorPureWhite);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        boolean canRedraw = false;
        if (lastWidth != w || lastHeight != h) {
            canRedraw = true;
        }

        if (canRedraw || this.archPath == null) {
            // reset
            if (this.archPath == null) {
                this.archPath = new Path();
            }
            this.archPath.reset();
            this.archPath.moveTo(0, h);
            // The control point (w/2, -h) puts the curve's midpoint at y = 0.25h - 0.5h + 0.25h =
            // 0. For w=1080 and h=200, the arch peaks at (540, 0), touching the top edge.
            this.archPath.quadTo(w/2, -h, w, h);
            this.archPath.lineTo(0, h);
            this.archPath.close();
            lastWidth = w;
            lastHeight = h;
        }

        if (this.archPath != null) {
            canvas.drawPath(this.archPath, paint);
        }
    }
}
