package com.vellaria.cleaner.booster.executor;

import f.a.j0;

/**
 * Implementations choose which scheduler callers run their work on.
 */
public interface SchedulerProvider {

    j0 getScheduler();
}
