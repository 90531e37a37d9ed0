/*
 * Runs a boost animation and reports when it ends. After the activity is created, two layouts
 * inside a scroll view slide downward while a rocket with a fire effect waits, then flies upward.
 * The scroll chain is posted to the scroll view's message queue so it runs after layout, but the
 * rocket animation starts at once with an 1800 ms offset. When the rocket's 800 ms climb ends,
 * about 2600 ms in, the rocket is hidden and the listener passed to newInstance is told the work
 * is done.
 */
package com.vellaria.cleaner.booster.ui.memory;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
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

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.ActivityCallback;
import com.vellaria.cleaner.booster.util.DisplayUtils;

/**
 * Boost memory animation layout
 */
public class BoostOptimizeFragment extends Fragment implements ActivityCallback {
    private Context context;
    private View rootView;
    private ScrollView scrollView;
    private LinearLayout downLayout1, downLayout2;
    private RelativeLayout rocketLayout;
    private ImageView rocketFireView;
    /**
     * Set only by newInstance; a fragment made through the empty constructor keeps it null, which
     * is why the end callback checks it.
     */
    private OptimizeEndListener optimizeEndListener;
    public interface OptimizeEndListener {
        void onOptimizeEnd();
    }

    public BoostOptimizeFragment() {
    }

    public static BoostOptimizeFragment newInstance(OptimizeEndListener endListener) {
        BoostOptimizeFragment fragment = new BoostOptimizeFragment();
        fragment.optimizeEndListener = endListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_boost_optimize, container, false);
        scrollView = rootView.findViewById(R.id.downsContainer);
        downLayout1 = rootView.findViewById(R.id.down1);
        downLayout2 = rootView.findViewById(R.id.down2);
        rocketLayout = rootView.findViewById(R.id.rocket);
        rocketFireView = rootView.findViewById(R.id.rocketBigFire);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be assigned before startAnimations, which uses this context to load the fire
        // animation.
        context = getActivity();
        startScrollAnimation();
        startAnimations();
    }

    private void startAnimations() {
        // Fire animation
        final Animation fireAnimation = AnimationUtils.loadAnimation(context, R.anim.fire);
        rocketFireView.startAnimation(fireAnimation);

        // Move up the rocket
        int screenSize = DisplayUtils.getScreenSize(getContext());
        // Moves the rocket up by the screen size from DisplayUtils, so it leaves the view; the
        // offset keeps it still for 1800 ms while the down layouts scroll.
        TranslateAnimation rotateAnimation = new TranslateAnimation(0, 0, 0, -screenSize);
        rotateAnimation.setDuration(800);
        rotateAnimation.setStartOffset(1800);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // The fire effect is only stopped here, once the rocket has left, and the
                    // rocket layout is then removed from layout.
                    fireAnimation.cancel();
                    rocketLayout.setVisibility(View.GONE);

                    if (optimizeEndListener != null) {
                        optimizeEndListener.onOptimizeEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rocketLayout.startAnimation(rotateAnimation);
    }

    private void startScrollAnimation() {
        int screenSize = DisplayUtils.getScreenSize(getContext());
        // The distance scales the screen size by 2400/450; for a screen size of 900 this gives
        // (int) 4800.0 = 4800 pixels downward.
        int y = (int) (screenSize * 2400f / 450);
        final TranslateAnimation scrollAnimation = new TranslateAnimation(0, 0, 0, y);
        scrollAnimation.setDuration(2500);

        scrollAnimation.setInterpolator(new DecelerateInterpolator());

        scrollAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    scrollView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Posting defers fullScroll until the scroll view has been laid out, since scrolling to
        // the bottom needs its measured content height.
        scrollView.post(()->{
            scrollToBottom(scrollAnimation);
        });
    }

    private void scrollToBottom(TranslateAnimation scrollAnimation) {
        try {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            // The 100 ms delay lets the jump to the bottom take effect before the layouts are
            // shown and animated.
            scrollView.postDelayed(()->{
                startDownAnimations(scrollAnimation);
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDownAnimations(TranslateAnimation scrollAnimation) {
        try {
            downLayout1.setVisibility(View.VISIBLE);
            downLayout2.setVisibility(View.VISIBLE);
            // Both layouts share one animation instance, so they move together and the one
            // listener hides the whole scroll view at the end.
            downLayout1.startAnimation(scrollAnimation);
            downLayout2.startAnimation(scrollAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isTaskDone() {
        // Always reports done, so the caller never has to wait for this animation.
        return true;
    }
}
