package com.vellaria.ad.manager;

/**
 * Listener of an interstitial ad manager (BidIntersAdManager, SplashAdManager): load, failure,
 * open and close of its ad.
 */
public interface InterstitialAdCallback {
    void onInterstitialAdLoaded();

    void onInterstitialAdFailed();

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();
}
