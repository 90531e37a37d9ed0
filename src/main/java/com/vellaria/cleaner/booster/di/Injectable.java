package com.vellaria.cleaner.booster.di;

/**
 * Marks a fragment whose @Inject fields App fills, through AndroidSupportInjection, when the
 * fragment attaches to an activity that holds a fragment injector.
 */
public interface Injectable {
}
