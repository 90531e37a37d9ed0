/*
 * Plays a fan rotation and drives a DashSpinner from 0 to 1 over eight seconds after a 200 ms
 * delay. When the count finishes, the spinner is completed and, two seconds later, the listener
 * handed to newInstance is told the optimization ended. onDestroyView strips every animator
 * listener and cancels the animator, and onDestroy drops the listener.
 */
package com.vellaria.cleaner.booster.ui.clean;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.DashSpinner;

public class CleanOptimizeFragment extends Fragment {
    /**
     * Set only by newInstance and not kept in the arguments bundle, so it is null on any instance
     * created another way; cleared in onDestroy.
     */
    private OptimizeEndListener listener;
    private ImageView fanView;
    private DashSpinner dashSpinner;
    private View rootView;
    /**
     * Held so onDestroyView can detach and cancel it; null after that.
     */
    private ValueAnimator valueAnimator;

    public static CleanOptimizeFragment newInstance(OptimizeEndListener l) {
        CleanOptimizeFragment fragment = new CleanOptimizeFragment();
        fragment.listener = l;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clean_optimize, container, false);
        rootView = view;
        fanView = view.findViewById(R.id.fan);
        dashSpinner = view.findViewById(R.id.dashSpinner);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has set fanView and dashSpinner, which startCleanAnimation uses
        // straight away.
        startCleanAnimation();
    }

    private void startCleanAnimation() {
        Animation fanAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fan_clean);
        fanView.startAnimation(fanAnimation);
        // Counts 0 to 100; updateProgress divides by 100 so the spinner gets 0.0 to 1.0, e.g. 37
        // becomes 0.37.
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(this::updateProgress);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    dashSpinner.complete();
                    // Posting on rootView runs the notification on the UI thread 2000 ms after the
                    // spinner completes.
                    rootView.postDelayed(this::notifyOptimizeEnd, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void notifyOptimizeEnd() {
                // Null after onDestroy or when no listener was supplied.
                if (listener != null){
                    listener.onOptimizeEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The end callback fires about 8.2 s after start (200 ms delay plus 8000 ms), and the
        // listener hears about it near 10.2 s.
        valueAnimator.setStartDelay(200);
        valueAnimator.setDuration(8000);
        valueAnimator.start();
    }

    private void updateProgress(ValueAnimator value) {
        int anim_Value = (int) value.getAnimatedValue();
        // Float division; integer division would leave the spinner at 0 until the value reached
        // 100.
        dashSpinner.setProgress(anim_Value / 100.0f);
    }

    @Override
    public void onDestroyView() {
        // Listeners come off before cancel because cancel also delivers onAnimationEnd, which
        // would complete the spinner and schedule the notification on a view being torn down.
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * Always true, so back navigation is never held up by the running animation.
     */
    public boolean canGoBack() {
        return true;
    }

    public interface OptimizeEndListener{
        void onOptimizeEnd();
    }
}
