/*
 * Draws a grid of cells, xCount columns by 15 rows, filling every cell with a faint background
 * colour and then, for each percent value in data, filling that column's cells in green from the
 * bottom row upward. Values are right-aligned, so the last value always lands in the rightmost
 * column. Cell sizes come from the view size in onSizeChanged and are recomputed in setxCount;
 * onMeasure fixes the height at 120dp, and the column count can come from layout attribute index
 * 0.
 */
package com.vellaria.cleaner.booster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChartDotView extends View {
    /**
     * Each row stands for 100/15, about 6.7 percent of a column's value.
     */
    private final int rowCount = 15;
    //column values in percent
    private List<Integer> data = new ArrayList<>();

    private Paint bgPaint;
    private Paint barPaint;

    private float viewWidth = 0;
    private float viewHeight = 0;

    //the count of column
    private int xCount = 40;
    //the gap between cells
    private final int cellGap = DensityUtil.dpToPx(getContext(), 1f);
    //the width/height of a rect
    private float cellWidth = 8;
    /**
     * onDraw returns while the view size is still zero, so these starting sizes are replaced by
     * computeCellSize before any cell is drawn.
     */
    private float cellHeight = 8;

    private RectF rect;

    public ChartDotView(Context context) {
        this(context,null);
    }

    public ChartDotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChartDotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context,attrs);
    }



    /**
     * Splits the size among the cells after taking out one gap between each neighbouring pair; for
     * example width 399px, 40 columns and a 1px gap give (399 - 39) / 40 = 9px, and height 164px
     * gives (164 - 14) / 15 = 10px. With xCount 0 the width is left as it was, avoiding a division
     * by zero.
     */
    private void computeCellSize() {
        if(xCount> 0) {
            cellWidth = (viewWidth - cellGap * (xCount - 1)) / xCount;
        }
        cellHeight = (viewHeight - cellGap * (rowCount-1)) / rowCount;
    }

    private void initPaints(Context context, @Nullable AttributeSet attrs) {
        if(attrs != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ChartDotView);
            // Default of 40 columns matches the field's starting value.
            xCount = attributes.getInt(0,40);
            attributes.recycle();
        }
        rect = new RectF();
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setDither(true);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.transparent_black_10p));

        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setDither(true);
        barPaint.setAntiAlias(true);
        barPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_green));
    }

    public void redraw() {
        invalidate();
    }

    public int getxCount() {
        return xCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        if(viewWidth == 0 || viewHeight == 0 || xCount == 0) {
            return;
        }


        // Background grid first, so the bars drawn next sit on top of it.
        for(int i =0;i<xCount;i++) {
            for(int j = 0; j<rowCount;j++) {
                rect.set(i*(cellGap + cellWidth),
                        j*(cellGap + cellHeight),
                        i*(cellGap + cellWidth) + cellWidth,
                        j*(cellGap + cellHeight) + cellHeight);
                canvas.drawRect(rect, bgPaint);
            }
        }
        if(data != null && data.size() > 0) {
            final int dataSize = data.size();
            // Shifts the values to the right edge: with 40 columns and 10 values, columns 30 to 39
            // show data[0] to data[9]; with more values than columns the offset is negative and
            // the earliest values map to columns left of the view.
            final int indexOffset = xCount - dataSize;
            for(int i = indexOffset;i<xCount;i++) {
                final int val = data.get(i -(xCount - dataSize) );
                // Truncates to whole cells: 50 percent gives 7.5, drawn as 7 cells, 100 gives all
                // 15, and any value under 7 draws no cell.
                final int barHeight = (int)(val/100f* rowCount);
                // Starts at the bottom row (14) and climbs barHeight rows.
                for(int j = rowCount - 1; j>= rowCount - barHeight;j--) {
                    rect.set(i*(cellGap + cellWidth),
                            j*(cellGap + cellHeight),
                            i*(cellGap + cellWidth) + cellWidth,
                            j*(cellGap + cellHeight) + cellHeight);
                    canvas.drawRect(rect, barPaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height ignores the parent's height spec; width follows the parent's width spec.
        int height = DensityUtil.dpToPx(getContext(), 120f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),widthMeasureSpec),height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        computeCellSize();
    }

    /**
     * Keeps the given list itself, so later changes to it appear on the next redraw; null is
     * accepted and only the grid is drawn.
     */
    public void setData(List<Integer> data) {
        this.data = data;
        invalidate();
    }

    /**
     * Recomputes the cell width before invalidating so the next draw uses the new column count; 0
     * leaves the view blank except for white.
     */
    public void setxCount(int xCount) {
        this.xCount = xCount;

        computeCellSize();
        invalidate();
    }
}
