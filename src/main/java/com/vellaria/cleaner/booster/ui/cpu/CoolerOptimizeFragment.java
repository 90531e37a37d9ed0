/*
 * Plays the cooling screen once the activity exists. Two snow images are stretched, the snow
 * container is scrolled to its bottom, and both images slide down until the container is hidden.
 * Meanwhile the fan blade runs its own animation. Completion is reported only when the fan
 * animation ends, through the listener handed to newInstance; the snow sequence has no effect on
 * it. The listener is held only in a field, so a fragment the system recreates through its empty
 * constructor has none, and onDestroy clears it so no callback reaches a destroyed fragment's
 * creator.
 */
package com.vellaria.cleaner.booster.ui.cpu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.OnBackPressedHandler;
import com.vellaria.cleaner.booster.util.DensityUtil;

public class CoolerOptimizeFragment extends Fragment implements OnBackPressedHandler {


    /**
     * Called once, when the fan animation ends, on the listener given to newInstance.
     */
    public interface OptimizeCompletedListener {
        void onOptimizeCompleted();
    }

    private Context context;
    private View rootView;

    private ScrollView snowContainer;
    private ImageView snowImage1;
    private ImageView snowImage2;
    private ImageView fanLeafView;

    private OptimizeCompletedListener optimizeListener;

    /**
     * The listener is stored in a field rather than in arguments, so it is lost if the fragment is
     * recreated.
     */
    public static CoolerOptimizeFragment newInstance(OptimizeCompletedListener optimizeListener) {
        CoolerOptimizeFragment f = new CoolerOptimizeFragment();
        f.optimizeListener = optimizeListener;
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cooler_optimize, container, false);
        snowContainer = rootView.findViewById(R.id.snowContainer);
        snowImage1 = rootView.findViewById(R.id.snow1);
        snowImage2 = rootView.findViewById(R.id.snow2);
        fanLeafView = rootView.findViewById(R.id.fanLeaf);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        //setup size of snow image
        int snowW = 854;
        int snowH = 240;
        // Multiplies the fixed 854 by the screen width and divides by 240. For a width of 1080
        // this gives 854 * 1080 / 240 = 3843. That figure becomes both images' height and the
        // slide distance below.
        final int toDisplayH = (int) (snowW * DensityUtil.getScreenWidth(context) / snowH);
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) snowImage1.getLayoutParams();
        rp.height = toDisplayH;
        snowImage1.setLayoutParams(rp);
        // Both images receive the same params object, so they end up with one shared height.
        snowImage2.setLayoutParams(rp);

        // Slides down by exactly the computed image height over two seconds, slowing toward the
        // end.
        TranslateAnimation moveDown = new TranslateAnimation(0.0f, 0.0f, 0.0f, toDisplayH);
        moveDown.setDuration(2000);
        moveDown.setInterpolator(new DecelerateInterpolator());
        moveDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Once the slide finishes, the whole snow container is removed from layout;
                    // any exception is printed and ignored.
                    snowContainer.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Posting defers the work until the container has been laid out, so fullScroll knows the
        // content height. The images are made visible and animated 100 ms after the scroll.
        snowContainer.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //scroll down
                    snowContainer.fullScroll(ScrollView.FOCUS_DOWN);
                    snowContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                snowImage1.setVisibility(View.VISIBLE);
                                snowImage2.setVisibility(View.VISIBLE);
                                // Both views run the same Animation instance, so they start
                                // together and share the single end callback that hides the
                                // container.
                                snowImage1.startAnimation(moveDown);
                                snowImage2.startAnimation(moveDown);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        Animation fanCool = AnimationUtils.loadAnimation(context, R.anim.fan_cool);
        fanCool.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is null when the fragment was recreated by the system or has
                // already been destroyed.
                if (optimizeListener != null) {
                    optimizeListener.onOptimizeCompleted();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fanLeafView.startAnimation(fanCool);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        optimizeListener = null;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every call, whatever stage the animations are in.
        return true;
    }
}
