/*
 * Creates a new NetworkStatsUseCase on every get() from five providers and stores no instance
 * itself. Whether the app, cache, mapper, executor and scheduler are shared between use cases
 * depends only on those providers.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapper;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatsUseCaseFactory implements Factory<NetworkStatsUseCase> {
    private final Provider<App> appProvider;
    private final Provider<AppInfoCache> appInfoCacheProvider;
    private final Provider<InstalledAppMapper> mapperProvider;
    private final Provider<BoosterExecutor> threadExecutorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    /**
     * Saves the providers unresolved; lookup is deferred until an instance is requested.
     */
    public NetworkStatsUseCaseFactory(Provider<App> appProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<InstalledAppMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        this.appProvider = appProvider;
        this.appInfoCacheProvider = appInfoCacheProvider;
        this.mapperProvider = mapperProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Static wrapper around the constructor for generated wiring; it adds no behaviour.
     */
    public static NetworkStatsUseCaseFactory create(Provider<App> appProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<InstalledAppMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new NetworkStatsUseCaseFactory(appProvider, appInfoCacheProvider, mapperProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public NetworkStatsUseCase get() {
        // Routes through provideInstance so that both paths build the use case the same way.
        return provideInstance(appProvider, appInfoCacheProvider, mapperProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Resolves each provider exactly once per call, in the order app, cache, mapper, executor,
     * scheduler, and passes the values in that order to the constructor. An exception from any
     * provider stops construction.
     */
    public static NetworkStatsUseCase provideInstance(Provider<App> appProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<InstalledAppMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new NetworkStatsUseCase(appProvider.get(), appInfoCacheProvider.get(), mapperProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Passes already-resolved values to the package-private constructor without touching any
     * provider.
     */
    public static NetworkStatsUseCase newInstance(App app, AppInfoCache appInfoCache, InstalledAppMapper mapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        return new NetworkStatsUseCase(app, appInfoCache, mapper, threadExecutor, postExecutionThread);
    }
}
