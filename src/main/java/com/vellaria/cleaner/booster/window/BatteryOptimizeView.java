/*
 * Shows the icons of the given packages one at a time in an endless loop. For each icon it slides
 * the icon in while a 0 to 100 progress ring runs, shrinks it after a 400 ms offset, reloads it
 * through IconTransform, slides it out and hides it, then moves on to the next package, going back
 * to the first after the last. start must come first, since it sets the package list and the
 * progress animator; stop removes the overlay one second later while the loop keeps running until
 * then.
 */
package com.vellaria.cleaner.booster.window;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.glide.IconTransform;
import com.vellaria.cleaner.databinding.BatteryOptimizeBinding;

import java.util.ArrayList;
import java.util.List;

public class BatteryOptimizeView extends AbsOptimizeView {
    private BatteryOptimizeBinding binding;
    /**
     * A private copy of the caller's list, so removing packages that cannot be resolved leaves the
     * caller's list alone.
     */
    private List<String> packages;
    /**
     * Position of the package being shown; it is advanced only after an icon has slid out.
     */
    private int index = 0;
    /**
     * One animator is reused and started again for every icon.
     */
    private ValueAnimator progressAnimator;

    public BatteryOptimizeView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    private void showNextPackage() {
        // An empty list ends the chain; this is also where it stops once every package has failed
        // to resolve and been removed.
        if (packages.size() <= 0) {
            return;
        }
        // For example, with 3 packages, an index of 3 after the third icon wraps back to 0.
        if (index >= packages.size()) {
            //When reach list end, repeat.
            index = 0;
        }
        try {
            // An unknown package throws, which is caught below. It is then dropped from the list
            // and the chain moves on to the next package.
            ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(packages.get(index), PackageManager.GET_META_DATA);
            // The first load shows the plain icon with no fade and no transform.
            Glide.with(BatteryOptimizeView.this).load(info).apply(RequestOptions.noAnimation()).into(binding.imgIcon);
            final Animation animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.trans_in);

            animationIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // start on an animator that has already run begins it again from 0, so the
                    // ring fills over 1500 ms for each icon.
                    progressAnimator.start();    // start the progress bar animation
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    final Animation reduceAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reduce);
                    // The shrink begins 400 ms after it is started, so the icon holds still
                    // briefly after sliding in.
                    reduceAnim.setStartOffset(400);
                    reduceAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            final Animation transOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.trans_out);
                            transOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Hidden here; the next call makes the view visible again
                                    // before its slide-in.
                                    binding.imgIcon.setVisibility(View.GONE);
                                    //Next
                                    index++;
                                    showNextPackage();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                            // The icon currently shown is the placeholder, so the view keeps that
                            // image while the transformed icon loads.
                            Glide.with(BatteryOptimizeView.this).load(info)
                                    .apply(RequestOptions.placeholderOf(binding.imgIcon.getDrawable()))
                                    .apply(RequestOptions.bitmapTransform(new IconTransform()))
                                    .into(binding.imgIcon);
                            binding.imgIcon.startAnimation(transOutAnimation);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    binding.imgIcon.startAnimation(reduceAnim);
                }
                @Override
                public void onAnimationRepeat(Animation animation){
                }
            });
            binding.imgIcon.setVisibility(View.VISIBLE);
            binding.imgIcon.startAnimation(animationIn);

        } catch (Exception e){
            e.printStackTrace();
            // Removing at index moves the next package into that slot, so index is not advanced;
            // if the removed package was the last one, index equals size and wraps at the check
            // above. Each failure recurses at once, so a run of failures recurses once per bad
            // package.
            packages.remove(index);
            showNextPackage();
        }
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_battery_optimize, this, true);
        binding.circleProgressBar.setProgressFormatter(null);
    }

    private void onCompleted() {
        OptimizeOverlayManager.getInstance().removeView(getContext());
    }

    private void onProgressUpdate(ValueAnimator animator) {
        // The animator was built with ofInt, so the value is an Integer from 0 to 100.
        int progress = (int) animator.getAnimatedValue();
        binding.circleProgressBar.setProgress(progress);
    }


    @Override
    public void stop() {
        // Removal is delayed by one second; the icon loop runs on until the view is removed.
        postDelayed(()-> onCompleted(), 1000);
    }

    @Override
    public void start(List<String> pkgs) {
        // A null list returns before anything is set up, so nothing animates.
        if (pkgs == null){
            return;
        }
        packages = new ArrayList<>(pkgs);
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.addUpdateListener(animator -> onProgressUpdate(animator));

        progressAnimator.setDuration(1500);

        showNextPackage();
    }

    @Override
    public void showCurrentPackage(String pkg) {
    }
}
