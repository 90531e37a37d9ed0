package com.vellaria.ad.model;

import java.util.List;

/**
 * The ad config (e.g. parsed with Gson from the remote config): the native ad slots and the
 * interstitial ids.
 */
public class AdConfigModel {
    public List<AdSlotModel> adSlots;
    public InterstitialAdModel interstitialAdModel;

    public AdConfigModel() {
    }

    public AdConfigModel(List<AdSlotModel> adSlots, InterstitialAdModel interstitialAdModel) {
        this.adSlots = adSlots;
        this.interstitialAdModel = interstitialAdModel;
    }
}
