package com.vellaria.cleaner.ad.listener;

import android.util.Log;

import com.cloudtech.ads.callback.CTAdEventListener;
import com.cloudtech.ads.core.CTNative;
import com.vellaria.cleaner.ad.data.AdConstant;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;

/**
 * Base listener for CloudTech native ads on the charge screen: logs the outcome of a request and
 * reports clicks. Subclasses override what they handle and call super.
 */
public class MyCTAdEventListener implements CTAdEventListener {
    private static final String TAG = "MyCTAdEventListener";

    @Override
    public void onAdviewGotAdSucceed(CTNative result) {
        Log.d(TAG, AdConstant.AD_UNIT_CHARGE_ICON_YM + " " + AdConstant.AD_LOAD);
    }

    @Override
    public void onAdviewGotAdFail(CTNative result) {
        Log.d(TAG, AdConstant.AD_UNIT_CHARGE_ICON_YM + " " + AdConstant.AD_NO_FILL);
    }

    @Override
    public void onAdviewClicked(CTNative result) {
        AnalyticsUtil.logEventWithParam(AdConstant.AD_UNIT_CHARGE_ICON_YM, "action", AdConstant.AD_CLICK);
    }
}
