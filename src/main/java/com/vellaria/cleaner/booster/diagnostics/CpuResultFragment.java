/*
 * Displays live CPU data: model, core count, overall load with its chart, per-core speed cells and
 * history charts, and a spinning fan while visible. onCreateView inflates the binding,
 * onActivityCreated obtains CpuInfoViewModel and observes its LiveData, and onStart and onStop
 * start and stop both the fan and the view model's polling. A core-count emission rebuilds the
 * per-core views, and each CPU list emission fills them and extends the per-core histories in
 * frequencyHistory.
 */
package com.vellaria.cleaner.booster.diagnostics;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.CpuInfo;
import com.vellaria.cleaner.booster.preference.AppSettings.MonitorHistory;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.databinding.CpuResultInfoBinding;
import com.vellaria.cleaner.databinding.ViewChartCpuSpeedBinding;
import com.vellaria.cleaner.databinding.ViewItemCpuSpeedBinding;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CpuResultFragment extends BaseFragment implements Injectable {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private CpuInfoViewModel viewModel;

    private CpuResultInfoBinding binding;

    /**
     * Latches on the first showFrequencyRange call, so the clock range comes from the first sample
     * only.
     */
    private boolean frequencyShown = false;

    private ArrayList<ViewItemCpuSpeedBinding> coreViews = new ArrayList<>();

    ObjectAnimator rotateAnimator;

    private ArrayList<ViewChartCpuSpeedBinding> pairViews = new ArrayList<>();

    /**
     * Per-core frequency samples keyed by cpu index, seeded from storage on first use and extended
     * on each update.
     */
    private HashMap<Integer, ArrayList<Long>> frequencyHistory = new HashMap<>();

    private int coreCount = 8;

    /**
     * Appends cur, then returns the whole history as integer percentages of max. Example: history
     * [800, 1200], cur 1600, max 2000 gives [40, 60, 80].
     */
    private ArrayList<Integer> buildLoadHistory(int index, long cur, long max) {
        ArrayList<Long> history = new ArrayList<>();

        if (frequencyHistory.containsKey(index)) {
            history.addAll(frequencyHistory.get(index));
        } else {
            // A core's first sample starts from its saved list, so its chart resumes earlier data.
            history.addAll(MonitorHistory.getCpuUsageListAt(getContext(), index));
        }
        history.add(cur);

        frequencyHistory.put(index, history);

        ArrayList<Integer> percent = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            percent.add((int) (history.get(i) * 100f / max));
        }

        return percent;
    }

    private void createCoreViews(int count) {
        // Clearing first keeps a repeated core-count emission from duplicating cells or leaving
        // stale bindings in the index-based lists.
        binding.cpusContainer.removeAllViews();
        binding.chartsContainer.removeAllViews();
        coreViews.clear();
        pairViews.clear();

        for (int i = 0; i < count; i++) {

            // This local binding shadows the field, which is why the containers are reached
            // through this.binding.
            ViewItemCpuSpeedBinding binding = ViewItemCpuSpeedBinding.inflateView(getLayoutInflater());
            // Zero width with weight 1 gives every core cell an equal share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            params.width = 0;
            this.binding.cpusContainer.addView(binding.getRoot(), params);
            coreViews.add(binding);

            // One chart row holds two cores.
            if (i % 2 == 0) {
                ViewChartCpuSpeedBinding b = ViewChartCpuSpeedBinding.inflate(getLayoutInflater());
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                p.topMargin = DensityUtil.dpToPx(getContext(), 12);
                this.binding.chartsContainer.addView(b.getRoot(), p);
                pairViews.add(b);
            }
        }

    }

    /**
     * Inputs are in MHz; values above 1000 switch to GHz with two decimals, so 1804 prints as
     * 1.80GHz while 1000 stays 1000MHz.
     */
    private void showFrequencyRange(long min, long max) {
        if (frequencyShown) {
            return;
        }

        frequencyShown = true;
        String minString = min + "MHz";
        if (min > 1000) {
            minString = String.format("%.02fGHz", min / 1000f);
        }

        String maxString = max + "MHz";
        if (max > 1000) {
            maxString = String.format("%.02fGHz", max / 1000f);
        }

        binding.tvClockRange.setText(String.format("%s - %s", minString, maxString));
    }

    private void showHardware(String hardware) {
        binding.tvCpuModel.setText(hardware);
    }

    private void showCoreCount(Integer coreCount) {
        this.coreCount = coreCount;
        binding.tvCores.setText(String.valueOf(coreCount));
        // Views are built only here, so showCoreInfo updates no cells until a core count has
        // arrived.
        createCoreViews(coreCount);
    }

    private void showLoad(Integer loadPercent) {
        binding.tvCpuUsage.setText(loadPercent + "%");
        // Reads the history during the load dispatch, before the view model appends the new value.
        binding.chartCpuUsage.setData(viewModel.getPercentHistory());
    }

    public static CpuResultFragment newInstance() {
        return new CpuResultFragment();
    }

    private void startRotation() {

        // Created once and reused: -360 degrees over 1000 ms, repeated with a linear interpolator,
        // turns the fan one counter-clockwise turn per second.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(binding.viewFan, "rotation", 0f, -360f);
            rotateAnimator.setDuration(1000);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
        }

        try {
            // Keeps a second onStart from restarting the animation at angle zero.
            if (!rotateAnimator.isRunning()) {
                rotateAnimator.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRotation() {
        try {
            if (rotateAnimator != null) {
                // cancel leaves the fan at its current angle; the next start begins again from 0.
                rotateAnimator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCoreInfo(List<CpuInfo> cpuCoreInfoModels) {

        if (cpuCoreInfoModels == null || cpuCoreInfoModels.isEmpty()) {
            return;
        }

        try {
            // Seeded from core 0, then widened to the lowest minimum and highest maximum over all
            // cores.
            long maxLow = cpuCoreInfoModels.get(0).getMinFrequency();
            long maxHigh = cpuCoreInfoModels.get(0).getMaxFrequency();

            for (int i = 0; i < cpuCoreInfoModels.size(); i++) {
                CpuInfo info = cpuCoreInfoModels.get(i);
                if (info.getMinFrequency() < maxLow) {
                    maxLow = info.getMinFrequency();
                }

                if (info.getMaxFrequency() > maxHigh) {
                    maxHigh = info.getMaxFrequency();
                }


                // The list and the built views may differ in length; cores beyond the views are
                // skipped.
                if (i < coreViews.size()) {
                    coreViews.get(i).tvCpuIndex.setText("CPU" + info.getCpuIndex());
                    coreViews.get(i).tvSpeed.setText(String.valueOf(info.getFrequency()));
                    coreViews.get(i).progressBar.setMaxValue((int) info.getMaxFrequency());
                    coreViews.get(i).progressBar.setProgress((int) info.getFrequency());
                }

                // Core i goes to row i / 2, slot i % 2: core 3 fills the second slot of row 1.
                if (i < pairViews.size() * 2) {
                    if (i % 2 == 0) {
                        pairViews.get(i / 2).tvCpuIndex0.setText("CPU" + info.getCpuIndex());
                        // Per-core usage is current over maximum frequency: 1200 of 2400 shows
                        // 50%.
                        pairViews.get(i / 2).tvUsage0.setText((int) (info.getFrequency() * 100f / info.getMaxFrequency()) + "%");
                        pairViews.get(i / 2).tvSpeed0.setText(String.valueOf(info.getFrequencyText()));
                        pairViews.get(i / 2).tvMax0.setText(String.valueOf(info.getMaxFrequencyText()));
                        pairViews.get(i / 2).progressCpu0.setData(buildLoadHistory(info.getCpuIndex(), info.getFrequency(), info.getMaxFrequency()));
                    } else {
                        pairViews.get(i / 2).tvCpuIndex1.setText("CPU" + info.getCpuIndex());
                        pairViews.get(i / 2).tvUsage1.setText((int) (info.getFrequency() * 100f / info.getMaxFrequency()) + "%");
                        pairViews.get(i / 2).tvSpeed1.setText(String.valueOf(info.getFrequencyText()));
                        pairViews.get(i / 2).tvMax1.setText(String.valueOf(info.getMaxFrequencyText()));
                        pairViews.get(i / 2).progressCpu1.setData(buildLoadHistory(info.getCpuIndex(), info.getFrequency(), info.getMaxFrequency()));
                    }
                }
            }
            showFrequencyRange(maxLow, maxHigh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and the fragment is the lifecycle owner, so
        // updates arrive only while it is started.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CpuInfoViewModel.class);
        viewModel.getCpuInfoLiveData().observe(this, cpuCoreInfoModels -> showCoreInfo(cpuCoreInfoModels));
        viewModel.getHardwareLiveData().observe(this, s -> showHardware(s));
        viewModel.getCoreCountLiveData().observe(this, coreCount -> showCoreCount(coreCount));
        viewModel.getLoadLiveData().observe(this, loadPercent -> showLoad(loadPercent));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cpu_result_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        startRotation();
        // Relies on viewModel set in onActivityCreated; polling runs only between onStart and
        // onStop.
        viewModel.startPolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRotation();
        viewModel.stopPolling();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
