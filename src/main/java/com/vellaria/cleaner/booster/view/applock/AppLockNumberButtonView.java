/*
 * Builds a PIN keypad of ten digit keys and a delete key, placed from a fixed 360-unit-wide design
 * and scaled to a width chosen from the screen. setup must run first. It stores the theme and
 * haptic flag and creates the inner keyboardLayout. Then initKeys loads each key's rectangle and
 * its normal and overlay bitmaps, and buildKeyboard turns them into pixel margins and
 * AppLockNumberButton children. A digit tap animates the key, may vibrate, and passes the digit
 * string to the OnNumberClickListener; the delete key calls onDelete. recycle frees the digit
 * bitmaps and removes the keyboard, so setup is needed again before reuse.
 */
package com.vellaria.cleaner.booster.view.applock;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vellaria.cleaner.booster.model.BitmapBundle;
import com.vellaria.cleaner.booster.util.BitmapUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class AppLockNumberButtonView extends FrameLayout {
    private FrameLayout keyboardLayout;
    private OnNumberClickListener listener;
    /**
     * initKeys fills this in the order 1 to 9, then 0. buildKeyboard maps index i to digit i + 1
     * and index 9 to 0, so the two orders must match.
     */
    private List<BitmapBundle> keys;
    private RectF deleteBounds;
    private boolean hapticEnabled = true;

    private int theme = 0;

    public AppLockNumberButtonView(Context context) {
        super(context);
    }

    public AppLockNumberButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppLockNumberButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void buildKeyboard() {

        // The board width pp is 240 dp by default and 260 dp when the screen is wider than 720 px.
        // It becomes 3/5 of the screen once the screen is more than twice pp. For a 1080 px screen
        // at density 3, 260 dp is 780 px, and 1080 is not above 1560, so pp stays 780.
        int pp = (int) SystemUtils.dpToPx(getContext().getResources(), 240);
        int sw = SystemUtils.getScreenWidth(getContext());
        if (sw > 720) {
            pp = (int) SystemUtils.dpToPx(getContext().getResources(), 260);
        }
        if (sw > pp * 2) {
            pp = sw * 3 / 5;
        }
        // The height pp * 10 / 9 matches the 400-unit design height used in initKeys. For pp=780
        // it is (int)866.67 = 866.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(pp, (int) (pp / 9f * 10f));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        keyboardLayout.setLayoutParams(lp);
        // Key positions are laid out on a 360-unit wide board
        float scale = (float) pp / 360f;
        for (int i = 0; i < 10; i++) {
            final AppLockNumberButton numberButton = new AppLockNumberButton(getContext());
            int l = (int) (this.keys.get(i).bounds.left * scale);
            int t = (int) (this.keys.get(i).bounds.top * scale);
            int w = (int) (this.keys.get(i).bounds.width() * scale);
            int h = (int) (this.keys.get(i).bounds.height() * scale);
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(w, h);
            lp1.leftMargin = l;
            lp1.topMargin = t;
            keyboardLayout.addView(numberButton, lp1);
            // The button keeps its resting margins and size so its press animation can scale
            // around them.
            numberButton.setBounds(l, t, w, h);
            if (i >= 0 && i <= 8) {
                numberButton.setValue(String.valueOf(i + 1));
            } else if (i == 9) {
                numberButton.setValue(String.valueOf(0));
            }
            numberButton.setBitmaps(this.keys.get(i).bitmap, this.keys.get(i).overlay);
            numberButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The press animation runs before the listener call, so the key reacts even
                    // when no listener is set.
                    numberButton.animatePress();
                    if (hapticEnabled) {
                        // While hapticEnabled is true, these flags make the vibration happen
                        // regardless of the view's and the system's haptic settings.
                        numberButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    if (listener != null) {
                        String value = numberButton.getValue();
                        listener.onNumber(value);
                    }
                }
            });

        }
        // delete button
        int l = (int) (this.deleteBounds.left * scale);
        int t = (int) (this.deleteBounds.top * scale);
        int w = (int) (this.deleteBounds.width() * scale);
        int h = (int) (this.deleteBounds.height() * scale);
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(w, h);
        lp1.leftMargin = l;
        lp1.topMargin = t;
        // The delete key is a plain Button, so the instanceof check in recycle skips it.
        final Button del = new Button(getContext());
        keyboardLayout.addView(del, lp1);
        BitmapDrawable bg = new BitmapDrawable(BitmapUtil.loadButtonBitmap(2, this.theme, "del", false));
        BitmapDrawable bgSelected = new BitmapDrawable(BitmapUtil.loadButtonBitmap(2, this.theme, "del", true));
        // Both the pressed and focused states show the selected bitmap.
        del.setBackgroundDrawable(createStateDrawable(bg, bgSelected, bgSelected));
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete();
                }
            }
        });
    }

    private void initKeys() {
        this.keys = new ArrayList<>();

        // Values are in units of the 360-unit design board. In integer math 360 / 9 * 10 is 400.
        // So zeroY = 400 - 35 - 15 = 350, spaceY = (400 - 180 - 140) / 3 = 26, thirdY = 55 + 26 +
        // 70 = 151, and fourthY = 151 + 26 + 70 = 247.
        int itemWidth = 70;
        int zeroX = 180;
        int zeroY = 360 / 9 * 10 - 35 - 15;
        int secondY = 55;
        int spaceY = (360 / 9 * 10 - 180 - 140) / 3;
        int thirdY = secondY + spaceY + itemWidth;
        int fourthY = thirdY + spaceY + itemWidth;

        BitmapBundle b1 = new BitmapBundle();
        // Columns are at x 50, 180 and 310, and rows at secondY, thirdY and fourthY. Each
        // rectangle gets a 70 by 70 size from BitmapUtil.createCenteredRect.
        b1.bounds = BitmapUtil.createCenteredRect(50, secondY, itemWidth, itemWidth);
        // false loads the normal bitmap; true loads the overlay drawn while the key is pressed.
        b1.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num1", false);
        b1.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num1", true);
        this.keys.add(b1);

        BitmapBundle b2 = new BitmapBundle();
        b2.bounds = BitmapUtil.createCenteredRect(180, secondY, itemWidth, itemWidth);
        b2.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num2", false);
        b2.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num2", true);
        this.keys.add(b2);

        BitmapBundle b3 = new BitmapBundle();
        b3.bounds = BitmapUtil.createCenteredRect(310, secondY, itemWidth, itemWidth);
        b3.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num3", false);
        b3.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num3", true);
        this.keys.add(b3);

        BitmapBundle b4 = new BitmapBundle();
        b4.bounds = BitmapUtil.createCenteredRect(50, thirdY, itemWidth, itemWidth);
        b4.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num4", false);
        b4.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num4", true);
        this.keys.add(b4);

        BitmapBundle b5 = new BitmapBundle();
        b5.bounds = BitmapUtil.createCenteredRect(zeroX, thirdY, itemWidth, itemWidth);
        b5.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num5", false);
        b5.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num5", true);
        this.keys.add(b5);

        BitmapBundle b6 = new BitmapBundle();
        b6.bounds = BitmapUtil.createCenteredRect(310, thirdY, itemWidth, itemWidth);
        b6.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num6", false);
        b6.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num6", true);
        this.keys.add(b6);

        BitmapBundle b7 = new BitmapBundle();
        b7.bounds = BitmapUtil.createCenteredRect(50, fourthY, itemWidth, itemWidth);
        b7.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num7", false);
        b7.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num7", true);
        this.keys.add(b7);

        BitmapBundle b8 = new BitmapBundle();
        b8.bounds = BitmapUtil.createCenteredRect(zeroX, fourthY, itemWidth, itemWidth);
        b8.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num8", false);
        b8.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num8", true);
        this.keys.add(b8);

        BitmapBundle b9 = new BitmapBundle();
        b9.bounds = BitmapUtil.createCenteredRect(310, fourthY, itemWidth, itemWidth);
        b9.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num9", false);
        b9.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num9", true);
        this.keys.add(b9);

        BitmapBundle b10 = new BitmapBundle();
        b10.bounds = BitmapUtil.createCenteredRect(zeroX, zeroY, itemWidth, itemWidth);
        b10.bitmap = BitmapUtil.loadButtonBitmap(2, this.theme, "num0", false);
        b10.overlay = BitmapUtil.loadButtonBitmap(2, this.theme, "num0", true);
        this.keys.add(b10);

        // The delete key shares the bottom row with 0 and takes the right column.
        deleteBounds = BitmapUtil.createCenteredRect(310, zeroY, itemWidth, itemWidth);
    }

    public Drawable createStateDrawable(Drawable NORMAL, Drawable SELECTED, Drawable PRESSED) {
        // StateListDrawable uses the first entry whose state set matches. So the pressed and
        // focused combinations come before the bare enabled set, and EMPTY_STATE_SET last catches
        // every remaining state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(View.PRESSED_ENABLED_STATE_SET, PRESSED);  //pressed
        stateListDrawable.addState(View.ENABLED_FOCUSED_STATE_SET, PRESSED);  //focused
        stateListDrawable.addState(View.ENABLED_SELECTED_STATE_SET, SELECTED);  //selected
        stateListDrawable.addState(View.ENABLED_STATE_SET, NORMAL);  //enabled
        stateListDrawable.addState(View.FOCUSED_STATE_SET, SELECTED);  //focused
        stateListDrawable.addState(View.EMPTY_STATE_SET, NORMAL);  //default
        return stateListDrawable;
    }

    public void setup(int theme, boolean haptic) {
        this.theme = theme;
        this.hapticEnabled = haptic;
        // Each call adds a fresh inner layout, so running setup once per recycle keeps a single
        // keyboard on screen.
        keyboardLayout = new FrameLayout(getContext());
        addView(keyboardLayout);
        // initKeys must come first because buildKeyboard reads keys and deleteBounds.
        initKeys();
        buildKeyboard();
    }

    public void recycle() {
        if (this.keyboardLayout != null) {
            int count = this.keyboardLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = this.keyboardLayout.getChildAt(i);
                if (child instanceof AppLockNumberButton) {
                    AppLockNumberButton b = (AppLockNumberButton) child;
                    b.recycleBitmaps();
                }
            }
            // Leaves keyboardLayout null; a later setup rebuilds the keys and bitmaps.
            removeView(this.keyboardLayout);
            this.keyboardLayout = null;
        }
    }

    public void setItemClickListener(OnNumberClickListener listener) {
        this.listener = listener;
    }

    /**
     * Host callback: onNumber receives the tapped digit as a one-character string from "0" to "9".
     */
    public interface OnNumberClickListener {
        void onNumber(String value);

        void onDelete();
    }
}
