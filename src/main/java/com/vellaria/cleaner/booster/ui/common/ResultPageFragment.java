/*
 * Shows an optimization result with a title and description, then reveals a promo panel.
 * onViewCreated restores the texts from the arguments, sets them, and adds a ResultPromoFragment
 * to ad_container. onActivityCreated sets up the toolbar and plays top_zoom_in on the top info
 * block. When that animation ends, the panel becomes visible and its ad load starts. After the
 * next layout pass the panel slides up from below over 1 s, and the banner is shown once the slide
 * ends.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.databinding.FragmentOptimizeResultBinding;

public class ResultPageFragment extends BaseFragment {

    /**
     * Set in onCreateView and used by each later step.
     */
    FragmentOptimizeResultBinding binding;

    /**
     * Filled by newInstance, then overwritten from the arguments in onViewCreated.
     */
    private String toolbarTitle, title, desc;

    private ResultPromoFragment adFragment;

    /**
     * Failures here, such as a missing action bar, are printed and sent to Crashlytics instead of
     * crashing the screen.
     */
    private void setupToolbar() {
        try {
            binding.toolBar.setTitle("");
            binding.tvToolBarTitle.setText(toolbarTitle);
            getHostActivity().setSupportActionBar(binding.toolBar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * The texts are kept in fields and also put in the arguments bundle, so they are restored when
     * the fragment is recreated.
     */
    public static ResultPageFragment newInstance(String toolbarTitle, String title, String desc) {

        Bundle bundle = new Bundle();
        ResultPageFragment fragment = new ResultPageFragment();
        fragment.toolbarTitle = toolbarTitle;
        fragment.title = title;
        fragment.desc = desc;
        bundle.putString("toolbarTitle", toolbarTitle);
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar();
        playEnterAnimation();
    }

    private void playEnterAnimation() {
        Animation scaleDown = AnimationUtils.loadAnimation(getContext(), R.anim.top_zoom_in);
        scaleDown.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                showAdWithSlide();
            }
        });

        binding.topInfo.startAnimation(scaleDown);
    }


    /**
     * adFragment is null only if onViewCreated failed to create it; the container is still shown.
     */
    private void showAdWithSlide() {
        AnalyticsUtil.logEvent2("显示结果页广告界面");
        if (adFragment != null) {
            adFragment.loadAd();
        }
        binding.adContainer.setVisibility(View.VISIBLE);
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Skips the slide when the fragment has been detached.
                if (!isDetached()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    // 从底部滑入广告区域
                    binding.adContainer.setTranslationY(binding.adContainer.getHeight());

                    ViewCompat.animate(binding.adContainer)
                            .translationY(0)
                            .setDuration(1000)
                            .withEndAction(() -> onSlideInFinished())
                            .start();
                }
            }

            // The banner waits until the slide has ended.
            private void onSlideInFinished() {
                AnalyticsUtil.logEvent2("结果页广告动画结束");
                if (adFragment != null) {
                    adFragment.showBanner();
                }
            }

        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_optimize_result, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reading from the arguments restores the texts when the fragment is recreated by the
        // system and its fields are empty.
        Bundle args = getArguments();
        if (args != null) {
            toolbarTitle = args.getString("toolbarTitle");
            title = args.getString("title");
            desc = args.getString("desc");
        }

        binding.tvResultTitle.setText(title);
        binding.tvResultDesc.setText(desc);

        // A commit after the state is saved throws; it is printed and the panel stays empty.
        try {
            adFragment = ResultPromoFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.ad_container, adFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
