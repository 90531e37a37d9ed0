/*
 * Plays the boost sequence for one app and then launches it. After onActivityCreated, a chain of
 * delayed posts flies four small icons one after another onto the game icon. Each flight raises
 * animStep shortly after it starts and queues the next flight, so the flights overlap. When the
 * first flight lands, firstRun lets startBoostAnimations run once: the background scales while the
 * game icon rotates, the name slides in and plays its own animation, and 200 ms later the app is
 * started and onBoostFinished is called. Most delayed steps check binding or isAdded before they
 * act.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.GameBoostActiveBinding;
import com.vellaria.cleaner.booster.base.BackHandler;
import com.vellaria.cleaner.booster.ui.common.ActivityCallback;
import com.vellaria.cleaner.booster.ui.common.AnimationEndListener;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.DisplayUtils;
import com.vellaria.cleaner.booster.util.ThreadUtils;

public class GameBoostActiveFragment extends BaseFragment implements BackHandler, ActivityCallback {
    /**
     * Key under which newInstance stores the package name and onCreate reads it back.
     */
    private static final String ARG_PACKAGE_NAME = "package_name";

    private GameBoostActiveBinding binding;
    private String packageName;

    /**
     * Index of the next icon to fly, where 0 to 3 select icon1 to icon4 in runCurrentStep.
     * onIconStepDone raises it and stops queuing once it reaches 4.
     */
    private int animStep = 0;

    /**
     * Cleared after the first icon lands, so only that landing starts the boost animations; the
     * later three landings only hide their icons.
     */
    private boolean firstRun = true;

    /**
     * Must be created through this method: packageName is kept in the arguments, so a recreated
     * fragment reads it back in onCreate.
     */
    public static GameBoostActiveFragment newInstance(String packageName) {
        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE_NAME, packageName);
        GameBoostActiveFragment fragment = new GameBoostActiveFragment();
        fragment.setArguments(args);
        // Also set directly so the value is there before onCreate, which then replaces it with the
        // same string from the arguments.
        fragment.packageName = packageName;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments so that a fragment recreated by the system, which does not go
        // through newInstance, still knows its package.
        packageName = getArguments().getString(ARG_PACKAGE_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GameBoostActiveBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the package is not installed, the exception is printed and the name and icon keep
        // whatever the layout shows.
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            ApplicationInfo appInfo = getActivity().getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            CharSequence appName = appInfo.loadLabel(packageManager);

            // Fills the game_boosted format string with the app's label.
            binding.gameName.setText(getString(R.string.game_boosted, appName));

            Glide.with(this)
                    .load(appInfo)
                    .apply(RequestOptions.a(R.drawable.ic_others))
                    .into(binding.gameIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        scheduleStart();
    }

    /**
     * First link in the chain. It waits 500 ms and scheduleNextStep adds 200 ms, so the first icon
     * starts flying about 700 ms after onActivityCreated.
     */
    private void scheduleStart() {
        if(binding == null) {
            return;
        }

        if(isAdded()) {
            ThreadUtils.postDelayed(()-> scheduleNextStep(), 500);
        }
    }

    // Runs the background, icon and name animations, then launches the game.
    private void startBoostAnimations() {

        binding.gameBackground.setVisibility(View.VISIBLE);

        if(binding == null || getContext() == null) {
            return;
        }
        Animation appNameAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.app_name_trans);
        Animation bgAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.game_bg_scale);
        Animation iconAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.icon_rotation);


        appNameAnimation.setAnimationListener(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // No launch is scheduled once the fragment is removed from its activity.
                if(isAdded()) {
                    ThreadUtils.postDelayed(()-> launchGame(), 200);
                }
            }

            // Starts the boosted app by its package name, then reports the end of the boost
            // through onBoostFinished.
            private void launchGame() {
                DisplayUtils.startApp(getContext(), packageName);
                onBoostFinished();
            }
        });

        iconAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });


        // The background scale drives the rest. When it ends, the name view slides to translationY
        // 0 and fades to full alpha over 500 ms. After another 500 ms the name's own animation
        // starts, and its end fires the launch listener above.
        bgAnimation.setAnimationListener(new AnimationEndListener() {


            @Override
            public void onAnimationEnd(Animation animation) {
                ViewCompat.animate(binding.gameName)
                        .translationY(0)
                        .alpha(1f)
                        .setDuration(500)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(()-> scheduleStartAnimation(appNameAnimation))
                        .start();
            }

            private void scheduleStartAnimation(Animation anim) {
                if(isAdded()) {
                    ThreadUtils.postDelayed(()-> startIconAnimation(anim), 500);
                }
            }

            // Plays the given animation, which here is the name animation, on the game name view.
            private void startIconAnimation(Animation anim) {
                binding.gameName.startAnimation(anim);
            }

        });

        // Icon rotation and background scale start together. The rotation's listener does nothing,
        // so only the end of the background animation moves the sequence on.
        binding.gameIcon.startAnimation(iconAnimation);
        binding.gameBackground.startAnimation(bgAnimation);

    }

    // Moves the given view onto the target view's position.
    private void animateIconToTarget(View from, View to) {
        if(binding == null) {
            return;
        }
        // l and t receive the window x and y of the moving view and the target view.
        int l[] = new int[2];
        int t[] = new int[2];

        from.getLocationInWindow(l);
        to.getLocationInWindow(t);

        from.setPivotX(0);
        from.setPivotY(0);

        // Moves by the difference in window position plus half the target's height on x and half
        // its width on y. Example: a moving view at (100,400) and a target at (300,200) with
        // height 80 and width 60 shift by (240,-170).
        ViewCompat.animate(from)
                .translationXBy(t[0] -l[0] + (to.getBottom() - to.getTop())/2)
                .translationYBy(t[1]  - l[1] + (to.getRight() - to.getLeft())/2)
                .setDuration(650)
                .withStartAction(() -> onIconMoveStarted())
                .withEndAction(()->onIconMoveEnded(from))
                .start();
    }

    private void onIconMoveStarted() {
        ThreadUtils.postDelayed(() -> onIconStepDone(), 100);
    }

    /**
     * The 100 ms here plus the 200 ms in scheduleNextStep make each flight begin about 300 ms
     * after the one before, well inside its 650 ms run. Flights start near 700, 1000, 1300 and
     * 1600 ms, and the fourth raise leaves animStep at 4, which ends the chain.
     */
    private void onIconStepDone() {
        animStep ++;
        if(animStep < 4) {
            scheduleNextStep();
        }
    }


    /**
     * Runs when each flight ends. It does nothing once the fragment is detached; otherwise it
     * hides the icon that flew. The first of these calls, near 1350 ms, starts the boost
     * animations.
     */
    private void onIconMoveEnded(View from) {


        if(!isAdded()) {
            return;
        }

        from.setVisibility(View.GONE);

        if(firstRun) {
            startBoostAnimations();
            firstRun = false;
        }

    }

    private void scheduleNextStep() {
        if(binding == null) {
            return;
        }

        ThreadUtils.postDelayed(()-> runCurrentStep(), 200);
    }

    /**
     * Values with no case do nothing, so an animStep of 4 or more is ignored.
     */
    private void runCurrentStep() {
        if(!isAdded()) {
            return;
        }
        switch (animStep) {
            case 0:
                animateIconToTarget(binding.icon1, binding.gameIcon);
                break;
            case 1:
                animateIconToTarget(binding.icon2, binding.gameIcon);
                break;
            case 2:
                animateIconToTarget(binding.icon3, binding.gameIcon);
                break;
            case 3:
                animateIconToTarget(binding.icon4, binding.gameIcon);
                break;
        }
    }

    /**
     * Returns true for every back press, at any step of the sequence.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }


}
