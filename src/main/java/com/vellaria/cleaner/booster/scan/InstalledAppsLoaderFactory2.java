/*
 * Supplies InstalledAppsLoader2 instances to dependency injection, holding one provider per
 * constructor argument. Each get() call asks every provider for a value and builds a new loader,
 * so the factory keeps no loader between calls. The static methods build a loader either from
 * providers or from ready values.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapper;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstalledAppsLoaderFactory2 implements Factory<InstalledAppsLoader2> {
	/**
	 * The five providers are stored as given and read only when a loader is built, not when the
	 * factory is constructed.
	 */
	private final Provider<App> appProvider;
	private final Provider<AppInfoCache> appInfoCacheProvider;
	private final Provider<InstalledAppMapper> mapperProvider;
	private final Provider<BoosterExecutor> threadExecutorProvider;
	private final Provider<SchedulerProvider> postExecutionThreadProvider;
	
	public InstalledAppsLoaderFactory2(Provider<App> appProvider,
									   Provider<AppInfoCache> appInfoCacheProvider,
									   Provider<InstalledAppMapper> mapperProvider,
									   Provider<BoosterExecutor> threadExecutorProvider,
									   Provider<SchedulerProvider> postExecutionThreadProvider) {
		this.appProvider = appProvider;
		this.appInfoCacheProvider = appInfoCacheProvider;
		this.mapperProvider = mapperProvider;
		this.threadExecutorProvider = threadExecutorProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
	}
	
	/**
	 * Wraps the providers without resolving them; no loader exists until get() is called.
	 */
	public static InstalledAppsLoaderFactory2 create(Provider<App> appProvider,
													 Provider<AppInfoCache> appInfoCacheProvider,
													 Provider<InstalledAppMapper> mapperProvider,
													 Provider<BoosterExecutor> threadExecutorProvider,
													 Provider<SchedulerProvider> postExecutionThreadProvider) {
		return new InstalledAppsLoaderFactory2(appProvider, appInfoCacheProvider, mapperProvider,
				threadExecutorProvider, postExecutionThreadProvider);
	}
	
	/**
	 * Builds a loader straight from ready dependencies, bypassing the providers; the argument
	 * order matches the loader constructor: app, cache, mapper, executor, scheduler.
	 */
	public static InstalledAppsLoader2 newInstance(App app,
												   AppInfoCache appInfoCache,
												   InstalledAppMapper mapper,
												   BoosterExecutor threadExecutor,
												   SchedulerProvider postExecutionThread) {
		return new InstalledAppsLoader2(app, appInfoCache, mapper, threadExecutor, postExecutionThread);
	}
	
	/**
	 * Resolves each provider once, in argument order, and passes the results to a new loader; an
	 * exception from any provider's get() stops construction there.
	 */
	public static InstalledAppsLoader2 provideInstance(Provider<App> appProvider,
													   Provider<AppInfoCache> appInfoCacheProvider,
													   Provider<InstalledAppMapper> mapperProvider,
													   Provider<BoosterExecutor> threadExecutorProvider,
													   Provider<SchedulerProvider> postExecutionThreadProvider) {
		return new InstalledAppsLoader2(appProvider.get(), appInfoCacheProvider.get(), mapperProvider.get(),
				threadExecutorProvider.get(), postExecutionThreadProvider.get());
	}
	
	/**
	 * Delegates to provideInstance, so two calls give two distinct loaders.
	 */
	@Override
	public InstalledAppsLoader2 get() {
		return provideInstance(appProvider, appInfoCacheProvider, mapperProvider, threadExecutorProvider,
				postExecutionThreadProvider);
	}
}
