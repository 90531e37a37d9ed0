/*
 * Shows one scan-list row, an icon and a title, whose look follows a three-value ScanState. All
 * changes go through setState. IDLE dims the title. SCANNING starts a spin of a loading icon that
 * repeats every 800 ms. COMPLETED stops the spin and swaps in a static icon. The spin loop reads
 * the same state field, so leaving SCANNING for IDLE ends the loop after the current turn.
 * COMPLETED and detaching from the window cancel it at once.
 */
package com.vellaria.cleaner.booster.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import com.vellaria.cleaner.R;

public class ScaningItemView extends FrameLayout {
    private ImageView iconView;
    private TextView titleView;
    /**
     * Starts null, so the first setState(IDLE) call from initView is not skipped by the equality
     * check in setState.
     */
    private ScanState state;

    public ScaningItemView(Context context) {
        this(context, null);
    }

    public ScaningItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaningItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_scaning_item, this);
        iconView = findViewById(R.id.img_icon);
        titleView = findViewById(R.id.tv_title);
        setState(ScanState.IDLE);
    }

    private void spin() {
        if (state != ScanState.SCANNING) return;

        // Clears any running turn first, so re-entering spin never stacks two rotations on the
        // icon.
        ViewCompat.animate(iconView).cancel();

        titleView.setTextColor(0xFFFFFFFF);
        iconView.setImageResource(R.drawable.loading_white);
        // Resetting to 0 makes each turn a full 0 to 360 degree rotation. ViewPropertyAnimator
        // runs the end action only when an animation ends normally, so cancel breaks the loop.
        iconView.setRotation(0);
        // Restarts itself at the end of each turn while still scanning
        ViewCompat.animate(iconView)
                .rotation(360f)
                .withEndAction(() -> spin())
                .setInterpolator(new LinearInterpolator())
                .setDuration(800)
                .start();
    }

    public void setState(ScanState state) {
        // Repeating the current state does nothing, so a second SCANNING call does not restart the
        // spin.
        if (this.state == state) return;
        this.state = state;
        switch (state) {
            case IDLE:
                // Going from SCANNING to IDLE only recolors the title. The running turn still
                // finishes, its end action calls spin, and spin returns because the state is no
                // longer SCANNING.
                titleView.setTextColor(Color.parseColor("#AAFFFFFF"));
                break;
            case SCANNING:
                spin();
                break;
            case COMPLETED:
                applyCompletedStyle();
                break;
        }
    }

    private void applyCompletedStyle() {
        iconView.setRotation(0);
        ViewCompat.animate(iconView).cancel();
        titleView.setTextColor(Color.parseColor("#AAFFFFFF"));
        iconView.setImageResource(R.drawable.scan_normal_item);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            ViewCompat.animate(iconView).cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitle(@StringRes int resid) {
        titleView.setText(resid);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public enum ScanState {
        IDLE, SCANNING, COMPLETED
    }

}
