// Stand-in for Facebook Audience Network's InterstitialAd, an outside ad service: loadAd()
// answers on the main thread (onAdLoaded, or onError with no fill for an empty placement id);
// show() puts up the placeholder full-screen ad of the Google Mobile Ads stand-in and reports
// displayed, impression and dismissed (built on a non-activity context it has no window, so it
// is displayed and dismissed at once). A shown ad must be loaded again.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAds;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        StandInAds.post(() -> {
            loaded = !TextUtils.isEmpty(placementId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (!(context instanceof Activity)) {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
                listener.onInterstitialDismissed(this);
            }
            return true;
        }
        StandInAds.showFullScreen((Activity) context, "Interstitial ad", new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (listener != null) listener.onInterstitialDisplayed(InterstitialAd.this);
            }

            @Override
            public void onAdImpression() {
                if (listener != null) listener.onLoggingImpression(InterstitialAd.this);
            }

            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClicked(InterstitialAd.this);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
