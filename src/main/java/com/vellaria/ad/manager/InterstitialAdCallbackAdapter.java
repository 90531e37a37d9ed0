package com.vellaria.ad.manager;

/**
 * No-op InterstitialAdCallback, so a listener overrides only the events it needs.
 */
public class InterstitialAdCallbackAdapter implements InterstitialAdCallback {
    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onInterstitialAdFailed() {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }
}
