package com.vellaria.cleaner.booster.ui.cpu;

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
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * CPU cooler: CpuScanFragment lists the running apps and the battery temperature while the
 * scanning overlay (LottieScanningFragment's CPU animation, whose snow starts when the ad phase
 * ends) covers it; after the selected apps are stopped, the cooling animation runs and then the
 * result page opens.
 */
public class CpuOptizedActivity extends OptimizeActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Shared with CpuScanFragment, which asks the activity-scoped provider for the same class.
     */
    private CpuViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, CpuOptizedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CpuViewModel.class);
        viewModel.getCleanSignal().observe(this, v -> showResult());
        if (savedInstanceState == null) {
            showScanningFragment();
        } else {
            adTask = (LottieScanningFragment) getSupportFragmentManager().findFragmentByTag("scanning");
        }
    }

    /**
     * The scan list goes into the container first, then the scanning overlay on top of it under
     * the tag "scanning", which onAdPhaseDone looks up.
     */
    private void showScanningFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, CpuScanFragment.newInstance())
                .commit();
        adTask = LottieScanningFragment.newInstance(2,
                getString(R.string.cpu),
                getString(R.string.analysis_notice));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, adTask, "scanning")
                .commit();
    }

    /**
     * The cooling animation replaces the list; the result page opens when it ends.
     */
    private void showResult() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, CoolerOptimizeFragment.newInstance(this::openResultPage))
                .commitAllowingStateLoss();
    }

    private void openResultPage() {
        OptimzeResultActivity.start(this, 2, getString(R.string.cpu),
                getString(R.string.suc_commplete), "");
        finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingInjector;
    }

    @Override
    public void onAdPhaseDone() {
        InterstitialAdHelper.showInterstitialAd(this, "cpu");
        dismissScanningAndPreloadResultAd();
    }
}
