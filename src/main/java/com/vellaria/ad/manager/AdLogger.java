/*
 * Reports ad and purchase revenue to Firebase Analytics, and plain events to Firebase and Flurry.
 * Revenue enters through logAdPaidEvent for ad impressions or loadPurchaseAdPaidEvent for ad or
 * purchase values and is added to running totals in one SharedPreferences file. Two totals are
 * sent as a single event once they reach 0.01 and then reset to 0, while a daily total is reset
 * when the stored date changes and sends one event for each adsLTVThreshold level it crosses. Each
 * step runs inside try/catch, so failures are printed and not thrown to the caller.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaria.ad.util.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AdLogger {
    /**
     * Five daily revenue thresholds filled in by callers; index i selects the i-th event name in
     * logAdRevenueCPAOneDayEvent.
     */
    public static double[] adsLTVThreshold = new double[5];

    private final static String KEY_TAICHI_DATE = "Taichi_Cache_DATE";
    private final static String KEY_TAICHI_SP = "taichi_share_config";
    private final static String KEY_TAICHI_Subs_TroasCache = "TaichiSubsTroasCache";
    private final static String KEY_TAICHI_TCPACache = "TaichitCPAOnedayAdRevenueCache";
    private final static String KEY_TAICHI_TroasCache = "TaichiTroasCache";
    private final static String KEY_TAICHI_ONEDAY_Level = "TaichiOneDayAdLevel";
    /**
     * Cached on first use; the context passed to later calls is ignored.
     */
    private static SharedPreferences taichiSp;


    /**
     *  广告收益上传Troas
     */
    private static void LogTaichiTroasFirebaseAdRevenueEvent(float TaichiTroasCache) {
       // The float total is widened to double, so it carries float rounding: 0.01f is sent as
       // about 0.009999999776.
       try {
           Bundle bundle = new Bundle();
           bundle.putDouble(FirebaseAnalytics.Param.VALUE, TaichiTroasCache);
           bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
           FirebaseAnalytics.getInstance(VellaRiaAd.applicationContext).logEvent("Total_Ads_Revenue_001",bundle);
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * 购买上传 Troas
     */
    private static void LogPurchaseTaichiTroasAdRevenueEvent(float TaichiTroasCache) {
      try {
          Bundle bundle = new Bundle();
          bundle.putDouble(FirebaseAnalytics.Param.VALUE, TaichiTroasCache);
          bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
          FirebaseAnalytics.getInstance(VellaRiaAd.applicationContext).logEvent("Total_Buy_Ads_Revenue_001",bundle);
      }catch (Exception e){
          e.printStackTrace();
      }
    }


    /**
     * return taichi share SharedPreferences
     */
    private static SharedPreferences getTaichiSP(Context context){
        // A null context falls back to VellaRiaAd.applicationContext.
        if (context == null) context = VellaRiaAd.applicationContext;
        if (taichiSp == null) taichiSp = context.getSharedPreferences(KEY_TAICHI_SP, Context.MODE_PRIVATE);
        return taichiSp;
    }

    /**
     * 是否是新的一天
     */
    private static boolean isNewDay(Context context) {
       // Compares the stored yyyyMMdd date with today and stores today when they differ, so only
       // the first call on a new day returns true. Any exception makes it report a new day.
       try {
           boolean isNewDay = false;
           SharedPreferences sp = getTaichiSP(context);
           String dayDate = sp.getString(KEY_TAICHI_DATE, "");
           SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
           String curDaydate = sdf.format(new Date());
           if (TextUtils.isEmpty(dayDate) || (dayDate != null && !dayDate.equalsIgnoreCase(curDaydate))) {
               isNewDay = true;
           }
           if (isNewDay) {
               sp.edit().putString(KEY_TAICHI_DATE, curDaydate).apply();
           }
           return isNewDay;
       }catch (Exception e){
           e.printStackTrace();
       }
        // 默认是新的一天
        return true;
    }

    /**
     *  购买的广告收益
     */
    public static void loadPurchaseAdPaidEvent(AdValue mAdValue, double value) {
       // Nothing is logged when there is no AdValue and the plain value is not positive.
       if (mAdValue==null && value <=0){
           return;
       }
       try {
          double val;
           // The AdValue wins over the plain value; micros become currency units, so 2500 micros
           // is 0.0025.
           if (mAdValue != null)  {
               val = mAdValue.getValueMicros() / 1000000.0;
           }else{
              val = value;
           }
          boolean isAd = mAdValue != null;

           DebugLog.logD("zzz loadPurchaseAd = " + val + ", isAd = " + isAd);
           logPurchaseAndAdROAS(VellaRiaAd.applicationContext, val);

       }catch (Exception e){
        e.printStackTrace();
       }
    }


    public static void logAdPaidEvent(AdValue mAdValue, String mAdUnitId) {
       if (mAdValue==null){
           return;
       }
       try {
           Bundle bundle = new Bundle();
           // Same micros conversion: 1500 micros gives 0.0015.
           double value = mAdValue.getValueMicros() / 1000000.0;
           bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
           bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
           bundle.putString("precisionType", String.valueOf(mAdValue.getPrecisionType()));
           bundle.putString("adNetwork", mAdUnitId);

           FirebaseAnalytics.getInstance(VellaRiaAd.applicationContext).logEvent("Ad_Impression_Revenue",bundle);

           DebugLog.logD("zzz logAdPaidEvent = " + value + ", isAd = true");
           // Each impression feeds both the daily total and the per-ad total; purchases feed a
           // separate total through logPurchaseAndAdROAS.
           logAdRevenueCPAOneDayEvent(VellaRiaAd.applicationContext, value);
           logAdRevenueROAS(VellaRiaAd.applicationContext, value);

       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * 投广单日LTV打点
     */
    public static void logAdRevenueCPAOneDayEvent(Context context, double value) {
        // Adds the value to today's total and sends an event for every threshold this value pushed
        // the total past.
        if (context == null) return;
        try {
            if (adsLTVThreshold == null || adsLTVThreshold.length < 5) return;

            SharedPreferences sp = getTaichiSP(context);
            SharedPreferences.Editor editor = sp.edit();
            double curVal = value;
           // Total before this value, needed to tell whether a threshold was crossed just now.
           float adVal = sp.getFloat(KEY_TAICHI_TCPACache, 0);

           int lastLevel =  sp.getInt(KEY_TAICHI_ONEDAY_Level, -1);
           // The reset to 0 and level -1 reaches storage through the same editor applied below.
           if (isNewDay(context)) {
               lastLevel = -1;
               adVal = 0;
               editor.putInt(KEY_TAICHI_ONEDAY_Level, -1);
           }
           DebugLog.logD("zzz", "lastLevel = " + lastLevel + ", val = " + curVal);

            // Stored as a float, so the running total carries float rounding.
            float newVal = (float) ((double) adVal + curVal);
            editor.putFloat(KEY_TAICHI_TCPACache, newVal);
            editor.apply();

            // Level 4 is the last threshold, so every event for today has already been sent.
            if (lastLevel >= 4) return;
           int newLevel = -1;
           // With thresholds 0.1, 0.2, 0.3, 0.4, 0.5, lastLevel -1, adVal 0.15 and newVal 0.35,
           // index 0 is skipped because 0.15 is not below 0.1, then indexes 1 and 2 both fire and
           // newLevel ends at 2.
           for (int i = 0; i < adsLTVThreshold.length; i++) {
               //如果广告当前收益>=指定等级 且 上次收益<指定等级
               if (lastLevel < i && adVal < adsLTVThreshold[i] && newVal >= adsLTVThreshold[i]) {
                   String ltvTop;
                   Bundle bundle = new Bundle();
                   bundle.putDouble(FirebaseAnalytics.Param.VALUE, adsLTVThreshold[i]);
                   bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                   switch (i) {
                       case 0:
                           ltvTop = "AdLTV_OneDay_Top50Percent";
                           break;
                       case 1:
                           ltvTop = "AdLTV_OneDay_Top40Percent";
                           break;
                       case 2:
                           ltvTop = "AdLTV_OneDay_Top30Percent";
                           break;
                       case 3:
                           ltvTop = "AdLTV_OneDay_Top20Percent";
                           break;
                       default:
                           ltvTop = "AdLTV_OneDay_Top10Percent";
                   }
                   newLevel = i;
                   // 打点topXX%，XX=50,40,30,20,10,
                   DebugLog.logD("zzz", "打点TopXXPercent：" + ltvTop + ", adVal = " + newVal );
                   FirebaseAnalytics.getInstance(VellaRiaAd.applicationContext).logEvent(ltvTop,bundle);
               }
           }
           // Stores the highest crossed index so the lastLevel check keeps those events from
           // firing again today.
           if (newLevel > -1) editor.putInt(KEY_TAICHI_ONEDAY_Level, newLevel).apply();

        }catch (Exception e){
           e.printStackTrace();
        }
    }

    /**
     * Accumulates per-ad revenue and sends it once the total reaches 0.01: 0.004 is stored, then
     * adding 0.007 gives 0.011, which is sent and the total reset to 0.
     */
    private static void logAdRevenueROAS(Context context, double value) {
        if (context == null) return;
      try {
          SharedPreferences sp = getTaichiSP(context);
          SharedPreferences.Editor editor = sp.edit();

          float adVal = sp.getFloat(KEY_TAICHI_TroasCache, 0);
          double curVal = value;

          float newVal = (float) ((double) adVal + curVal);
          // 达到阈值，打点上报，重置
          if (newVal >= 0.01) {
                  LogTaichiTroasFirebaseAdRevenueEvent(newVal);
                  editor.putFloat(KEY_TAICHI_TroasCache, 0);
          } else {
              editor.putFloat(KEY_TAICHI_TroasCache, newVal);
          }
          editor.apply();

      }catch (Exception e){
         e.printStackTrace();
      }
    }

    /**
     * Sends the same name to Firebase with no parameters and to Flurry; separate try blocks keep a
     * failure in one from skipping the other.
     */
    public static void logEvent(String topicName) {
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(VellaRiaAd.applicationContext).logEvent(topicName,bundle);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            FlurryAgent.logEvent(topicName);
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    /**
     * Sends one key/value pair as the event's only parameter to both services.
     */
    public static void logEvent(String topicName, String key, String value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(key,value);
            FirebaseAnalytics.getInstance(VellaRiaAd.applicationContext).logEvent(topicName,bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Map<String, String> newKey = new HashMap<>();
            newKey.put(key, value);
            FlurryAgent.logEvent(topicName, newKey);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same accumulate-and-flush rule as logAdRevenueROAS, with its own stored total and event
     * name; ad-derived and purchase values passed through loadPurchaseAdPaidEvent share this
     * total.
     */
    private static void logPurchaseAndAdROAS(Context context, double value) {
        if (context == null) return;
       try {
           SharedPreferences sp = getTaichiSP(context);
           SharedPreferences.Editor editor = sp.edit();
           float adVal = sp.getFloat(KEY_TAICHI_Subs_TroasCache, 0);
           double curVal = value;

           float newVal = (float) ((double) adVal + curVal);
           // 达到阈值，打点上报，重置
           if (newVal >= 0.01) {
               DebugLog.logD("zzz purchaseAndAds val = " + newVal);
               LogPurchaseTaichiTroasAdRevenueEvent(newVal);
                   editor.putFloat(KEY_TAICHI_Subs_TroasCache, 0);
           } else {
               editor.putFloat(KEY_TAICHI_Subs_TroasCache, newVal);
           }
           editor.apply();

       }catch (Exception e){
           e.printStackTrace();
       }
    }
}
