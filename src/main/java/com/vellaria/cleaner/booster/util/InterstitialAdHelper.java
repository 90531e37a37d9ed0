/*
 * Shows interstitial ads from two ad managers in priority order and logs each attempt.
 * SplashAdManager is tried first and BidIntersAdManager second. Each attempt logs an
 * "IntersAdShow" event keyed by the page name, with "high", "low" or "empty" naming the source
 * used or no source. A show method returns true only when the chosen manager's show call does.
 */
package com.vellaria.cleaner.booster.util;

import android.app.Activity;

import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.SplashAdManager;

public final class InterstitialAdHelper {

    /**
     * Preload interstitial ad
     */
    public static void preloadInterstitialAd() {
        BidIntersAdManager.getInstance().requestInterstitialAd();
    }


    /**
     * show interstitial ad
     * @param pageName pageName is used for analytics
     */
    public static boolean showInterstitialAd(Activity activity, String pageName) {
        if (SplashAdManager.getInstance().canShowNoLimit()) {
            AnalyticsUtil.logEventWithParam("IntersAdShow", pageName, "high");
           return SplashAdManager.getInstance().showIntersAdNoLimit(activity, pageName);
        } else if (BidIntersAdManager.getInstance().canShowNoLimit()) {
            AnalyticsUtil.logEventWithParam("IntersAdShow", pageName, "low");
           return BidIntersAdManager.getInstance().showIntersAdNoLimit(activity, pageName);
        } else {
            AnalyticsUtil.logEventWithParam("IntersAdShow", pageName, "empty");
        }
        return false;
    }

    /**
     * show interstitial ad, if interstitial ad count exceed the limit, will not show
     * @param pageName pageName is analytics name
     */
    public static boolean showInterstitialAdIfAllowed(Activity activity, String pageName) {
        // When BidIntersAdManager refuses, no ad is tried, "limit" is logged and the method
        // returns false.
        if (BidIntersAdManager.getInstance().shouldShow()) {
            if (SplashAdManager.getInstance().canShowNoLimit()) {
                AnalyticsUtil.logEventWithParam("IntersAdShow", pageName, "high");
                return SplashAdManager.getInstance().showIntersAdNoLimit(activity, pageName);
            } else if (BidIntersAdManager.getInstance().canShowNoLimit()) {
                AnalyticsUtil.logEventWithParam("IntersAdShow", pageName, "low");
                return BidIntersAdManager.getInstance().showIntersAdNoLimit(activity, pageName);
            } else {
                AnalyticsUtil.logEventWithParam("IntersAdShow", pageName, "empty");
            }
        } else {
            AnalyticsUtil.logEventWithParam("IntersAdShow", pageName, "limit");
        }
        return false;
    }
}
