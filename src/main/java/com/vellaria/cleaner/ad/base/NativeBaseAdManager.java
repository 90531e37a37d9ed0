/*
 * Three kinds of state are shared between the public entry points and the SDK callbacks: in-flight
 * flags per network, announce flags, and a map of load times per unit. Requests go from requestAd
 * or fetchAd through requestNewFbAd and requestNewAmAd. The callbacks then store the ad, stamp its
 * load time, log, and post an event only if the announce flag is set. A network whose unit id is
 * empty is skipped entirely.
 */
package com.vellaria.cleaner.ad.base;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.vellaria.ad.event.AdLoadedEvent;
import com.vellaria.ad.util.Helper;
import com.vellaria.cleaner.ad.data.AdConstant;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;

import core.lib.base.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the older native ad placements. A subclass names its placement, units and cache
 * windows (ms) in initData(). Each placement holds at most one Facebook and one AdMob native ad
 * (the unified AdMob format is kept in amContentAd). requestAd() preloads without announcing;
 * fetchAd() announces a cached ad that is still in its window, or loads a new one and announces
 * it when it arrives. Announcements are AdLoadedEvents on the bus (slot = AD_POS, ad id = the
 * unit), and every step is reported as an event with the unit as category.
 */
public abstract class NativeBaseAdManager {
    protected String AD_POS;
    /**
     * AD_UNIT_FB and AD_UNIT_AM are the names used as analytics categories and as keys in
     * loadTimes. The _ID fields are the unit ids passed to the SDKs.
     */
    protected String AD_UNIT_FB;
    protected String AD_UNIT_FB_ID;
    /**
     * FB_CATCH_TIME and AM_CATCH_TIME are the cache windows in milliseconds that isInCache checks.
     */
    protected long FB_CATCH_TIME;
    protected String AD_UNIT_AM;
    protected String AD_UNIT_AM_ID;
    protected long AM_CATCH_TIME;

    /**
     * Set by fetchAd and cleared by requestAd; read when a load completes to decide whether to
     * post an AdLoadedEvent.
     */
    protected boolean isNeedSendFbLoaded;
    protected boolean isNeedSendAmLoaded;

    protected com.facebook.ads.NativeAd fbNativeAd;
    protected NativeAd amInstallAd;
    protected NativeAd amContentAd;

    /**
     * Each flag blocks a second request while one is pending; a success or failure callback clears
     * it.
     */
    private boolean isFbRequesting;
    private boolean isAmRequesting;
    /**
     * Wall-clock load time per unit name, from System.currentTimeMillis.
     */
    private final Map<String, Long> loadTimes = new HashMap<>();

    protected NativeBaseAdManager() {
        // initData runs from this constructor, before any subclass field initialisers. Subclass
        // fields it sets can be overwritten by those initialisers; the fields declared here keep
        // what it sets.
        initData();
    }

    protected abstract void initData();

    private static Context context() {
        return App.getInstance();
    }

    private static void sendEvent(String category, String action) {
        AnalyticsUtil.logEventWithParam(category, "action", action);
    }

