/*
 * Bridges lifecycle callbacks to Live by calling onStateChange for every event delivered with
 * onAny set.
 */
package com.vellaria.cleaner.booster.rx;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Live_LifecycleAdapter implements GeneratedAdapter {
    final Live liveReceiver;

    Live_LifecycleAdapter(Live receiver) {
        this.liveReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // With a logger present, the call runs only if the logger approves it, so
            // onStateChange runs once per event.
            if (!hasLogger || logger.approveCall("onStateChange", 1)) {
                this.liveReceiver.onStateChange();
            }
        }
    }
}
