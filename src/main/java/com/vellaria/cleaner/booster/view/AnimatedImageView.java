/*
 * Starts the drawable's animation when the view is attached, or when a drawable is set on an
 * already attached view, and stops it on detach. startAnimation leaves drawables that are not
 * Animatable alone and does not restart one that is already running.
 */
package com.vellaria.cleaner.booster.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that plays an animated drawable (animation-list, animated vector) while it is
 * attached to a window, and stops it when detached.
 */
public class AnimatedImageView extends AppCompatImageView {

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A drawable set before attach, including one from the XML constructor, is started later
        // by onAttachedToWindow instead.
        if (isAttachedToWindow()) {
            startAnimation(drawable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation(getDrawable());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super keeps the animation from asking for frames after the view has left
        // its window.
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        super.onDetachedFromWindow();
    }

    private static void startAnimation(Drawable drawable) {
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }
}
