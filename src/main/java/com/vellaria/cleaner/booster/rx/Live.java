package com.vellaria.cleaner.booster.rx;

import android.os.Looper;

import androidx.annotation.l0;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import f.a.b0;
import f.a.g0;
import f.a.g1.e_2;
import f.a.h0;
import f.a.t0.f_2;
import f.a.u0.c_2;

/**
 * Holds the newest upstream value and passes it to subject only while owner is at least STARTED.
 * All state is read and written on the main thread without locking.
 */
public final class Live<T> implements h0<T, T>, LifecycleObserver {

    private static final String TAG = "Live";

    /**
     * Throws IllegalStateException off the main thread. Every dispatch and every b call goes
     * through here, which keeps the unsynchronized fields consistent.
     */
    @SuppressWarnings("ConstantConditions")
    private void checkMainThread() {
        if (isOnMainThread()) {
            return;
        }

        throw new IllegalStateException("You should not use the Live Transformer at a background thread.");
    }

    /**
     * Each call builds a new instance with its own version counters and disposable, so use one per
     * stream.
     */
    public static <T> h0<T, T> of(LifecycleOwner owner) {
        return new Live<>(owner);
    }

    static boolean isStarted(Lifecycle.State state) {
        return state.isAtLeast(Lifecycle.State.STARTED);
    }


    static boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private final e_2<T> subject = e_2.l8();

    private void dispatchValue(Object t) throws Exception {
        checkMainThread();
        // Only the newest value is kept. Example: three values while stopped move latestVersion
        // from -1 to 2, and on start a single onNext delivers the third value.
        latestVersion++;
        latestValue = (T) t;
        dispatch();
    }

    /**
     * Errors and completion reach subject at once, whether or not the owner is started.
     */
    private void dispatchError(Throwable t) throws Exception {
        checkMainThread();
        subject.onError(t);
    }

    private void dispatchComplete() throws Exception {
        checkMainThread();
        subject.onComplete();
    }

    @l0
    @Override
    public g0<T> b(@f_2 b0<T> upstream) {
        // An owner that is already DESTROYED gets an empty observable.
        checkMainThread();
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return b0.b2();
        }

        // Observe the lifecycle of owner.
        owner.getLifecycle().a(this);

        // Subscribe the upstream observable, when new values arriving,
        // push those values to the subject.
        upstreamDisposable = upstream.D5(this::dispatchValue, this::dispatchError, this::dispatchComplete);

        // Expose the subject to downstream observers.
        return subject.P1(upstreamDisposable::h);
    }

    private final LifecycleOwner owner;

    private Live(LifecycleOwner owner) {
        // Store the lifecycle owner.
        this.owner = owner;
    }

    private int latestVersion = -1;
    private int dispatchedVersion = -1;
    private T latestValue;
    private c_2 upstreamDisposable;

    // Whether the owner is at least STARTED.
    private boolean active;

    // Post the value to the public observable.
    void dispatch() {
        // The dispatchedVersion < latestVersion check sends each value at most once, even across
        // repeated start events.
        if (active && isStarted(owner.getLifecycle().getCurrentState()) && dispatchedVersion < latestVersion) {
            dispatchedVersion = latestVersion;

            // If the upstreamDisposable has already been hang up, just do nothing.
            if (upstreamDisposable != null && !upstreamDisposable.b()) {
                subject.onNext(latestValue);
            }
        }
    }

    // Receive the lifecycle events.
    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onStateChange() {
        // When owner is DESTROYED, hang up the upstream connection and stop observing the lifecycle.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            if (upstreamDisposable != null && !upstreamDisposable.b()) {
                upstreamDisposable.h();
            }
            owner.getLifecycle().c(this);
            return;
        }

        // For other lifecycle events, set the active state.
        setActive(isStarted(owner.getLifecycle().getCurrentState()));
    }

    /**
     * Becoming active flushes a value that arrived while inactive. Repeated calls with the same
     * state do nothing.
     */
    void setActive(boolean active1) {
        if (active1 == active) {
            return;
        }

        active = active1;
        dispatch();
    }
}
