/*
 * Shared native ad manager for the app-lock position, set up with both an FB unit and an AM unit
 * and the longest cache windows among these managers.
 */
package com.vellaria.cleaner.ad.manager;

import com.vellaria.cleaner.ad.base.NativeBaseAdManager;
import com.vellaria.cleaner.ad.data.AdConstant;

public class NativeLockWallAdManager extends NativeBaseAdManager {
    private static NativeLockWallAdManager instance = null;

    public static NativeLockWallAdManager instance() {
        if (instance == null) {
            synchronized (NativeLockWallAdManager.class) {
                instance = new NativeLockWallAdManager();
            }
        }
        return instance;
    }


    /*
     * Init local ad unit id
     */
    @Override
    protected void initData() {
        // Both windows are 12 * 60 * 1000 = 720,000 ms, four times the 180,000 ms used by the
        // icon, wall and result managers.
        AD_POS = AdConstant.AD_POS_APP_LOCK;
        AD_UNIT_FB = AdConstant.AD_UNIT_APP_LOCK_FB;
        AD_UNIT_FB_ID = AdConstant.AD_UNIT_APP_LOCK_FB_ID;
        FB_CATCH_TIME = 12 * 60 * 1000;
        AD_UNIT_AM = AdConstant.AD_UNIT_APP_LOCK_AM;
        AD_UNIT_AM_ID = AdConstant.AD_UNIT_APP_LOCK_AM_ID;
        AM_CATCH_TIME = 12 * 60 * 1000;
    }
}
