package com.vellaria.cleaner.booster.ui.common;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener whose callbacks do nothing, so a caller overrides only the one it
 * needs (usually onAnimationEnd).
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
