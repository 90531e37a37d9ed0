/*
 * Builds RunningAppsLoader objects for the dependency-injection graph from five providers, one per
 * constructor argument of the loader, with one static path that still resolves providers and one
 * that takes finished values.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.mapper.RunningAppMapper;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RunningAppsLoader on every get(). This factory caches nothing, so whether dependencies
 * are shared is decided by the providers passed in.
 */
public final class AppUsageUseCaseFactory implements Factory<RunningAppsLoader> {
    private final Provider<App> appProvider;
    private final Provider<AppInfoCache> appInfoCacheProvider;
    private final Provider<RunningAppMapper> mapperProvider;
    private final Provider<BoosterExecutor> threadExecutorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    /**
     * Only stores the providers. No dependency is looked up here, so an unavailable dependency
     * surfaces on get(), not when the factory is created.
     */
    public AppUsageUseCaseFactory(Provider<App> appProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<RunningAppMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        this.appProvider = appProvider;
        this.appInfoCacheProvider = appInfoCacheProvider;
        this.mapperProvider = mapperProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Static counterpart of the constructor that generated wiring code can call without naming the
     * constructor; the result behaves the same as new.
     */
    public static AppUsageUseCaseFactory create(Provider<App> appProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<RunningAppMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new AppUsageUseCaseFactory(appProvider, appInfoCacheProvider, mapperProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public RunningAppsLoader get() {
        // Delegates to provideInstance, so the instance path and the static path build loaders in
        // the same way.
        return provideInstance(appProvider, appInfoCacheProvider, mapperProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Calls get() on each provider once per invocation, in the order app, cache, mapper, executor,
     * scheduler, and passes the results in that order. If one provider throws, no loader is built
     * and the later providers are not called. The BoosterExecutor and SchedulerProvider values go
     * fourth and fifth, whatever their parameter names suggest.
     */
    public static RunningAppsLoader provideInstance(Provider<App> appProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<RunningAppMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new RunningAppsLoader(appProvider.get(), appInfoCacheProvider.get(), mapperProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * For callers that already hold resolved values: skips the providers and passes the arguments
     * straight to the constructor in the order given.
     */
    public static RunningAppsLoader newInstance(App app, AppInfoCache appInfoCache, RunningAppMapper mapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        return new RunningAppsLoader(app, appInfoCache, mapper, threadExecutor, postExecutionThread);
    }
}
