/*
 * Shared native ad manager for the main wall position; initData supplies the position, the FB and
 * AM unit names and IDs, and a cache window for each network.
 */
package com.vellaria.cleaner.ad.manager;

import com.vellaria.cleaner.ad.base.NativeBaseAdManager;
import com.vellaria.cleaner.ad.data.AdConstant;

public class NativeMainWallAdManager extends NativeBaseAdManager {
    private static NativeMainWallAdManager instance = null;

    public static NativeMainWallAdManager instance() {
        if (instance == null) {
            synchronized (NativeMainWallAdManager.class) {
                instance = new NativeMainWallAdManager();
            }
        }
        return instance;
    }


    /*
     * Init local ad unit id
     */
    @Override
    protected void initData() {
        // Both windows are 3 * 60 * 1000 = 180,000 ms, as in the icon manager; only the position
        // and unit constants differ.
        AD_POS = AdConstant.AD_POS_WALL;
        AD_UNIT_FB = AdConstant.AD_UNIT_WALL_FB;
        AD_UNIT_FB_ID = AdConstant.AD_UNIT_WALL_FB_ID;
        FB_CATCH_TIME = 3 * 60 * 1000;
        AD_UNIT_AM = AdConstant.AD_UNIT_WALL_AM;
        AD_UNIT_AM_ID = AdConstant.AD_UNIT_WALL_AM_ID;
        AM_CATCH_TIME = 3 * 60 * 1000;
    }


}
