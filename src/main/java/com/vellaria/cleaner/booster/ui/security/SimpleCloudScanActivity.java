/*
 * Hosts the virus scan screen. onCreate reads the entry flag, fetches the activity-scoped
 * VirusScanViewModel and places a VirusScanFragment in the container; the fragment obtains the
 * same view model through the activity. When the fragment reports completion, the activity calls
 * requestExit. onExitReady opens the result screen with the title and description the view model
 * holds, falling back to fixed strings, and then finishes. The three static starters differ only
 * in the extras, flags and transition they set.
 */
package com.vellaria.cleaner.booster.ui.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.OptimizeActivity;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class SimpleCloudScanActivity extends OptimizeActivity implements HasSupportFragmentInjector{

    private static final String COME_FROM_HOME_KEY = "KEY_COME_FROM_HOME";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    VirusScanViewModel viewModel;

    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;

    private boolean comeFromHome;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SimpleCloudScanActivity.class);
        // Explicitly false here, while onCreate defaults to true when the extra is absent.
        intent.putExtra(COME_FROM_HOME_KEY, false);
        activity.startActivity(intent);
    }

    public static void startWithBackActivity(Activity activity) {
        Intent intent = new Intent(activity, SimpleCloudScanActivity.class);
        intent.putExtra("KEY_NEED_BACK_ACTIVITY", true);
        intent.putExtra(COME_FROM_HOME_KEY, false);
        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so this screen starts
        // as the root of a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void startFromHome(Activity activity) {
        Intent intent = new Intent(activity, SimpleCloudScanActivity.class);
        intent.putExtra(COME_FROM_HOME_KEY, true);
        activity.startActivity(intent);
        // Called right after startActivity so the fade animations apply to this transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_scan);
        comeFromHome = getIntent().getBooleanExtra(COME_FROM_HOME_KEY,true);
        // The view model must be assigned before onExitReady reads it.
        initViewModel();
        showScanFragment();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VirusScanViewModel.class);
    }

    private void onScanFinished() {
        requestExit();
    }

    private void onScanDone() {
        onScanFinished();
    }


    private void showScanFragment() {

        // replace swaps any fragment already in the container, including one restored after
        // recreation, for a fresh scan under the tag "cloudscan".
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, VirusScanFragment.newInstance(this::onScanDone),"cloudscan")
                .commit();
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Dagger uses this injector to supply the fragment's dependencies.
        return androidInjector;
    }


    @Override
    public void onExitReady() {
        try {
            String resultTitle = viewModel.getResultTitle();
            // A null or empty title or description from the view model falls back to a resource
            // string.
            if (TextUtils.isEmpty(resultTitle)) {
                resultTitle = getString(R.string.very_safe);
            }
            String resultdesc = viewModel.getResultDesc();
            if (TextUtils.isEmpty(resultdesc)) {
                resultdesc = getString(R.string.scan_virus_result);
            }
            OptimzeResultActivity.start(this,13,  getString(R.string.icon_virus) ,resultTitle, resultdesc);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
