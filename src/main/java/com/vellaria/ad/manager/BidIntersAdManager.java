/*
 * Manages one bidding interstitial ad: it loads the ad with the bid interstitial id from
 * VellaRiaAd, keeps it until it is shown, and passes load, open and close events to registered
 * InterstitialAdCallback listeners. The singleton builds its load and full-screen callbacks in
 * initAd and subscribes to AdInitEvent. A request made before the ads SDK finished initialising is
 * remembered in hasManualRequest and sent once that event arrives. isRequesting and hasAdToShow
 * block overlapping or redundant loads, and a dismissal clears the ad and requests the next one
 * after 200 ms. Show calls are gated by one RateLimiter under a single key; the no-limit variants
 * skip that check but still record the show.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vellaria.cleaner.booster.rx.RxTransformers;
import core.lib.base.rxbus.RxBus;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vellaria.ad.event.AdInitEvent;
import com.vellaria.ad.util.DebugLog;
import com.vellaria.ad.util.RateLimiter;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class BidIntersAdManager {

    /**
     * The only key used with the rate limiter, so every show path shares one limit.
     */
    private final static String INTERSTITIAL_KEY = "BID_INTERSTITIAL_KEY";
    private InterstitialAdLoadCallback adLoadCallback;
    private InterstitialAd mobInterstitialAd;
    /**
     * True from a successful InterstitialAd.load call until onAdLoaded or onAdFailedToLoad runs;
     * while true, a second load is not started.
     */
    private boolean isRequesting = false;
    /**
     * Set on load and cleared when the ad is shown, fails to show or is dismissed; while set,
     * request calls do nothing.
     */
    private boolean hasAdToShow = false;
    /**
     * Records that requestInterstitialAd was called before SDK init, so the AdInitEvent handler
     * can send the request later.
     */
    private boolean hasManualRequest = false;
    /**
     * Copy-on-write, so listeners may add or remove themselves while the notification loops below
     * iterate.
     */
    private CopyOnWriteArrayList<InterstitialAdCallback> callbacks;
    private FullScreenContentCallback adActionCallback;
    private Disposable initDisposable;
    /**
     * Constructed with (1, MINUTES); setAdTimeLimit replaces it.
     */
    private RateLimiter<String> rateLimiter = new RateLimiter<>(1, TimeUnit.MINUTES);

    private static BidIntersAdManager sInstance;

    private BidIntersAdManager() {
        // The callbacks and the init-event subscription have to exist before any request, because
        // every load passes adLoadCallback.
        initAd();
    }

    /**
     * 初始化成功后自动请求广告
     */
    private void autoRequestAfterInit() {
        // This method is called only from the init-event handler. If init is still not complete at
        // that point, the remembered request is dropped, because the handler has already cleared
        // hasManualRequest.
        if (!VellaRiaAd.isHasInit()) {
            return;
        }

        if (VellaRiaAd.isBlockAds) {
            return;
        }

        DebugLog.logD("CCCBid","autoRequestAfterInit: " + isRequesting + ", hasAd = " + hasAdToShow + ", id = " + VellaRiaAd.sBidInterstitialId);
        if (TextUtils.isEmpty(VellaRiaAd.sBidInterstitialId) || isRequesting || hasAdToShow) {
            return;
        }

        try {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(VellaRiaAd.applicationContext, VellaRiaAd.sBidInterstitialId, request, adLoadCallback);
            // Set only after load returns without throwing; if load throws, the flag stays false
            // and a later call can retry.
            isRequesting = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BidIntersAdManager getInstance() {
        if (sInstance == null) {
            synchronized (BidIntersAdManager.class) {
                if (sInstance == null) {
                    sInstance = new BidIntersAdManager();
                }
            }
        }
        return sInstance;
    }

    private void initAd() {
        callbacks = new CopyOnWriteArrayList<>();
        adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                isRequesting = false;
                hasAdToShow = true;

                try {
                    // mobInterstitialAd is what canShow and the show methods test; it stays set
                    // until a dismissal or a failed show.
                    mobInterstitialAd = interstitialAd;
                    DebugLog.logV("CCCBid", "Interstitial onAdLoaded:" + mobInterstitialAd.getAdUnitId());
                    AdLogger.logEvent("BidInterstitial", "reqeust", "successful");
                    // Attaching the shared adActionCallback routes this ad's show and dismiss
                    // events to the listener loops below.
                    mobInterstitialAd.setFullScreenContentCallback(adActionCallback);

                    mobInterstitialAd.setOnPaidEventListener((AdValue value) -> {
                        try {
                            // Reads the mediation adapter class from the ad's response at the
                            // moment the paid event fires.
                            AdLogger.logAdPaidEvent(value, mobInterstitialAd.getResponseInfo().getMediationAdapterClassName());
                            AdLogger.loadPurchaseAdPaidEvent(value, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Listeners run in a separate try block, so an exception in one listener skips the
                // remaining listeners but never undoes the state updates above.
                try {
                    if (callbacks != null) {
                        for (InterstitialAdCallback callback : callbacks) {
                            if (callback != null) {
                                callback.onInterstitialAdLoaded();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isRequesting = false;
                hasAdToShow = false;
                // No retry is scheduled here; the next load waits for another
                // requestInterstitialAd call.
                mobInterstitialAd = null;
                DebugLog.logD("CCCBid", "Interstitial onAdFailedToLoad:" + loadAdError.getMessage());
                AdLogger.logEvent("BidInterstitial", "reqeust", "failed");
                try {
                    if (callbacks != null) {
                        for (InterstitialAdCallback callback : callbacks) {
                            if (callback != null) {
                                callback.onInterstitialAdFailed();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        adActionCallback = new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                DebugLog.logD("CCCBid", "onInterstitial Ad Dismissed");
                hasAdToShow = false;
                mobInterstitialAd = null;
                // Requests the next ad 200 ms later on the looper of the thread delivering this
                // callback; hasAdToShow is already false by then, so the request is not blocked.
                new Handler().postDelayed(() -> requestInterstitialAd(), 200);
                try {
                    if (callbacks != null) {
                        for (InterstitialAdCallback callback : callbacks) {
                            if (callback != null) {
                                callback.onInterstitialAdClosed();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                DebugLog.logD("CCCBid", "onInterstitial Ad failed to Show");
                // Clears the ad as a dismissal does, but neither schedules a new request nor
                // notifies listeners.
                hasAdToShow = false;
                mobInterstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // Clearing hasAdToShow here lets a new request go out while the ad is still on
                // screen; mobInterstitialAd itself stays set until dismissal.
                hasAdToShow = false;
                DebugLog.logD("CCCBid", "onInterstitial Ad Showed");
                try {
                    if (callbacks != null) {
                        for (InterstitialAdCallback callback : callbacks) {
                            if (callback != null) {
                                callback.onInterstitialAdOpened();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Wait for the SDK init event to send a request that came in too early
        if (initDisposable == null || initDisposable.isDisposed()) {
            // The handler disposes its own subscription on the first AdInitEvent, so only that
            // first event can trigger the deferred request. If init finished before this class was
            // built, requestInterstitialAd sees isHasInit true and loads directly.
            initDisposable = RxBus.getDefault().toObservable(AdInitEvent.class)
                    .compose(RxTransformers.ioToMain())
                    .subscribe(adInitEvent -> {
                        if (initDisposable != null && !initDisposable.isDisposed()) {
                            initDisposable.dispose();
                        }
                        if (hasManualRequest) {
                            hasManualRequest = false;
                            autoRequestAfterInit();
                        }
                    });
        }
    }

    public void addInterstitialCallback(InterstitialAdCallback callback) {
        if (callback == null) {
            return;
        }
        // Duplicates are detected by identity, so the same listener object is never added twice,
        // while equal but distinct objects are.
        for (InterstitialAdCallback interstitialAdCallback : callbacks) {
            if (interstitialAdCallback == callback) {
                return;
            }
        }
        callbacks.add(callback);
    }

    /**
     * True only when ads are not blocked, the limiter allows the shared key and an ad is loaded.
     */
    public boolean canShow() {
        if (VellaRiaAd.isBlockAds) {
            return false;
        }

        if (rateLimiter != null && !rateLimiter.shouldFetch(INTERSTITIAL_KEY)){
            return false;
        }
        try {
            return mobInterstitialAd != null;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same as canShow, without the rate-limit check.
     */
    public boolean canShowNoLimit(){
        if (VellaRiaAd.isBlockAds) {
            return false;
        }

        try {
            return mobInterstitialAd != null;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Records a show against the shared key so that later canShow and shouldShow calls see the
     * limit.
     */
    public void recordAdLimit(){
        if (rateLimiter != null){
            rateLimiter.record(INTERSTITIAL_KEY);
        }
    }

    public void removeInterstitialCallback(InterstitialAdCallback callback) {
        if (callbacks == null) {
            return;
        }
        callbacks.remove(callback);
    }

    /**
     * When the SDK is not initialised yet, the call is remembered rather than dropped, and the
     * AdInitEvent handler replays it.
     */
    public void requestInterstitialAd() {

        if (!VellaRiaAd.isHasInit()) {
            hasManualRequest = true;
            DebugLog.logD("CCCBid","admob sdk没有初始化完成，不请求splash广告");
            return;
        }

        if (VellaRiaAd.isBlockAds) {
            return;
        }

        DebugLog.logD("CCCBid","requestInterstitialAd: " + isRequesting + ", hasAd = " + hasAdToShow + ", id = " + VellaRiaAd.sBidInterstitialId);
        // An empty id, a load in flight or a loaded but unshown ad each make the call a no-op.
        if (TextUtils.isEmpty(VellaRiaAd.sBidInterstitialId) || isRequesting || hasAdToShow) {
            return;
        }

        try {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(VellaRiaAd.applicationContext, VellaRiaAd.sBidInterstitialId, request, adLoadCallback);
            isRequesting = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdTimeLimit(long millisection){
        // Replaces the limiter, so records held by the previous one no longer affect shouldShow or
        // canShow.
        rateLimiter = new RateLimiter<String>(millisection, TimeUnit.MILLISECONDS);
    }

    /**
     * Unlike canShow, ignores whether an ad is loaded; the show methods check that themselves.
     */
    public boolean shouldShow(){
        if (VellaRiaAd.isBlockAds) {
            return false;
        }

        if (rateLimiter != null && !rateLimiter.shouldFetch(INTERSTITIAL_KEY)){
            return false;
        }

        return true;
    }

    public boolean shouldShowNoLimit(){
        return !VellaRiaAd.isBlockAds;
    }

    /**
     * Skips the limiter check but still records the show, so a no-limit show counts against later
     * limited calls; returns true only when an ad existed and show was called.
     */
    public boolean showIntersAdNoLimit(Activity activity, String tag){
        if (activity == null) {
            return false;
        }

        if (!shouldShowNoLimit()){
            return false;
        }

        AdLogger.logEvent("InterstitialAdShouldShow");
        DebugLog.logD("CCCBid", "BidIntersAd: " + tag + "should_show");
        // A missing ad only logs InterstitialAdNotShow; this path never triggers a load.
        if (mobInterstitialAd != null){
            mobInterstitialAd.show(activity);
            recordAdLimit();
            AdLogger.logEvent("InterstitialAdDidShow");
            DebugLog.logD("CCCBid", "BidIntersAd: " + tag + "shown");
            return true;
        } else {
            AdLogger.logEvent("InterstitialAdNotShow");
            return false;
        }
    }

    /**
     * Limited counterpart of showIntersAdNoLimit with no return value; a call blocked by the
     * limiter logs nothing.
     */
    public void showInterstitialAd(Activity activity, String tag) {
        if (activity == null) {
            return;
        }

        if (!shouldShow()){
            return;
        }

        AdLogger.logEvent("InterstitialAdShouldShow");
        DebugLog.logD("CCCBid", "BidIntersAd: " + tag + "should_show");
        if (mobInterstitialAd != null){
            mobInterstitialAd.show(activity);
            // Same recording as recordAdLimit, so the next shouldShow check for the shared key
            // sees this show.
            if (rateLimiter != null) {
                rateLimiter.record(INTERSTITIAL_KEY);
            }
            AdLogger.logEvent("InterstitialAdDidShow");
            DebugLog.logD("CCCBid", "BidIntersAd: " + tag + "shown");
        } else {
            AdLogger.logEvent("InterstitialAdNotShow");
        }
    }
}
