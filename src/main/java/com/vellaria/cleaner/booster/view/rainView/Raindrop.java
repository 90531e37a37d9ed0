/*
 * A line segment from (x, y) to (endX, endY) that steps by (speedX, speedY) on each move, so its
 * length and slope stay fixed until new speeds are picked. reset gives it a random start inside
 * maxX by maxY with the current speeds; respawn puts it on the top or left edge and may change one
 * speed for good.
 */
package com.vellaria.cleaner.booster.view.rainView;

import java.util.Random;

public class Raindrop {
  private int x;
  private int y;
  private int endX;
  private int endY;
  private Random random = new Random();
  private int speedX = 20;
  private int speedY = 30;
  private int maxX;
  private int maxY;

  public Raindrop(int maxX, int maxY) {
    this.maxX = maxX;
    this.maxY = maxY;
    reset();
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getEndX() {
    return endX;
  }

  public int getEndY() {
    return endY;
  }

  /**
   * Picks a start in [0, maxX) by [0, maxY) and puts the end one speed step away; for example a
   * start of (100, 50) with speeds 20 and 30 gives an end of (120, 80).
   */
  public void reset() {
    x = random.nextInt(maxX);
    y = random.nextInt(maxY);
    endX = x + speedX;
    endY = y + speedY;
  }

  /**
   * Has a side effect: a drop past either bound is respawned before true is returned.
   */
  public boolean isOutOfBounds() {
    if (getY() >= maxY || getX() >= maxX) {
      respawn();
      return true;
    }
    return false;
  }

  public void move() {
    x += speedX;
    endX += speedX;
    y += speedY;
    endY += speedY;
  }

  /**
   * Half the time the drop restarts on the top edge with a new speedX in [0, 19]; otherwise it
   * restarts on the left edge with a new speedY in [20, 49]. The new speed stays in place for
   * later moves.
   */
  public void respawn() {
    if (random.nextBoolean()) {
      y = 0;
      x = random.nextInt(maxX);
      speedX = random.nextInt(20);
    } else {
      x = 0;
      y = random.nextInt(maxY);
      speedY = random.nextInt(30) + 20;
    }
    endX = x + speedX;
    endY = y + speedY;
  }

  /**
   * These setters return this for chaining and move one end only, so the segment no longer matches
   * the speeds until the next reset or respawn.
   */
  public Raindrop setStartX(int startX) {
    this.x = startX;
    return this;
  }

  public Raindrop setStartY(int startY) {
    this.y = startY;
    return this;
  }

  public Raindrop setEndX(int stopX) {
    this.endX = stopX;
    return this;
  }

  public Raindrop setEndY(int stopY) {
    this.endY = stopY;
    return this;
  }
}
