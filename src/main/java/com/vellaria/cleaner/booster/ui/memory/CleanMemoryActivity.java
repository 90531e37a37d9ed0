/*
 * Hosts the memory clean flow: the running-app scan fragment fills the container and a scanning
 * animation fragment is laid over it. When the ad phase ends, the shared view model is marked
 * complete, an interstitial is shown and the scanning overlay is dismissed. The view model is
 * fetched with this activity as scope, the same instance MemoryScanFragment obtains, so completion
 * signalled here reaches that fragment's observers.
 */
package com.vellaria.cleaner.booster.ui.memory;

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

/**
 * Main entry activity for clean memory feature
 */
public class CleanMemoryActivity extends OptimizeActivity
        implements HasSupportFragmentInjector {

    private MemoryScanViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Starts this activity in a new task that replaces any existing one,
     * and marks that leaving it should go back to another activity.
     *
     * @param context the context to start from
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CleanMemoryActivity.class);
        intent.putExtra("KEY_NEED_BACK_ACTIVITY", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void initViewModel() {
        // viewModelFactory must already be injected when onCreate reaches this call.
        viewModel = ViewModelProviders.of(CleanMemoryActivity.this, viewModelFactory).get(MemoryScanViewModel.class);

    }

    private void showScanningFragment() {
        MemoryScanFragment memoryScanFragment = MemoryScanFragment.newInstance();
        // The scan list is placed first as the container's base; the overlay is then added on top
        // in a separate transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, memoryScanFragment)
                .commit();
        // adTask is a field of the parent activity; keeping the overlay there lets later calls
        // reach it.
        adTask = LottieScanningFragment.newInstance(1,
                getString(R.string.running_apps),
                getString(R.string.analysis_notice));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, adTask, "scanning")
                .commit();
    }

    /**
     * Same as start: a new task that replaces any existing one, returning home when left.
     */
    public static void launchWithBackStack(Context context) {
        start(context);
    }

    public static void launch(Context context) {
        // A plain start with no flags and no back-navigation extra, unlike start.
        Intent intent = new Intent(context, CleanMemoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_memory);
        initViewModel();
        // Fragments are created only on a fresh start; after recreation the fragment manager
        // restores them, so only the overlay reference is looked up again by its tag.
        if (savedInstanceState == null) {
            showScanningFragment();
        } else {
            adTask = (LottieScanningFragment) getSupportFragmentManager().findFragmentByTag("scanning");
        }
    }


    @Inject
    DispatchingAndroidInjector<Fragment> injector;
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return injector;
    }

    @Override
    public void onAdPhaseDone() {
        // A delay of 0 still posts to the handler, so scan completion is delivered after this
        // method returns.
        viewModel.autoScanningFinish(0);
        InterstitialAdHelper.showInterstitialAd(this, "ram");
        dismissScanningAndPreloadResultAd();
    }
}
