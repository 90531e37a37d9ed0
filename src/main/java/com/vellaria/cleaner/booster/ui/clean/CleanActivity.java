package com.vellaria.cleaner.booster.ui.clean;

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
 * Junk clean screen: CleanScanFragment lists the junk while the scanning overlay covers it during
 * the ad phase; once the user cleans, the clean animation runs and then the result page opens.
 */
public class CleanActivity extends OptimizeActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Shared with CleanScanFragment, which asks the activity-scoped provider for the same class.
     */
    private CleanViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, CleanActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts in a new task that replaces any existing one, and marks that leaving it should go
     * back to the home screen.
     */
    public static void startWithBackStack(Context context) {
        Intent intent = new Intent(context, CleanActivity.class);
        intent.putExtra(NEED_BACK_EXTRA_KEY, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CleanViewModel.class);
        viewModel.getOptimizeStartLiveData().observe(this, v -> showResult());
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
                .replace(R.id.container, CleanScanFragment.newInstance())
                .commit();
        adTask = LottieScanningFragment.newInstance(0,
                getString(R.string.icon_junk_files),
                getString(R.string.analysis_notice));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, adTask, "scanning")
                .commit();
    }

    /**
     * The clean animation replaces the list; the result page opens when it ends.
     */
    private void showResult() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, CleanOptimizeFragment.newInstance(this::openResultPage))
                .commitAllowingStateLoss();
    }

    private void openResultPage() {
        OptimzeResultActivity.start(this, 0, getString(R.string.icon_junk_files),
                viewModel.getResultTitle(), viewModel.getResultDesc());
        finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onAdPhaseDone() {
        InterstitialAdHelper.showInterstitialAd(this, "clean");
        dismissScanningAndPreloadResultAd();
    }
}
