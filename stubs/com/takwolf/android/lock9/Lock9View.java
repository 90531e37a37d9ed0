// Replacement for the Lock9View library view (com.takwolf.android.lock9), not served: a 3x3
// pattern input. The user drags across the nodes; each node touched (and a node the line jumps
// straight over) joins the pattern once, a line of the line colour joins them, and on release the
// node sequence, as the digits 1..9 (row by row), goes to CallBack.onFinish. Nodes are drawn as
// circles, or with the two Drawables given to setNodeDrawables (normal, selected).
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Lock9View extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    private Drawable nodeDrawable;
    private Drawable nodeSelectedDrawable;
    private boolean vibrate;
    private CallBack callBack;
    private float touchX;
    private float touchY;
    private boolean tracking;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lock9View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Here the view is styled only through its setters. The library's view also reads its
        // lock9_ attributes from attrs, such as node drawables, line colour and vibration.
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.WHITE);
        nodePaint.setStrokeWidth(2 * density);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setVibrateState(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** Drawables for a node and a selected node; null, null draws the default circles. */
    public void setNodeDrawables(Drawable normal, Drawable selected) {
        this.nodeDrawable = normal;
        this.nodeSelectedDrawable = selected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? Math.round(240 * getResources().getDisplayMetrics().density) : h;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = w;
        } else {
            size = Math.min(w, h);
        }
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private float cell() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float nodeX(int index) {
        float cell = cell();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - 3 * cell) / 2f;
        return left + (index % 3 + 0.5f) * cell;
    }

    private float nodeY(int index) {
        float cell = cell();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - 3 * cell) / 2f;
        return top + (index / 3 + 0.5f) * cell;
    }

    private float nodeRadius() {
        return cell() / 4f;
    }

    /** The node (0..8) under the point, or -1. */
    private int nodeAt(float x, float y) {
        float r = nodeRadius() * 1.5f;
        for (int i = 0; i < 9; i++) {
            float dx = x - nodeX(i);
            float dy = y - nodeY(i);
            if (dx * dx + dy * dy <= r * r) {
                return i;
            }
        }
        return -1;
    }

    private void select(int node) {
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            // a straight jump over a node (same row, column or diagonal, two apart) takes it too
            int r1 = last / 3, c1 = last % 3, r2 = node / 3, c2 = node % 3;
            if ((r1 + r2) % 2 == 0 && (c1 + c2) % 2 == 0) {
                int middle = (r1 + r2) / 2 * 3 + (c1 + c2) / 2;
                if (middle != last && middle != node && !selected.contains(middle)) {
                    selected.add(middle);
                }
            }
        }
        selected.add(node);
        if (vibrate) {
            // This stub gives haptic feedback on the view. The library's view uses the Vibrator
            // service for its set vibrate time, which needs the VIBRATE permission.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                tracking = true;
                // fall through: the touch-down point can select the first node
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                touchX = event.getX();
                touchY = event.getY();
                int node = nodeAt(touchX, touchY);
                if (node >= 0 && !selected.contains(node)) {
                    select(node);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                if (!selected.isEmpty()) {
                    StringBuilder password = new StringBuilder();
                    for (int i : selected) {
                        password.append(i + 1);
                    }
                    selected.clear();
                    invalidate();
                    if (callBack != null) {
                        callBack.onFinish(password.toString());
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                selected.clear();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1);
            int b = selected.get(i);
            canvas.drawLine(nodeX(a), nodeY(a), nodeX(b), nodeY(b), linePaint);
        }
        if (tracking && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(nodeX(last), nodeY(last), touchX, touchY, linePaint);
        }
        float r = nodeRadius();
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            Drawable drawable = on ? nodeSelectedDrawable : nodeDrawable;
            int x = Math.round(nodeX(i));
            int y = Math.round(nodeY(i));
            if (drawable != null) {
                int half = Math.round(r);
                drawable.setBounds(x - half, y - half, x + half, y + half);
                drawable.draw(canvas);
            } else {
                nodePaint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
                nodePaint.setColor(on && Color.alpha(linePaint.getColor()) != 0 ? linePaint.getColor() : Color.LTGRAY);
                canvas.drawCircle(x, y, on ? r * 0.6f : r * 0.4f, nodePaint);
            }
        }
    }

    public interface CallBack {
        void onFinish(String password);
    }
}
