/*
 * Produces a new InstalledAppsUseCase on every get() from six providers and keeps nothing between
 * calls. Because the use case reads the saved selection from AppSettings in its constructor, each
 * instance starts from the selection stored at the time it is created.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.Context;

import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapper;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstalledAppsUseCaseFactory implements Factory<InstalledAppsUseCase> {
    private final Provider<Context> contextProvider;
    private final Provider<InstalledAppMapper> mapperProvider;
    private final Provider<BoosterExecutor> threadExecutorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;
    private final Provider<AppInfoCache> appInfoCacheProvider;
    private final Provider<AppSettings> appSettingsProvider;


    /**
     * Only keeps the providers. Note the argument order here (context, mapper, executor,
     * scheduler, cache, settings), which differs from the order in the other scan factories.
     */
    public InstalledAppsUseCaseFactory(Provider<Context> contextProvider, Provider<InstalledAppMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<AppSettings> appSettingsProvider) {
        this.contextProvider = contextProvider;
        this.mapperProvider = mapperProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.appInfoCacheProvider = appInfoCacheProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    /**
     * Static route to the constructor for wiring code, taking the same six providers in the same
     * order.
     */
    public static InstalledAppsUseCaseFactory create(Provider<Context> contextProvider, Provider<InstalledAppMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<AppSettings> appSettingsProvider) {
        return new InstalledAppsUseCaseFactory(contextProvider, mapperProvider, threadExecutorProvider, postExecutionThreadProvider, appInfoCacheProvider, appSettingsProvider);
    }

    @Override
    public InstalledAppsUseCase get() {
        // Delegates to provideInstance, so each call resolves all six providers again and returns
        // a distinct instance.
        return provideInstance(contextProvider, mapperProvider, threadExecutorProvider, postExecutionThreadProvider, appInfoCacheProvider, appSettingsProvider);
    }

    /**
     * Calls get() on each provider once, in constructor order. A failing provider prevents
     * construction, and the settings provider is reached last.
     */
    public static InstalledAppsUseCase provideInstance(Provider<Context> contextProvider, Provider<InstalledAppMapper> mapperProvider, Provider<BoosterExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider, Provider<AppInfoCache> appInfoCacheProvider, Provider<AppSettings> appSettingsProvider) {
        return new InstalledAppsUseCase(contextProvider.get(), mapperProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), appInfoCacheProvider.get(), appSettingsProvider.get());
    }

    /**
     * Builds the use case from values already in hand; the AppSettings given here is read
     * immediately for its saved selection.
     */
    public static InstalledAppsUseCase newInstance(Context context, InstalledAppMapper mapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread, AppInfoCache appInfoCache, AppSettings appSettings) {
        return new InstalledAppsUseCase(context, mapper, threadExecutor, postExecutionThread, appInfoCache, appSettings);
    }
}
