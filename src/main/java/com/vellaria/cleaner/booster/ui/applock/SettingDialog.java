/*
 * Builds a plain AlertDialog with three checkable rows, whose starting ticks are read from
 * BoosterPrefs when build runs. Each tap writes the matching preference at once, so the cancel
 * button undoes nothing. The builder only holds the context and the reset listener, and each later
 * build call gives a fresh dialog showing the current values.
 */
package com.vellaria.cleaner.booster.ui.applock;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;

/**
 * App lock settings: switches for the lock itself, vibration and the hidden pattern path, which
 * are stored in BoosterPrefs at once, and a reset-password button reported to the click listener.
 */
public class SettingDialog {

    /**
     * Private, so the type serves only as a holder for Builder.
     */
    private SettingDialog() {
    }

    public static class Builder {

        private final Context context;
        private DialogInterface.OnClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Called when the reset-password button is pressed.
         */
        public Builder setClickListener(DialogInterface.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public AlertDialog build() {
            String[] items = {
                    context.getString(R.string.applock_setting_enable),
                    context.getString(R.string.applock_setting_vibrate),
                    context.getString(R.string.applock_setting_hide_path)
            };
            // Must stay in the same order as items, since the dialog pairs ticks with rows by
            // index.
            boolean[] checked = {
                    BoosterPrefs.isAppLockEnabled(),
                    BoosterPrefs.isVibrateEnabled(),
                    BoosterPrefs.isHidePathEnabled()
            };
            return new AlertDialog.Builder(context)
                    .setTitle(R.string.applock_setting_title)
                    .setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> {
                        // which is the tapped row's index in items. Every index past 1 falls to
                        // the hide-path switch, so a fourth row would need its own case.
                        switch (which) {
                            case 0:
                                BoosterPrefs.setAppLockEnabled(isChecked);
                                break;
                            case 1:
                                BoosterPrefs.setVibrateEnabled(isChecked);
                                break;
                            default:
                                BoosterPrefs.setHidePathEnabled(isChecked);
                                break;
                        }
                    })
                    .setPositiveButton(R.string.applock_setting_reset_password, clickListener)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
