/*
 * Plays through a list of apps one at a time. Each icon slides in, then slides out 200 ms after
 * the slide-in ends. The end of the slide-out hides the icon, advances currentIndex and calls
 * showNextApp again, so the whole list is walked as a chain of animation callbacks. When the index
 * passes the last app, or the list is empty, the finish callback runs. Both back and toolbar
 * navigation show the host's exit prompt instead of leaving.
 */
package com.vellaria.cleaner.booster.ui.battery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.BatteryUsageModel;
import com.vellaria.cleaner.booster.ui.common.OnBackPressedHandler;
import com.vellaria.cleaner.booster.ui.common.OptimizeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 展示应用杀死效果
 */
public class BatteryOptimizeFragment extends Fragment implements OnBackPressedHandler {

    private View rootView;
    private LottieAnimationView lottieView;
    /**
     * Set only through newInstance, and invoked once when the walk through apps ends.
     */
    private OptimizeFinishCallback callback;
    private List<BatteryUsageModel> apps;
    /**
     * Zero-based position of the app on screen; shown one-based in currentNumView.
     */
    private int currentIndex = 0;
    private ImageView iconView;
    private TextView currentNumView;
    private TextView totalNumView;

    private void showNextApp() {
        // The chain stops here: for 3 apps, the icons for 1, 2 and 3 are shown, and then the
        // callback runs. With an empty list, the callback runs at once.
        if (apps.size() > 0 && currentIndex < apps.size()) {
            BatteryUsageModel appModel = apps.get(currentIndex);

            // Loads the icon from the model's ApplicationInfo with Glide, without Glide's fade.
            Glide.with(this).load(appModel.getApplicationInfo()).apply(RequestOptions.noAnimation()).into(iconView);
            currentNumView.setText(String.format(Locale.getDefault(), "%d", currentIndex + 1));
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.trans_in_x);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The slide-out is loaded only when the slide-in ends; its 200 ms start offset
                    // keeps the icon still for a moment.
                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.trans_out_x);

                    anim.setStartOffset(200);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Hiding the icon before moving on means the next app becomes visible
                            // only when its own slide-in starts.
                            iconView.setVisibility(View.GONE);
                            currentIndex++;
                            showNextApp();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    iconView.startAnimation(anim);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            iconView.setVisibility(View.VISIBLE);
            iconView.startAnimation(anim);

        } else {
            if (callback != null) {
                callback.onFinished();
            }
        }
    }


    private void updateCounter() {
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    public interface OptimizeFinishCallback {
        void onFinished();
    }

    /**
     * The callback and list are stored as fields rather than in arguments; a null list becomes an
     * empty one, so showNextApp finishes immediately.
     */
    public static BatteryOptimizeFragment newInstance(OptimizeFinishCallback callback,
                                                      List<BatteryUsageModel> models) {

        BatteryOptimizeFragment fragment = new BatteryOptimizeFragment();
        fragment.callback = callback;
        fragment.apps = models;

        if (models == null) {
            fragment.apps = new ArrayList<>();
        }

        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to an empty list when apps was never set, e.g. when the fragment was built
        // without newInstance.
        if (apps == null) {

            apps = Collections.emptyList();
        }
        // The total is shown with a leading slash, e.g. "/3", next to the current number.
        totalNumView.setText(String.format(Locale.getDefault(), "/%d", apps.size()));
        showNextApp();

        updateCounter();
    }

    @Override
    public boolean onBackPressed() {
        // Only an OptimizeActivity host gets the exit prompt. Back is consumed in every case.
        if (getActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getActivity()).showOptimizeExitTip();
        }
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_battery_optimize, container, false);

        // These views must exist before onActivityCreated, which writes the total and starts the
        // first animation.
        iconView = rootView.findViewById(R.id.imgIcon);
        currentNumView = rootView.findViewById(R.id.txtCurrentNum);
        totalNumView = rootView.findViewById(R.id.txtTotalNum);
        lottieView = rootView.findViewById(R.id.lottie_charge);
        Toolbar toolbar = rootView.findViewById(R.id.tool_bar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // lottieView is a field set in onCreateView; it is cancelled only if it was found.
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }

    }

}
