/*
 * Tests the charge lock screen's percent, time-to-full or time-left and charge-complete views.
 * battery sets the reported current and sends a sticky battery broadcast; open builds the activity
 * and keeps it in the screen field; deliver then calls the matching receivers directly, since the
 * screen's endless blink leaves the main looper never idle. Each test calls battery before open,
 * so a battery state is already in place when the screen registers, and delivers the state again
 * after the screen is up. stopBlink clears the blinking titles after each test.
 */
package com.vellaria.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.setting.SettingActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 20: the charge lock screen, shown while the phone charges. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class ChargeLockScreenJobTest {

    @Test
    public void showsLevelAndTimeToFullWhileCharging() {
        // 2_000_000 µA is 2000 mA of charge current.
        battery(40, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 2_000_000);
        ChargeLockScreenActivity screen = open();
        // The platform sends the battery state again on its next change (Robolectric does not hand
        // the sticky one to a new receiver).
        Intent change = battery(40, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 2_000_000);
        deliver(change);
        System.out.println("Charge screen: " + Host.texts(screen.getWindow().getDecorView()));
        assertEquals("40%", text(screen, R.id.percent_text));
        assertEquals("Time until full", text(screen, R.id.time_note_title));
        // 60 % of the rated capacity (the platform profile's 1000 mAh) at 2000 mA: 0.3 h.
        assertEquals("0", text(screen, R.id.time_note_hour));
        // 0.3 h is 18 minutes, shown as 0 whole hours and 18 minutes.
        assertEquals("18", text(screen, R.id.time_note_min));
    }

    @Test
    public void onBatteryShowsTimeLeftAndWhenFullTheChargeComplete() {
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 2_000_000);
        ChargeLockScreenActivity screen = open();
        // Unplugged: the time the battery lasts, at the typical 250 mA drain (no drain reported).
        deliver(battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 2_000_000));
        assertEquals("50%", text(screen, R.id.percent_text));
        assertEquals("Time left", text(screen, R.id.time_note_title));
        // 50 % of 1000 mAh is 500 mAh; at 250 mA that lasts 2 h, so hours "2" and minutes "0".
        assertEquals("2", text(screen, R.id.time_note_hour));
        assertEquals("0", text(screen, R.id.time_note_min));

        // Charging at 100 %: nothing left to charge, the screen tells the charge is complete.
        deliver(battery(100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, 2_000_000));
        assertEquals("100%", text(screen, R.id.percent_text));
        assertEquals(View.VISIBLE, screen.getWindow().getDecorView().findViewById(R.id.complete_layout).getVisibility());
        assertEquals(View.GONE, screen.getWindow().getDecorView().findViewById(R.id.time_note_layout).getVisibility());
    }

    @Test
    public void aFullBatteryStillOnTheChargerShowsTheChargeComplete() {
        battery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, 0);
        ChargeLockScreenActivity screen = open();
        deliver(battery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, 0));
        // With status FULL and a current of 0 the title still reads "Time until full", while the
        // complete layout is shown.
        assertEquals("Time until full", text(screen, R.id.time_note_title));
        assertEquals(View.VISIBLE, screen.getWindow().getDecorView().findViewById(R.id.complete_layout).getVisibility());
    }

    @Test
    public void settingsButtonOpensAWorkingSettingsScreen() {
        battery(40, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 2_000_000);
        // open stores the activity in screen, which the next line follows from.
        open().getWindow().getDecorView().findViewById(R.id.btnSetting).performClick();
        SettingActivity settings = Host.followNextActivity(screen);
        assertTrue(Host.texts(settings.getWindow().getDecorView()).contains("v1.0"));
        // Tapping the °C entry sets the temperature type to 0.
        Host.tapText(settings, "°C");
        assertEquals(0, AppSettings.getTempType(settings));
    }

    /**
     * Written by open and read by stopBlink and by the settings test; null in a test that never
     * opens the screen.
     */
    private ChargeLockScreenActivity screen;

    /** Stops the stage title's endless blink, so that no later test's looper keeps running it. */
    @After
    public void stopBlink() {
        // Without this check a test that never opened the screen would fail here.
        if (screen != null) {
            for (int id : new int[] {R.id.speed_title, R.id.continuous_title, R.id.trickle_title}) {
                screen.getWindow().getDecorView().findViewById(id).clearAnimation();
            }
        }
    }

    private ChargeLockScreenActivity open() {
        // setup drives the activity through create, start and resume; the 500 ms idle lets its
        // start-up work run before the test reads the views.
        screen = Robolectric.buildActivity(ChargeLockScreenActivity.class).setup().get();
        Host.idle(500);
        return screen;
    }

    private static String text(ChargeLockScreenActivity screen, int id) {
        View view = screen.getWindow().getDecorView().findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Hands the broadcast to the screen's registered receivers at once: once the stage title blinks
     * (an endless animation), Robolectric's looper never goes idle again.
     */
    private static void deliver(Intent intent) {
        // Only receivers registered on the application whose filters match this intent are called,
        // at once and on the test thread, with the application as context.
        for (BroadcastReceiver receiver : shadowOf(Host.app()).getReceiversForIntent(intent)) {
            receiver.onReceive(Host.app(), intent);
        }
    }

    private static Intent battery(int level, int status, int plugged, int currentMicroAmps) {
        BatteryManager manager = (BatteryManager) Host.app().getSystemService(Context.BATTERY_SERVICE);
        // The current is set in microamps on the BatteryManager, the reading the screen's time
        // estimate uses.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, currentMicroAmps);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        // A scale of 100 makes the level a percent directly: 40 is 40 %.
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, status);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        battery.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
        // Sticky, so a receiver registered later can still get this state; the same intent is
        // returned for deliver.
        Host.app().sendStickyBroadcast(battery);
        return battery;
    }
}
