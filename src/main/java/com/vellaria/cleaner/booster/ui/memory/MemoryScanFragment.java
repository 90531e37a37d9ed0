/*
 * Shows the running apps and live memory usage, and starts the clean when the button is pressed.
 * After the activity is created, it takes two activity-scoped view models: MemoryScanViewModel
 * supplies the app list and the scan-complete signal and is told to scan, while MemoryViewModel
 * streams memory readings that drive the used/total text, the usage chart and an animated
 * percentage. Memory readings are stopped in onPause and started in onResume and again when the
 * scan completes. The clean button hands the work to MemoryScanViewModel, may open the result
 * page, and finishes the activity.
 */
package com.vellaria.cleaner.booster.ui.memory;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.diagnostics.MemoryViewModel;
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.model.StorageInfo;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OnBackPressedHandler;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.util.AccessibilityUtil;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.databinding.FragmentScanMemoryBinding;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import java.util.List;
import java.util.Locale;

/**
 * fragment to show the running app list
 *
 */
public class MemoryScanFragment extends BaseFragment
        implements Injectable, OnBackPressedHandler {

    private static final String logFormat = "MemoryScanFragment--->call:  %s";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private MemoryScanViewModel viewModel;

    private FragmentScanMemoryBinding binding;

    private Disposable disposable;

    private FragmentBoundValue<MemoryAppAdapter> appAdapterHolder;

    /**
     * progress animation related
     **/
    private ValueAnimator progressAnimator;

    private MemoryViewModel appScanViewModel;

    public static MemoryScanFragment newInstance() {
        Bundle args = new Bundle();
        MemoryScanFragment fragment = new MemoryScanFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void setupToolbar() {

        // Any failure setting the host's action bar is printed and the toolbar is left as it is.
        try {
            binding.toolBar.setTitle("");
            getHostActivity().setSupportActionBar(binding.toolBar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on each onActivityCreated, so a recreated fragment observes again and starts a new
        // scan.
        bindViewModels();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater i, @Nullable ViewGroup c, @Nullable Bundle b) {
        binding = DataBindingUtil.inflate(i, R.layout.fragment_scan_memory, c, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Removing listeners first keeps cancel from notifying them, and clearing the reference
        // lets a later animateProgress start fresh.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // appScanViewModel is set in onActivityCreated, which runs before the first onResume, so
        // it is non-null here.
        appScanViewModel.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resetting to 100 lets the next memory reading animate the percentage again.
        currentProgress = 100;

        appScanViewModel.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();

        appAdapterHolder = new FragmentBoundValue<>(this,
                new MemoryAppAdapter(this::openAppSettings));
        binding.recyclerView.setAdapter(appAdapterHolder.getValue());

        binding.btnGotIt.setOnClickListener(this::onCleanClick);
    }

    private void bindViewModels() {
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(MemoryScanViewModel.class);

        viewModel.getRunningAppsLiveData().observe(this, this::onAppsLoaded);
        viewModel.getScanCompleteLiveData().observe(this, this::onScanFinished);
        viewModel.startScan();

        // this is for show the realtime memory info
        appScanViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(MemoryViewModel.class);
        appScanViewModel.getMemoryLiveData()
                .observe(this, this::onMemoryInfoChanged);
    }

    private boolean animationRunning = false;
    /**
     * 100 is the reset marker: updateMemoryInfo animates only while this holds 100, and each
     * animation stores its target here.
     */
    private int currentProgress = 100;
    private void animateProgress(int progress) {
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            // The old update listener is removed first so the cancelled animator stops writing the
            // percentage text.
            progressAnimator.cancel();
        }
        // Starts from the previous target, so a new animation continues from where the last one
        // was heading.
        progressAnimator = ValueAnimator.ofFloat(currentProgress, progress);
        currentProgress = progress;
        progressAnimator.setDuration(1500);
        progressAnimator.setRepeatCount(0);
        progressAnimator.addUpdateListener(this::onAnimationUpdate);
        progressAnimator.start();
    }

    /**
     * Shows used and total memory, and animates the usage percentage
     * while no other progress animation has been started since the last reset.
     */
    private void updateMemoryInfo(StorageInfo storageInfo) {
        long free = storageInfo.free;
        long total = storageInfo.total;
        long used = total - free;

        // Example: a total of 4 GB with 1 GB free gives 3 / 4 * 100 = 75.
        int ramProgress = Math.round((float) used / total * 100.0f);
        binding.tvRam.setText(Html.fromHtml(String.format(Locale.getDefault(),
                "%s/%s",
                SystemUtils.formatSize(used),
                SystemUtils.formatSize(total))));

        // A first reading of 63 animates 100 to 63 and stores 63, so later readings only refresh
        // the text and chart until onResume or onScanFinished resets to 100; a reading of exactly
        // 100 keeps the marker at 100 and animates on every update.
        if (currentProgress == 100) {
            animateProgress(ramProgress);
        }
    }

    private void onAppsLoaded(List<RunningAppModel> runningAppModelList) {

        appAdapterHolder.getValue().submitList(runningAppModelList);
    }

    private void onScanFinished(Boolean b) {
        binding.recyclerView.setEnabled(true);
        // Counted from the adapter, so it reflects the list submitted so far.
        binding.tvAppsNum.setText(getString(R.string.running_apps_num_format,
                appAdapterHolder.getValue().getItemCount()));

        // Resets the marker and restarts live readings so the first reading after the scan
        // animates again.
        currentProgress = 100;
        appScanViewModel.start();
    }

    private void onMemoryInfoChanged(StorageInfo storageInfo) {
        updateMemoryInfo(storageInfo);
        binding.chartRamUsage.setData(appScanViewModel.getUsageHistory());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void openAppSettings(RunningAppModel app) {
        DensityUtil.openAppSettings(getContext(), app.getPackageName());
    }

    /**
     * Stops the selected apps, then jumps to the result page; with the accessibility service on,
     * the service opens it once it has stopped them.
     */
    private void onCleanClick(View view) {
        // Title and description are set before startCleanOptimize because the accessibility path
        // passes them on when it stops the apps.
        viewModel.controlNotification();
        viewModel.setResultTitle(getString(R.string.suc_commplete));
        viewModel.setResultDesc("");
        viewModel.startCleanOptimize();
        // Saved after startCleanOptimize, whose selection pass has already filled the map
        // synchronously with every app's current choice.
        viewModel.saveSelectedPackages();

        if (!AccessibilityUtil.isAccessibilityServiceEnabled(getContext())) {
            OptimzeResultActivity.start(getContext(), 1, getString(R.string.running_apps),
                    viewModel.getResultTitle(),
                    viewModel.getResultDesc()
                    );
        }
        // The host is finished in both cases, including right after the result page is started.
        finishActivity();
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) progressAnimator.getAnimatedValue();
        // Rounds to a whole percent: 63.4 shows as 63%.
        binding.tvPercent.setText(String.format(Locale.getDefault(), "%.0f%%", animatedValue));
    }
}
