/*
 * Shows the battery analysis screen by binding two view models to the layout. BatteryViewModel,
 * scoped to the activity, supplies the percent, estimated minutes, per-app usage and a
 * scan-finished signal. BatteryInfoViewModel supplies label/value pairs, which are split between a
 * detail list and the health and temperature views. When the scan-finished signal arrives, a
 * receiver reads one ACTION_BATTERY_CHANGED broadcast, reports the level through
 * viewModel.onScanProgress and unregisters itself. Each new percent animates tvPercent, and the
 * Lottie value callbacks read the shared currentPercent and animating fields every frame to place
 * and fade the battery layer. The binding is created in onCreateView, adapters and Lottie are set
 * up in onViewCreated, and view models and the receiver are set up in onActivityCreated.
 */
package com.vellaria.cleaner.booster.ui.battery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.BatteryUsageModel;
import com.vellaria.cleaner.booster.diagnostics.BatteryInfoViewModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OnBackPressedHandler;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.databinding.FragmentBatteryAnalyzeBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import java.util.List;
import java.util.Locale;

/**
 * 电池界面
 */
public class BatteryAnalyzeFragment extends BaseFragment implements Injectable, OnBackPressedHandler {
    private static final String TAG = "BatteryAnalyzeFragment--->call:  %s";

    //  view model factory
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained with the activity as scope in bindViewModels, so it outlives this fragment and can
     * already hold a percent when onResume runs.
     */
    private BatteryViewModel viewModel;//电池信息View Model
    /**
     * Scoped to this fragment, unlike viewModel.
     */
    private BatteryInfoViewModel appsViewModel;//电池详情 View Model

    /**
     * Created in onCreateView; every view access goes through getValue().
     */
    private FragmentBoundValue<FragmentBatteryAnalyzeBinding> binding;
    /**
     * Holds the app usage adapter shown in appRecyclerView; its items come from viewModel's usage
     * list.
     */
    private FragmentBoundValue<BatteryUsageAdapter> detailAdapterHolder;
    /**
     * Feeds recyclerView with the label/value pairs that remain after isNotStatusItem drops the
     * status entries.
     */
    private BatteryDetailAdapter detailAdapter;

    /**
     * Created in onActivityCreated and registered each time the scan-finished LiveData emits.
     */
    private BatteryReceiver batteryReceiver;

    /**
     * Replaced by every animateToPercent call and released in onDestroy.
     */
    private ValueAnimator percentAnimator;
    /**
     * Latest animated percent; computeOffsetValue reads it on each Lottie frame to position the
     * battery layer.
     */
    private float currentPercent;
    /**
     * Start value of the next percent animation; onResume resets it to 0 so the count replays from
     * zero.
     */
    private int lastProgress = 0;

    private ValueAnimator chargeAnimator;

    private void showBatteryTime(Integer time) {
        // Splits a minute count into hours and minutes, e.g. 135 becomes 2 and 15 and is shown as
        // "02H 15M".
        int hour = time / 60;
        int min = time % 60;
        binding.getValue().tvTime.setText(String.format(Locale.getDefault(), "%02dH %02dM", hour, min));
    }


    /**
     * 显示电池百分比和平均电量
     */
    private void updateUsageChart(Integer percentValue) {

        // Starts the text animation from the previous value before the chart is refreshed from the
        // full history.
        animateToPercent(percentValue);
        binding.getValue().chartLevel.setData(viewModel.getPercentHistory());
        int avg = 0;
        int size = viewModel.getPercentHistory().size();
        // Averages only the entries the chart can show: with 10 entries and getxCount() of 6,
        // indices 4 to 9 are summed.
        int fromIdx = Math.max(0, size - binding.getValue().chartLevel.getxCount());
        for (int i = fromIdx; i < size; i++) {
            avg += viewModel.getPercentHistory().get(i);
        }

        // Integer division truncates, e.g. 50, 51 and 53 give 154 / 3 = 51.
        binding.getValue().tvLevel.setText(String.format(Locale.getDefault(), "Avg %d%%", avg / (size - fromIdx)));
    }

    /**
     * 过滤掉健康度、温度和电池状态条目
     */
    private boolean isNotStatusItem(Pair<String, String> item) throws Exception {
        // Keys are matched case-insensitively against three string resources; matching pairs stay
        // out of the detail list, and updateStatusViews shows the health and temperature ones.
        return !item.first.equalsIgnoreCase(getContext().getString(R.string.health_status)) && !item.first.equalsIgnoreCase(getContext().getString(R.string.temperature)) && !item.first.equalsIgnoreCase(getContext().getString(R.string.battery_status));
    }

    /**
     * Declared with throws Exception so it fits the RxJava Consumer used in filterDetailItems.
     */
    private void setDetailItems(List<Pair<String, String>> onDetectedAppItems) throws Exception {
        detailAdapter.submitList(onDetectedAppItems);
    }

    private void filterDetailItems(List<Pair<String, String>> itms) {

        // No subscribeOn is set, so the filter runs on the calling thread; toList collects the
        // survivors and the result reaches the adapter on the main thread.
        Observable.fromIterable(itms).filter(this::isNotStatusItem).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(this::setDetailItems);
    }

