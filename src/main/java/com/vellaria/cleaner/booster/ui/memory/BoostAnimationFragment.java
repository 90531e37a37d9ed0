/*
 * Plays the boost animation: a tall strip of layouts in a scroll view slides downward while a
 * rocket, after a pause, flies up off the screen. When the rocket's flight ends, the host is told
 * through the callback. Both animations start from onActivityCreated, after onCreateView has
 * looked up every view they use. The strip is scrolled to its bottom and starts moving 100 ms
 * later, so its 2500 ms slide ends near the same 2600 ms mark as the rocket's 1800 ms delay plus
 * 800 ms flight.
 */
package com.vellaria.cleaner.booster.ui.memory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.OnBackPressedHandler;
import com.vellaria.cleaner.booster.ui.common.OptimizeActivity;
import com.vellaria.cleaner.booster.util.DensityUtil;

/**
 * Animation fragment shown when boosting, only has some UI animations
 *
 */
public class BoostAnimationFragment extends Fragment implements OnBackPressedHandler {

    private View rootView;
    private ScrollView scrollView;
    private LinearLayout down1Layout, down2Layout;
    private RelativeLayout rocketLayout;
    private Context context;
    private ImageView rocketFireView;
    /**
     * Set only by newInstance and not kept in the arguments, so a fragment the system recreates
     * has it null; the end listener checks for that.
     */
    private AnimationCallback callback;


    private void startScrollAnimation() {
        int h = DensityUtil.getScreenHeight(getContext());
        // Travel scales with screen height: for a 1800 px screen, 2400 * 1800 / 450 = 9600 px
        // downward.
        int fullPixelHeight = (int) (2400.0f * h / 450);

        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, fullPixelHeight);
        ta.setDuration(2500);
        ta.setInterpolator(new DecelerateInterpolator());
        ta.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Hides the strip once it has slid away; without this it would snap back to
                    // its start position when the animation ends.
                    scrollView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Posted so the scroll runs after layout, when fullScroll can see the content height.
        scrollView.post(() -> scrollAndAnimate(ta));
    }

    private void startDownAnimation(TranslateAnimation ta) {
        try {
            down1Layout.setVisibility(View.VISIBLE);
            down2Layout.setVisibility(View.VISIBLE);
            // One TranslateAnimation instance drives both layouts, so they move in step.
            down1Layout.startAnimation(ta);
            down2Layout.startAnimation(ta);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollAndAnimate(TranslateAnimation ta) {
        try {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN); // to show the whole image on screen
            // The 100 ms delay lets the scroll settle before the layouts start moving.
            scrollView.postDelayed(() -> startDownAnimation(ta), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BoostAnimationFragment newInstance(AnimationCallback cb) {
        BoostAnimationFragment f = new BoostAnimationFragment();
        f.callback = cb;
        return f;
    }

    private void startRocketAnimation() {
        // Uses context, which onActivityCreated sets just before calling this method.
        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.fire);
        rocketFireView.startAnimation(anim);
        int screenHeight = DensityUtil.getScreenHeight(getContext());
        // Moving up by a full screen height carries the rocket out of view from any starting
        // position on screen.
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, -screenHeight);
        ta.setDuration(800);
        // The flight therefore runs from 1800 ms to 2600 ms after the start.
        ta.setStartOffset(1800);
        ta.setInterpolator(new AccelerateInterpolator());
        ta.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Stops the fire effect started with the rocket, then hides the rocket before
                    // reporting completion.
                    anim.cancel();
                    rocketLayout.setVisibility(View.GONE);
                    if (callback != null) {
                        callback.onAnimationFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rocketLayout.startAnimation(ta);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before startRocketAnimation, which loads the fire animation with it.
        context = getActivity();
        startScrollAnimation();
        startRocketAnimation();

    }

    @Override
    public boolean onBackPressed() {
        if (getActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getActivity()).showOptimizeExitTip();
        }
        // The back press is consumed whatever the host activity is.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_boost_optimize, container, false);
        scrollView = rootView.findViewById(R.id.downsContainer);
        down1Layout = rootView.findViewById(R.id.down1);
        down2Layout = rootView.findViewById(R.id.down2);
        rocketLayout = rootView.findViewById(R.id.rocket);
        rocketFireView = rootView.findViewById(R.id.rocketBigFire);
        return rootView;
    }

    public interface AnimationCallback {
        void onAnimationFinished();
    }


}
