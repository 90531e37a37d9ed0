/*
 * Shows the CPU scan screen: a list of running apps from the activity-scoped CpuViewModel, a live
 * temperature readout, and an optimize panel revealed when the scan finishes. onActivityCreated
 * runs in a fixed order. First the view model is obtained and observed, because the battery
 * receiver started next writes into it and loadProcesses is called on it last. Temperature arrives
 * from battery-changed broadcasts, is converted to degrees, and flows through the view model back
 * to updateTemperature. Ticking an app only updates an in-memory selection map; the optimize
 * button persists that map and starts the clean.
 */
package com.vellaria.cleaner.booster.ui.cpu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.TemperatureUtil;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CpuScanFragment extends BaseFragment implements Injectable {

    private static final String logFormat = "CpuScanFragment--->call:  %s";
    /**
     * Threshold in Celsius. updateTemperature compares it against the raw Celsius value, so
     * choosing Fahrenheit for display does not change when the warning appears.
     */
    private static int highTempThreshold = 50;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ScanViews binding;

    private CpuViewModel viewModel;

    /**
     * getValue supplies the same adapter both when it is attached to the recycler view and when a
     * new process list arrives.
     */
    private FragmentBoundValue<ProcessAdapter> adapterHolder;
    private TemperatureMonitor temperatureMonitor;


    public static CpuScanFragment newInstance() {
        return new CpuScanFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new ScanViews(inflater.inflate(R.layout.fragment_cpu_scan, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        //setup recycler view
        adapterHolder = new FragmentBoundValue<>(this, new ProcessAdapter(this::onItemSelected));
        binding.recyclerView.setAdapter(adapterHolder.getValue());


        //setup event on optimize button
        binding.setOnOptimizeClick(this::onOptimizeClicked);
    }

    /**
     * Only the view model's in-memory map changes here; nothing is written to preferences until
     * optimize is pressed.
     */
    private void onItemSelected(RunningAppModel item) {
        viewModel.saveSelection(item);
    }

    /**
     * Persists the selection map first, then startClean kills every loaded app whose selected flag
     * is set.
     */
    private void onOptimizeClicked() {
        viewModel.saveSelections();
        viewModel.startClean();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before the monitor starts. The battery receiver calls viewModel.setTemperature,
        // and the sticky battery broadcast can be delivered right after registration.
        observeViewModel();

        temperatureMonitor = new TemperatureMonitor();
        temperatureMonitor.start();

        viewModel.loadProcesses();
    }

    private void setupToolbar() {
        // If any step throws, for example when getSupportActionBar returns null, the exception is
        // printed and the screen continues without the up arrow.
        try {
            binding.toolbar.setTitle("");
            getHostActivity().setSupportActionBar(binding.toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        temperatureMonitor.stop();
        temperatureMonitor = null;
    }


    private void observeViewModel() {
        // The view model is scoped to the activity, not the fragment, so anything else in that
        // activity asking for CpuViewModel gets this same instance, with its loaded list and
        // selections.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(CpuViewModel.class);
        // These observers follow the fragment's own lifecycle, passed as this, rather than the
        // view's lifecycle.
        viewModel.getProcesses().observe(this, this::updateList);
        viewModel.getScanFinished().observe(this, this::showContent);
        viewModel.getTemperature().observe(this, value -> updateTemperature(value));
    }

    private void updateList(@NonNull List<RunningAppModel> processes) {
        adapterHolder.getValue().setItems(processes);
    }

    /**
     * The Boolean is never read. Any emission reveals the optimize panel and animates it to
     * translationY 0 over 800 ms.
     */
    private void showContent(@NonNull Boolean shouldPopulate) {
        binding.layoutOptimize.setVisibility(View.VISIBLE);
        ViewCompat.animate(binding.layoutOptimize).translationY(0).setDuration(800).start();
    }


    /**
     * The value is in Celsius. A temperature setting of 0 shows it rounded, so 32.5 displays as
     * 33°; any other setting converts it to Fahrenheit first.
     */
    private void updateTemperature(float value) {
        if (AppSettings.getTempType(getContext()) == 0) {
            binding.tvTemperature.setText(String.format(Locale.getDefault(), "%d°", Math.round(value)));
        } else {
            binding.tvTemperature.setText(String.format(Locale.getDefault(), "%d°",
                    Math.round(TemperatureUtil.celsiusToFahrenheit(value))));
        }
        // The comparison is strict: 50.0 counts as normal and 50.1 counts as high.
        boolean isHighTemp = value > highTempThreshold;
        if (isHighTemp) {
            binding.tvTemperature.setTextColor(getResources().getColor(R.color.colorYellow));
            binding.tvTempUnit.setTextColor(getResources().getColor(R.color.colorYellow));
            binding.tvTempNote.setText(getResources().getString(R.string.high_temp_note));
        } else {
            binding.tvTemperature.setTextColor(getResources().getColor(R.color.colorGreen));
            binding.tvTempUnit.setTextColor(getResources().getColor(R.color.colorGreen));
            binding.tvTempNote.setText(getResources().getString(R.string.fine_temp_note));
        }
    }


    /**
     * Owns the sensor listener and the battery receiver, registering both in start and removing
     * both in stop. It is created in onActivityCreated and stopped in onDestroy.
     */
    private class TemperatureMonitor {
        private SensorManager sensorManager;
        private final SensorEventListener sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float value = event.values[0];
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

        private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_BATTERY_CHANGED:
                        // The battery extra is in tenths of a degree Celsius, so 325 becomes 32.5.
                        // A missing extra yields 0.
                        float value = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
                        viewModel.setTemperature(value);
                        break;
                }

            }
        };

        TemperatureMonitor() {
            // Requires the fragment to be attached, since the system service is taken from the
            // activity.
            sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        }

        private void start() {
            Sensor temperatureSensor = findTemperatureSensor();
            if (temperatureSensor != null) {
                sensorManager.registerListener(sensorListener, temperatureSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }

            if (batteryReceiver != null) {
                getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }

        /**
         * Walks every sensor and keeps the last one that matches, either by temperature type or,
         * from Lollipop on, by a string type containing "temp". Returns null when nothing matches,
         * and start then registers no sensor listener.
         */
        private Sensor findTemperatureSensor() {
            List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
            Sensor result = null;
            if (sensors != null) {
                for (Sensor s : sensors) {
                    if (s.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE || s.getType() == Sensor.TYPE_TEMPERATURE) {
                        result = s;
                    }
                    if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                        if (s.getStringType() != null && s.getStringType().contains("temp")) {
                            result = s;
                        }
                    }
                }
            }
            return result;
        }

        private void stop() {
            try {
                sensorManager.unregisterListener(sensorListener);
                getActivity().unregisterReceiver(batteryReceiver);
                // Because batteryReceiver is nulled, a later start would skip registering it. This
                // line is skipped if an unregister call throws.
                batteryReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when unregistering failed.
            sensorManager = null;
        }
    }


    /**
     * A single-method callback, so ScanViews can accept a method reference for the optimize
     * button.
     */
    public interface OptimizeButtonListener {

        void onOptimizeBtnClicked();
    }

    /**
     * The views of fragment_cpu_scan that this screen reads (the layout has no data binding).
     */
    private static final class ScanViews {
        private final View root;
        final Toolbar toolbar;
        final RecyclerView recyclerView;
        final View layoutOptimize;
        final View btnOptimize;
        final TextView tvTemperature;
        final TextView tvTempUnit;
        final TextView tvTempNote;

        /**
         * Each view is looked up once here. A missing id leaves its field null, which fails only
         * when that field is used.
         */
        ScanViews(View root) {
            this.root = root;
            toolbar = root.findViewById(R.id.tool_bar);
            recyclerView = root.findViewById(R.id.recycler_view);
            layoutOptimize = root.findViewById(R.id.layout_optimize);
            btnOptimize = root.findViewById(R.id.btn_optimize);
            tvTemperature = root.findViewById(R.id.tv_temperature);
            tvTempUnit = root.findViewById(R.id.tv_temp_unit);
            tvTempNote = root.findViewById(R.id.tv_temp_note);
        }

        View getRoot() {
            return root;
        }

        void setOnOptimizeClick(OptimizeButtonListener listener) {
            // Each click forwards to the given listener; calling this again replaces the previous
            // listener.
            btnOptimize.setOnClickListener(v -> listener.onOptimizeBtnClicked());
        }
    }
}
