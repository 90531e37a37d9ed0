/*
 * Lays children out in a grid of equal cells, columnCount per row, offset by spacing. onMeasure
 * records childCount and asks for the size of the largest visible child. onLayout then splits the
 * grid's own bounds into cells and forces each child to its cell size, so it relies on a measure
 * pass having run first. Children come from setGridAdapter, and the click and touch helpers attach
 * by adapter position, so they only take effect once an adapter is set.
 */
package com.vellaria.cleaner.booster.view.applock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class GridLayout extends ViewGroup {

    private final String tag = "GridLayout";

    /**
     * 元素间距
     */
    public int spacing = -20;

    /**
     * 列数
     */
    public int columnCount = 4;


    /**
     * 子元素最大宽度
     */
    private int maxChildWidth = 0;

    /**
     * 子元素最大高度
     */
    private int maxChildHeight = 0;


    /**
     * 子view数
     */
    int childCount = 0;


    /**
     * 单元格宽度
     */
    float cellWidth = 0;

    /**
     * 单元格高度
     */
    float cellHeight = 0;

    GridAdapter adapter;

    public GridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int width = r - l;

        int childCount = this.childCount;
        int columnCount = this.columnCount;

        // Rounds up: 10 children in 4 columns give 2 full rows plus one partial row, so 3.
        int rowCount = childCount % columnCount == 0 ? childCount / columnCount : childCount / columnCount + 1;

        if (childCount == 0) {
            return;
        }

        // With width 400, spacing -20 and 4 columns, each cell is (400 + 60) / 4 = 115 wide. Lefts
        // are column * 95, so columns start at 0, 95, 190 and 285, overlap by 20 px, and the last
        // one ends at 400.
        cellWidth = (float) (width - spacing * (columnCount - 1)) / columnCount;
        cellHeight = (float) (height - spacing * (rowCount + 1)) / rowCount;

        // Height also reserves spacing above the first row and below the last; with a negative
        // spacing, the first row begins above the grid's top edge.
        float top = spacing;
        for (int row = 0; row < rowCount; ++row) {
            for (int column = 0; column < columnCount; ++column) {
                View childView = getChildAt(row * columnCount + column);

                // 最后一行没有改view
                if (childView == null) {
                    // Ends the whole layout pass once the children run out in a partial last row.
                    return;
                }

                // 当前view的左，上坐标
                float left = column * cellWidth + spacing * column;

                // 如果单元格尺寸和布局尺寸相同，则不需要重新测量了
                if (cellWidth != childView.getMeasuredWidth() || cellHeight != childView.getMeasuredHeight()) {
                    // Exact specs force the child to the truncated cell size, overriding the size
                    // it reported in onMeasure.
                    childView.measure(MeasureSpec.makeMeasureSpec((int) cellWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec((int) cellHeight, MeasureSpec.EXACTLY));
                }


                // 摆放元素
                childView.layout((int) (left), (int) top, (int) (cellWidth + left), (int) (top + cellHeight));
            }

            top += cellHeight + spacing;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        maxChildWidth = 0;
        maxChildHeight = 0;

        // 得到布局文件中指定的宽度以及模式
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 子view以UNSPECIFIED模式测量
        int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED);

        childCount = getChildCount();

        if (childCount == 0) {
            // With no children, the default measure under UNSPECIFIED specs yields the suggested
            // minimum size.
            super.onMeasure(childWidthSpec, childHeightSpec);
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // GONE children are left out of the size maximum here, although onLayout still gives
            // them a cell.
            if (childView.getVisibility() != GONE) {
                // 为每个子view设定测量尺寸
                childView.measure(childWidthSpec, childHeightSpec);

                maxChildWidth = Math.max(maxChildWidth, childView.getMeasuredWidth());
                maxChildHeight = Math.max(maxChildHeight, childView.getMeasuredHeight());
            }
        }

        // The desired size is that of the single largest child, not rows times columns;
        // resolveSize caps it under AT_MOST and replaces it under EXACTLY.
        setMeasuredDimension(resolveSize(maxChildWidth, widthMeasureSpec), resolveSize(maxChildHeight, heightMeasureSpec));

    }




    public GridLayout(Context context) {
        this(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface GridAdapter {
        View getView(int position);

        int getCount();
    }

    public void setGridAdapter(GridAdapter adapter) {
        // Each call appends the adapter's views after any existing children; the listener helpers
        // below treat children 0 to getCount - 1 as adapter positions.
        this.adapter = adapter;
        int count = adapter.getCount();
        for (int i = 0; i < count; ++i) {
            View item = adapter.getView(i);
            this.addView(item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        // Without an adapter, nothing is attached and the call returns silently.
        if (adapter == null) {
            return;
        }

        for (int i = 0; i < adapter.getCount(); ++i) {
            final int position = i;
            this.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }

    }

    public interface OnItemTouchListener {
        void onItemTouch(View view, int position);
    }

    public void setOnItemTouchListener(final OnItemTouchListener listener) {
        if (adapter == null) {
            return;
        }

        for (int i = 0; i < adapter.getCount(); ++i) {
            final int position = i;
            // The listener fires only on ACTION_DOWN, but returning true consumes every event. The
            // child's own touch handling, including any click listener from
            // setOnItemClickListener, therefore no longer runs.
            this.getChildAt(i).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        listener.onItemTouch(v, position);
                    }

                    return true;
                }
            });
        }
    }
}
