/*
 * Static wrappers that forward named events to Flurry and, for some calls, also to Firebase
 * Analytics. A parameterised call carries exactly one key/value pair, and the value is converted
 * with String.valueOf, so null becomes "null". Timed events go to Flurry only: the start methods
 * open them and the end methods close them by the same name; endTimedEventWithParam also sends a
 * Firebase event. Every method except endTimedEvent catches SDK exceptions, then prints or drops
 * them.
 */
package com.vellaria.cleaner.booster.util;

import android.content.Context;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaria.cleaner.booster.App;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtil {

    /**
     * Unlike the other wrappers, any exception thrown by Flurry here reaches the caller.
     */
    public static void endTimedEvent(String str) {
        FlurryAgent.endTimedEvent(str);
    }

    public static void endTimedEventWithParam(String eventName, String key, Object value) {
        try {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(key, String.valueOf(value));
            FlurryAgent.endTimedEvent(eventName, hashMap);
            Bundle bundle = new Bundle();
            bundle.putString(key, String.valueOf(value));
            FirebaseAnalytics.getInstance(App.getInstance().getApplicationContext()).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives each plain event logged through logEvent2 a fixed "SingleEvent" parameter in Firebase.
     */
    private static Bundle createSingleEventBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("SingleEvent", "single");
        return bundle;
    }

    public static void logEvent2(String str) {
        try {
            FlurryAgent.logEvent(str);
            FirebaseAnalytics.getInstance(App.getInstance().getApplicationContext()).logEvent(str, createSingleEventBundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to logEvent2, so the event reaches both Flurry and Firebase.
     */
    public static void logEvent(String str) {
        logEvent2(str);
    }

    public static void logEventWithParam(String str, String key, Object val) {
        try {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(key, String.valueOf(val));
            FlurryAgent.logEvent(str, hashMap);
            Bundle bundle = new Bundle();
            bundle.putString(key, String.valueOf(val));

            FirebaseAnalytics.getInstance(App.getInstance().getApplicationContext()).logEvent(str, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void endSession(Context context) {
        try {
            FlurryAgent.onEndSession(context);
        } catch (Exception e) {
        }
    }

    public static void startSession(Context context) {
        try {
            FlurryAgent.onStartSession(context);
        } catch (Exception e) {
        }
    }

    /**
     * Passing true makes the Flurry event timed; endTimedEvent with the same name closes it.
     */
    public static void startTimedEvent(String str) {
        try {
            FlurryAgent.logEvent(str, true);
        } catch (Exception e) {
        }
    }

    public static void startTimedEventWithParam(String str, String key, Object val) {
        try {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(key, String.valueOf(val));
            FlurryAgent.logEvent(str, hashMap, true);
        } catch (Exception e) {
        }
    }

}
