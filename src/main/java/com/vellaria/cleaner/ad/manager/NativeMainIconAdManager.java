/*
 * Shared native ad manager for the main icon position; initData supplies the position, the FB and
 * AM unit names and IDs, and a cache window for each network.
 */
package com.vellaria.cleaner.ad.manager;

import com.vellaria.cleaner.ad.base.NativeBaseAdManager;
import com.vellaria.cleaner.ad.data.AdConstant;

public class NativeMainIconAdManager extends NativeBaseAdManager {
    private static NativeMainIconAdManager instance = null;

    public static NativeMainIconAdManager instance() {
        if (instance == null) {
            synchronized (NativeMainIconAdManager.class) {
                instance = new NativeMainIconAdManager();
            }
        }
        return instance;
    }


    /*
     * Init local ad unit id
     */
    @Override
    protected void initData() {

        // Both windows are 3 * 60 * 1000 = 180,000 ms, the same values the wall and result
        // managers use.
        AD_POS = AdConstant.AD_POS_ICON;
        AD_UNIT_FB = AdConstant.AD_UNIT_ICON_FB;
        AD_UNIT_FB_ID = AdConstant.AD_UNIT_ICON_FB_ID;
        FB_CATCH_TIME = 3 * 60 * 1000;
        AD_UNIT_AM = AdConstant.AD_UNIT_ICON_AM;
        AD_UNIT_AM_ID = AdConstant.AD_UNIT_ICON_AM_ID;
        AM_CATCH_TIME = 3 * 60 * 1000;
    }


}
