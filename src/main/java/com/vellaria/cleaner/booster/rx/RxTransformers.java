/*
 * Supplies reusable Rx transformers that pick the thread an Observable subscribes on and move
 * every emission to the Android main thread, for use with compose.
 */
package com.vellaria.cleaner.booster.rx;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Each transformer is one shared, stateless static lambda, handed out under an unchecked cast so
 * any element type can use it. All end with the same observeOn(AndroidSchedulers.mainThread()) step, and MAIN_ONLY applies only
 * that step.
 */
public class RxTransformers {

    /**
     * Subscription work runs on the io pool, which adds threads as needed for blocking work such
     * as disk or network access.
     */
    private static final ObservableTransformer IO_TO_MAIN = (ObservableTransformer<Object, Object>) upstream ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    private static final ObservableTransformer COMPUTATION_TO_MAIN = (ObservableTransformer<Object, Object>) upstream ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    /**
     * Every subscription starts a fresh thread of its own.
     */
    private static final ObservableTransformer NEW_THREAD_TO_MAIN = (ObservableTransformer<Object, Object>) upstream ->
            upstream.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());

    /**
     * trampoline runs the subscription on the subscribing thread, queued behind work already
     * running there, so only delivery changes thread.
     */
    private static final ObservableTransformer TRAMPOLINE_TO_MAIN = (ObservableTransformer<Object, Object>) upstream ->
            upstream.subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread());

    private static final ObservableTransformer MAIN_ONLY = (ObservableTransformer<Object, Object>) upstream ->
            upstream.observeOn(AndroidSchedulers.mainThread());

    /**
     * T is inferred at the call site, so one shared instance serves every element type; the
     * unchecked cast holds because no transformer changes the values it passes through.
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return IO_TO_MAIN;
    }

    public static <T> ObservableTransformer<T, T> computationToMain() {
        return COMPUTATION_TO_MAIN;
    }

    public static <T> ObservableTransformer<T, T> newThreadToMain() {
        return NEW_THREAD_TO_MAIN;
    }

    public static <T> ObservableTransformer<T, T> trampolineToMain() {
        return TRAMPOLINE_TO_MAIN;
    }

    public static <T> ObservableTransformer<T, T> mainOnly() {
        return MAIN_ONLY;
    }
}
