/*
 * Runs the splash screen: the title fades in, then the logo, while a progress bar animates from 0
 * to 1000 over ten seconds. For non-VIP users it registers as the splash interstitial callback and
 * requests an ad. When an ad is cached, loaded or fails, it restarts the bar from its current
 * value on a short run and shows the ad at that run's end if one can be shown. finishSplash() is
 * the single exit: it unregisters, preloads the next interstitial and tells the SplashListener
 * once whether no ad opened. For VIP users the short run starts at once and no ad is involved.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.ad.manager.InterstitialAdCallback;
import com.vellaria.ad.manager.SplashAdManager;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.SplashBinding;

public class SplashFragment extends BaseFragment implements InterstitialAdCallback {

    private SplashBinding splashBinding;

    private ValueAnimator progressAnimator;

    /**
     * Set by finishSplash, so later animation-end, ad-close or resume events cannot notify the
     * listener a second time.
     */
    private boolean finished = false;

    private SplashListener listener;


    /**
     * Set only by onInterstitialAdOpened; it decides whether finishing waits for the ad and what
     * is passed to onFinished.
     */
    private boolean adShown = false;


    /**
     * The 10000 ms run over 1000 steps caps the splash when no ad callback arrives; its end calls
     * finishSplash().
     */
    private void startProgressAnimation() {
        splashBinding.progressBar.setMax(1000);
        splashBinding.progressBar.setEnabled(false);
        progressAnimator = ValueAnimator.ofInt(0, 1000);
        progressAnimator.setDuration(10000);
        progressAnimator.addUpdateListener(animation -> {
            onProgressUpdate(animation);
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishSplash();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // start() fires this listener, so the callback is registered before
                // onActivityCreated requests the ad, and a load or fail event is not missed.
                if(shouldShowAds()){
                    SplashAdManager.getInstance().addInterstitialCallback(SplashFragment.this);
                    if(SplashAdManager.getInstance().canShowNoLimit()){
                        AnalyticsUtil.logEvent2("show_cache_splash_ad");
                        // A cached ad ends the long wait at once; the restart begins near 0, so
                        // the remaining run takes about 1000 ms.
                        continueProgressAfterAd();
                    }
                }else{
                    continueProgressAfterAd();
                }
            }
        });
        progressAnimator.start();
    }

    private void fadeInIcon() {
        if(splashBinding!=null){
            ViewCompat.animate(splashBinding.imgLogo).translationY(0).alpha(1f).setDuration(250)
                    .setInterpolator(new LinearInterpolator()).start();
        }
    }


    private void fadeInText() {
        if(splashBinding!=null){
            ViewCompat.animate(splashBinding.tvTitle).translationY(0).alpha(1f).setDuration(500)
                    .setInterpolator(new LinearInterpolator())
                    .withEndAction(this::scheduleIconFade)
                    .start();
        }
    }

    private boolean shouldShowAds() {
        return !AppSettings.isVip(getContext());
    }

    /**
     * Called from several paths: animation end, ad close, the ad fallback timer and onResume. The
     * finished flag lets only the first call act, and the listener is nulled after notifying.
     */
    private void finishSplash() {
        if(isDetached()){
            return;
        }
        if(finished){
            return;
        }
        finished = true;
        if(shouldShowAds()){
            SplashAdManager.getInstance().removeInterstitialCallback(this);
            InterstitialAdHelper.preloadInterstitialAd();
        }

        if(listener!=null){
            listener.onFinished(!adShown);
            listener = null;
        }
    }


    // Runs the rest of the progress bar faster, then shows the splash ad if one is ready
    private void continueProgressAfterAd() {

        // Can run several times, from the cached-ad check, ad loaded and ad failed; each call
        // restarts from the bar's current value, so the bar never jumps back.
        final int cur = (Integer) progressAnimator.getAnimatedValue();
        // Listeners are removed before cancel(), because cancel() also fires onAnimationEnd, which
        // would call finishSplash() and end the splash early.
        progressAnimator.removeAllListeners();
        progressAnimator.cancel();
        progressAnimator = ValueAnimator.ofInt(cur, 1000);
        progressAnimator.addUpdateListener(animation -> {
            onResumedProgress(animation);
        });
        // The remaining duration is 1000 - cur/10 ms: cur=0 gives 1000 ms, cur=400 gives 960 ms
        // and cur=1000 gives 900 ms.
        progressAnimator.setDuration(1000-cur/10);
        progressAnimator.addListener(new AnimatorListenerAdapter() {

            // Fallback used when showIntersAdNoLimit does not lead to onInterstitialAdOpened
            // within 1000 ms. If the ad did open, finishing waits for the close callback or
            // onResume.
            private void finishIfNotShown(){
                if(!adShown){
                    finishSplash();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The ad is shown only when the short run ends, and only if it can still be shown
                // then; otherwise the splash ends immediately.
                if(shouldShowAds() && SplashAdManager.getInstance().canShowNoLimit()){
                    SplashAdManager.getInstance().showIntersAdNoLimit(getActivity(),"splash");
                    TaskScheduler.postDelayed(()-> finishIfNotShown(),1000);
                }else{
                    finishSplash();
                }
            }

        });
        progressAnimator.start();
    }

    private void onResumedProgress(ValueAnimator animation) {
        int current = (Integer) progressAnimator.getAnimatedValue();
        splashBinding.progressBar.setProgress(current);
    }

    private void onProgressUpdate(ValueAnimator animation) {
        int progress = (Integer) progressAnimator.getAnimatedValue();
        splashBinding.progressBar.setProgress(progress);


    }


    /**
     * Posted rather than run directly, so the logo fade starts after the title fade's end action
     * has returned.
     */
    private void scheduleIconFade() {
        TaskScheduler.post(this::fadeInIcon);
    }

    public static SplashFragment newInstance(SplashListener listener) {
        SplashFragment splashFragment = new SplashFragment();
        splashFragment.listener = listener;
        return splashFragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order: the title fade, then the ten-second bar (which registers the ad callback), then
        // the ad request for non-VIP users.
        fadeInText();
        startProgressAnimation();
        if(shouldShowAds()){
            SplashAdManager.getInstance().requestInterstitialAd();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        splashBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        return splashBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Dropping the listener and unregistering here means ad events after destruction reach
        // neither this fragment nor the host.
        listener = null;
        SplashAdManager.getInstance().removeInterstitialCallback(this);
        // Listeners are cleared before cancel() so the cancel-triggered end callback does not call
        // finishSplash() during destruction.
        if(progressAnimator!=null){
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops the title and logo animations when the view goes away; a title animation cancelled
        // this way does not run its end action.
        ViewCompat.animate(splashBinding.tvTitle).cancel();
        ViewCompat.animate(splashBinding.imgLogo).cancel();
        super.onDestroyView();
    }

    @Override
    public void onInterstitialAdClosed() {
        finishSplash();
    }

    @Override
    public void onInterstitialAdFailed() {
        // Whether the ad loads or fails, the long wait ends and the bar restarts on its short run.
        continueProgressAfterAd();
    }

    @Override
    public void onInterstitialAdLoaded() {
        continueProgressAfterAd();
    }

    @Override
    public void onInterstitialAdOpened() {
        // Marks the ad as on screen, so the 1000 ms fallback does not finish the splash underneath
        // it.
        adShown = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once an ad has opened, resuming the fragment finishes the splash even if no close
        // callback arrived.
        if(adShown){
            finishSplash();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface SplashListener {
        /**
         * timeOut is true when no interstitial opened during the splash.
         */
        void onFinished(boolean timeOut);
    }

}
