/*
 * Keeps one com.facebook.ads interstitial and one Google Mobile Ads interstitial in a single
 * shared manager, reloads whichever is not already loaded, and shows one when asked. The
 * constructor builds both ad objects against the App context, and their listeners do nothing but
 * log to AnalyticsUtil and Log. Callers prefetch with requestInterstitialAd, test with canShow and
 * display with showInterstitialAd. A show prefers the FB ad and records its time in BoosterPrefs,
 * and that time blocks further shows while isAlertAdRecent holds.
 */
package com.vellaria.cleaner.ad.manager;

import android.content.res.Resources;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.vellaria.cleaner.ad.data.AdConstant;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.ad.util.Helper;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;

public class InterstitialAdManager {
    private static final String TAG = "InterstitialAdManager";
    private static InterstitialAdManager instance = null;
    private InterstitialAd fbInterstitialAd;
    private com.google.android.gms.ads.InterstitialAd mobInterstitialAd;

    /**
     * Returns the shared manager and creates it on the first call; building it runs initAd, so
     * both SDK ad objects come into being at that point.
     */
    public static InterstitialAdManager instance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                instance = new InterstitialAdManager();
            }
        }
        return instance;
    }

    public InterstitialAdManager() {
        // A setup failure is printed and swallowed, which can leave one or both ad fields null;
        // the request, canShow and show paths each test a field for null before using it.
        try {
            initAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAd() {
        try {
            // The FB listener only reports to analytics, and onError logs the SDK error message
            // itself as the action, so each distinct message becomes a separate action value.
            fbInterstitialAd = new InterstitialAd(App.getInstance(), AdConstant.AD_UNIT_INTER_FB_ID);
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_FB, "action", AdConstant.AD_CLOSE);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(AdConstant.AD_UNIT_INTER_FB, adError.getErrorMessage());
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_FB, "action", adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e(AdConstant.AD_UNIT_INTER_FB, AdConstant.AD_LOAD);
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_FB, "action", AdConstant.AD_LOAD);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_FB, "action", AdConstant.AD_CLICK);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // The FB show is counted here, when the impression is logged, under both the
                    // unit event and the interstitial position event.
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_FB, "action", AdConstant.AD_SHOW);
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_POS_INTERSTITIAL, "action", AdConstant.AD_SHOW_FB);
                }
            });

            mobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(App.getInstance());
            mobInterstitialAd.setAdUnitId(AdConstant.AD_UNIT_INTER_AM_ID);
            mobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_AM, "action", AdConstant.AD_CLOSE);
                    super.onAdClosed();
                }

                @Override
                public void onAdLoaded() {
                    Log.e(AdConstant.AD_UNIT_INTER_AM, AdConstant.AD_LOAD);
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_AM, "action", AdConstant.AD_LOAD);
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    // onAdOpened is counted as a click for the Google unit.
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_AM, "action", AdConstant.AD_CLICK);
                    super.onAdOpened();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e(AdConstant.AD_UNIT_INTER_AM, Helper.getAdmobErrorMsgByCode(errorCode));
                    // The error code is turned into text by Helper.getAdmobErrorMsgByCode and
                    // logged as the action, the same way the FB onError path does.
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_AM, "action", Helper.getAdmobErrorMsgByCode(errorCode));
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only while online, starts a load on each network whose ad is not already loaded, so repeated
     * calls keep a loaded ad instead of replacing it. Each load sits in its own try, so an
     * exception from the Google request still lets the FB request run.
     */
    public void requestInterstitialAd() {
        if (Helper.isNetWorkConnected(App.getInstance())) {
            if (mobInterstitialAd != null && !mobInterstitialAd.isLoaded()) {
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mobInterstitialAd.loadAd(adRequest);
                    Log.e(AdConstant.AD_UNIT_INTER_AM, AdConstant.AD_REQUEST);
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_AM, "action", AdConstant.AD_REQUEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fbInterstitialAd != null && !fbInterstitialAd.isAdLoaded()) {
                try {
                    fbInterstitialAd.loadAd();
                    Log.e(AdConstant.AD_UNIT_INTER_FB, AdConstant.AD_REQUEST);
                    AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_FB, "action", AdConstant.AD_REQUEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs the same checks in the same order as showInterstitialAd, so true means a show call
     * would display an ad. Returns false offline or while BoosterPrefs.isAlertAdRecent() holds.
     */
    public boolean canShow() {
        boolean isCanShow = false;
        if (!Helper.isNetWorkConnected(App.getInstance())) {
            return false;
        }
        if (BoosterPrefs.isAlertAdRecent()) {
            return false;
        }
        // If an SDK call throws during the checks, isCanShow stays false.
        try {
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                isCanShow = true;
            } else if (mobInterstitialAd != null && mobInterstitialAd.isLoaded()) {
                isCanShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCanShow;
    }


    /**
     * Shows at most one ad: the FB ad if it is loaded, otherwise the Google ad, otherwise it logs
     * no_fill under the interstitial position. Offline it logs no_network and returns; inside the
     * recent-show window it returns without logging anything. After a show, updateLastAlertAdTime
     * opens that window, so a second call made straight afterwards shows nothing.
     */
    public void showInterstitialAd() {

        if (!Helper.isNetWorkConnected(App.getInstance())) {
            Log.e(AdConstant.AD_POS_INTERSTITIAL, AdConstant.AD_NO_NETWORK);
            AnalyticsUtil.logEventWithParam(AdConstant.AD_POS_INTERSTITIAL, "action", AdConstant.AD_NO_NETWORK);
            return;
        }

        if (BoosterPrefs.isAlertAdRecent()) {
            return;
        }

        try {
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.show();
                // The time is written only after show() returns; if show() throws, the catch skips
                // this line and no new window starts.
                BoosterPrefs.updateLastAlertAdTime();
            } else if (mobInterstitialAd != null && mobInterstitialAd.isLoaded()) {
                mobInterstitialAd.show();
                // The Google show is counted here, when show() is called, while the FB show is
                // counted in onLoggingImpression.
                AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_INTER_AM, "action", AdConstant.AD_SHOW);
                AnalyticsUtil.logEventWithParam(AdConstant.AD_POS_INTERSTITIAL, "action", AdConstant.AD_SHOW_AM);
                BoosterPrefs.updateLastAlertAdTime();
            } else {
                Log.e(AdConstant.AD_POS_INTERSTITIAL, AdConstant.AD_NO_FILL);
                AnalyticsUtil.logEventWithParam(AdConstant.AD_POS_INTERSTITIAL, "action", AdConstant.AD_NO_FILL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
