/*
 * Keeps at most one portrait app-open ad, loaded with the splash ad unit id from VellaRiaAd, and
 * shows it on request. fetchAppOpenAd starts a load unless a fresh ad is cached or a load is in
 * flight. Its load callback stores the ad, stamps loadTime and installs a full-screen callback;
 * after a dismissal or a failed show, that callback clears the ad and fetches the next one.
 * isAdAvailable treats an ad as usable only while it is younger than four hours.
 * showAppOpenAdIfAvailable either shows that ad or, when none is usable, starts a fetch and
 * returns without showing.
 */
package com.vellaria.ad.manager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class AppOpenAdManager {

    private static final String LOG_TAG = "appopenad";

    private AppOpenAd appOpenAd;
    /**
     * Static, unlike the ad itself; set by fetchAppOpenAd and cleared by either load callback or
     * by the two-second timer, whichever runs first.
     */
    private static boolean isLoading;
    /**
     * Set once the ad is on screen and cleared on dismissal or show failure; while true,
     * showAppOpenAdIfAvailable returns without doing anything.
     */
    private static boolean isShowingAd;
    private static AppOpenAdManager sInstance;
    /**
     * Epoch milliseconds of the last successful load; the initial zero is never used on its own
     * because isAdAvailable checks for a cached ad first.
     */
    private long loadTime = 0l;

    private AppOpenAdManager() {
    }

    public static AppOpenAdManager getInstance() {
        if (sInstance == null) {
            synchronized (AppOpenAdManager.class) {
                if (sInstance == null) {
                    sInstance = new AppOpenAdManager();
                }
            }
        }
        return sInstance;
    }

    private boolean wasLoadTimeLessThanNHoursAgo() {
        long currentTime = new Date().getTime();
        // 4 * 3600 * 1000 = 14,400,000 ms, four hours: an ad loaded 3 hours ago passes, while one
        // loaded 5 hours ago fails and is replaced on the next fetch.
        return ((currentTime - loadTime) < (4 * 3600 * 1000));
    }

    public void fetchAppOpenAd(){
        // A stale cached ad makes isAdAvailable false, so the call falls through and a new load
        // replaces it.
        if (isAdAvailable() || isLoading) {
            return;
        }
        isLoading = true;
        // Release the loading flag after two seconds even if no callback arrives
        Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> isLoading = false);

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(VellaRiaAd.applicationContext, VellaRiaAd.sAdmobSplashId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                        super.onAdLoaded(appOpenAd);
                        isLoading = false;
                        AppOpenAdManager.this.appOpenAd = appOpenAd;
                        AppOpenAdManager.this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isShowingAd = false;
                                AppOpenAdManager.this.appOpenAd = null;
                                // Preloads the next ad at once so a later show call can find one
                                // cached.
                                fetchAppOpenAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                String error = "onAdFailedToShowFullScreenContent:" + adError.getMessage();
                                isShowingAd = false;
                                AppOpenAdManager.this.appOpenAd = null;
                                fetchAppOpenAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        });
                        // Stamped after the content callback is attached; isAdAvailable measures
                        // the four-hour age from this moment.
                        loadTime = new Date().getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        isLoading = false;
                        String error = "adFailedToLoad: " + loadAdError.getMessage();

                    }
                }
        );
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    public void showAppOpenAdIfAvailable(final Activity activity) {
        showAppOpenAdIfAvailable(activity, null);
    }

    public void showAppOpenAdIfAvailable(final Activity activity, Function<Boolean,Void> function) {
        if (activity == null){
            return;
        }
        if (isShowingAd) {
            return;
        }

        // Nothing is shown on this call when the ad is missing or stale; the fetch only prepares
        // one for a later call.
        if (!isAdAvailable()) {
            fetchAppOpenAd();
            return;
        }
        appOpenAd.show(activity);
    }
}
