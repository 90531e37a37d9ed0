/*
 * Draws a rain effect of line segments: each frame moves every Raindrop along its own speed, and
 * any drop whose start has reached the view's bottom is placed again at random.
 */
package com.vellaria.cleaner.booster.view.rainView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * Draws DROP_COUNT white diagonal lines. isFinished never returns true, so the draw thread runs
 * until the view is detached.
 */
public class RainView extends BaseView {
  private static final int DROP_COUNT = 10;

  private ArrayList<Raindrop> drops;
  private Paint paint;

  public RainView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RainView(Context context) {
    super(context);
  }

  @Override
  protected void update() {
    // Runs on the draw thread; each drop shifts by its speedX and speedY.
    for (Raindrop drop : drops) {
      drop.move();
    }
  }

  @Override
  protected void drawContent(Canvas canvas) {
    for (Raindrop drop : drops) {
      canvas.drawLine(drop.getX(), drop.getY(), drop.getEndX(), drop.getEndY(), paint);
    }
  }


  /**
   * Runs from the BaseView constructor, so the drops and paint are built here and not in field
   * initializers, which would run later and replace them. Each drop draws its random start from
   * the window width and height set by super.initSize.
   */
  @Override
  protected void initSize() {
    super.initSize();
    drops = new ArrayList<>();
    for (int i = 0; i < DROP_COUNT; i++) {
      drops.add(new Raindrop(width, height));
    }
    paint = new Paint();
    if (paint != null) {
      paint.setColor(Color.WHITE);
    }
  }

  @Override
  protected boolean isFinished() {
    // Used as the per-frame recycle step: a drop whose start y has reached getHeight, the view's
    // laid-out height, gets a new random position through reset.
    for (Raindrop drop : drops) {
      if (drop.getY() >= getHeight()) {
        drop.reset();
      }
    }
    // Always false, so the loop in BaseView never ends by itself and onFinished is never called.
    return false;
  }

  @Override
  protected void onFinished() {

  }
}
