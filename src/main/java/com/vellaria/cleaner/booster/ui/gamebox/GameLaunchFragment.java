/*
 * Plays the boost animation for one package and then launches it. After the view is created it
 * loads the app's label and icon, and 300 ms later checkLaunch may show an interstitial. If an ad
 * is shown, launchPending holds the sequence until onResume. The sequence raises animationStep
 * from 0 to 3, and each step flies one of four circle views onto the icon. The end of the first
 * flight starts the icon, background and name animations. When the name animation ends, the
 * package goes to DensityUtil.launchApp and the activity is finished, while back presses are
 * swallowed throughout.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.ui.common.AnimationEndListener;
import com.vellaria.cleaner.booster.ui.common.OnBackPressedHandler;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.GameBoostAnimationBinding;

public class GameLaunchFragment extends BaseFragment implements Injectable, OnBackPressedHandler {

    private static final String ARG_PACKAGE_NAME = "package_name";

    private String packageName;
    private GameBoostAnimationBinding binding;

    /**
     * Index of the next circle to fly, 0 to 3. advanceStep raises it and stops scheduling once it
     * reaches 4.
     */
    private int animationStep = 0;
    /**
     * Four flights end, but only the first end action may start the main animations. This flag
     * lets hideStartView do that once.
     */
    private boolean firstRun = true;

    /**
     * Set when an ad took the screen. onResume clears it and starts the sequence, so the animation
     * does not run unseen behind the ad.
     */
    private boolean launchPending = false;

    public static GameLaunchFragment newInstance(String packageName) {

        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE_NAME, packageName);

        GameLaunchFragment fragment = new GameLaunchFragment();
        fragment.setArguments(args);
        // Also set directly, but onCreate overwrites it from the arguments, which is the copy that
        // survives recreation.
        fragment.packageName = packageName;
        return fragment;
    }



    private void startAnimations() {
        binding.imgIconBg.setVisibility(View.VISIBLE);
        if (binding == null || getContext() == null) {
            return;
        }
        Animation appNameAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.app_name_trans);
        Animation bgAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.game_bg_scale);
        Animation iconAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.icon_rotation);


        // The last link of the chain. The name animation starts only after the background
        // animation has ended and the name has faded in.
        appNameAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Nothing is scheduled if the fragment was removed from its activity by the time
                // the name animation ends.
                if (!isAdded()) {
                    return;
                }
                // After a 200 ms pause the package goes to DensityUtil.launchApp and the hosting
                // activity is finished. getContext() is read when the task runs, not when it is
                // scheduled.
                TaskScheduler.schedule(() -> {
                    DensityUtil.launchApp(getContext(), packageName);
                    finishActivity();
                }, 200);
            }
        });

        iconAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        bgAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Moves the name back to its laid-out position (translationY 0) and fades it to
                // full opacity over 500 ms with a linear rate.
                ViewCompat.animate(binding.tvAppName)
                        .translationY(0)
                        .alpha(1.0f)
                        .setDuration(500)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(()-> {
                            // The end action can fire after the fragment has been removed, and
                            // then nothing is scheduled. Otherwise the name animation starts 500
                            // ms later.
                            if (isAdded()) {
                                TaskScheduler.schedule(() -> {
                                    binding.tvAppName.startAnimation(appNameAnimation);
                                }, 500);
                            }

                        })
                        .start();
            }
        });


        // Icon and background start together. Only the background's end drives the rest of the
        // chain, so its duration decides when the name appears.
        binding.imgIcon.startAnimation(iconAnimation);
        binding.imgIconBg.startAnimation(bgAnimation);


    }


    /**
     * Start of the circle sequence, reached from checkLaunch or from onResume after an ad. After
     * 500 ms it calls scheduleAnimation, which adds 200 ms before step 0. Without an ad, step 0
     * therefore begins about 300 + 500 + 200 = 1000 ms after onViewCreated.
     */
    private void scheduleFinish() {
        if (binding == null) {
            return;
        }
        if (isAdded()) {
            TaskScheduler.schedule(() -> {
                scheduleAnimation();
            },500);
        }
    }


    /**
     * Runs animateStep for the current animationStep after 200 ms. scheduleFinish calls it for
     * step 0 and advanceStep calls it for steps 1 to 3.
     */
    private void scheduleAnimation() {

        if (binding == null)
            return;

        TaskScheduler.schedule(this::animateStep, 200);


    }
    /**
     * Translates iconView by the difference of the two window positions plus half the target's
     * size, so it works even when the views have different parents. For example, an icon at (100,
     * 800) and a 120-pixel target at (300, 400) move by (200 + 60, -400 + 60) = (260, -340).
     */
    private void flyIconToTarget(View iconView, View targetView) {
        if (binding == null) {
            return;
        }
        int[] iconLocation = new int[2];
        int[] targetLocation = new int[2];
        iconView.getLocationInWindow(iconLocation);
        targetView.getLocationInWindow(targetLocation);
        iconView.setPivotX(0);
        iconView.setPivotY(0);

        // withStartAction schedules the next step as soon as this flight begins, so flights
        // overlap. Each lasts 650 ms, while the next starts about 300 ms later (100 ms in
        // scheduleAdvance plus 200 ms in scheduleAnimation).
        ViewCompat.animate(iconView)
                .translationXBy(targetLocation[0] - iconLocation[0] + (targetView.getBottom() - targetView.getTop())/2)
                .translationYBy(targetLocation[1] - iconLocation[1] + (targetView.getRight()- targetView.getLeft()) /2 )
                .setDuration(650)
                .withStartAction(()-> scheduleAdvance())
                .withEndAction(() -> hideStartView(iconView))
                .start();
    }

    private void advanceStep() {
        animationStep ++;
        // Once step 3 has started, animationStep becomes 4 and nothing more is scheduled.
        // animateStep would also ignore 4 and above.
        if (animationStep < 4) {
            scheduleAnimation();
        }
    }

    private void scheduleAdvance() {
        TaskScheduler.schedule(this::advanceStep, 100);
    }



    /**
     * End action of every flight. It hides the circle that flew, and only the first call, for
     * circle 1, starts the icon, background and name animations.
     */
    private void hideStartView(View iconView) {
        if (!isAdded()) {
            return;
        }
        iconView.setVisibility(View.GONE);
        if (firstRun) {
            startAnimations();
            firstRun = false;

        }

    }

    private void checkLaunch() {
        // When an interstitial ad is shown, the animation continues in onResume.
        if (InterstitialAdHelper.showInterstitialAd(getActivity(), "game_launcher")) {
            launchPending = true;
        } else {
            // No ad was shown, so the sequence starts at once.
            scheduleFinish();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always reports back as handled and does nothing else.
        return true;
    }

    private void animateStep() {


        // Each step arrives through a delayed task, so the fragment may be gone by now. In that
        // case the chain stops here.
        if (!isAdded()) return;

        // Steps 0 to 3 fly circles 1 to 4 onto imgIcon. Any other value does nothing.
        switch (animationStep) {
            case 0:
                flyIconToTarget(binding.imgCircle1, binding.imgIcon);
                break;
            case 1:
                flyIconToTarget(binding.imgCircle2, binding.imgIcon);
                break;
            case 2:
                flyIconToTarget(binding.imgCircle3, binding.imgIcon);
                break;
            case 3:
                flyIconToTarget(binding.imgCircle4, binding.imgIcon);
                break;
            case 4:
            case 5:
            default:
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance. Without them getArguments() is null and this
        // throws.
        packageName = getArguments().getString(ARG_PACKAGE_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GameBoostAnimationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before scheduling, so a later onResume does not start the sequence a
        // second time.
        if (launchPending) {
            launchPending = false;
            scheduleFinish();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the package is not found, the name and icon stay as the layout has them, and the
        // animation and launch still run.
        try {
            PackageManager pm = getActivity().getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            binding.tvAppName.setText(applicationInfo.loadLabel(pm));
            Glide.with(this).load(applicationInfo).apply(RequestOptions.placeholderOf(R.drawable.ic_others)).into(binding.imgIcon);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        // Timing starts here: the ad check runs after 300 ms, and then the chain described in
        // scheduleFinish follows.
        TaskScheduler.schedule(this::checkLaunch, 300);

    }


}
