/*
 * Singleton SchedulerProvider whose getScheduler always returns RxAndroid's main-thread scheduler,
 * so work scheduled through it runs on the Android main looper.
 */
package com.vellaria.cleaner.booster.executor.impl;

import com.vellaria.cleaner.booster.executor.SchedulerProvider;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SchedulerProviderImpl implements SchedulerProvider {

    @Inject
    SchedulerProviderImpl() {

    }

    @Override
    public Scheduler getScheduler(){
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
