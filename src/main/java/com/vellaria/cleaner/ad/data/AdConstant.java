/*
 * Shared constants for the ad code: numeric codes for native ad kinds and load sources, action
 * strings, and names for events, unit IDs and positions. The managers combine them by logging an
 * event named after a unit or position, with an action string as its "action" parameter, as
 * InterstitialAdManager does with AD_UNIT_INTER_FB and AD_CLOSE.
 */
package com.vellaria.cleaner.ad.data;

public class AdConstant {
    /**
     * The kind codes here and the load-source codes below both use the values 1 and 2, so a number
     * on its own does not say which family it belongs to.
     */
    public static final int AD_AM_TYPE_INSTALL = 1;
    public static final int AD_AM_TYPE_CONTENT = 2;
    /**
     * NativeChargeWallAdManager.fetchAd passes AD_LOADED_FROM_CACHE to sendAdLoadedEvent when it
     * reuses a stored ad instead of requesting a new one.
     */
    public static final int AD_LOADED_FROM_NEW = 1;
    public static final int AD_LOADED_FROM_CACHE = 2;
    /**
     * Event actions, reported as the "action" parameter of the ad events (AnalyticsUtil.logEventWithParam).
     */
    public static final String AD_LOAD = "load";
    public static final String AD_SHOW = "show";
    public static final String AD_REQUEST = "request";
    public static final String AD_CLICK = "click";
    public static final String AD_CLOSE = "close";
    public static final String AD_ERROR = "error";
    /**
     * showInterstitialAd logs no_network and no_fill under the interstitial position, not under a
     * unit name.
     */
    public static final String AD_NO_NETWORK = "no_network";
    public static final String AD_NO_FILL = "no_fill";
    /**
     * These record which network filled a position: show_fb is sent from the FB impression
     * callback, and show_am is sent from showInterstitialAd itself.
     */
    public static final String AD_SHOW_FB = "show_fb";
    public static final String AD_SHOW_AM = "show_am";
    public static final String AD_SHOW_YM = "show_ym";

    /**
     * Event names, one per unit and network suffix, so that request, load, click, close and error
     * actions are counted separately for each unit.
     */
    public static final String AD_UNIT_RESULT_FB = "unit_result_fb";
    public static final String AD_UNIT_RESULT_AM = "unit_result_am";
    public static final String AD_UNIT_ICON_FB = "unit_icon_fb";
    public static final String AD_UNIT_ICON_AM = "unit_icon_am";
    public static final String AD_UNIT_WALL_FB = "unit_wall_fb";
    public static final String AD_UNIT_WALL_AM = "unit_wall_am";
    public static final String AD_UNIT_INTER_FB = "unit_inter_fb";
    public static final String AD_UNIT_INTER_AM = "unit_inter_am";
    public static final String AD_UNIT_APP_LOCK_FB = "unit_app_lock_fb";
    public static final String AD_UNIT_APP_LOCK_AM = "unit_app_lock_am";
    public static final String AD_UNIT_CHARGE_ICON_YM = "unit_charge_icon_ym";
    public static final String AD_UNIT_CHARGE_WALL_AM = "unit_charge_am";
    public static final String AD_UNIT_SETTING_FB = "unit_setting_fb";
    public static final String AD_UNIT_SETTING_AM = "unit_setting_am";
    public static final String AD_UNIT_WIDGET_RESULT_FB = "unit_widget_result_fb";
    public static final String AD_UNIT_WIDGET_RESULT_AM = "unit_widget_result_am";

    /**
     * ID strings passed to the SDKs. InterstitialAdManager gives the INTER pair to the
     * com.facebook.ads InterstitialAd constructor and to setAdUnitId, and each native manager
     * stores its own pair in AD_UNIT_FB_ID or AD_UNIT_AM_ID.
     */
    public static final String AD_UNIT_RESULT_FB_ID = "FB_RESULT_PLACEMENT_ID";
    public static final String AD_UNIT_RESULT_AM_ID = "ADMOB_RESULT_UNIT_ID";
    public static final String AD_UNIT_ICON_FB_ID = "FB_ICON_PLACEMENT_ID";
    public static final String AD_UNIT_ICON_AM_ID = "ADMOB_ICON_UNIT_ID";
    public static final String AD_UNIT_WALL_FB_ID = "FB_WALL_PLACEMENT_ID";
    public static final String AD_UNIT_WALL_AM_ID = "ADMOB_WALL_UNIT_ID";
    public static final String AD_UNIT_INTER_FB_ID = "FB_INTER_PLACEMENT_ID";
    public static final String AD_UNIT_INTER_AM_ID = "ADMOB_INTER_UNIT_ID";
    public static final String AD_UNIT_APP_LOCK_FB_ID = "FB_APP_LOCK_PLACEMENT_ID";
    public static final String AD_UNIT_APP_LOCK_AM_ID = "ADMOB_APP_LOCK_UNIT_ID";
    public static final String AD_UNIT_CHARGE_ICON_YM_ID = "YM_CHARGE_ICON_UNIT_ID";
    public static final String AD_UNIT_CHARGE_WALL_AM_ID = "ADMOB_CHARGE_WALL_UNIT_ID";
    public static final String AD_UNIT_SETTING_FB_ID = "FB_SETTING_PLACEMENT_ID";
    public static final String AD_UNIT_SETTING_AM_ID = "ADMOB_SETTING_UNIT_ID";
    public static final String AD_UNIT_WIDGET_RESULT_FB_ID = "FB_WIDGET_RESULT_PLACEMENT_ID";
    public static final String AD_UNIT_WIDGET_RESULT_AM_ID = "ADMOB_WIDGET_RESULT_UNIT_ID";

    /**
     * Position names, which each native manager stores in AD_POS, for events about a screen slot
     * whichever network fills it.
     */
    public static final String AD_POS_RESULT = "pos_result";
    public static final String AD_POS_ICON = "pos_icon";
    public static final String AD_POS_WALL = "pos_wall";
    public static final String AD_POS_INTERSTITIAL = "pos_interstitial";
    public static final String AD_POS_APP_LOCK = "pos_app_lock";
    public static final String AD_POS_CHARGE = "pos_charge";
    public static final String AD_POS_SETTING = "pos_setting";
    public static final String AD_POS_WIDGET_RESULT = "pos_widget_result";

}
