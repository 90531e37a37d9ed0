package com.vellaria.cleaner.booster.rx;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Holds the newest upstream value and passes it to subject only while owner is at least STARTED.
 * All state is read and written on the main thread without locking.
 */
public final class Live<T> implements ObservableTransformer<T, T>, LifecycleObserver {

    private static final String TAG = "Live";

    /**
     * Throws IllegalStateException off the main thread. Every dispatch and every apply call goes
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
    public static <T> ObservableTransformer<T, T> of(LifecycleOwner owner) {
        return new Live<>(owner);
    }

    static boolean isStarted(Lifecycle.State state) {
        return state.isAtLeast(Lifecycle.State.STARTED);
    }


    static boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private final PublishSubject<T> subject = PublishSubject.create();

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

    @MainThread
    @Override
    public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        // An owner that is already DESTROYED gets an empty observable.
        checkMainThread();
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return Observable.empty();
        }

        // Observe the lifecycle of owner.
        owner.getLifecycle().addObserver(this);

        // Subscribe the upstream observable, when new values arriving,
        // push those values to the subject.
        upstreamDisposable = upstream.subscribe(this::dispatchValue, this::dispatchError, this::dispatchComplete);

        // Expose the subject to downstream observers.
        return subject.doOnDispose(upstreamDisposable::dispose);
    }

    private final LifecycleOwner owner;

    private Live(LifecycleOwner owner) {
        // Store the lifecycle owner.
        this.owner = owner;
    }

    private int latestVersion = -1;
    private int dispatchedVersion = -1;
    private T latestValue;
    private Disposable upstreamDisposable;

    // Whether the owner is at least STARTED.
    private boolean active;

    // Post the value to the public observable.
    void dispatch() {
        // The dispatchedVersion < latestVersion check sends each value at most once, even across
        // repeated start events.
        if (active && isStarted(owner.getLifecycle().getCurrentState()) && dispatchedVersion < latestVersion) {
            dispatchedVersion = latestVersion;

            // If the upstreamDisposable has already been hang up, just do nothing.
            if (upstreamDisposable != null && !upstreamDisposable.isDisposed()) {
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
            if (upstreamDisposable != null && !upstreamDisposable.isDisposed()) {
                upstreamDisposable.dispose();
            }
            owner.getLifecycle().removeObserver(this);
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
