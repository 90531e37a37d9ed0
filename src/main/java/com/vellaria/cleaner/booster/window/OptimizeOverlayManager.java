/*
 * Shows a full-screen overlay window on top of other apps while an optimization runs, and keeps
 * one AbsOptimizeView at a time in a lazily created singleton. showWithJunkSize removes any
 * current view, builds one for the chosen optimize type, adds it through the WindowManager and
 * starts it with the package list. updatePackage and updatePackageLegacy then pass progress to it,
 * but only while it is attached. closeAppDetail broadcasts a close request to the app's own
 * package and stops the view, and removeView detaches and destroys it. All callers share the
 * single view field, so each show replaces whatever was shown before.
 */
package com.vellaria.cleaner.booster.window;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.vellaria.cleaner.booster.App;

import java.util.List;

public final class OptimizeOverlayManager {

    private static OptimizeOverlayManager sInstance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static OptimizeOverlayManager getInstance() {
        if (sInstance == null) {
            sInstance = new OptimizeOverlayManager();
        }
        return sInstance;
    }

    /**
     * The one overlay view; it is null when nothing has been shown or after removeView has run.
     */
    private AbsOptimizeView view;

    /**
     * Needs both a parent and window attachment; a view still held in the field after leaving the
     * window reports false, so callers skip forwarding to it.
     */
    public boolean isViewAttached() {
        try {
            if (view == null) {
                return false;
            } else if (view.getParent() == null){
                return false;
            } else {
                return ViewCompat.isAttachedToWindow(view);
            }
        } catch (Exception e) {
            // treated as not attached
        }
        return false;
    }

    public void closeAppDetail() {
        // Limiting the broadcast to the app's own package keeps it from reaching receivers in
        // other apps; the view is stopped afterwards only if it is still on screen.
        Intent smallIntent = new Intent("com.vellaria.cleaner.AppAccessibilityService.ACTION_CLOSE_APP_DETAIL");
        smallIntent.setPackage("com.vellaria.cleaner");
        App.getInstance().sendBroadcast(smallIntent);

        if (isViewAttached()) {
            view.stop();
        }
    }

    public void removeView(Context context) {
        // A null context falls back to the application instance, because removal only needs some
        // context to reach the window service.
        if (context == null) {
            context = App.getInstance();
        }

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }

        // The field is cleared even when removal throws, so the next show builds a new view
        // instead of reusing one in an unknown state; onDestroyLifecycle runs only after a
        // successful removal.
        if (view != null) {
            try {
                windowManager.removeView(view);
                view.onDestroyLifecycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            view = null;
        }
    }

    /**
     * Same as showWithJunkSize with a junk size of 0; only the clean view receives that value.
     */
    public void show(final Context context, @OptimizeType int type, final List<String> packages) {
        showWithJunkSize(context, type, packages, 0);
    }

    public void showWithJunkSize(final Context context, @OptimizeType int type,
                                 final List<String> packages, long junkSize) {
        try {
            // Removing first keeps at most one overlay in the window; removeView normally nulls
            // the field, so the check below builds a view of the requested type rather than
            // reusing the old one.
            removeView(context);
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // NOT_FOCUSABLE leaves key input and the keyboard with the app underneath, and
            // NOT_TOUCH_MODAL lets touches outside the window's bounds reach it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            }
            // Android 8.0 and later accept only TYPE_APPLICATION_OVERLAY for overlays drawn by
            // apps; lower levels get an older type picked by API level, e.g. level 24 gets
            // TYPE_TOAST and level 25 gets TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            if (view == null) {
                view = createView(context, type, junkSize);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

            }

            // If adding fails, for example because the overlay permission is missing, the catch
            // below logs it; the new view stays in the field but isViewAttached reports it
            // unattached.
            windowManager.addView(view, layoutParams);

            view.start(packages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void updatePackageLegacy(String packageName) {
        // Progress for a view that is not attached is dropped, not queued.
        if (isViewAttached()) {
            view.onPackageScanned(packageName);
        }
    }

    public void updatePackage(String packageName) {
        if (isViewAttached()) {
            view.showCurrentPackage(packageName);
        }
    }

    /**
     * Maps the int type to a view subclass; only the clean view takes the junk size, and any value
     * outside the four constants also yields a clean view.
     */
    private AbsOptimizeView createView(Context context, @OptimizeType int type, long junkSize) {
        switch (type) {
            case OptimizeType.BOOST:
                return new BoostOptimizeView(context);
            case OptimizeType.COOLER:
                return new CoolerOptimizeView(context);
            case OptimizeType.BATTERY:
                return new BatteryOptimizeView(context);
            case OptimizeType.CLEAN:
                return new CleanOptimizeView(context, junkSize);
            default:
                return new CleanOptimizeView(context, junkSize);
        }
    }

    /**
     * Plain int constants used as a marker annotation on type parameters; the annotation does not
     * itself restrict callers to these values.
     */
    public @interface OptimizeType {
        int BATTERY = 0;
        int COOLER = 1;
        int BOOST = 2;
        int CLEAN = 3;
    }
}
