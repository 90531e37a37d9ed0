package com.vellaria.cleaner.booster.rx;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * An observer for a loading task, in task terms: onPreExecute when subscribed, onItemsLoaded for
 * each emitted result, onPostExecute when the task ends. An error is logged and also ends the
 * task, so the caller's finish step still runs.
 */
public abstract class TaskSubscriber<T> extends DisposableObserver<T> {

    private static final String TAG = "TaskSubscriber";

    protected void onPreExecute() {
    }

    protected abstract void onItemsLoaded(T items);

    protected void onPostExecute() {
    }

    @Override
    protected final void onStart() {
        onPreExecute();
    }

    @Override
    public final void onNext(T t) {
        onItemsLoaded(t);
    }

    @Override
    public final void onError(Throwable e) {
        Log.e(TAG, "task failed", e);
        onPostExecute();
    }

    @Override
    public final void onComplete() {
        onPostExecute();
    }
}
