/*
 * Keeps one native-ad loader per slot, or per ID pair when no slot is given, in a static map, and
 * hands the loaded ad to callers. getInstance builds or reuses a manager; its constructor prefers
 * IDs from VellaRiaAd.slotConfig and builds an AdLoader through initAmAd. fetchAd, preloadAd and
 * requestForce check blocking and network state, then requestAdmob starts a load unless the cached
 * ad is still fresh by keyLimiter. Load results and clicks are posted to RxBus on the main thread
 * after 100 ms, but only while isNeedSendEvent is true, which preloadAd clears. destory removes
 * the manager from the map, which makes later load callbacks drop their ad.
 */
package com.vellaria.ad.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import androidx.core.util.ObjectsCompat;

import core.lib.base.rxbus.RxBus;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vellaria.ad.event.AdClickedEvent;
import com.vellaria.ad.event.AdLoadedEvent;
import com.vellaria.ad.model.AdSlotModel;
import com.vellaria.ad.util.DebugLog;
import com.vellaria.ad.util.Helper;
import com.vellaria.ad.util.RateLimiter;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdManager {

    private String facebookId;
    private String admobId;

    /**
     * Registry keyed by generateManagerKey; a manager stays here until destory removes it, and the
     * native-ad callback treats its absence as destroyed.
     */
    private static Map<String, NativeAdManager> sManagers = new HashMap<>();
    private AdLoader amAdLoader = null;
    private NativeAd admobNativeAd = null;
    private String slotId;
    /**
     * Set when loadAd is issued and cleared on load, failure, error or ID change; it blocks only
     * non-forced requests.
     */
    private boolean isAmRequesting = false;
    /**
     * Gates postEvent: preloadAd clears it so warm-up loads stay silent, while fetchAd,
     * requestForce and an ad click set it again.
     */
    private boolean isNeedSendEvent = true;
    /**
     * Bound to the main looper, so RxBus posts happen on the main thread whatever thread calls
     * postEvent.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @NonNull
    private RateLimiter<String> keyLimiter;

    /**
     * Without a slot the manager is keyed by a hash of the two IDs.
     */
    public static NativeAdManager getInstance(String admobId, String facebookId) {
        return getInstance(null, admobId, facebookId, false);
    }

    public static NativeAdManager getInstance(String slotId, String admobId, String facebookId) {
        return getInstance(slotId, admobId, facebookId, false);
    }

    public static NativeAdManager getInstance(String slotId, String admobId,  String facebookId, boolean isBanner) {
        return getInstance(slotId, admobId, facebookId, isBanner, null);
    }

    /**
     * Creation is double-checked under the class lock. A new instance with no limiter passed gets
     * a clone of VellaRiaAd.sRateLimiter, so its records stay separate from the global one.
     */
    public static NativeAdManager getInstance(String slotId, String admobId,  String facebookId, boolean isBanner, RateLimiter<String> keyLimiter) {
        String key = generateManagerKey(slotId, admobId,  facebookId);
        if (sManagers.get(key) == null) {
            synchronized (NativeAdManager.class) {
                if (sManagers.get(key) == null) {
                    if(keyLimiter == null){
                        keyLimiter = VellaRiaAd.sRateLimiter.clone();
                    }
                    NativeAdManager adManager = new NativeAdManager(slotId, admobId, facebookId, isBanner, keyLimiter);
                    sManagers.put(key, adManager);
                    return adManager;
                }
            }
        }
        NativeAdManager adManager = sManagers.get(key);

        // An existing manager merges a passed limiter into its own instead of replacing it; a null
        // limiter leaves the current one unchanged unless the manager had none.
        if(adManager.keyLimiter != null && keyLimiter != null){
            adManager.keyLimiter = adManager.keyLimiter.merge(keyLimiter);
        }else if(adManager.keyLimiter == null){
            adManager.keyLimiter = keyLimiter;
        }

        return adManager;
    }

    /**
     * A non-empty slotId is used as the key as is; otherwise the key is the decimal string of
     * ObjectsCompat.hash over both IDs, so two slotless calls with the same ID pair share one
     * manager.
     */
    private static String generateManagerKey(String slotId, String admobId,  String facebookId) {
        if(TextUtils.isEmpty(slotId)){
            return String.valueOf(ObjectsCompat.hash(admobId, facebookId));
        }else{
            return slotId;
        }
    }

    /**
     * Slot config with adIds wins over the passed IDs, which are only a fallback when there is no
     * slot, no config entry or no adIds.
     */
    private NativeAdManager(String slotId, String admobId,  String facebookId, boolean isBanner,@NonNull RateLimiter<String> keyLimiter) {
        this.slotId = slotId;
        this.keyLimiter = keyLimiter;
        AdSlotModel model = getAdSlotConfig();
        if(model != null && model.adIds != null) {
            this.admobId = model.adIds.admobId;
            this.facebookId = model.adIds.fbId;
        }else{
            this.admobId = admobId;
            this.facebookId = facebookId;
        }
        initAmAd();
    }

    /**
     * With a null admobId no loader is built, so requestAdmob returns early until updateAd
     * supplies an ID and rebuilds it.
     */
    private void initAmAd() {
        if (admobId == null) {
            return;
        }
        try {
            DebugLog.logD("CCCNative", "init admob " + slotId + " = " + admobId);
            amAdLoader = new AdLoader.Builder(VellaRiaAd.applicationContext, admobId).forNativeAd(
                    ad -> {
                        try {
                            // drop the ad if this manager has been destroyed in the meantime
                            String key = generateManagerKey(slotId,admobId,facebookId);
                            if(TextUtils.isEmpty(key) == false) {
                                NativeAdManager manager = sManagers.get(key);
                                if (manager == null) {
                                    ad.destroy();
                                    return;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The request is marked finished before the ad is stored, so a following
                        // non-forced request may start a new load.
                        isAmRequesting = false;

                        admobNativeAd = ad;
                        // Paid-event revenue goes to AdLogger with the mediation adapter class
                        // name, or "unknown" when the ad has no response info.
                        admobNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                try {
                                    AdLogger.logAdPaidEvent(adValue,
                                            ad.getResponseInfo() == null ? "unknown":ad.getResponseInfo().getMediationAdapterClassName());
                                    AdLogger.loadPurchaseAdPaidEvent(adValue, 0.0);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Recording the load time makes the ad count as fresh for shouldFetch
                        // until the limiter timeout passes; event code 2 marks a newly loaded ad.
                        keyLimiter.record(admobId);
                        postEvent(AdLoadedEvent.getEvent(slotId,admobId, 2));
                    }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    isAmRequesting = false;
                    DebugLog.logD("CCCNative", "onAdFailedToLoad:" + loadAdError.getMessage());

                    // Code 4 reports the failure; no retry is scheduled here, so the next fetchAd
                    // or requestForce starts the next attempt.
                    postEvent(AdLoadedEvent.getEvent(slotId,admobId,4));
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdLoaded() {
                    DebugLog.logD("CCCNative", "onAdLoaded");
                }

                @Override
                public void onAdOpened() {
                    // Opening the ad counts as a click: the held ad is dropped, events are
                    // re-enabled, and a forced reload starts so a new ad is ready for the next
                    // display.
                    admobNativeAd = null;
                    isNeedSendEvent = true;
                    postEvent(AdClickedEvent.getEvent(admobId));
                    requestAdmob(true);
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the global block flag and network connectivity are checked here; SDK init, the ID and
     * the loader are checked later in requestAdmob.
     */
    private boolean shouldRequestAd() {

        if (VellaRiaAd.isBlockAds()) {
            return false;
        }
        if (!Helper.isNetWorkConnected(VellaRiaAd.applicationContext)) {
            return false;
        }

        return true;

    }

    /**
     * Only the ad this manager currently holds is destroyed; resetting the limiter record for
     * admobId makes the next fetchAd load again instead of reporting a cached ad.
     */
    public void desotryAd(Object ad) {
        try {

            if (ad instanceof NativeAd) {
                if (ad == admobNativeAd) {
                    keyLimiter.reset(admobId);
                    ((NativeAd) ad).destroy();
                    admobNativeAd = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After removal, getInstance with the same key builds a new manager, and a load still in
     * flight for this one destroys its ad on arrival because the key is gone.
     */
    public void destory() {
        try {
            if (admobNativeAd != null) {
                admobNativeAd.destroy();
                admobNativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String key = generateManagerKey(slotId, admobId, facebookId);
            if (sManagers != null && key != null) {
                sManagers.remove(key);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void fetchAd() {
        fetchAd(true, true);
    }

    /**
     * Returns null when there is no slot or no config entry for it.
     */
    public AdSlotModel getAdSlotConfig(){
        if (slotId != null) {
            return VellaRiaAd.slotConfig.get(slotId);
        }
        return null;
    }

    public NativeAd getAdmobNativeAd() {
        return admobNativeAd;

    }

    public final long getCacheTime() {
       return keyLimiter.getTimeout();
    }

    /**
     * True only when an ad is held and its load is still within the limiter timeout.
     */
    public boolean hasLoadedAd() {
        return admobNativeAd != null && keyLimiter.shouldFetch(admobId) == false;

    }

    /**
     * The flag is read when postEvent is called, so an event posted while it is false is dropped,
     * not queued for later.
     */
    public void postEvent(Object envet) {
        if (isNeedSendEvent) {
            handler.postDelayed(() -> {
                RxBus.getDefault().post(envet);
            }, 100L);
        }
    }

    /**
     * Forces a load with events off, so the ad is cached without notifying subscribers; if fetchAd
     * turns events back on while this load runs, its result is posted.
     */
    public void preloadAd() {
        isNeedSendEvent = false;
        if (shouldRequestAd() == false) {
            return;
        }
        requestAdmob(true);
    }

    /**
     * Guards run in order: SDK init, ad blocking, empty ID, missing loader. A forced call skips
     * both the in-flight check and the cache check, so it can start a second load while one is
     * running; a non-forced call with a fresh cached ad posts code 1 instead of loading.
     */
    protected void requestAdmob(boolean isForce) {
        DebugLog.logD("CCCNative", "requestAdmob " + slotId + " = "+ admobId);
        try {
            if (!VellaRiaAd.isHasInit()) {
                return;
            }
            if (VellaRiaAd.isBlockAds()) {
                return;
            }

            if (TextUtils.isEmpty(admobId)) {
                return;
            }
            if (amAdLoader == null) {
                return;
            }
            if(!isForce && isAmRequesting){
                return;
            }
            if(!isForce && keyLimiter.shouldFetch(admobId) == false && admobNativeAd != null){
                postEvent(new AdLoadedEvent(slotId,admobId, 1));
                return;
            }
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            amAdLoader.loadAd(adRequest);
            // Set after loadAd, so an exception from loadAd leaves it false through the catch
            // block.
            isAmRequesting = true;
        } catch (Exception e) {
            e.printStackTrace();
            isAmRequesting = false;
        }
    }

    public void requestForce() {
        if(shouldRequestAd() == false){
            return;
        }
        isNeedSendEvent = true;
        requestAdmob(true);
    }


    public void setKeyLimiter(RateLimiter<String> keyLimiter) {
        this.keyLimiter = keyLimiter;
    }

    /**
     * Only a changed admob ID drops and destroys the held ad, clears the in-flight flag and
     * rebuilds the loader; facebookId is replaced in either case.
     */
    public void updateAd(AdSlotModel adSlotModel) {
        if(adSlotModel == null || adSlotModel.adIds == null){
            return;
        }
        if(ObjectsCompat.equals(admobId, adSlotModel.adIds.admobId) == false){
            admobId = adSlotModel.adIds.admobId;
            if(admobNativeAd != null){
                admobNativeAd.destroy();
                admobNativeAd = null;
            }
            isAmRequesting = false;
            initAmAd();
        }
        facebookId =  adSlotModel.adIds.fbId;
    }

    public void fetchAd(boolean isRequestFacebook, boolean isRequestAdmob) {
        isNeedSendEvent = true;
        if(shouldRequestAd() == false){
            return;
        }
        if (isRequestAdmob) {
            // A fresh cached ad gets code 1 right away; otherwise a non-forced request runs, which
            // returns without loading if one is already in flight.
            if (!TextUtils.isEmpty(admobId) && admobNativeAd != null && keyLimiter.shouldFetch(admobId) == false) {
                postEvent(new AdLoadedEvent(slotId,admobId,1));
                return;
            }
            requestAdmob(false);
        }
    }
}
