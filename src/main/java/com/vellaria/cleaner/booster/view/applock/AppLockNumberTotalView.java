/*
 * Collects a four-digit PIN from a number pad and mirrors each press on a row of indicators.
 * initViews must run first: it inflates the layout, finds both child views and routes pad presses
 * to NumberPadListener. That listener appends digits to inputDigits, lights the indicator at
 * digitCount and hands the full string to the OnPasswordListener once four digits are held. reset
 * and resetWithDelay clear that shared state, and release recycles and nulls both child views, so
 * it belongs at the end of the view's use.
 */
package com.vellaria.cleaner.booster.view.applock;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vellaria.cleaner.R;

public class AppLockNumberTotalView extends FrameLayout {

    private AppLockNumberButtonView buttonView;
    private AppLockNumberIndicatorView indicatorView;

    /**
     * Holds the digits entered so far; its length moves in step with digitCount, which is the
     * index of the next indicator to light.
     */
    private String inputDigits = "";
    private int digitCount = 0;
    private OnPasswordListener listener;

    public interface OnPasswordListener {
        void onPasswordEntered(String password);
    }


    /**
     * Clears the entered digits and the indicators
     *
     */
    public void reset() {
        inputDigits = "";
        digitCount = 0;
        indicatorView.resetAll();
    }

    /**
     * Input is cleared at once, so new presses start a fresh entry while the indicators animate.
     * The indicators are blanked 300 ms later, and those of digits pressed meanwhile are lit again.
     */
    public void resetWithDelay() {
        inputDigits = "";
        digitCount = 0;

        indicatorView.animateIndicators();

        // A Handler built with no argument binds to the calling thread's Looper, so this must be
        // called on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If release ran before the 300 ms elapsed, indicatorView is null and the
                // resulting NullPointerException ends up in this catch.
                try {
                    indicatorView.resetAll();
                    for (int i = 0; i < digitCount; i++) {
                        indicatorView.activateIndicator(i, String.valueOf(inputDigits.charAt(i)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }

    /**
     * Initializes the layout elements and attributes of this view
     * @param themeResId unused
     * @param isVibrated whether key presses vibrate or not.
     */
    public void initViews(@Deprecated int themeResId, boolean isVibrated) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_app_lock_number, this, true);

        indicatorView = findViewById(R.id.forIndicator);
        indicatorView.setup(0);

        buttonView = findViewById(R.id.lock_number_view);
        buttonView.setup(0, isVibrated);
        buttonView.setItemClickListener(new NumberPadListener());

    }

    public void release() {
        if (buttonView != null) {
            buttonView.recycle();
            buttonView = null;
        }

        if (indicatorView != null) {
            indicatorView.recycleIndicators();
            indicatorView = null;
        }
    }


    /**
     * The Listener for the AppLockNumberButtonView buttons
     */
    public class NumberPadListener implements AppLockNumberButtonView.OnNumberClickListener {

        @Override
        public void onNumber(String item) {
            // Presses beyond the fourth are dropped. With digitCount already 4, a press skips this
            // block but still passes the check below, so the listener receives the same four
            // digits again.
            if (digitCount < 4) {
                indicatorView.activateIndicator(digitCount, item);
                inputDigits += item;
                digitCount++;
            }

            if (digitCount == 4 && listener != null) {
                listener.onPasswordEntered(inputDigits);
            }
        }

        @Override
        public void onDelete() {
            // Decrement, then clamp into 0..3: from 4 it goes to 3, and from 0 it goes to -1 and
            // back to 0, so the indicator index below stays valid.
            digitCount--;
            digitCount = digitCount <= 3 ? digitCount : 3;
            digitCount = digitCount < 0 ? 0 : digitCount;

            if (!inputDigits.equals("")) {
                inputDigits = inputDigits.substring(0, inputDigits.length() - 1);
            }

            // The removed digit's indicator sits at the new digitCount; with nothing entered this
            // clears index 0.
            indicatorView.resetIndicator(digitCount);
        }
    }


    public void setListener(OnPasswordListener listener) {
        this.listener = listener;
    }

    // region Constructors
    public AppLockNumberTotalView(Context context) {
        super(context);
    }

    public AppLockNumberTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppLockNumberTotalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // endregion
}
