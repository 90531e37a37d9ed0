/*
 * Shared native ad manager for the charge position that sets up only an AM unit and replaces both
 * the refresh path and the fetch path with AM-only versions.
 */
package com.vellaria.cleaner.ad.manager;

import com.vellaria.cleaner.ad.base.NativeBaseAdManager;
import com.vellaria.cleaner.ad.data.AdConstant;
import com.vellaria.ad.util.Helper;
import com.vellaria.cleaner.booster.App;

public class NativeChargeWallAdManager extends NativeBaseAdManager {
    private static NativeChargeWallAdManager instance = null;

    public static NativeChargeWallAdManager instance() {
        if (instance == null) {
            synchronized (NativeChargeWallAdManager.class) {
                instance = new NativeChargeWallAdManager();
            }
        }
        return instance;
    }

    /**
     * Sets no FB fields. AM_CATCH_TIME is 3 * 60 * 1000 = 180,000 ms, which is three minutes.
     */
    @Override
    protected void initData() {
        AD_POS = AdConstant.AD_POS_CHARGE;
        AD_UNIT_AM = AdConstant.AD_UNIT_CHARGE_WALL_AM;
        AD_UNIT_AM_ID = AdConstant.AD_UNIT_CHARGE_WALL_AM_ID;
        AM_CATCH_TIME = 3 * 60 * 1000;
    }

    @Override
    public void requestAd() {
        try {
            if (Helper.isNetWorkConnected(App.getInstance())) {
                isNeedSendAmLoaded = false;
                requestNewAmAd(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchAd() {
        try {
            if (Helper.isNetWorkConnected(App.getInstance())) {
                // && binds tighter than ||, so a new request is made when both stored AM ads are
                // null or when isInCache fails for the 180,000 ms window. Otherwise the stored ad
                // is reported with AD_LOADED_FROM_CACHE.
                if (amInstallAd == null && amContentAd == null || !isInCache(AD_UNIT_AM, AM_CATCH_TIME)) {
                    isNeedSendAmLoaded = true;
                    requestNewAmAd(false);
                } else {
                    sendAdLoadedEvent(AD_UNIT_AM, AdConstant.AD_LOADED_FROM_CACHE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