    private void onStatusItems(List<Pair<String, String>> itms) {
        updateStatusViews(itms);
    }

    /**
     * 打开应用详情
     */
    private void openAppDetail(BatteryUsageModel item) {
        DensityUtil.openAppDetail(getContext(), item.getPackageName());
    }

    private void onOptimizeClick(View view) {
        // Opens the result screen with the battery title and completion text, then closes the host
        // activity through finishActivity.
        OptimzeResultActivity.start(getContext(), 3, getString(R.string.battery), getString(R.string.suc_commplete),"");

        finishActivity();
    }

    /**
     * True while percentAnimator runs; computePercentValue holds the Lottie opacity at 100 for
     * that time.
     */
    private boolean animating = false;

    private void onPercentAnimationUpdate(ValueAnimator valueAnimator) {
        // Update callbacks can arrive after the view is gone; in that case they do nothing.
        if (binding == null || binding.getValue() == null) {
            return;
        }
        if (percentAnimator != null) {
            // The animator was built with ofFloat, so the value is a Float; "%.0f" rounds it, e.g.
            // 42.6 is shown as "43%".
            currentPercent = (float) percentAnimator.getAnimatedValue();
            binding.getValue().tvPercent.setText(String.format(Locale.getDefault(), "%.0f%%", currentPercent));
            animating = true;
        }
    }


