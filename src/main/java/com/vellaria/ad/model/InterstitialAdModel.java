package com.vellaria.ad.model;

/**
 * Interstitial ad unit ids from the ad config: the bidding unit and the lower-priced unit.
 */
public class InterstitialAdModel {
    public String bidAdId;
    public String lowAdId;

    public InterstitialAdModel() {
    }

    public InterstitialAdModel(String bidAdId, String lowAdId) {
        this.bidAdId = bidAdId;
        this.lowAdId = lowAdId;
    }
}
