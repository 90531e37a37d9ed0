/*
 * Forwards a click to onDebouncedClick only when none was accepted in the previous 300 ms; the
 * flag is per listener instance, so views sharing one listener share the block.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final int DEBOUNCE_MILLIS = 300;
    private final Runnable enableClickRunnable = () -> this.enableClick();
    private boolean clickEnabled = true;

    private void enableClick() {
        clickEnabled = true;
    }

    @Override
    public final void onClick(View v) {
        if (clickEnabled){
            // The flag is cleared before the handler runs, so a second tap during the handler or
            // within 300 ms is ignored; the delayed runnable posted on the clicked view sets it
            // back.
            clickEnabled = false;
            v.postDelayed(enableClickRunnable, DEBOUNCE_MILLIS);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
