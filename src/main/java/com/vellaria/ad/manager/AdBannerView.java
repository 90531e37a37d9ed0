/*
 * Hosts a single Google Mobile Ads AdView inside a FrameLayout, loads a banner into it and shows
 * or hides a caller-supplied RelativeLayout according to the load result. Callers set the ad unit
 * id with setAId, optionally a size with setmAdSize or setFullWidthAd, attach the view with
 * setAdContainer and then call requestAdBanner. The size, unit id and listener are applied only
 * when the AdView is first created, so later size or id changes do not reach it. The shared
 * AdListener records the load state in admobLoaded and forwards success or failure to the
 * Callback.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdBannerView extends FrameLayout {

    private AdView admobAdView;
    private Callback callback;

    /**
     * Used only if still set when the first request creates the AdView.
     */
    private AdSize mAdSize = AdSize.LARGE_BANNER;
    private RelativeLayout adContainer;
    private String admobId;
    /**
     * True after a successful load and false after a failure; isAdLoaded also requires the AdView
     * to exist.
     */
    private boolean admobLoaded = false;
    private AdListener admobListener =
            new AdListener() {

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failure hides the whole container, not just this view.
                    admobLoaded = false;
                    if (adContainer != null) adContainer.setVisibility(View.GONE);
                    if (callback != null) callback.onAdLoadFail();
                }

                @Override
                public void onAdOpened() { }

                @Override
                public void onAdLoaded() {
                    admobLoaded = true;
                    if (admobAdView != null) admobAdView.setVisibility(View.VISIBLE);
                    if (adContainer != null) adContainer.setVisibility(View.VISIBLE);
                    if (callback != null) {
                        // Fires on every successful load, including reloads from later
                        // requestAdBanner calls.
                        callback.onFirstShowAd();
                    }
                }
            };

    public AdBannerView(Context context) {
        super(context);
    }


    public AdBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Converts the screen width to dp for the adaptive size: 1080 px at density 2.75 gives 392.7,
     * truncated to 392 dp; the SDK then chooses the height for the current orientation.
     */
    private static AdSize getFullWidthAdSize(Activity activity) {
        Display adDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        adDisplay.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity.getApplicationContext(), adWidth);
    }

    private void requestAdMobAd() {
        // Without a unit id no request is made and no callback fires.
        if (TextUtils.isEmpty(admobId)) return;
        // Created once and reused on later requests.
        if (admobAdView == null) {
            admobAdView = new AdView(VellaRiaAd.applicationContext);
            admobAdView.setAdSize(mAdSize);
            admobAdView.setAdUnitId(admobId);
            admobAdView.setAdListener(admobListener);
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Added only when unattached, because addView rejects a child that already has a parent
        // and repeated requests would otherwise fail.
        if (admobAdView.getParent() == null) {
            addView(admobAdView, layoutParams);
        }

        // Each call starts a new load on the same AdView.
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdView.loadAd(adRequest);

    }

    public boolean isAdLoaded() {
        boolean adLoaded = admobLoaded;
        return admobAdView != null && adLoaded;
    }

    public void requestAdBanner() {
        requestAdMobAd();
    }

    public void setAId(String admobId){
        this.admobId = admobId;
    }

    /**
     * Moves this view into the given container: the old parent loses all its children and is
     * hidden. The new container is made visible right away only if an ad is already loaded;
     * otherwise the listener shows it after a load.
     */
    public void setAdContainer(RelativeLayout bannerAdContainer) {
        this.adContainer = bannerAdContainer;
        ViewGroup oldParent = (ViewGroup) getParent();
        if (oldParent != null) {
            oldParent.removeAllViews();
            oldParent.setVisibility(View.GONE);
        }

        if (isAdLoaded()) bannerAdContainer.setVisibility(VISIBLE);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.adContainer.addView(this, layoutParams);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFullWidthAd(Activity activity) {
        mAdSize = getFullWidthAdSize(activity);
    }

    public void setmAdSize(AdSize mAdSize) {
        this.mAdSize = mAdSize;
    }


    public interface Callback {

        void onFirstShowAd();

        void onAdLoadFail();

        void onClickedAd();
    }
}
