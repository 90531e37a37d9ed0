/*
 * Runs a cooling animation in a loop: the fan leaf animation plays once, and when it ends the snow
 * layer is placed one screen height above its place and moved in a straight line to one screen
 * height below over 1 s. The end of that move posts the fan animation again through TaskScheduler,
 * so the cycle repeats until stop. stop clears the fan animation, cancels the snow move and
 * removes the overlay at once.
 */
package com.vellaria.cleaner.booster.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.ViewCoolerOptimizeBinding;

import java.util.List;

public class CoolerOptimizeView extends AbsOptimizeView {
    private ViewCoolerOptimizeBinding binding;
    /**
     * Read once when the layout is inflated; later changes to screen size are not picked up.
     */
    private int screenHeight = 0;

    public CoolerOptimizeView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_cooler_optimize, this, true);
        screenHeight = DensityUtil.getScreenHeight(getContext());
    }

    private void postSlideOut() {
        // Starts the fan animation again through TaskScheduler.post rather than calling it
        // directly from the snow animator's end action.
        TaskScheduler.post(() -> startCoolAnimation());
    }

    private void startCoolAnimation() {

        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fan_view_cool);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                slideOutIcon();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Replaces any interpolator given in the animation resource.
        anim.setInterpolator(new DecelerateInterpolator());
        binding.imgFanLeaf.startAnimation(anim);
    }


    @Override
    public void stop() {

        binding.imgFanLeaf.clearAnimation();

        // A cancelled ViewPropertyAnimator does not run its end action, so this breaks the loop
        // that would start the fan again.
        ViewCompat.animate(binding.lySnow).cancel();
        OptimizeOverlayManager.getInstance().removeView(getContext());
    }

    @Override
    public void start(List<String> pkgs) {
        // The package list is not used.
        startCoolAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void slideOutIcon() {
        // Starts at minus the screen height and ends at plus the screen height, so the layer moves
        // two screen heights in 1 s; on a 1920 px screen it goes from -1920 to 1920.
        binding.lySnow.setTranslationY(-screenHeight);
        binding.lySnow.setVisibility(VISIBLE);
        ViewCompat.animate(binding.lySnow).translationY(screenHeight)
                .setDuration(1000)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(()-> postSlideOut()).start();
    }

    @Override
    public void showCurrentPackage(String pkg) {
    }
}
