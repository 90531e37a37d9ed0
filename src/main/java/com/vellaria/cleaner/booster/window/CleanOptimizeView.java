/*
 * Shows a junk clean: start spins the scanning image and counts the displayed junk size down from
 * junkSize to 0, taking 1.6 s per package for at most 10 packages, after a 200 ms delay and
 * slowing toward the end. stop, if the count is still running, halts the scanning image and runs
 * the rest of the count to 0 in 200 ms; the overlay is removed 2 s after that, or 2 s after stop
 * when no count is running, and only while the view is still attached. showCurrentPackage puts the
 * name of the package being scanned on screen.
 */
package com.vellaria.cleaner.booster.window;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.FileSizeFormatter;
import com.vellaria.cleaner.databinding.ViewCleanOptimizeBinding;

import java.util.List;

public class CleanOptimizeView extends AbsOptimizeView {
    private ViewCleanOptimizeBinding binding;
    /**
     * Holds the count from start and, once stop cuts it short, the quick run to 0 that replaces
     * it.
     */
    private ValueAnimator fadeAnimator;
    /**
     * Stays 0 unless the two-argument constructor is used, in which case the count runs from 0 to
     * 0.
     */
    private long junkSize = 0L;

    public CleanOptimizeView(Context context) {
        this(context, null);
    }

    public CleanOptimizeView(@NonNull Context context, long junkSize) {
        this(context, null);
        // Set after the chained constructors finish and before start, which reads it.
        this.junkSize = junkSize;
    }

    public CleanOptimizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanOptimizeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_clean_optimize, this, true);
    }

    private void updateSizeText(float size) {
        // The float is truncated to a long; FileSizeFormatter splits it into the number text and
        // the unit text.
        FileSizeFormatter.SizeInfo info = FileSizeFormatter.getSizeInfo((long) size);
        binding.sizeText.setText(info.size);
        binding.sizeUnitText.setText(info.unit);
    }

    private void onFadeUpdate(ValueAnimator animator) {
        // Show size counting down
        float fadeSize = (Float) animator.getAnimatedValue();
        updateSizeText(fadeSize);
    }

    private void finishIfAttached() {
        // Only call when it's attached.
        if (ViewCompat.isAttachedToWindow(this)) {
            OptimizeOverlayManager.getInstance().removeView(getContext());
        }
    }

    private void onCountUpdate(ValueAnimator animator) {
        // Show size counting down
        float remaining = (Float) animator.getAnimatedValue();
        updateSizeText(remaining);
    }

    private void scheduleFinish() {
        // Posted on the root view with a 2000 ms delay; the attach check happens when it runs.
        binding.getRoot().postDelayed(() -> finishIfAttached(), 2 * 1000);
    }

    @Override
    public void stop() {
        try {
            // During the 200 ms start delay isRunning is false, so a stop that comes that early
            // takes the else branch and leaves the count running.
            if (fadeAnimator != null && fadeAnimator.isRunning()) {
                //force stop scanning animation
                binding.scanningImage.clearAnimation();

                // The value is read before cancel so the quick run starts from the size on screen;
                // for example 350 on screen runs from 350 to 0 in 200 ms.
                float current = (float) fadeAnimator.getAnimatedValue();
                fadeAnimator.cancel();

                fadeAnimator = ValueAnimator.ofFloat(current, 0);
                fadeAnimator.setDuration(200L);
                fadeAnimator.addUpdateListener((ValueAnimator animator) -> onFadeUpdate(animator));

                fadeAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // If the view was detached during the 200 ms run, no removal is scheduled.
                        if (binding != null && ViewCompat.isAttachedToWindow(CleanOptimizeView.this)) {
                            // After fade out, schedule finish.
                            scheduleFinish();
                        }
                    }
                });
                fadeAnimator.start();
            } else {
                scheduleFinish();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void start(List<String> pkgs) {
        // For example, 3 packages give 4800 ms and 25 packages are capped at 16000 ms; an empty
        // list gives 0 ms, so the count goes straight to 0 after the start delay.
        long duration = 1600 * Math.min(pkgs.size(), 10);
        Animation scanningAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fan_clean);
        binding.scanningImage.startAnimation(scanningAnim);

        fadeAnimator = ValueAnimator.ofFloat(junkSize, 0);
        fadeAnimator.addUpdateListener((ValueAnimator animator) -> onCountUpdate(animator));

        fadeAnimator.setStartDelay(200);
        fadeAnimator.setDuration(duration);
        fadeAnimator.setInterpolator(new DecelerateInterpolator());
        fadeAnimator.start();
    }

    @Override
    public void showCurrentPackage(String pkg) {
        // Skips the update while binding is null.
        if (binding != null){
            binding.scanningPkgName.setText(pkg);
        }
    }
}
