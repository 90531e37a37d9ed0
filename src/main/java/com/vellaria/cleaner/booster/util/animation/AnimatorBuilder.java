/*
 * Builds and runs an AnimatorSet whose child animators a subclass supplies in animateView, after
 * attachTo has returned the target view's alpha, scale, translation and rotation to their neutral
 * values. Duration, repeat count and repeat mode are only stored by their setters and reach the
 * set when applyConfig runs, which start and copy both call; interpolator and start delay go
 * straight to the set when set. So the intended order is attachTo, then the setters, then start.
 */
package com.vellaria.cleaner.booster.util.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import java.util.Iterator;

public abstract class AnimatorBuilder {

    /**
     * One second, in milliseconds as Animator durations use.
     */
    public static final long DEFAULT_DURATION = 1000;

    private AnimatorSet animatorSet;
    private long duration = DEFAULT_DURATION;
    /**
     * Zero means each child plays once; like repeatMode, it is pushed to the children only in
     * applyConfig.
     */
    private int repeatTimes = 0;
    private int repeatMode = ValueAnimator.RESTART;

    public AnimatorBuilder() {
        animatorSet = new AnimatorSet();
    }

    public AnimatorBuilder addListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    /**
     * Settings changed after this call do not reach the running set until start or copy runs
     * again.
     */
    public void start() {
        applyConfig();
    }

    public void cancel() {
        animatorSet.cancel();
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public long getDuration() {
        return duration;
    }

    public long getStartDelay() {
        return animatorSet.getStartDelay();
    }

    public boolean isRunning() {
        return animatorSet.isRunning();
    }

    public boolean isStarted() {
        return animatorSet.isStarted();
    }

    public void removeAllListeners() {
        animatorSet.removeAllListeners();
    }

    public void removeListener(Animator.AnimatorListener listener) {
        animatorSet.removeListener(listener);
    }

    /**
     * Resets alpha and scale to 1 and every translation and rotation to 0, so a view left mid-way
     * by an earlier animation starts from its plain state.
     */
    public void resetView(View view) {
        ViewCompat.setAlpha(view, 1f);
        ViewCompat.setScaleX(view, 1f);
        ViewCompat.setScaleY(view, 1f);
        ViewCompat.setTranslationX(view, 0f);
        ViewCompat.setTranslationY(view, 0f);
        ViewCompat.setRotation(view, 0f);
        ViewCompat.setRotationY(view, 0f);
        ViewCompat.setRotationX(view, 0f);
    }

    /**
     * Replaces the set with a clone and starts the clone, so cancel, isRunning and listener calls
     * made afterwards act on the clone, not the set it was made from.
     */
    public void copy() {
        animatorSet = animatorSet.clone();
        applyConfig();
    }

    public AnimatorBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorBuilder setInterpolator(Interpolator value) {
        animatorSet.setInterpolator(value);
        return this;
    }

    public AnimatorBuilder setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public AnimatorBuilder setRepeatCount(int repeatTimes) {
        this.repeatTimes = repeatTimes;
        return this;
    }

    public AnimatorBuilder setStartDelay(long startDelay) {
        getAnimatorSet().setStartDelay(startDelay);
        return this;
    }

    public AnimatorBuilder attachTo(View view) {
        resetView(view);
        animateView(view);
        return this;
    }

    /**
     * Subclasses add their animators for the target to getAnimatorSet(); attachTo calls this right
     * after resetView.
     */
    protected abstract void animateView(View target);

    public void applyConfig() {
        // Apply repeat settings to every child animator, then start the set
        Iterator<Animator> iterator = animatorSet.getChildAnimations().iterator();
        while (iterator.hasNext()) {
            Animator animator = iterator.next();
            // Only direct ValueAnimator children take repeat settings; an AnimatorSet has no
            // repeat of its own, so nested sets are passed over.
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(repeatTimes);
                ((ValueAnimator) animator).setRepeatMode(repeatMode);
            }
        }
        // Duration set on the set is passed to every child, overriding any duration the subclass
        // gave them.
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
