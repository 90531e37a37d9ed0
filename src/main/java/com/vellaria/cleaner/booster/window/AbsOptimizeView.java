/*
 * Base for the full-screen optimize overlays. It keeps the window immersive by applying the same
 * hide-system-bars flags whenever the system UI visibility changes and whenever the window gains
 * focus, and it drops that listener on detach. Subclasses drive their animation through start and
 * stop, and can show the package being handled through showCurrentPackage; the lifecycle comes
 * from LifecyclerFrameLayout.
 */
package com.vellaria.cleaner.booster.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.cleaner.booster.view.livedata.LifecyclerFrameLayout;

import java.util.List;

public abstract class AbsOptimizeView extends LifecyclerFrameLayout {

    public AbsOptimizeView(@NonNull Context context) {
        this(context, null);
    }

    public AbsOptimizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsOptimizeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered in the constructor, so it works from creation; it is cleared on detach and
        // not registered again if the view is attached again.
        registerUiVisibilityListener();
    }

    private void registerUiVisibilityListener() {
        setOnSystemUiVisibilityChangeListener(visibility -> onSystemUiVisibilityChange(visibility));
    }

    private void onSystemUiVisibilityChange(int visibility) {
        // The reported visibility is ignored: any change, such as bars shown by a user swipe,
        // applies the full set of hiding flags again.
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        );
    }

    private void clearUiVisibilityListener() {
        setOnSystemUiVisibilityChangeListener(null);
    }

    /**
     * In each subclass shown, stop ends by asking OptimizeOverlayManager to remove the overlay,
     * either at once or after a delay or an animation; CleanOptimizeView does so only while the
     * view is attached.
     */
    public abstract void stop();

    /**
     * The package list may be ignored; BoostOptimizeView and CoolerOptimizeView never read it.
     */
    public abstract void start(List<String> pkgs);

    @Deprecated
    public void onPackageScanned(String pkg) {

    }

    /**
     * No-op by default; of the subclasses shown, only CleanOptimizeView displays the name.
     */
    public void showCurrentPackage(String pkg) {

    }

    @Override
    public void onDestroyLifecycle() {
        super.onDestroyLifecycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearUiVisibilityListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus, for example after a dialog closes, applies the same flags as the
        // visibility listener.
        if (hasWindowFocus) {
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            );
        }
    }
}
