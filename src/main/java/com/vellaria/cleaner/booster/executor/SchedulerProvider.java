/*
 * Supplies an RxJava Scheduler to code that needs one.
 */
package com.vellaria.cleaner.booster.executor;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler getScheduler();
}
