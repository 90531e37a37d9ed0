/*
 * Holds the ads configuration in static, package-wide state that the ad managers read: application
 * context, ad unit ids, the block flag, the rate limiter and the slot configuration keyed by slot
 * id. init copies these values from a Configuration and starts Mobile Ads initialisation. When
 * initialisation completes, hasInit is set and an AdInitEvent is posted on RxBus for managers that
 * are waiting. Remote config can later replace the interstitial ids and slot settings through
 * updateAdConfig, which also pushes each slot to its NativeAdManager.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.text.TextUtils;

import core.lib.base.rxbus.RxBus;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.vellaria.ad.event.AdInitEvent;
import com.vellaria.ad.model.AdConfigModel;
import com.vellaria.ad.model.AdSlotModel;
import com.vellaria.ad.model.InterstitialAdModel;
import com.vellaria.ad.util.RateLimiter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VellaRiaAd {
    static Context applicationContext;
    static String sAdmobSplashId;
    static String sBidInterstitialId;
    public static String secInterstitialId;
    public static String sAdmobTestId;
    /**
     * Starts as the configuration default and is replaced by the limiter supplied to init.
     */
    static RateLimiter<String> sRateLimiter = Configuration.DEFAULT_RATE_LIMITER;
    static boolean isBlockAds = false;
    static Map<String, AdSlotModel> slotConfig = new HashMap<>();
    static boolean hasInit = false;
    static String debugSlotAd;

    private VellaRiaAd() {
    }

    /**
     * True once setSlotConfig has stored at least one slot.
     */
    public static boolean hasRemoteConfig() {
        return slotConfig != null && !slotConfig.isEmpty();
    }

    public static void init(Configuration config) {
        try {
            // Must be set before initAdmob runs, because initAdmob passes applicationContext to
            // MobileAds.initialize.
            applicationContext = config.getContext().getApplicationContext();
            sAdmobSplashId = config.getAdmobSplashId();
            initAdmob();
            sBidInterstitialId = config.getFbBidIntersId();
            secInterstitialId = config.getLowInterstitialId();
            isBlockAds = config.isNoAd();
            sRateLimiter = config.getRateLimiter();
            AdConfigModel adConfigModel = config.getAdRemoteConfig();
            if (adConfigModel != null) {
                setSlotConfig(adConfigModel.adSlots);
                setInterstitialId(adConfigModel.interstitialAdModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initAdmob() {
        AdLogger.logEvent("AdmobInit", "event", "start");
        MobileAds.initialize(applicationContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Set when the asynchronous initialisation completes; BidIntersAdManager holds
                // back requests until this flag is true, and replays a held request when the
                // posted event arrives.
                hasInit = true;
                RxBus.getDefault().post(AdInitEvent.getEvent("AdmobInit"));
                AdLogger.logEvent("AdmobInit", "event", "complete");
            }
        });

    }


    public static boolean isBlockAds() {
        return isBlockAds;
    }

    public static boolean isHasInit() {
        return hasInit;
    }

    public static void setBlockAds(boolean blockAds) {
        isBlockAds = blockAds;
    }

    public static void setDebugSlotAd(String slotId) {
        debugSlotAd = slotId;
    }

    public static void setInterstitialId(InterstitialAdModel interstitialAdModel) {
        if (interstitialAdModel == null) {
            return;
        }
        // An empty bid id keeps the current one, while lowAdId is copied even when it is null or
        // empty.
        if (!TextUtils.isEmpty(interstitialAdModel.bidAdId)) {
            sBidInterstitialId = interstitialAdModel.bidAdId;
        }
        secInterstitialId = interstitialAdModel.lowAdId;
    }

    /**
     * @param slots admob广告槽位配置列表
     */
    public static void setSlotConfig(List<AdSlotModel> slots) {

        if (slots == null) {
            return;
        }

        // A null list keeps the old map, but any non-null list replaces it, even an empty one,
        // which makes hasRemoteConfig false.
        slotConfig.clear();

        for (AdSlotModel model : slots) {
            // With duplicate ids the later slot wins in the map, but each entry with ad ids still
            // updates its native ad manager.
            slotConfig.put(model.id, model);

            if (model.adIds != null) {
                // Slots without adIds are still stored, but no native manager is updated for them.
                NativeAdManager.getInstance(model.id, model.adIds.admobId,model.adIds.fbId)
                        .updateAd(model);
            }
        }
    }

    /**
     * 更新广告配置，包含广告槽位和ID
     */
    public static void updateAdConfig(AdConfigModel configModel) {
        if (configModel == null) {
            return;
        }

        setInterstitialId(configModel.interstitialAdModel);
        setSlotConfig(configModel.adSlots);
    }

}
