package com.vellaria.cleaner.booster.util;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (one shared main-Looper Handler) or on one background thread.
 * post/runOnMainThread and postDelayed/runDelayed/schedule are the same calls under the names the
 * callers use; execute and runAsync both go to the background executor.
 */
public class TaskScheduler {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskScheduler() {
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        execute(runnable);
    }

    /**
     * Adds the handler to the main Looper's queue; a failure is only logged.
     */
    public static void safeAddIdleHandler(MessageQueue.IdleHandler idleHandler) {
        try {
            Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
