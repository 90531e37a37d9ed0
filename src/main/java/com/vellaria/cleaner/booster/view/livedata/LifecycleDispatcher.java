/*
 * Feeds lifecycle events into a LifecycleRegistry through a Handler bound to the Looper of the
 * thread that builds it, posting each event at the front of that queue. Before a new event is
 * posted, the last posted one is run at once if it has not run yet, so the registry gets events in
 * the order they were asked for, even when several come before the Handler gets a turn. Each
 * DispatchRunnable acts at most once, so the copy still sitting in the queue does nothing when it
 * later runs.
 */
package com.vellaria.cleaner.booster.view.livedata;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleDispatcher {
    private final LifecycleRegistry registry;
    private final Handler handler;
    /**
     * The last posted event; it may have run already, which its own dispatched flag records.
     */
    private DispatchRunnable pendingRunnable;

    public LifecycleDispatcher(@NonNull LifecycleOwner provider) {
        this.registry = new LifecycleRegistry(provider);
        this.handler = new Handler();
    }

    /**
     * Running the pending event here keeps the order: onDestroy posts ON_STOP and then ON_DESTROY,
     * and both are posted at the front, so without this flush ON_DESTROY would run before ON_STOP.
     */
    private void dispatch(Lifecycle.Event state) {
        if (pendingRunnable != null) {
            pendingRunnable.run();
        }
        pendingRunnable = new DispatchRunnable(registry, state);
        handler.postAtFrontOfQueue(pendingRunnable);
    }

    public Lifecycle getLifecycle() {
        return registry;
    }

    public void onStart() {
        dispatch(Lifecycle.Event.ON_START);
    }

    public void onCreate() {
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    public void onStop() {
        dispatch(Lifecycle.Event.ON_STOP);
    }

    public void onDestroy() {
        // The ON_STOP posted here is run at once by the next dispatch call, so the registry sees
        // ON_STOP and then ON_DESTROY, in that order.
        dispatch(Lifecycle.Event.ON_STOP);
        dispatch(Lifecycle.Event.ON_DESTROY);
    }

    static class DispatchRunnable implements Runnable {
        private final LifecycleRegistry registry;
        final Lifecycle.Event event;
        private boolean dispatched = false;

        DispatchRunnable(@NonNull LifecycleRegistry registry, Lifecycle.Event event1) {
            this.registry = registry;
            this.event = event1;
        }

        @Override
        public void run() {
            // Guards against a second delivery, since a runnable can run both early from dispatch
            // and later from the Handler queue.
            if (!dispatched) {
                registry.handleLifecycleEvent(event);
                this.dispatched = true;
            }
        }
    }
}
