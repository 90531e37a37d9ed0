/*
 * Plays the rocket boost animation. start runs the flame animation and begins a loop in which the
 * container is scrolled to its top, then to its bottom, and 100 ms later two layers move down over
 * 1.5 s; when that move ends the loop starts again. stop sends the rocket up off the screen over
 * 800 ms, then hides the rocket image and removes the overlay.
 */
package com.vellaria.cleaner.booster.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.databinding.ViewBoostOptimizeBinding;

import java.util.List;

public class BoostOptimizeView extends AbsOptimizeView {
    private ViewBoostOptimizeBinding binding;

    public BoostOptimizeView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    private void startScroll() {
        binding.lyContainer.scrollTo(0, 0);
        // The distance is 2400/450 of the screen height, about 5.33 times; a 1800 px screen gives
        // 9600 px, truncated to an int.
        int dy = (int)(DensityUtil.getScreenHeight(getContext()) * 2400f / 450f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, dy);
        translateAnimation.setDuration(1500);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting from the end callback makes the scroll repeat until the view is
                // removed.
                startScroll();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Posted so the jump to the bottom happens on a later turn of the UI thread rather than
        // inside this call.
        binding.lyContainer.post(()-> scrollToBottom(translateAnimation));
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_boost_optimize, this, true);

    }

    private void showIcons(TranslateAnimation animation) {
        try {
            binding.lyDown1.setVisibility(VISIBLE);
            binding.lyDown2.setVisibility(VISIBLE);

            // Both layers share one Animation object, so they move together.
            binding.lyDown1.startAnimation(animation);
            binding.lyDown2.startAnimation(animation);
        } catch (Exception e){
            e.printStackTrace();
            // Failures are reported to Crashlytics and otherwise swallowed.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void scrollToBottom(TranslateAnimation animation) {
        try {
            binding.lyContainer.fullScroll(View.FOCUS_DOWN);
            // The layers start moving 100 ms after the container jumps to its bottom.
            binding.lyContainer.postDelayed(()-> showIcons(animation), 100);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    private void playFireAnimation() {
        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fire);
        binding.imgRocketBigFire.startAnimation(anim);
    }

    private void slideOutIcons() {
        int screenHeight = DensityUtil.getScreenHeight(getContext());
        // Moves up by a full screen height, speeding up as it goes.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -screenHeight);
        anim.setDuration(800);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // imgRocket is hidden here, while the slide itself was run on the rocket
                    // container.
                    binding.imgRocket.setVisibility(GONE);
                    OptimizeOverlayManager.getInstance().removeView(getContext());
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.rocket.startAnimation(anim);
    }

    @Override
    public void onDestroyLifecycle() {
        super.onDestroyLifecycle();
    }

    @Override
    public void stop() {
        slideOutIcons();
    }

    @Override
    public void start(List<String> pkgs) {
        // The package list is not used; the animation is the same for any list.
        playFireAnimation();
        startScroll();
    }

    @Override
    public void showCurrentPackage(String pkg) {
    }
}
