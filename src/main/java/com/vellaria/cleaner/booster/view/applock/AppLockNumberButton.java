/*
 * A single lock-keypad key that draws one of two bitmaps stretched over its bounds and shows a
 * press by resizing itself. Before use, the owner calls setBounds with the key's layout position
 * and size, and setBitmaps. applyScale rewrites the FrameLayout size and margins from those values
 * so the key grows around its center. animatePress enlarges the key with an overshoot. About 10 ms
 * after that ends, animateRelease shrinks it back. The pressed flag, shared by both animations and
 * onDraw, selects the overlay bitmap while the key is enlarged.
 */
package com.vellaria.cleaner.booster.view.applock;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AppLockNumberButton extends View {
    private static final String LOG_TAG = "LockNumberButton";
    private Bitmap defaultBitmap;
    private Paint paint;
    private Bitmap selectedBitmap;

    private int width;
    private int height;

    /**
     * Resting margins from setBounds, the reference point that applyScale offsets from.
     */
    private int left;
    private int top;
    /**
     * 数值
     */
    private String value = "";
    /**
     * 是否摁下
     */
    private boolean pressed;

    /**
     * 缩放比例
     */
    private float scale = 1.0f;

    public AppLockNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }


    public AppLockNumberButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    public AppLockNumberButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Press size factor, the end value of animatePress and the start value of animateRelease.
     */
    private float getPressedScale() {
        return 1.11f;
    }

    // Grows the view around its center by adjusting size and margins
    private void applyScale() {
        // The cast requires the key to sit in a FrameLayout. Example: w=150 and s=1.11 give width
        // (int)166.5 = 166 and leftMargin = left - (int)8.25 = left - 8, about half the growth on
        // each side.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        float s = this.scale;
        int w = width;
        int h = height;
        lp.width = (int) (w * s);
        lp.height = (int) (h * s);
        lp.leftMargin = this.left - (int) ((s - 1) * w / 2);
        lp.topMargin = this.top - (int) ((s - 1) * h / 2);
        setLayoutParams(lp);
    }

    public void animateRelease() {
        ValueAnimator animator = ValueAnimator.ofFloat(getPressedScale(), 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (Float) animation.getAnimatedValue();
                // pressed stays true until the value lands exactly on 1.0, so the overlay shows
                // for the whole shrink.
                if (scale == 1.0f) {
                    pressed = false;
                } else {
                    pressed = true;
                }
                applyScale();
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // Clears the flag even if no update frame hit exactly 1.0, then redraws with
                    // the default bitmap.
                    pressed = false;
                    invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        animator.setDuration(100);
        animator.start();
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

    public String getValue() {
        return value;
    }

    public void animatePress() {
        // A tap while the key is still enlarged is ignored, so rapid taps do not restart the grow.
        if (pressed)
            return;
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, getPressedScale());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (Float) animation.getAnimatedValue();
                pressed = true;
                applyScale();
            }
        });

        animator.setDuration(300);
        // The overshoot tension of 4 briefly pushes scale past 1.11, so applyScale can set a size
        // above the pressed size before it settles.
        animator.setInterpolator(new OvershootInterpolator(4));
        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                pressed = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The Handler binds to the looper of the thread that ends the animation. The
                // release runs as a separate posted task after the grow's end callbacks return.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            animateRelease();
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }, 10);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

    }

    public void setBounds(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public void setBitmaps(Bitmap bitmap, Bitmap overlay) {
        this.defaultBitmap = bitmap;
        this.selectedBitmap = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            canvas.save();
            if (pressed) {
                RectF frame = new RectF(0, 0, width, height);
                // Both bitmaps fill the whole current view, whose size changes through the layout
                // params during the animations.
                canvas.drawBitmap(selectedBitmap, null, frame, paint);
            } else {
                RectF frame = new RectF(0, 0, width, height);
                canvas.drawBitmap(defaultBitmap, null, frame, paint);
            }
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setValue(String value) {
        // Null or empty input keeps the previous value, which starts as "".
        if (!TextUtils.isEmpty(value)) {
            this.value = value;
        }
    }
}
