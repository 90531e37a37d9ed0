/*
 * Shows a native ad slot on a result screen, with a card for a promoted app as the fallback. When
 * the view is ready, the card is filled from the first listed app not installed on the device.
 * Once the ad view reports its first shown ad, the ad replaces the card. The host calls refreshAd
 * to fetch an ad and slideOutAd to sweep a shine overlay across it, which then chains into a
 * second, delayed sweep.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.BigAdBinding;
import com.vellaria.cleaner.booster.model.RecommendApp;
import com.vellaria.cleaner.booster.util.AppUtils;
import com.vellaria.cleaner.booster.util.Analytics;
import com.vellaria.cleaner.booster.util.BindingHolder;
import com.vellaria.cleaner.booster.util.DisplayUtils;
import com.vellaria.cleaner.booster.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class AdContainerFragment extends BaseFragment {

    /**
     * Set in onCreateView; the methods check the holder and its get() result for null before
     * touching views, except onDestroy, which checks only get().
     */
    private BindingHolder<BigAdBinding> binding;

    /**
     * Attaches an empty arguments bundle; the fragment takes no parameters.
     */
    public static AdContainerFragment newInstance() {
        Bundle args = new Bundle();

        AdContainerFragment fragment = new AdContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned root itself.
        binding = new BindingHolder<BigAdBinding>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_big_ad, container, false));
        return binding.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.get().adView.setCallback(new NativeView.CallbackAdapter(){
            @Override
            public void onFirstShowAd() {
                // The ad may report long after setup, so the binding is checked again before the
                // card is swapped for the ad.
                if (binding.get() != null) {
                    Analytics.log("展示结果页广告");
                    binding.get().adView.setVisibility(View.VISIBLE);
                    binding.get().recommendLayout.setVisibility(View.GONE);
                }
            }
        });

        // Runs after the callback is set, so a card shown here is replaced as soon as the first ad
        // appears.
        bindRecommendation();
    }

    public void refreshAd() {

        // Can be called before the view exists: it returns silently without a binding, and any
        // exception from fetching is printed, not thrown.
        try {
            if (binding != null && binding.get() != null){
                binding.get().adView.fetchAd();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void slideOutAd( ) {
        if (binding == null || binding.get() == null) {
            return;
        }
        binding.get().shineView.setVisibility(View.VISIBLE);
        // The target is screen width plus twice the shine width, e.g. 1080 + 2 × 100 = 1280, so
        // the shine leaves past the right edge over 1000 ms before the second sweep is scheduled.
        ViewCompat.animate(binding.get().shineView)
                .translationX(DisplayUtils.getScreenWidth(getContext()) + binding.get().shineView.getWidth()*2)
                .setDuration(1000)
                .withEndAction(() -> scheduleSlideIn())
                .start();
    }
    private void scheduleSlideIn() {
        // Hands slideInAd to ThreadUtils.post instead of running it inside the animation's end
        // action.
        ThreadUtils.post(() -> slideInAd());
    }
    private void slideInAd() {
        if (binding == null || binding.get() == null) {
            return;
        }
        // Resets the shine to one width left of its start (e.g. -100), then after 200 ms moves it
        // over 800 ms to the screen width.
        binding.get().shineView.setTranslationX(-binding.get().shineView.getWidth());
        ViewCompat.animate(binding.get().shineView)
                .translationX(DisplayUtils.getScreenWidth(getContext()))
                .setStartDelay(200)
                .setDuration(800)
                .start();
    }



    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (binding.get() != null ) {
            // Cancelling first stops a running slide-out from scheduling another sweep; the ad
            // view is then released and its callback dropped.
            ViewCompat.animate(binding.get().shineView).cancel();
            binding.get().adView.destory();
            binding.get().adView.setCallback(null);
        }
        super.onDestroy();
    }



    /**
     * Fills the card from the first uninstalled app, hides the ad view, and stops; if every listed
     * app is installed, no view changes.
     */
    private void bindRecommendation() {
            List<RecommendApp> recommendApps = getRecommendedApps();
            for (RecommendApp app : recommendApps) {
                if (!AppUtils.isInstalled(getContext(), app.packageName)) {
                    if (binding.get() != null) {
                        binding.get().recommendLogo.setImageResource(app.logoRes);
                        binding.get().recommendTop.setImageResource(app.topRes);
                        binding.get().recommendTitle.setText(app.title);
                        binding.get().recommendDesc.setText(app.description);
                        binding.get().recommendAction.setText(app.action);
                        binding.get().adView.setVisibility(View.GONE);
                        binding.get().recommendLayout.setVisibility(View.VISIBLE);
                        binding.get().recommendAction.setOnClickListener(v -> openRecommendedApp(app, v));
                    }
                    break;
                }
            }
    }

    private void openRecommendedApp(RecommendApp app, View v) {
        // The referrer value is percent-encoded, so %3D reaches the store as '='.
        DisplayUtils.openLink(getContext(), "market://details?id=" + app.packageName + "&referrer=utm_source%3Dcleaner_result");
    }

    /**
     * Builds a new list on each call; list order sets priority. It uses getString, so the fragment
     * must be attached.
     */
    public List<RecommendApp> getRecommendedApps() {
        List<RecommendApp> apps = new ArrayList<>();
        apps.add(new RecommendApp("cm.clean.master.cleaner.booster.cpu.cooler", getString(R.string.recommend_cooler_title), getString(R.string.recommend_cooler_desc), getString(R.string.recommend_action), R.drawable.inner_ad_cpu_logo, R.drawable.inner_ad_cpu_top));
        apps.add(new RecommendApp("com.vellaria.speed.booster", getString(R.string.recommend_booster_title), getString(R.string.recommend_booster_desc), getString(R.string.recommend_action), R.drawable.inner_ad_booster_logo, R.drawable.inner_ad_booster_top));

        return apps;
    }

}