    public void requestAd() {
        try {
            if (Helper.isNetWorkConnected(context())) {
                isNeedSendFbLoaded = false;
                isNeedSendAmLoaded = false;
                requestNewFbAd();
                // false keeps the in-flight check, so a pending AdMob request is not duplicated.
                requestNewAmAd(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchAd() {
        try {
            if (!Helper.isNetWorkConnected(context())) {
                sendEvent(AD_POS, AdConstant.AD_NO_NETWORK);
                return;
            }
            if (!TextUtils.isEmpty(AD_UNIT_FB_ID)) {
                // A held ad must also report isAdLoaded and still be inside its window to count as
                // cached.
                if (fbNativeAd == null || !fbNativeAd.isAdLoaded() || !isInCache(AD_UNIT_FB, FB_CATCH_TIME)) {
                    // If a request is already in flight, requestNewFbAd returns at once; this flag
                    // still makes that pending load announce itself when it arrives.
                    isNeedSendFbLoaded = true;
                    requestNewFbAd();
                } else {
                    sendAdLoadedEvent(AD_UNIT_FB, AdConstant.AD_LOADED_FROM_CACHE);
                }
            }
            // && binds tighter than ||, so this reads as: both AdMob ads null, or out of window.
            // Example: an ad loaded 2 min ago with a 5 min window is announced from cache. At 6
            // min a reload starts, and the old ad stays held until the new one replaces it.
            if (amInstallAd == null && amContentAd == null || !isInCache(AD_UNIT_AM, AM_CATCH_TIME)) {
                isNeedSendAmLoaded = true;
                requestNewAmAd(false);
            } else {
                sendAdLoadedEvent(AD_UNIT_AM, AdConstant.AD_LOADED_FROM_CACHE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestNewFbAd() {
        if (TextUtils.isEmpty(AD_UNIT_FB_ID) || isFbRequesting) {
            return;
        }
        // A new ad object for each request; the previous one stays in fbNativeAd until this one
        // loads.
        com.facebook.ads.NativeAd ad = new com.facebook.ads.NativeAd(context(), AD_UNIT_FB_ID);
        ad.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad a, AdError adError) {
                isFbRequesting = false;
                sendEvent(AD_UNIT_FB, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad a) {
                isFbRequesting = false;
                // The replaced ad is destroyed so only one Facebook ad is held per placement.
                if (fbNativeAd != null && fbNativeAd != ad) {
                    fbNativeAd.destroy();
                }
                fbNativeAd = ad;
                // Stamping the load time starts this ad's cache window.
                loadTimes.put(AD_UNIT_FB, System.currentTimeMillis());
                sendEvent(AD_UNIT_FB, AdConstant.AD_LOAD);
                if (isNeedSendFbLoaded) {
                    sendAdLoadedEvent(AD_UNIT_FB, AdConstant.AD_LOADED_FROM_NEW);
                }
            }

            @Override
            public void onAdClicked(Ad a) {
                sendEvent(AD_UNIT_FB, AdConstant.AD_CLICK);
            }

            @Override
            public void onLoggingImpression(Ad a) {
                sendEvent(AD_UNIT_FB, AdConstant.AD_SHOW);
                sendEvent(AD_POS, AdConstant.AD_SHOW_FB);
            }
        });
        ad.loadAd();
        isFbRequesting = true;
        sendEvent(AD_UNIT_FB, AdConstant.AD_REQUEST);
    }

    /**
     * isForce skips the in-flight check.
     */
    protected void requestNewAmAd(boolean isForce) {
        // A forced request can run while another is in flight; whichever loads last ends up in
        // amContentAd.
        if (TextUtils.isEmpty(AD_UNIT_AM_ID) || (!isForce && isAmRequesting)) {
            return;
        }
        AdLoader loader = new AdLoader.Builder(context(), AD_UNIT_AM_ID)
                .forNativeAd(ad -> {
                    isAmRequesting = false;
                    // The previous AdMob ad is destroyed so only one is held at a time.
                    if (amContentAd != null) {
                        amContentAd.destroy();
                    }
                    amContentAd = ad;
                    loadTimes.put(AD_UNIT_AM, System.currentTimeMillis());
                    sendEvent(AD_UNIT_AM, AdConstant.AD_LOAD);
                    if (isNeedSendAmLoaded) {
                        sendAdLoadedEvent(AD_UNIT_AM, AdConstant.AD_LOADED_FROM_NEW);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isAmRequesting = false;
                        // The numeric code becomes a label, e.g. 3 gives "no_fill".
                        sendEvent(AD_UNIT_AM, Helper.getAdmobErrorMsgByCode(loadAdError.getCode()));
                    }

                    @Override
                    public void onAdOpened() {
                        sendEvent(AD_UNIT_AM, AdConstant.AD_CLICK);
                    }

                    @Override
                    public void onAdImpression() {
                        sendEvent(AD_UNIT_AM, AdConstant.AD_SHOW);
                        sendEvent(AD_POS, AdConstant.AD_SHOW_AM);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
        isAmRequesting = true;
        sendEvent(AD_UNIT_AM, AdConstant.AD_REQUEST);
    }

    /**
     * True while the unit's last loaded ad is younger than ttl (ms).
     */
    protected boolean isInCache(String unit, long ttl) {
        // Example: with a ttl of 600000 ms, an ad loaded 300000 ms ago is in cache and one loaded
        // 700000 ms ago is not. A unit that has never loaded has no entry and is never in cache.
        Long loadTime = loadTimes.get(unit);
        return loadTime != null && System.currentTimeMillis() - loadTime < ttl;
    }

    /**
     * how: AdConstant.AD_LOADED_FROM_NEW or AD_LOADED_FROM_CACHE.
     */
    protected void sendAdLoadedEvent(String unit, int how) {
        // Only CACHED or LOADED can come from here; any value of how other than
        // AD_LOADED_FROM_CACHE maps to LOADED.
        int flag = how == AdConstant.AD_LOADED_FROM_CACHE ? AdLoadedEvent.FLAG_CACHED : AdLoadedEvent.FLAG_LOADED;
        RxBus.getDefault().post(AdLoadedEvent.getEvent(AD_POS, unit, flag));
    }
}
