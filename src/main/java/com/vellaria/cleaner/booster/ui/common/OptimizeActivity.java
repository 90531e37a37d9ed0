/*
 * Runs an interstitial-ad wait before the optimize flow continues, and guards exit behind a
 * confirm dialog. Sometimes onCreate requests an ad: only for users who are not VIP and only when
 * the ad manager's canShowNoLimit is false. It then registers as the interstitial callback and
 * polls every 500 ms, and the load or fail callback stamps the first result. stopAdAndProceed ends
 * the polling and resumes adTask's animation. After initialDelayMs it logs the outcome and calls
 * the onAdPhaseDone hook. Otherwise stopAdAndProceed is simply scheduled after shortDelayMs. An
 * exit requested while the exit dialog is open is held back until the dialog is cancelled.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.rx.RxTransformers;

import com.vellaria.ad.manager.InterstitialAdCallback;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.ad.manager.SplashAdManager;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.TaskScheduler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class OptimizeActivity extends NeedBackHomeActivity implements InterstitialAdCallback {

    /**
     * Fragment whose animation cancelAdTask resumes; may stay null.
     */
    public LottieScanningFragment adTask;

    /**
     * True from the moment an exit dialog is shown until it is cancelled.
     */
    public boolean waitingForAd = false;

    /**
     * Set by requestExit while the dialog is open, so onCancel can run onExitReady afterwards.
     */
    public boolean exitRequested = false;


    private Disposable timerDisposable;


    /**
     * Gap between stopAdAndProceed and onAdPhaseDone. It is subtracted from both limits below, so
     * the totals from onCreate stay near 15 s and 4 s.
     */
    private long initialDelayMs = 2000;

    /**
     * 15000 - 2000 = 13000 ms, giving 13000 / 500 = 26 ticks (0 to 25, the last at 12500 ms)
     * before the poll completes.
     */
    private long adWaitMs = 15000 - initialDelayMs;

    /**
     * 4000 - 2000 = 2000 ms; ticks below 2000 / 500 = 4 are ignored, so the earliest stop is at
     * tick 4, about 2000 ms in.
     */
    private long shortDelayMs = 4000 - initialDelayMs;

    public void showAnalysisExitTip() {
        showExitTip(R.string.exit_tip_analysis);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppSettings.isVip(this) && !SplashAdManager.getInstance().canShowNoLimit()) {
            SplashAdManager.getInstance().addInterstitialCallback(this);
            SplashAdManager.getInstance().requestInterstitialAd();
            // Set only on this branch; reportAdLoadResult treats -1 as "no request was made".
            adRequestTime = System.currentTimeMillis();
            // 每500ms检查一次广告结果，最多等待adWaitMs，至少等待shortDelayMs
            timerDisposable = Observable.intervalRange(0, adWaitMs / 500, 0, 500, TimeUnit.MILLISECONDS)
                    .compose(RxTransformers.ioToMain())
                    .doOnComplete(() -> stopAdAndProceed())
                    .subscribe(tick -> {
                        // Ticks 0 to 3 are skipped even if a result already arrived, which keeps
                        // the scan visible for a minimum time.
                        if (tick < shortDelayMs / 500) {
                            return;
                        }

                        // Once a load or fail callback has stamped adResultTime, the first tick at
                        // or after 4 ends the wait.
                        if (adResultTime != -1) {
                            stopAdAndProceed();
                        }

                    });
        } else {
            // No ad is requested here, so adRequestTime stays -1 and the report logs "HasAd".
            TaskScheduler.schedule(() -> stopAdAndProceed(), shortDelayMs);
        }

    }

    private long adRequestTime = -1;

    /**
     * -1 until the first load or fail callback after the request.
     */
    private long adResultTime = -1;

    private boolean adLoaded = false;

    /**
     * Disposing the poll here keeps its doOnComplete from calling this method a second time.
     */
    private void stopAdAndProceed() {
        SplashAdManager.getInstance().removeInterstitialCallback(this);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        cancelAdTask();
        TaskScheduler.schedule(() -> {
            reportAdLoadResult();
            onAdPhaseDone();
        }, initialDelayMs);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters and stops the poll so the timer does not drive the flow after
            // destruction; any exception is only printed.
            SplashAdManager.getInstance().removeInterstitialCallback(this);
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Only the first result after a request counts; later callbacks change nothing.
        if (adRequestTime != -1 && adResultTime == -1) {
            adLoaded = true;
            adResultTime = System.currentTimeMillis();
            SplashAdManager.getInstance().removeInterstitialCallback(this);
        }
    }

    @Override
    public void onInterstitialAdFailed() {
        if (adRequestTime != -1 && adResultTime == -1) {
            adLoaded = false;
            adResultTime = System.currentTimeMillis();
            SplashAdManager.getInstance().removeInterstitialCallback(this);
        }
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    /**
     * Example: request at 1000 ms, successful load at 3200 ms gives 2200 / 1000 = 2.2, rounded up
     * to 3, logged as "suc_3". Any value above 30 s is logged as "30_". "NoResult" means a request
     * was made but no callback arrived before the wait ended.
     */
    public void reportAdLoadResult() {
        if (adRequestTime == -1) {
            AnalyticsUtil.logEventWithParam("OptimizeInters", "request_result", "HasAd");
        } else {
            if (adResultTime == -1) {
                AnalyticsUtil.logEventWithParam("OptimizeInters", "request_result", "NoResult");
            } else {
                AnalyticsUtil.logEventWithParam("OptimizeInters", "request_result", adLoaded ? "AdLoaded" : "AdFailed");
                int loadTimeSec = (int) Math.ceil((adResultTime - adRequestTime) / 1000f);
                String loadTimeStr = (adLoaded ? "suc_" : "failed_") + (loadTimeSec > 30 ? "30_" : String.valueOf(loadTimeSec));
                AnalyticsUtil.logEventWithParam("OptimizeInters", "load_time", loadTimeStr);


            }
        }

    }


    /**
     * Hook run after the ad wait and the report; empty by default.
     */
    public void onAdPhaseDone() {

    }

    /**
     * Removes the scanning overlay (tag "scanning") and, for users who are not VIP, preloads the
     * result-page native ad. A commit after the state is saved throws; it is printed and the
     * overlay stays.
     */
    protected void dismissScanningAndPreloadResultAd() {
        Fragment scanning = getSupportFragmentManager().findFragmentByTag("scanning");
        if (scanning != null) {
            try {
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(0, R.anim.down_out)
                        .remove(scanning)
                        .commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!AppSettings.isVip(this)) {
            NativeAdManager.getInstance(
                    getString(R.string.slot_result),
                    getString(R.string.admob_result),
                    getString(R.string.facebook_result)
            ).preloadAd();
        }
    }


    /**
     * Defers the exit while the exit dialog is open; otherwise runs onExitReady at once.
     */
    public void requestExit() {
        if (waitingForAd) {
            exitRequested = true;
        } else {
            onExitReady();
        }
    }

    /**
     * Hook for subclasses; empty by default.
     */
    public void onExitReady() {

    }


    public void showOptimizeExitTip() {
        showExitTip(R.string.exit_tip_optizime);
    }

    /**
     * Resumes adTask's animation; does nothing when adTask is null.
     */
    public void cancelAdTask() {
        if (adTask != null) {
            adTask.resumeAnimation();
        }
    }

    public void showScanExitTip() {
        showExitTip(R.string.exit_tip_scan);
    }

    /**
     * Confirm leaves through backHomeAndFinish, so it may open the home screen. Cancel clears
     * waitingForAd and runs any exit that was deferred meanwhile.
     */
    private void showExitTip(@StringRes int tipMessageRes) {
        waitingForAd = true;
        ExitDialogFragment.show(getSupportFragmentManager(), new ExitDialogFragment.ExitCallback() {
            @Override
            public void onConfirm() {
                backHomeAndFinish();
            }

            @Override
            public void onCancel() {
                waitingForAd = false;
                if (exitRequested) {
                    onExitReady();
                }
            }
        }, tipMessageRes);
    }


}
