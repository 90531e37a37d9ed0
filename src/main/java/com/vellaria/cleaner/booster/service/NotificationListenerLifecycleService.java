/*
 * Adapts NotificationListenerService to AndroidX Lifecycle so that subclasses are LifecycleOwners.
 * Each callback tells ServiceLifecycleDispatcher before calling super, and the dispatcher moves
 * the lifecycle through create, start and destroy.
 */
package com.vellaria.cleaner.booster.service;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class NotificationListenerLifecycleService extends NotificationListenerService
        implements LifecycleOwner

{

    private final ServiceLifecycleDispatcher dispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle getLifecycle() {
        return dispatcher.getLifecycle();
    }

    @CallSuper
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        dispatcher.onServicePreSuperOnBind();
        return super.onBind(intent);
    }

    @CallSuper
    @Override
    public void onCreate() {
        dispatcher.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        dispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    /**
     * No dispatch here: the base onStartCommand calls onStart, which dispatches ON_START.
     */
    @CallSuper
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @CallSuper
    @Override
    public void onStart(Intent intent, int startId) {
        dispatcher.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }
}
