// Stand-in for Facebook Audience Network's NativeAd, an outside ad service: loadAd() answers on
// the main thread with a placeholder native ad (onAdLoaded), or onError with no fill for an empty
// placement id.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.StandInAds;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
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

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
