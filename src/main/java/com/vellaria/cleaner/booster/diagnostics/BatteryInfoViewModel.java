/*
 * Polls the device's sticky battery broadcast and turns it into localized label/value rows for
 * display. start() runs a main-thread timer that fetches the latest battery Intent through
 * BatteryProvider and posts it into intentLiveData. getBatteryInfo() maps each posted Intent
 * through buildDetails into rows. stop() and onCleared() dispose the timer, and start() calls
 * stop() first so only one timer is held. App supplies strings and the temperature setting;
 * BatteryProvider supplies the Intent and the design capacity.
 */
package com.vellaria.cleaner.booster.diagnostics;

import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.rx.operators.SingletonTransformer;
import com.vellaria.cleaner.booster.util.TemperatureUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BatteryInfoViewModel extends ViewModel {

    /**
     * Holds the last battery Intent posted by the timer; no rows exist until the first tick
     * delivers one.
     */
    private MutableLiveData<Intent> intentLiveData = new MutableLiveData<>();

    private App app;

    private BatteryProvider provider;

    private Disposable disposable;

    @Inject
    BatteryInfoViewModel(App app, BatteryProvider provider) {
        this.app = app;
        this.provider = provider;
    }

    private String getString(@StringRes int resId) {
        return app.getString(resId);
    }

    private String getFormattedString(@StringRes int resId, Object... args) {
        return app.getString(resId, args);
    }

    /**
     * Only charging, not charging and full get their own text; every other code, including
     * discharging and BATTERY_STATUS_UNKNOWN, falls back to the platform's unknown-name string.
     */
    private String getStatusText(int status) {
        String s;
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                s = getString(R.string.charging);
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                s = getString(R.string.not_charging);
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                s = getString(R.string.full);
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                s = getString(android.R.string.unknownName);
                break;
            default:
                s = getString(android.R.string.unknownName);
                break;
        }
        return s;
    }

    /**
     * BATTERY_HEALTH_UNKNOWN and any code not listed share the platform's unknown-name string.
     */
    private String getHealthText(int healthType) {

        String s;
        switch (healthType) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                s = getString(R.string.battery_cold);
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                s = getString(R.string.battery_dead);
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                s = getString(R.string.battery_good);
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                s = getString(R.string.battery_overheat);
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                s = getString(R.string.battery_overvoltage);
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                s = getString(R.string.battery_unspecified_failure);
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
            default:
                s = getString(android.R.string.unknownName);
                break;
        }
        return s;
    }

    /**
     * Rows come in a fixed order: health, temperature, current capacity, total capacity, voltage,
     * status, then plug type and technology only while charging or full. Health and status always
     * appear because they default to their unknown codes; the other rows are skipped when their
     * data is missing.
     */
    private List<Pair<String, String>> buildDetails(Intent batteryStatus) {
        List<Pair<String, String>> results = new ArrayList<>();
        String healthText = getHealthText(batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN));
        results.add(new Pair<>(getString(R.string.health_status), healthText));

        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 becomes 31.2 and prints as
        // "31°C"; -1 marks a missing extra and drops the row.
        int temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        if (temperature != -1) {
            float temp = temperature / 10f;
            String tempText = String.format("%.0f%s", temp, "°C");
            // Any non-zero temperature setting replaces the text with Fahrenheit, converted from
            // the already scaled Celsius value.
            if (AppSettings.getTempType(app) != 0) {
                tempText = String.format("%.0f%s", TemperatureUtil.celsiusToFahrenheit(temp), "°F");
            }
            results.add(new Pair<>(getString(R.string.temperature), tempText));
        }

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Read once for both capacity rows; zero or less means the design capacity could not be
        // read.
        long capacity = provider.getBatteryCapacity();
        if (level != -1 && scale != -1) {

            // Example: level 45 of scale 100 with a 4000 mAh capacity gives 45%, and round(45 *
            // 4000 / 100) = 1800 is formatted with format_mah.
            float batteryPercentage = ((float) level / (float) scale) * 100.0f;
            StringBuilder sb1 = new StringBuilder();
            if (capacity > 0) {
                sb1.append(getFormattedString(R.string.format_mah, Math.round(batteryPercentage * capacity / 100f)));
            }


            // Added whenever level and scale are present, with an empty value when the capacity is
            // unknown.
            results.add(new Pair<>(getString(R.string.current_capacity), sb1.toString()));
        }

        if (capacity > 0) {
            results.add(new Pair<>(getString(R.string.total_capacity), getFormattedString(R.string.format_mah, capacity)));
        }

        int voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        // EXTRA_VOLTAGE is in millivolts, so 3870 prints as "3.9V"; zero or a missing extra drops
        // the row.
        if (voltage > 0) {
            results.add(new Pair<>(getString(R.string.voltage),
                    String.format(Locale.getDefault(), "%.1fV", voltage / 1000f)));
        }

        int batteryStatusCode = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        results.add(new Pair<>(getString(R.string.battery_status), getStatusText(batteryStatusCode)));

        // A battery reported as not charging or discharging shows neither the plug row nor the
        // technology row.
        if (batteryStatusCode == BatteryManager.BATTERY_STATUS_FULL || batteryStatusCode == BatteryManager.BATTERY_STATUS_CHARGING) {

            int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            StringBuilder sb = new StringBuilder();
            // A missing plug extra (-1) or an unlisted code yields the unknown-name string, still
            // followed by a space and the charging text.
            switch (chargePlug) {
                case BatteryManager.BATTERY_PLUGGED_USB:
                    sb.append(getString(R.string.usb));
                    break;
                case BatteryManager.BATTERY_PLUGGED_AC:
                    sb.append(getString(R.string.ac));
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    sb.append(getString(R.string.wireless));
                    break;
                default:
                    sb.append(getString(android.R.string.unknownName));
            }
            sb.append(" ").append(getString(R.string.charging));
            results.add(new Pair<>(getString(R.string.charging_status), sb.toString()));

            String technology = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            if (!TextUtils.isEmpty(technology)) {
                results.add(new Pair<>(getString(R.string.battery_technology), technology));
            }
        }


        return results;
    }

    private Intent fetchBatteryIntent(Long aLong) throws Exception {
        return provider.getBatteryIntent();
    }

    private void publishIntent(Intent intent) throws Exception {
        // postValue hands the value to the main thread; several posts before it runs collapse into
        // the last one.
        intentLiveData.postValue(intent);
    }

    public LiveData<List<Pair<String, String>>> getBatteryInfo() {
        // Each call returns a new mapped LiveData, and buildDetails runs for an Intent only while
        // that LiveData has an active observer.
        return Transformations.map(intentLiveData, input -> buildDetails(input));
    }

    public void start() {
        stop();
        // First fetch after 300 ms, then every 3000 ms, on the main thread.
        disposable = Observable.interval(300, 3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(aLong -> fetchBatteryIntent(aLong))
                .compose(SingletonTransformer.getInstance())
                .subscribe(intent -> publishIntent(intent));
    }

    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stop();
    }
}
