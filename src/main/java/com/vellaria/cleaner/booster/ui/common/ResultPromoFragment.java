/*
 * Shows a result-page card that starts out as a promotion for an app that is not installed yet and
 * switches to a native ad once the ad is first shown. onCreateView wraps the inflated binding in a
 * FragmentBoundValue. onActivityCreated installs the native view callback and fills the card
 * through bindPromos, and loadAd asks the native view to fetch. showBanner and slideInBanner chain
 * two slides of imgTranslate. onStop stops the promo video, and onDestroy cancels the animation
 * and releases the native view.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.AdCardModel;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.FragmentBigAdBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResultPromoFragment extends BaseFragment {

    /**
     * Holds the inflated binding, read through getValue(); most callers skip their work when that
     * returns null.
     */
    private FragmentBoundValue<FragmentBigAdBinding> adHolder;

    private void onPromoClick(AdCardModel promo, View v){
        AnalyticsUtil.logEventWithParam("推广","结果页","点击" + promo.title);
        DensityUtil.openMarketPage(getContext(), "market://details?id=" + promo.packageName +"&referrer=utm_source%3Dcleaner_result");
    }

    private void slideInBanner(){
        // Starts the image one width to the left of its layout position, then after 200 ms moves
        // translationX to the screen width over 800 ms. For a 100 px image on a 1080 px screen
        // that runs from -100 to 1080.
        adHolder.getValue().imgTranslate.setTranslationX(-adHolder.getValue().imgTranslate.getWidth());
        ViewCompat.animate(adHolder.getValue().imgTranslate)
                .translationX(DensityUtil.getScreenWidth(getContext()))
                .setStartDelay(200)
                .setDuration(800)
                .start();
    }

    private void slideInBannerDelayed(){
        // Hands slideInBanner to TaskScheduler.runOnMainThread; showBanner's end action calls
        // this.
        TaskScheduler.runOnMainThread(()->{this.slideInBanner();});
    }

    public static ResultPromoFragment newInstance() {

        // The bundle carries nothing, and the fragment reads no arguments.
        Bundle args = new Bundle();

        ResultPromoFragment fragment = new ResultPromoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindPromos() {
        List<AdCardModel> promos = getPromotions();
        // Only the first promo whose package is not installed is considered: installed ones are
        // skipped, and the break ends the loop after that first candidate even if the binding was
        // null. With the first package installed, the second entry is shown.
        for (AdCardModel adItem : promos) {
            if (SystemUtils.isPackageInstalled(getContext(), adItem.packageName)) {
                continue;
            }

            if (adHolder.getValue() != null) {

                AnalyticsUtil.logEventWithParam("推广","结果页","展示"+adItem.title);

                adHolder.getValue().imgAdIcon.setImageResource(adItem.iconRes);
                // A nonzero resRatio marks a video promo. The static image is hidden and the video
                // height becomes screen width times the ratio: 1080 × 0.5625 = 607.5, truncated to
                // 607. layoutRes is then passed to setRawData; an IOException is printed and the
                // card still shows its text.
                if(adItem.resRatio != 0){
                    adHolder.getValue().imgAdTop.setVisibility(View.GONE);
                    ViewGroup.LayoutParams lp = adHolder.getValue().videoAdTop.getLayoutParams();
                    lp.height = (int)(DensityUtil.getScreenWidth(getContext()) * adItem.resRatio);
                    adHolder.getValue().videoAdTop.setLayoutParams(lp);
                    adHolder.getValue().videoAdTop.setVisibility(View.VISIBLE);
                    try {
                        adHolder.getValue().videoAdTop.setRawData(adItem.layoutRes);
                        adHolder.getValue().videoAdTop.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A ratio of 0 shows imageRes in the static image view.
                    adHolder.getValue().imgAdTop.setImageResource(adItem.imageRes);
                }
                adHolder.getValue().tvAdTitle.setText(adItem.title);
                adHolder.getValue().tvAdDesc.setText((adItem.desc));
                adHolder.getValue().btnAdContainer.setText((adItem.buttonText));

                // Hides the native ad and shows the promo container; onFirstShowAd later does the
                // reverse.
                adHolder.getValue().nativeView.setVisibility(View.GONE);
                adHolder.getValue().lyAdContainer.setVisibility(View.VISIBLE);

                // One listener is shared by the icon, title, description and both buttons, so a
                // tap on any of them logs the click and opens the store page.
                View.OnClickListener clickListener = (v) -> {
                    this.onPromoClick(adItem, v);
                };
                adHolder.getValue().imgAdIcon.setOnClickListener(clickListener);
                adHolder.getValue().tvAdTitle.setOnClickListener(clickListener);
                adHolder.getValue().tvAdDesc.setOnClickListener(clickListener);
                adHolder.getValue().btnAdRes.setOnClickListener(clickListener);
                adHolder.getValue().btnAdContainer.setOnClickListener(clickListener);

            }
            break;
        }
    }

    public void loadAd(){
        try {
            // Nothing is requested without a binding, and any exception from fetchAd is printed
            // and swallowed.
            if(adHolder != null && adHolder.getValue() != null){
                adHolder.getValue().nativeView.fetchAd();
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the candidates in priority order on each call. The first uses the six-argument
     * AdCardModel constructor. The second adds a raw resource and a 0.5625 ratio, which bindPromos
     * treats as a video promo.
     */
    public List<AdCardModel> getPromotions() {

        List<AdCardModel> list = new ArrayList<>();
        list.add(new AdCardModel(
                "com.vellaria.applock.privacy.guard",
                getString(R.string.recommend_applocker_title),
                getString(R.string.recommend_applocker_desc),
                getString(R.string.recommend_action),
                R.drawable.promote_icon_applocker,
                R.drawable.promote_banner_applocker));

        list.add(new AdCardModel(
                "com.litegames.solitaire",
                getString(R.string.recommend_solitaire_title),
                getString(R.string.recommend_solitaire_desc),
                getString(R.string.recommend_game_action),
                R.drawable.promote_icon_solitaire,
                R.raw.solitaire,
                0.5625f));

        return list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The callback is installed before bindPromos, so an ad shown later can replace the promo
        // card; it returns early if the binding is gone.
        adHolder.getValue().nativeView.setCallback(new NativeView.CallbackAdapter(){
            @Override
            public void onFirstShowAd() {
                if(adHolder.getValue() == null){
                    return;
                }

                AnalyticsUtil.logEvent("展示结果页广告");

                adHolder.getValue().nativeView.setVisibility(View.VISIBLE);
                adHolder.getValue().lyAdContainer.setVisibility(View.GONE);
            }
        });
        bindPromos();
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is tied to this fragment through FragmentBoundValue, and its root becomes
        // the fragment's view.
        adHolder = new FragmentBoundValue<>(this, (FragmentBigAdBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_big_ad, container, false));
        return adHolder.getValue().getRoot();
    }

    @Override
    public void onDestroy() {
        // Cancels the banner animation, calls destory on the native view and drops its callback
        // before the superclass teardown.
        if(adHolder.getValue() != null){
            ViewCompat.animate(adHolder.getValue().imgTranslate).cancel();
            adHolder.getValue().nativeView.destory();
            adHolder.getValue().nativeView.setCallback(null);
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Any exception, including a NullPointerException if the binding is gone, is printed
            // and ignored.
            adHolder.getValue().videoAdTop.stop();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void showBanner(){

        if(adHolder == null || adHolder.getValue() == null){
            return;
        }
        // Shows the image and moves it to screen width plus twice its width over 1000 ms; then
        // slideInBanner restarts it one width to the left. For a 1080 px screen and a 100 px image
        // that is a move to 1280, then from -100 to 1080.
        adHolder.getValue().imgTranslate.setVisibility(View.VISIBLE);
        ViewCompat.animate(adHolder.getValue().imgTranslate)
                .translationX(DensityUtil.getScreenWidth(getContext()) + adHolder.getValue().imgTranslate.getWidth() * 2)
                .setDuration(1000)
                .withEndAction(()->{
                    slideInBannerDelayed();
                })
                .start();

    }
}
