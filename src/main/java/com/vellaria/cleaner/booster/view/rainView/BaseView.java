/*
 * Base for a View that animates itself from a background thread. The first onDraw starts a
 * DrawThread that calls update, asks for a redraw with postInvalidate and sleeps getFrameDelay
 * milliseconds, repeating until isFinished returns true; then it calls the roll-end listener and
 * onFinished. Subclasses supply the state step and the drawing, but update, isFinished and
 * onFinished run on the draw thread while drawContent runs on the UI thread, so any state they
 * share is reached from two threads. Detaching interrupts the thread.
 */
package com.vellaria.cleaner.booster.view.rainView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseView extends View {
  protected int width;
  protected int height;

  /**
   * Null until the first draw and reset to null on detach, so a view that is attached again starts
   * a new thread on its next draw.
   */
  protected DrawThread drawThread;
  private RollEndListener rollEndListener;

  /**
   * Delay between frames in milliseconds; 30 gives at most about 33 updates a second.
   */
  protected int getFrameDelay() {
    return 30;
  }

  public BaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initSize();
  }

  public BaseView(Context context) {
    super(context);
    initSize();
  }

  /**
   * Called from the constructors, before any subclass field initializers run, so an override must
   * build what it needs itself. The size is that of the window's visible display frame, not the
   * view's own layout size.
   */
  protected void initSize() {
    Rect r = new Rect();
    getWindowVisibleDisplayFrame(r);
    width = r.width();
    height = r.height();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    drawContent(canvas);
    if (drawThread == null) {
      drawThread = new DrawThread();
      drawThread.start();
    }
  }

  protected abstract void update();

  protected abstract void drawContent(Canvas canvas);

  protected abstract boolean isFinished();

  protected abstract void onFinished();

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (drawThread != null) {
      drawThread.interrupt();
      drawThread = null;
    }
  }

  public void setOnRollEndListener(RollEndListener onAnimEndListener) {
    this.rollEndListener = onAnimEndListener;
  }


  class DrawThread extends Thread {

    @Override
    public void run() {
      // Do-while loop: update and one redraw always happen once before isFinished is first
      // checked.
      do {
        update();
        postInvalidate();
        try {
          Thread.sleep(getFrameDelay());
        } catch (InterruptedException e) {
          e.printStackTrace();
          return;
        }
      } while (!isFinished());
      // The listener and onFinished are called on the draw thread, not the UI thread.
      if (rollEndListener != null) {
        rollEndListener.onRollEnd();
      }
      onFinished();
    }
  }


  interface RollEndListener {
    void onRollEnd();
  }
}
