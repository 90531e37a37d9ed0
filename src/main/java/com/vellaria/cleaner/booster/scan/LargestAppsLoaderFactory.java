/*
 * Supplies LargestAppsLoader instances to dependency injection from five providers, one per
 * constructor argument. Each get() asks every provider for a value and constructs a new loader.
 * Each new loader repeats its reflective method lookup in its constructor, so that cost is paid on
 * every get() call.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapper;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LargestAppsLoaderFactory implements Factory<LargestAppsLoader> {
	/**
	 * Providers are kept unresolved; no dependency is requested before a loader is built.
	 */
	private final Provider<App> appProvider;
	private final Provider<AppInfoCache> appInfoCacheProvider;
	private final Provider<InstalledAppMapper> mapperProvider;
	private final Provider<BoosterExecutor> threadExecutorProvider;
	private final Provider<SchedulerProvider> postExecutionThreadProvider;
	
	public LargestAppsLoaderFactory(Provider<App> appProvider,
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
	 * Only wraps the providers; nothing is resolved here.
	 */
	public static LargestAppsLoaderFactory create(Provider<App> appProvider,
												  Provider<AppInfoCache> appInfoCacheProvider,
												  Provider<InstalledAppMapper> mapperProvider,
												  Provider<BoosterExecutor> threadExecutorProvider,
												  Provider<SchedulerProvider> postExecutionThreadProvider) {
		return new LargestAppsLoaderFactory(appProvider, appInfoCacheProvider, mapperProvider, threadExecutorProvider,
				postExecutionThreadProvider);
	}
	
	/**
	 * Builds a loader straight from ready dependencies, in the loader constructor's order: app,
	 * cache, mapper, executor, scheduler.
	 */
	public static LargestAppsLoader newInstance(App app,
												AppInfoCache appInfoCache,
												InstalledAppMapper mapper,
												BoosterExecutor threadExecutor,
												SchedulerProvider postExecutionThread) {
		return new LargestAppsLoader(app, appInfoCache, mapper, threadExecutor, postExecutionThread);
	}
	
	/**
	 * Calls each provider's get() once, left to right, and hands the values to a new loader.
	 */
	public static LargestAppsLoader provideInstance(Provider<App> appProvider,
													Provider<AppInfoCache> appInfoCacheProvider,
													Provider<InstalledAppMapper> mapperProvider,
													Provider<BoosterExecutor> threadExecutorProvider,
													Provider<SchedulerProvider> postExecutionThreadProvider) {
		return new LargestAppsLoader(appProvider.get(), appInfoCacheProvider.get(), mapperProvider.get(),
				threadExecutorProvider.get(), postExecutionThreadProvider.get());
	}
	
	/**
	 * Delegates to provideInstance, so every call yields a distinct loader.
	 */
	@Override
	public LargestAppsLoader get() {
		return provideInstance(appProvider, appInfoCacheProvider, mapperProvider, threadExecutorProvider,
				postExecutionThreadProvider);
	}
}
