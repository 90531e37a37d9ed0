/*
 * Loads and shows one rewarded ad at a time through a shared instance from getInstance.
 * setMobRewardAdId has to be called before loadRewardAd; without an ID the load listener gets a
 * failure with code -1 after 500 ms on the main thread. A successful load stores the ad and sets
 * hasAdToShow, which canShow requires; showRewardAd then attaches full-screen callbacks and shows
 * it, and showing, earning the reward or dismissal clears the flag. isRequestingAdmob lets only
 * one load run at a time.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

    public class RewardAdManager {

        private static final String TAG = "RewardAdManager";
        private static RewardAdManager singleton = null;
        private RewardedAd rewardedAd;

        /**
         * Set on load and cleared on load failure, on show, on reward and on dismissal; keeps a
         * shown ad from being shown again while rewardedAd is still set.
         */
        private boolean hasAdToShow = false;
        /**
         * Blocks overlapping loads: a second loadRewardAd while one runs returns without calling
         * its listener.
         */
        private boolean isRequestingAdmob = false;

        private final String testAdmobAdId = "ca-app-pub-3940256099942544/5224354917";
        private String mobRewardAdId;

        public RewardAdManager() {
            initAd();
        }

        private void initAd() {
        }

        /**
         * Lazy, double-checked creation; the constructor is public, so other instances with their
         * own state can still be made directly.
         */
        public static RewardAdManager getInstance() {
            if (singleton == null) {
                synchronized (RewardAdManager.class) {
                    if (singleton == null) {
                        singleton = new RewardAdManager();
                    }
                }
            }
            return singleton;
        }


        public boolean canShow() {
            return rewardedAd != null && hasAdToShow;
        }


        public void loadRewardAd(RewardedAdLoadListener loadCallback) {
            if(TextUtils.isEmpty(mobRewardAdId)){
                // The missing-ID failure is delivered after 500 ms on the main thread, so the
                // listener is not called before loadRewardAd returns.
                Observable.just("").delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if(loadCallback != null){
                        loadCallback.onRewardedAdFailedToLoad(new LoadAdError(-1,"no reward ad id", "domain", new AdError(-1,"no reward ad id", "domain"),null));
                    }
                });
                return;
            }
            if (isRequestingAdmob) {
                return;
            }
            isRequestingAdmob = true;
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(VellaRiaAd.applicationContext, mobRewardAdId, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Callbacks clear the in-flight flag first, so the listener may start a
                        // new load from within them.
                        isRequestingAdmob = false;
                        hasAdToShow = false;
                        String error = loadAdError.getMessage();
                        // A failure also discards any ad loaded earlier, so canShow turns false.
                        rewardedAd = null;
                        if (loadCallback != null) {
                            loadCallback.onRewardedAdFailedToLoad(loadAdError);
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd1) {
                        isRequestingAdmob = false;

                        hasAdToShow = true;
                        rewardedAd = rewardedAd1;
                        rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                              try {
                                  // If the response info is null, the exception is caught before
                                  // AdLogger is called and nothing is logged for this event.
                                  AdLogger.logAdPaidEvent(adValue, rewardedAd1.getResponseInfo().getMediationAdapterClassName());
                                  AdLogger.loadPurchaseAdPaidEvent(adValue, 0.0);
                              }catch (Exception e){
                                  e.printStackTrace();
                              }
                            }
                        });
                        if (loadCallback != null) {
                            loadCallback.onRewardedAdLoaded();
                        }
                    }
                });
            } catch (Exception e) {
                isRequestingAdmob = false;
                e.printStackTrace();
            }

        }


        public void release() {
            // Drops the ad reference only; hasAdToShow is left as is, but canShow is false because
            // it also needs the ad.
            rewardedAd = null;
        }


        /**
         * set admob reward ad id
         *
         * @param mobAdId
         */
        public void setMobRewardAdId(String mobAdId) {
            // Takes effect on the next loadRewardAd; an ad already loaded is kept.
            this.mobRewardAdId = mobAdId;
        }

        /**
         * show reward ad
         *
         * @param activity
         */
        public void showRewardAd(Activity activity, RewardedAdActionListener callback) {
            try {
                // Does nothing and calls no callback when no unshown ad is loaded.
                if (canShow()) {
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Dismissal clears the ad, so a new loadRewardAd is needed before the
                            // next show.
                            hasAdToShow = false;
                            rewardedAd = null;
                            if (callback != null) {
                                callback.onRewardedAdClosed();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // A show failure leaves the ad and the flag untouched, so canShow may
                            // stay true and the same ad can be shown again.
                            super.onAdFailedToShowFullScreenContent(adError);
                            if (callback != null) {
                                callback.onRewardedAdFailedToShow(adError);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // Cleared as soon as the ad is on screen, so canShow is false during
                            // display even though rewardedAd is kept until dismissal.
                            hasAdToShow = false;
                            if (callback != null) {
                                callback.onRewardedAdOpened();
                            }
                        }
                    });
                    // Earning the reward also clears the flag, and the SDK's RewardItem is passed
                    // on to the callback unchanged.
                    rewardedAd.show(activity, rewardItem -> {
                        hasAdToShow = false;
                        if (callback != null) {
                            callback.onUserEarnedReward(rewardItem);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * None of these methods is called when a load is already running or when RewardedAd.load
         * throws.
         */
        public interface RewardedAdLoadListener {
            /**
             * Called when the reward ad has successfully loaded and is ready for display.
             */
            public void onRewardedAdLoaded();

            /**
             * Called when the reward ad has failed to load.
             *
             * @param adError The error that occurred.
             */
            public void onRewardedAdFailedToLoad(LoadAdError adError);

        }

        /**
         * Passed to showRewardAd and held by the full-screen callbacks of the ad being shown.
         */
        public interface RewardedAdActionListener {
            /**
             * Called when the user earn reward
             */
            public void onUserEarnedReward(@NonNull RewardItem rewardItem);

            /**
             * Called when the reward ad has failed to show.
             *
             * @param adError The error that occurred.
             */
            public void onRewardedAdFailedToShow(AdError adError);

            /**
             * Called when the reward ad has been closed (dismissed).
             */
            public void onRewardedAdClosed();

            /**
             * Called when the reward ad has been opened (displayed).
             */
            public void onRewardedAdOpened();
        }
    }
