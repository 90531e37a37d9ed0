/*
 * Hosts the battery analysis screen: it shows the analysis fragment with a scanning animation
 * fragment on top, then, once the ad phase ends, marks the scan finished in BatteryViewModel,
 * shows an interstitial and dismisses the scanning layer. The view model is created in onCreate
 * before any fragment work, because onAdPhaseDone relies on it. The scanning fragment is added
 * under the tag "scanning" so it can be found again as adTask after recreation instead of being
 * added twice. It also supplies fragment injection through its DispatchingAndroidInjector.
 */
package com.vellaria.cleaner.booster.ui.battery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.LottieScanningFragment;
import com.vellaria.cleaner.booster.ui.common.OptimizeActivity;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class BatteryAnalyzeActivity extends OptimizeActivity implements HasSupportFragmentInjector {
    public static void start(Context context){
        Intent intent = new Intent(context, BatteryAnalyzeActivity.class);
        intent.putExtra("KEY_NEED_BACK_ACTIVITY", true);
        // CLEAR_TASK with NEW_TASK removes whatever task was open, so this screen becomes the only
        // one in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the analysis as the only screen of a new task; leaving it goes back to the home
     * screen, the same as start.
     */
    public static void launchWithBackStack(Context context) {
        start(context);
    }

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    BatteryViewModel viewModel;

    @SuppressLint("CheckResult")
    private void initViewModel(){
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(BatteryViewModel.class);
    }

    private void showScanningFragment() {
        // The analysis fragment goes in first and the scanning fragment is then added over it in
        // the same container, so the scanning view covers the result until it is dismissed.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, BatteryAnalyzeFragment.newInstance()).commit();
        adTask = LottieScanningFragment.newInstance(3,
                getString(R.string.battery), getString(R.string.analysis_notice));

        getSupportFragmentManager().beginTransaction().add(R.id.container, adTask, "scanning").commit();
    }

    /**
     * Unlike start, sets no flags and no extra, so the screen is pushed onto the caller's existing
     * task.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BatteryAnalyzeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onAdPhaseDone() {
        // A zero delay still posts to the handler, so the finished flag is set on a later message
        // loop pass, after this method returns.
        viewModel.autoScanningFinish(0L);
        InterstitialAdHelper.showInterstitialAd(this, "battery");
        dismissScanningAndPreloadResultAd();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);
        initViewModel();
        // On first creation the fragments are added; after recreation the fragment manager has
        // already restored them and only the reference is looked up again.
        if (savedInstanceState == null) {
            showScanningFragment();
        } else {
            adTask = (LottieScanningFragment) getSupportFragmentManager().findFragmentByTag("scanning");
        }
    }
}