    public static BatteryAnalyzeFragment newInstance() {

        Bundle args = new Bundle();

        BatteryAnalyzeFragment fragment = new BatteryAnalyzeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 设置顶部工具栏
     */
    private void setupToolbar() {
        try {
            // Clears the title and makes the binding's toolbar the support action bar with an up
            // arrow; any failure is printed and the screen continues.
            binding.getValue().toolBar.setTitle("");
            getHostActivity().setSupportActionBar(binding.getValue().toolBar);

            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动画显示电池百分比
     */
    private void animateToPercent(int toValue) {
        // Animates from the last target to the new one over 1500 ms, e.g. 0 to 80. lastProgress is
        // updated at once, so the next call starts from 80.
        percentAnimator = ValueAnimator.ofFloat(lastProgress, toValue);
        lastProgress = toValue;
        percentAnimator.setDuration(1500);
        percentAnimator.setRepeatCount(0);
        percentAnimator.addUpdateListener(this::onPercentAnimationUpdate);
        // Keeps the animating flag in step with the animator's start and end.
        percentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
        percentAnimator.start();
    }

    /**
     * 初始化电池动画显示
     */
    private void setupLottie() {
        try {
            binding.getValue().lottieBattery.setVisibility(View.VISIBLE);
            // Loads the zipped animation from the given asset path and loops it indefinitely.
            binding.getValue().lottieBattery.setAnimation("lottie/battery_percent/data.zip");
            binding.getValue().lottieBattery.setRepeatCount(LottieDrawable.INFINITE);
            // "**" matches the named layer at any depth. Its opacity and position are recomputed
            // on every frame by the two methods below.
            binding.getValue().lottieBattery.addValueCallback(new KeyPath("**", "battery 2"), LottieProperty.TRANSFORM_OPACITY, frameInfo -> computePercentValue(frameInfo));
            binding.getValue().lottieBattery.addValueCallback(new KeyPath("**", "battery 2"), LottieProperty.TRANSFORM_POSITION, frameInfo -> computeOffsetValue(frameInfo));
            binding.getValue().lottieBattery.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 绑定电量信息和电池详情信息
     */
    private void bindViewModels() {
        // 绑定电量信息
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(BatteryViewModel.class);
        // All four observers are bound to this fragment's lifecycle, so they deliver only while it
        // is started.
        viewModel.getUsageListLiveData().observe(this, this::updateDetailList);
        viewModel.getScanFinishedLiveData().observe(this, this::onBatteryStateChanged);
        viewModel.getEstimatedMinutesLiveData().observe(this, this::showBatteryTime);
        viewModel.getPercentLiveData().observe(this, this::updateUsageChart);

        // Starts loading the usage data; results arrive through the observers registered above.
        viewModel.loadUsageData();
        //绑定电池详情信息
        appsViewModel = ViewModelProviders.of(this, viewModelFactory).get(BatteryInfoViewModel.class);
        // Two observers share the same LiveData: this one fills the detail list, and the one added
        // after start() updates the status views.
        appsViewModel.getBatteryInfo().observe(this, this::filterDetailItems);
        appsViewModel.start();
        appsViewModel.getBatteryInfo().observe(this, this::onStatusItems);

    }

    // 停止动画
    private void stopLottie() {
        try {
            // Stops the looping Lottie animation; any failure is printed.
            binding.getValue().lottieBattery.cancelAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监测电量状态
     */
    private class BatteryReceiver {
        /*
        * 监测电量状态
        * */
        private BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_BATTERY_CHANGED:
                        // A missing scale falls back to 1. For example, a level of 45 on a scale
                        // of 50 gives 45 / 50 * 100 = 90.
                        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
                        int progress = Math.round(level / (float) scale * 100);
                        // Reports one reading and then unregisters. Because ACTION_BATTERY_CHANGED
                        // is sticky, each register() call delivers the current level at once.
                        viewModel.onScanProgress(progress);
                        unregister();
                        break;
                }
            }
        };

        private void register() {
            // Registers on the host activity, so unregister must use the same activity.
            getActivity().registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        private void unregister() {
            // The receiver is set to null after a successful unregister, so a later call, such as
            // the one in onDestroy, returns here. A failed unregister is printed and the receiver
            // is kept.
            if (receiver == null) {
                return;
            }
            try {
                getActivity().unregisterReceiver(receiver);
                receiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onBatteryPercentChanged(int level) {
    }


    /**
     * 更新电池状态指标 健康度温度等
     */
    private void updateStatusViews(List<Pair<String, String>> itms) {
        try {
            for (Pair<String, String> item : itms) {
                // Health text turns green only when its value equals the battery_good label, and
                // red otherwise. Temperature is copied as it is.
                if (getString(R.string.health_status).equalsIgnoreCase(item.first)) {
                    binding.getValue().tvStatus.setText(item.second);
                    boolean isHealthGood = getString(R.string.battery_good).equalsIgnoreCase(item.second);
                    binding.getValue().tvStatus.setTextColor(getResources().getColor(isHealthGood ? R.color.color_green : R.color.color_red));
                } else if (getString(R.string.temperature).equalsIgnoreCase(item.first)) {
                    binding.getValue().tvCurTemp.setText(item.second);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 初始化电池动画百分比显示
     */
    private Integer computePercentValue(LottieFrameInfo<Integer> frameInfo) {
        // While the percent text is animating, the layer is held fully opaque.
        if (animating) {
            return 100;
        }

        // (ti - t0)/(t1-t0) = (vi - v0)/(v1-v0)
        //    => vi = (ti - t0)/(t1-t0)*(v1-v0)+v0=vt*(v1-v0)+v0
        return (int) (frameInfo.getStartValue() + (frameInfo.getEndValue() - frameInfo.getStartValue()) * frameInfo.getInterpolatedKeyframeProgress());
    }


    /**
     * 计算电池图标动画位移
     */
    private PointF computeOffsetValue(LottieFrameInfo<PointF> frameInfo) {
        // x is moved from x0 toward the x of frameInfo.getEndValue() in proportion to currentPercent. With
        // 10, 110 and 40%, the result is 50. y is taken from frameInfo.getEndValue() unchanged.
        float x0 = frameInfo.getStartValue().x;//分界点

        float x1 = frameInfo.getEndValue().x;
        float y1 = frameInfo.getEndValue().y;
        x1 = x0 + (x1 - x0) * currentPercent / 100;

        return new PointF(x1, y1);
    }


    private void updateDetailList(List<BatteryUsageModel> usageModels) {
        // Replaces the list, then shows the adapter's new count inside the HTML-formatted
        // may_cause_power_draining string.
        detailAdapterHolder.getValue().replaceItems(usageModels);
        binding.getValue().tvAppsNum.setText(Html.fromHtml(getString(R.string.may_cause_power_draining, String.valueOf(detailAdapterHolder.getValue().getItemCount()))));
    }

    private void onBatteryStateChanged(Boolean state) {
        // Runs when the scan-finished signal arrives. It enables the detail list and registers the
        // receiver, which then reports the current level once.
        binding.getValue().recyclerView.setEnabled(true);
        batteryReceiver.register();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers cannot fire before the fragment is started, so batteryReceiver is assigned
        // before onBatteryStateChanged can use it.
        bindViewModels();
        batteryReceiver = new BatteryReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment returns the root itself.
        binding = new FragmentBoundValue<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_battery_analyze, container, false));
        return binding.getValue().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLottie();
        // Listeners are removed before cancel(), because cancel() fires onAnimationEnd and would
        // otherwise call back into the destroyed fragment.
        if (percentAnimator != null) {
            percentAnimator.removeAllListeners();
            percentAnimator.removeAllUpdateListeners();
            percentAnimator.cancel();
            percentAnimator = null;
        }
        // Safe to call after the receiver has already unregistered itself, thanks to the null
        // check in unregister.
        batteryReceiver.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume replays the percent animation from 0 to the last known value, if there is
        // one.
        lastProgress = 0;
        if (viewModel != null && viewModel.getPercentLiveData().getValue() != null) {
            animateToPercent(viewModel.getPercentLiveData().getValue());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();
        // Pairs from BatteryInfoViewModel go to recyclerView, and per-app usage goes to
        // appRecyclerView.
        detailAdapter = new BatteryDetailAdapter(getContext());
        binding.getValue().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.getValue().recyclerView.setAdapter(detailAdapter);
        detailAdapterHolder = new FragmentBoundValue<>(this, new BatteryUsageAdapter(this::openAppDetail));
        binding.getValue().appRecyclerView.setAdapter(detailAdapterHolder.getValue());
        binding.getValue().btnGotIt.setOnClickListener(this::onOptimizeClick);
        setupLottie();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving back navigation to the host.
        return false;
    }
}
