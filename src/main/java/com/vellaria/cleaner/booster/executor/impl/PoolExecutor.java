/*
 * Runs submitted tasks on one shared thread pool, built once in the constructor of this singleton,
 * with each thread named from a running counter.
 */
package com.vellaria.cleaner.booster.executor.impl;

import androidx.annotation.NonNull;

import com.vellaria.cleaner.booster.executor.BoosterExecutor;

import javax.inject.Inject;
import javax.inject.Singleton;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Singleton
public class PoolExecutor implements BoosterExecutor {


    private final ThreadPoolExecutor threadPool;


    @Inject
    PoolExecutor(){

        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds threads beyond the 3 core
        // threads only when the queue is full, which never happens, so at most 3 threads run and
        // extra tasks wait in arrival order.
        threadPool = new ThreadPoolExecutor(3,5,10, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),new NamedThreadFactory());
    }



    @Override
    public void execute(@NonNull Runnable command) {
        threadPool.execute(command);
    }


    private static class NamedThreadFactory implements ThreadFactory {
        private int threadCount = 0;

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Names the threads android_0, android_1 and so on, counting per factory instance.
            return new Thread(r,"android_"+(threadCount++));

        }
    }
}
