/*
 * Shared native ad manager for the widget result position, set up with FB and AM units and the
 * shortest cache windows among these managers.
 */
package com.vellaria.cleaner.ad.manager;

import com.vellaria.cleaner.ad.base.NativeBaseAdManager;
import com.vellaria.cleaner.ad.data.AdConstant;

public class NativeWidgetResultAdManager extends NativeBaseAdManager {
    private static NativeWidgetResultAdManager instance = null;

    public static NativeWidgetResultAdManager instance() {
        if (instance == null) {
            synchronized (NativeWidgetResultAdManager.class) {
                instance = new NativeWidgetResultAdManager();
            }
        }
        return instance;
    }

    /*
     * Init local ad unit id
     */
    @Override
    protected void initData() {

        // Both windows are 60 * 1000 = 60,000 ms, one third of the 180,000 ms used by the icon,
        // wall and result managers, so a stored ad is treated as stale sooner.
        AD_POS = AdConstant.AD_POS_WIDGET_RESULT;
        AD_UNIT_FB = AdConstant.AD_UNIT_WIDGET_RESULT_FB;
        AD_UNIT_FB_ID = AdConstant.AD_UNIT_WIDGET_RESULT_FB_ID;
        FB_CATCH_TIME = 60 * 1000;
        AD_UNIT_AM = AdConstant.AD_UNIT_WIDGET_RESULT_AM;
        AD_UNIT_AM_ID = AdConstant.AD_UNIT_WIDGET_RESULT_AM_ID;
        AM_CATCH_TIME = 60 * 1000;
    }


}
