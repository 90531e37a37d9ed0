/*
 * Keeps at most one loaded AdMob interstitial in a process-wide singleton, loading it on request
 * and showing it on demand. requestInterstitialAd starts a load unless ads are blocked, the unit
 * id is empty, a load is in flight or an ad is already held; before SDK init it only records the
 * request, and an RxBus AdInitEvent subscription replays it once through autoRequestAfterInit. The
 * load callback stores the ad and attaches the full-screen callback, whose dismiss and
 * show-failure handlers clear the ad and schedule a new request 200 ms later. Registered
 * InterstitialAdCallback listeners hear of load, load failure, open and close.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import core.lib.base.rxbus.RxBus;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vellaria.ad.event.AdInitEvent;
import com.vellaria.ad.util.DebugLog;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SplashAdManager {
  private InterstitialAdLoadCallback adLoadCallback;
  private FullScreenContentCallback adActionCallback;
  /**
   * Created lazily by getInstance; the constructor wires every SDK callback and the init
   * subscription.
   */
  private static SplashAdManager sInstance;
  private InterstitialAd splashAd;
  /**
   * True from a successful InterstitialAd.load call until either load callback fires; together
   * with hasAdToShow it blocks overlapping requests.
   */
  private boolean isRequesting = false;
  /**
   * True from onAdLoaded until the ad is shown or fails to show.
   */
  private boolean hasAdToShow = false;
  private CopyOnWriteArrayList<InterstitialAdCallback> callbacks;
  private Disposable initDisposable;
  /**
   * Set when a request arrives before SDK init, and consumed once by the AdInitEvent subscriber.
   */
  private boolean hasManualRequest = false;

  private SplashAdManager() {
    initAd();
  }

  /**
   * Double-checked locking so that only the first caller builds the instance.
   */
  public static SplashAdManager getInstance() {
    if (sInstance == null) {
      synchronized (SplashAdManager.class) {
        if (sInstance == null) {
          sInstance = new SplashAdManager();
        }
      }
    }

    return sInstance;
  }

  public void requestInterstitialAd() {
    if (!VellaRiaAd.isHasInit()) {
      // Remember the request so the AdInitEvent handler can replay it.
      hasManualRequest = true;
      DebugLog.logD("CCCBidSplash", "admob sdk没有初始化完成，不请求splash广告");
      return;
    }
    if (VellaRiaAd.isBlockAds) return;
    DebugLog.logD(
        "CCCBidSplash",
        "requestInterstitialAd: "
            + isRequesting
            + ", hasAd = "
            + hasAdToShow
            + ", id = "
            + VellaRiaAd.secInterstitialId);
    if (TextUtils.isEmpty(VellaRiaAd.secInterstitialId)) {
      return;
    }
    // 是否可以重新请求广告
    if (isRequesting || hasAdToShow) return;

    try {
      // 创建一个request实例
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAd.load(
          VellaRiaAd.applicationContext,
          VellaRiaAd.secInterstitialId,
          adRequest,
          adLoadCallback);
      // Set only after load returns without throwing, so a thrown exception leaves the flag false
      // and a later call can try again.
      isRequesting = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Must run before any load, because requests pass adLoadCallback and the handlers use callbacks;
   * the constructor guarantees this.
   */
  private void initAd() {
    // 初始化回调列表
    callbacks = new CopyOnWriteArrayList<>();

    adLoadCallback =
        new InterstitialAdLoadCallback() {
          @Override
          public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            // Clearing both flags lets the next requestInterstitialAd start a fresh load; no retry
            // is scheduled here.
            isRequesting = false;
            hasAdToShow = false;
            splashAd = null;
            DebugLog.logD(
                "CCCBidSplash", "Interstitial onAdFailedToLoad:" + adError.getMessage());
            AdLogger.logEvent("BidInterstitial", "reqeust", "failed");
            try {
              if (callbacks != null) {
                for (InterstitialAdCallback cb : callbacks) {
                  if (cb != null) {
                    cb.onInterstitialAdFailed();
                  }
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            isRequesting = false;
            hasAdToShow = true;

            try {
              splashAd = interstitialAd;
              DebugLog.logV(
                  "CCCBidSplash",
                  "Interstitial onAdLoaded:" + splashAd.getAdUnitId());
              AdLogger.logEvent("BidInterstitial", "reqeust", "successful");

              // Without this, the dismiss and show handlers below would never clear state or
              // request the next ad.
              splashAd.setFullScreenContentCallback(adActionCallback);
              splashAd.setOnPaidEventListener(
                  adValue -> {
                    try {
                      // Each paid event is reported through both AdLogger methods, the second with
                      // 0.0 as its extra argument.
                      AdLogger.logAdPaidEvent(
                          adValue,
                          splashAd.getResponseInfo().getMediationAdapterClassName());
                      AdLogger.loadPurchaseAdPaidEvent(adValue, 0.0);
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  });
            } catch (Exception e) {
              e.printStackTrace();
            }

            // Listeners run after the ad is stored, so one that calls canShowNoLimit already sees
            // it.
            try {
              if (callbacks != null) {
                for (InterstitialAdCallback cb : callbacks) {
                  if (cb != null) {
                    cb.onInterstitialAdLoaded();
                  }
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        };

    // 初始化广告操作回调
    adActionCallback =
        new FullScreenContentCallback() {

          @Override
          public void onAdClicked() {
            super.onAdClicked();
          }

          @Override
          public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            DebugLog.logD("CCCBidSplash", "onInterstitial Ad Dismissed");
            // Both must be cleared before the delayed request runs, or its
            // isRequesting/hasAdToShow guard would return early.
            hasAdToShow = false;
            splashAd = null;
            // Load another ad once this one is dismissed.
            new Handler().postDelayed(SplashAdManager.this::requestInterstitialAd, 200L);
            try {
              if (callbacks != null) {
                for (InterstitialAdCallback cb : callbacks) {
                  if (cb != null) {
                    cb.onInterstitialAdClosed();
                  }
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            DebugLog.logD("CCCBidSplash", "onInterstitial Ad failed to Show");
            // Same reset and 200 ms reload as on dismiss, but listeners are not notified here.
            hasAdToShow = false;
            splashAd = null;
            new Handler().postDelayed(SplashAdManager.this::requestInterstitialAd, 200L);
          }

          @Override
          public void onAdImpression() {
            super.onAdImpression();
          }

          @Override
          public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            // splashAd stays set until dismissal, so canShowNoLimit remains true while the ad is
            // on screen, while a request made now passes the hasAdToShow guard.
            hasAdToShow = false;
            DebugLog.logD("CCCBidSplash", "onInterstitial Ad Showed");
            try {
              if (callbacks != null) {
                for (InterstitialAdCallback cb : callbacks) {
                  if (cb != null) {
                    cb.onInterstitialAdOpened();
                  }
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        };

    // The subscriber disposes itself on the first event, so only the first AdInitEvent is handled,
    // and it triggers a load only if a request was made before init.
    if (initDisposable == null || initDisposable.isDisposed()) {
      initDisposable =
          RxBus.getInstance()
              .observe(AdInitEvent.class)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  adInitEvent -> {
                    if (initDisposable != null && !initDisposable.isDisposed()) {
                      initDisposable.dispose();
                    }
                    if (hasManualRequest) {
                      hasManualRequest = false;
                      autoRequestAfterInit();
                    }
                  });
    }
  }

  /**
   * Repeats requestInterstitialAd's guards but does not set hasManualRequest, so a replay while
   * the SDK is still uninitialised is simply dropped.
   */
  private void autoRequestAfterInit() {
    if (!VellaRiaAd.isHasInit()) return;
    if (VellaRiaAd.isBlockAds) return;
    DebugLog.logD(
        "CCCBidSplash",
        "autoRequestAfterInit: "
            + isRequesting
            + ", hasAd = "
            + hasAdToShow
            + ", id = "
            + VellaRiaAd.secInterstitialId);
    if (TextUtils.isEmpty(VellaRiaAd.secInterstitialId)) {
      return;
    }
    // 是否可以重新请求广告
    if (isRequesting || hasAdToShow) return;

    try {
      // 创建一个request实例
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAd.load(VellaRiaAd.applicationContext, VellaRiaAd.secInterstitialId, adRequest, adLoadCallback);
      isRequesting = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Duplicates are detected by identity, so the same listener object is never added twice; the
   * copy-on-write list lets callbacks iterate safely while listeners are added or removed.
   */
  public void addInterstitialCallback(InterstitialAdCallback cb) {
    if (cb == null) return;
    for (InterstitialAdCallback callback : callbacks) {
      if (callback == cb) return;
    }
    callbacks.add(cb);
  }

  public boolean shouldShowNoLimit() {
    return !VellaRiaAd.isBlockAds;
  }

  /**
   * True only when ads are not blocked and a loaded ad is held, including while that ad is on
   * screen.
   */
  public boolean canShowNoLimit() {
    if (VellaRiaAd.isBlockAds) {
      return false;
    }
    try {
      if (splashAd != null) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Returns false for a null activity, blocked ads or no held ad; otherwise shows the ad, records
   * it with BidIntersAdManager and returns true.
   */
  public boolean showIntersAdNoLimit(Activity context, String tag) {
    if (context == null) {
      return false;
    }

    if (!shouldShowNoLimit()) {
      return false;
    }

    AdLogger.logEvent("InterstitialAdShouldShow");
    DebugLog.logD("CCCBidSplash", "BidIntersAd: " + tag + "should_show");

    if (splashAd != null) {
      splashAd.show(context);
      BidIntersAdManager.getInstance().recordAdLimit();
      AdLogger.logEvent("InterstitialAdDidShow");
      DebugLog.logD("CCCBidSplash", "BidIntersAd: " + tag + "shown");
      return true;
    }
    AdLogger.logEvent("InterstitialAdNotShow");

    return false;
  }

  /**
   * Removal uses equals; removing a listener that was never added does nothing.
   */
  public void removeInterstitialCallback(InterstitialAdCallback cb) {
    if (callbacks == null) return;
    callbacks.remove(cb);
  }
}
