/*
 * A FrameLayout that serves as its own LifecycleOwner, turning view events into lifecycle events:
 * building it requests ON_CREATE, attaching requests ON_START and detaching requests ON_STOP.
 * Detaching never destroys the lifecycle; only an explicit onDestroyLifecycle call sends ON_STOP
 * and then ON_DESTROY.
 */
package com.vellaria.cleaner.booster.view.livedata;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class LifecyclerFrameLayout extends FrameLayout implements LifecycleOwner {
    /**
     * Field initializers run before the constructor body, so the dispatcher already exists when
     * the constructor calls onCreate.
     */
    private final LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher(this);

    public LifecyclerFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public LifecyclerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifecyclerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ON_CREATE is posted rather than delivered at once; it reaches the registry when the
        // Handler runs it, or earlier if another event is dispatched first.
        lifecycleDispatcher.onCreate();
    }

    public void onDestroyLifecycle() {
        lifecycleDispatcher.onDestroy();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleDispatcher.getLifecycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycleDispatcher.onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifecycleDispatcher.onStop();
    }
}
