/*
 * Holds a row of four PIN indicator dots in a 30 dp high GridLayout and offers calls to light,
 * clear, shake and free them. setup creates the list and the grid with an IndicatorAdapter. The
 * adapter builds each dot and inserts it into indicators, so the list holds only the dots the grid
 * has requested. The reset and activate methods look dots up by index in that list.
 */
package com.vellaria.cleaner.booster.view.applock;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vellaria.cleaner.booster.util.SystemUtils;

import java.util.ArrayList;

public class AppLockNumberIndicatorView extends FrameLayout {

    /**
     * Null until setup. The reset and activate methods check for null and size first.
     * animateIndicators reads indices 0 to 3 directly, so it needs all four dots present.
     */
    private ArrayList<AppLockNumberIndicator> indicators = null;
    private GridLayout gridLayout;

    private int theme = 0;

    public AppLockNumberIndicatorView(Context context) {
        super(context);
    }

    public AppLockNumberIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppLockNumberIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void resetAll() {
        if (this.indicators != null) {
            for (int i = 0; i < this.indicators.size(); i++) {
                AppLockNumberIndicator lockNumberIndicator = this.indicators.get(i);
                lockNumberIndicator.reset();
            }
        }
    }

    public void resetIndicator(int index) {
        // An index at or beyond the list size is ignored.
        if (this.indicators != null && this.indicators.size() > index) {
            AppLockNumberIndicator indicator = indicators.get(index);
            indicator.reset();
        }
    }

    @SuppressLint("NewApi")
    public void animateIndicators() {
        // Each of the four dots gets its own shake from SystemUtils, played once with a repeat
        // count of 0.
        ObjectAnimator oa1 = SystemUtils.createShakeAnimator(this.indicators.get(0));
        oa1.setRepeatCount(0);
        oa1.start();
        ObjectAnimator oa2 = SystemUtils.createShakeAnimator(this.indicators.get(1));
        oa2.setRepeatCount(0);
        oa2.start();
        ObjectAnimator oa3 = SystemUtils.createShakeAnimator(this.indicators.get(2));
        oa3.setRepeatCount(0);
        oa3.start();
        ObjectAnimator oa4 = SystemUtils.createShakeAnimator(this.indicators.get(3));
        oa4.setRepeatCount(0);
        oa4.start();
    }

    public void setup(int theme) {
        this.theme = theme;
        indicators = new ArrayList<AppLockNumberIndicator>();
        gridLayout = new GridLayout(getContext());
        gridLayout.setGridAdapter(new IndicatorAdapter());
        // Four columns for the adapter's four items keep all dots on one row.
        gridLayout.columnCount = 4;
        gridLayout.spacing = 2;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) SystemUtils.dpToPx(getContext().getResources(), 30));
        lp.gravity = Gravity.NO_GRAVITY;
        addView(gridLayout, lp);
    }

    /**
     * @param value new num value 1,2,3,
     */
    public void activateIndicator(int index, String value) {
        if (this.indicators != null && this.indicators.size() > index) {
            AppLockNumberIndicator indicator = indicators.get(index);
            // value must be a decimal integer string, since Integer.parseInt throws on anything
            // else. The parsed digit becomes the dot's active index.
            indicator.activate(Integer.parseInt(value));
        }
    }

    public void recycleIndicators() {
        if (this.gridLayout != null) {
            int count = this.gridLayout.getChildCount();
            // Only frees bitmaps; the dots stay in the grid and in indicators.
            for (int i = 0; i < count; i++) {
                View child = this.gridLayout.getChildAt(i);
                if (child instanceof AppLockNumberIndicator) {
                    AppLockNumberIndicator indicator = (AppLockNumberIndicator) child;
                    indicator.recycleBitmaps();
                }
            }
        }
    }

    class IndicatorAdapter implements GridLayout.GridAdapter {

        IndicatorAdapter() {

        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public View getView(int position) {
            AppLockNumberIndicator numbIdc = new AppLockNumberIndicator(getContext());
            numbIdc.setTheme(theme);
            if (!indicators.contains(numbIdc)) {
                // ArrayList.add(index, element) throws when position exceeds the current size, so
                // positions must arrive in order from 0.
                indicators.add(position, numbIdc);
            }
            return numbIdc;
        }

    }
}
