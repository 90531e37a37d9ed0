/*
 * Shows one full-screen tip as a system overlay window through WindowManager. The tip is removed
 * by its OK button, the back key, or a home or recent-apps press. getInstance gives one lazily
 * built manager that holds at most one TipOverlayView; show adds a view only when none is held,
 * and remove detaches it, ends its lifecycle and clears the field. While attached, the view loops
 * a finger animation and listens for close-system-dialogs broadcasts.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.view.livedata.LifecyclerFrameLayout;
import com.vellaria.cleaner.databinding.ViewAccessibilityTipBinding;

public final class TipOverlayManager {
    /**
     * Created lazily by getInstance, which uses no locking.
     */
    private static TipOverlayManager instance;
    /**
     * Only TYPE_4 changes the view, by replacing the description; the other values leave the
     * layout as inflated.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    /**
     * Non-null from a successful show until remove, and show returns early while it is set, so
     * only one overlay exists at a time.
     */
    private TipOverlayView overlayView;

    public static TipOverlayManager getInstance() {
        if (instance == null) {
            instance = new TipOverlayManager();
        }
        return instance;
    }

    private static class TipOverlayView extends LifecyclerFrameLayout {

        private HomeKeyReceiver homeKeyReceiver;

        private ViewAccessibilityTipBinding binding;

        public TipOverlayView(@NonNull Context context, int type) {
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToParent is true, so the layout becomes this frame's child.
            binding = DataBindingUtil.inflate(inflater, R.layout.view_accessibility_tip, this, true);
            if (type == TYPE_4) {
                // TYPE_4 replaces the description with a string formatted with the app name.
                binding.tvDesc.setText(context.getString(R.string.txt_authority_systemcache, context.getString(R.string.app_name)));
            }

            binding.btnOk.setOnClickListener(v -> onCloseClick(v));
        }

        private void onCloseClick(View v) {
            TipOverlayManager.getInstance().remove(getContext());
        }

        /**
         * Copies the finger's alpha to the app name and the switch on each frame, so all three
         * fade together; onFadeOutUpdate does the same.
         */
        private void onFadeInUpdate(View target) {
            binding.tvAppName.setAlpha(target.getAlpha());
            binding.switchCompat.setAlpha(target.getAlpha());
        }

        private void onFadeOutUpdate(View target){
            binding.tvAppName.setAlpha(target.getAlpha());
            binding.switchCompat.setAlpha(target.getAlpha());
        }

        private void playFadeOut(){
            // The switch is checked before the fade. After a 300 ms delay the finger fades out
            // over 500 ms, and the end action restarts the loop.
            binding.switchCompat.setChecked(true);
            TipOverlayView self = this;
            ViewCompat.animate(binding.imgFinger).setDuration(500).setUpdateListener(this::onFadeOutUpdate).alpha(0).withEndAction(()->{self.resetAndAnimateIn();}).setStartDelay(300).start();
        }

        private void playSlideOut(){
            // The gap between the left edges of the switch and the finger, so the finger slides
            // onto the switch over 1000 ms and then playFadeOut runs.
            int slideWidth = binding.switchCompat.getLeft() - binding.imgFinger.getLeft();
            ViewCompat.animate(binding.imgFinger)
                    .translationX(slideWidth)
                    .setDuration(1000)
                    .withEndAction(()->{this.playFadeOut();}).start();
        }

        private void registerHomeKeyReceiver(){
            // Registers at most one receiver per view across repeated attaches; a registration
            // failure is printed.
            if(homeKeyReceiver != null){
                return;
            }
            try {
                homeKeyReceiver = new HomeKeyReceiver();
                IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                getContext().registerReceiver(homeKeyReceiver, mFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void resetAndAnimateIn(){
            // Cancels any running step and resets alpha, translation and the switch, so a restart
            // from attach or from playFadeOut begins from the same state. It then fades the finger
            // in over 500 ms and chains playSlideOut.
            ViewCompat.animate(binding.imgFinger).cancel();
            binding.imgFinger.setAlpha(0);
            binding.tvAppName.setAlpha(0);
            binding.switchCompat.setAlpha(0);
            binding.imgFinger.setTranslationX(0);
            binding.switchCompat.setChecked(false);
            ViewCompat.animate(binding.imgFinger)
                    .alpha(1)
                    .setDuration(500)
                    .setUpdateListener(this::onFadeInUpdate)
                    .withEndAction(()->{this.playSlideOut();})
                    .start();
        }

        private void cancelAnimations(){
            // Cancelling the finger's animator ends the loop, because each step starts from the
            // previous step's withEndAction, which does not run on cancel.
            ViewCompat.animate(binding.imgFinger).cancel();
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Fires on both the down and up events of the back key; the second remove finds no
            // held view and returns. The event is consumed.
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                TipOverlayManager.getInstance().remove(getContext());
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // The loop and the receiver start each time the view is attached.
            this.resetAndAnimateIn();
            registerHomeKeyReceiver();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            cancelAnimations();
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; that exception is printed and ignored.
                getContext().unregisterReceiver(homeKeyReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static class HomeKeyReceiver extends BroadcastReceiver {
            private final String reasonKey = "reason";
            private final String homeKeyValue = "homekey";
            private final String recentAppsValue = "recentapps";

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the home-key and recent-apps reasons remove the overlay, and a broadcast
                // without a reason is ignored; removal goes through the application instance
                // instead of the receiver's context.
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                    String reason = intent.getStringExtra(reasonKey);
                    if (reason == null) {
                        return;
                    }
                    if (reason.equals(recentAppsValue) || reason.equals(homeKeyValue)) {
                        TipOverlayManager.getInstance().remove(App.getInstance());
                    }
                }
            }
        }
    }

    public boolean isShowing(){
        try {
            // Counts as showing only when a view is held, has a parent and is attached to a
            // window; any exception counts as not showing.
            if(overlayView == null){
                return false;
            }

            if(overlayView.getParent() == null){
                return false;
            }

            return ViewCompat.isAttachedToWindow(overlayView);

        } catch (Exception e){
        }
        return false;
    }

    public void remove(Context context){
        // A null context falls back to the application instance to reach the WindowManager.
        if(context == null){
            context = App.getInstance();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(windowManager == null){
            return;
        }

        if(overlayView == null){
            return;
        }
        try {
            // If removeView throws, onDestroyLifecycle is skipped too, but the field is still
            // cleared below, so a later show adds a fresh view.
            windowManager.removeView(overlayView);
            overlayView.onDestroyLifecycle();
        } catch (Exception e){
            e.printStackTrace();
        }

        overlayView = null;
    }

    public void show(Context context, int type) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            WindowManager.LayoutParams overlayLayoutParams = new WindowManager.LayoutParams();
            // Portrait, RGBA_8888, full screen with no layout limits, and not touch-modal, so
            // touches outside the window go to the windows behind it.
            overlayLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            overlayLayoutParams.format = PixelFormat.RGBA_8888;
            overlayLayoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            // The window type depends on the API level: TYPE_APPLICATION_OVERLAY from 26,
            // TYPE_PHONE on 25, TYPE_TOAST on 23–24 and TYPE_SYSTEM_ALERT below 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                overlayLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                overlayLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                overlayLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                overlayLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            overlayLayoutParams.windowAnimations = 0;


            // A call while a view is held does nothing, so the first call's type stays; the params
            // above are built either way.
            if (overlayView != null) {
                return;
            }

            overlayView = new TipOverlayView(context, type);
            // -1 is MATCH_PARENT for both width and height.
            overlayView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            try {
                // If the window cannot be added, the field is reset so a later show can retry, and
                // the rethrown exception is printed by the outer handler.
                windowManager.addView(overlayView, overlayLayoutParams);
            } catch (RuntimeException e) {
                overlayView = null;
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
