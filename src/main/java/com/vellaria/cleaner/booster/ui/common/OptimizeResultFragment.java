/*
 * Shows the result of an optimization: a headline, a detail line, a rate button that opens the
 * store, and an AdContainerFragment in ad_container. Once the activity exists, it sets up the
 * toolbar and plays a zoom-in on the top section. When that ends, it asks the ad fragment to
 * fetch, reveals the ad layout, and slides it up after layout. When the slide finishes, it starts
 * the ad fragment's shine sweep.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.OptimizeResultBinding;
import com.vellaria.cleaner.booster.util.Analytics;
import com.vellaria.cleaner.booster.util.DisplayUtils;

public class OptimizeResultFragment extends BaseFragment{

    OptimizeResultBinding binding;
    /**
     * Set by newInstance and read again from the arguments in onViewCreated, since a fragment
     * rebuilt by the system gets its arguments back but not these fields.
     */
    private String toolbarTitle, headline, detail;
    private AdContainerFragment adFragment;

    /**
     * title fills the toolbar text. Every value is held in fields and also put in the arguments
     * bundle.
     */
    public static OptimizeResultFragment newInstance(String title, String headline, String detail) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("headline", headline);
        args.putString("detail", detail);

        OptimizeResultFragment fragment = new OptimizeResultFragment();
        fragment.toolbarTitle = title;
        fragment.headline = headline;
        fragment.detail = detail;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_optimize_result, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments overwrite the fields; without arguments, the values from newInstance stay.
        if (getArguments() != null) {
            toolbarTitle = getArguments().getString("title");
            headline = getArguments().getString("headline");
            detail = getArguments().getString("detail");
        }
        binding.headlineText.setText(headline);
        binding.detailText.setText(detail);
        binding.rateButton.setOnClickListener(v -> openStore(v));

        try {
            adFragment = AdContainerFragment.newInstance();
            // replace keeps one ad fragment in the container; commitAllowingStateLoss avoids the
            // IllegalStateException thrown when committing after state is saved, at the cost of
            // possibly losing the transaction.
            getChildFragmentManager().beginTransaction().replace(R.id.ad_container, adFragment).commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openStore(View v) {
        DisplayUtils.openMarket(getContext(),"market://details?id=com.vellaria.cleaner");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar needs the host activity, so it is set up here rather than in onViewCreated.
        setupToolbar();
        startEntryAnimation();
    }

    private void setupToolbar() {
        try {
            // The built-in title is blanked so the text appears only in the separate toolbarTitle
            // view.
            binding.toolbar.setTitle("");
            binding.toolbarTitle.setText(toolbarTitle);
            getHostActivity().setSupportActionBar(binding.toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startEntryAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.top_zoom_in);
        animation.setAnimationListener(new AnimationEndListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                revealResultAd();
            }
        });
        binding.topLayout.startAnimation(animation);
    }

    private void revealResultAd() {
        Analytics.log("显示结果页广告界面");
         // adFragment stays null if its transaction threw in onViewCreated.
         if (adFragment != null) {
             adFragment.refreshAd();
         }
        binding.adLayout.setVisibility(View.VISIBLE);
        // Waits for a layout pass because the ad layout's height is 0 until it has been measured
        // after becoming visible.
        binding.adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isDetached()) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    // Starts one full height below its place, e.g. height 600 gives translationY
                    // 600, then animates to 0 over 1000 ms.
                    binding.adLayout.setTranslationY(binding.adLayout.getHeight());
                    ViewCompat.animate(binding.adLayout)
                            .translationY(0)
                            .setDuration(1000)
                            .withEndAction(() -> onEntryFinished())
                            .start();
                }
            }

            // Runs when the slide-up ends and starts the ad fragment's shine sweep.
            private void onEntryFinished () {
                Analytics.log("结果页广告动画结束");
                if (adFragment != null) {
                    adFragment.slideOutAd();
                }
            }
        });
    }

}
