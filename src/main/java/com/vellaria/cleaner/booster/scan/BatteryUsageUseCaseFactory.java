/*
 * Creates a new BatteryUsageUseCase on every get() from five providers and keeps no cache of its
 * own. Sharing of the app, cache, mapper, executor and scheduler depends only on how those
 * providers are scoped.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.model.mapper.BatteryUsageMapper;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryUsageUseCaseFactory implements Factory<BatteryUsageUseCase> {
    private final Provider<App> appProvider;
    private final Provider<AppInfoCache> appInfoCacheProvider;
    private final Provider<BatteryUsageMapper> mapperProvider;
    private final Provider<BoosterExecutor> threadExecutorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    /**
     * Holds the providers without calling them, so dependencies are resolved only when an instance
     * is requested.
     */
    public BatteryUsageUseCaseFactory(Provider<App> appProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<BatteryUsageMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        this.appProvider = appProvider;
        this.appInfoCacheProvider = appInfoCacheProvider;
        this.mapperProvider = mapperProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Static wrapper around the constructor for wiring code; it does nothing beyond calling it.
     */
    public static BatteryUsageUseCaseFactory create(Provider<App> appProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<BatteryUsageMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new BatteryUsageUseCaseFactory(appProvider, appInfoCacheProvider, mapperProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public BatteryUsageUseCase get() {
        // Delegates to provideInstance so that both entry points construct the use case the same
        // way.
        return provideInstance(appProvider, appInfoCacheProvider, mapperProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Resolves each provider exactly once per call, in the order app, cache, mapper, executor,
     * scheduler, and passes the values in that order. An exception from any provider stops
     * construction.
     */
    public static BatteryUsageUseCase provideInstance(Provider<App> appProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<BatteryUsageMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new BatteryUsageUseCase(appProvider.get(), appInfoCacheProvider.get(), mapperProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Takes already-resolved values and calls the package-private constructor directly, without
     * going through any provider.
     */
    public static BatteryUsageUseCase newInstance(App app, AppInfoCache appInfoCache, BatteryUsageMapper mapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        return new BatteryUsageUseCase(app, appInfoCache, mapper, threadExecutor, postExecutionThread);
    }
}
