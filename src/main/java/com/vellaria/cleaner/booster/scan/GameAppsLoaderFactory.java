/*
 * Supplies GameAppsLoader instances from four providers. create and the constructor only store the
 * providers. get passes them to provideInstance, which resolves each one and calls the loader's
 * constructor. newInstance calls that constructor with values already resolved. No loader or
 * resolved value is kept between calls.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds GameAppsLoader.
 */
public final class GameAppsLoaderFactory implements Factory<GameAppsLoader> {
	/**
	 * The four providers are stored unresolved, and none is asked for a value until get or
	 * provideInstance runs.
	 */
	private final Provider<App> appProvider;
	private final Provider<AppInfoCache> appInfoCacheProvider;
	private final Provider<BoosterExecutor> threadExecutorProvider;
	private final Provider<SchedulerProvider> postExecutionThreadProvider;
	
	public GameAppsLoaderFactory(Provider<App> appProvider,
							 Provider<AppInfoCache> appInfoCacheProvider,
							 Provider<BoosterExecutor> threadExecutorProvider,
							 Provider<SchedulerProvider> postExecutionThreadProvider) {
		this.appProvider = appProvider;
		this.appInfoCacheProvider = appInfoCacheProvider;
		this.threadExecutorProvider = threadExecutorProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
	}
	
	/**
	 * Equivalent to calling the constructor with the same four providers.
	 */
	public static GameAppsLoaderFactory create(Provider<App> appProvider,
										   Provider<AppInfoCache> appInfoCacheProvider,
										   Provider<BoosterExecutor> threadExecutorProvider,
										   Provider<SchedulerProvider> postExecutionThreadProvider) {
		return new GameAppsLoaderFactory(appProvider, appInfoCacheProvider, threadExecutorProvider,
				postExecutionThreadProvider);
	}
	
	/**
	 * Calls no provider. GameAppsLoader's constructor has no access modifier, so only classes in
	 * this package, like this one, can reach it.
	 */
	public static GameAppsLoader newInstance(App app,
											 AppInfoCache appInfoCache,
											 BoosterExecutor threadExecutor,
											 SchedulerProvider postExecutionThread) {
		return new GameAppsLoader(app, appInfoCache, threadExecutor, postExecutionThread);
	}
	
	/**
	 * Calls get() on every provider each time, so each loader receives whatever the providers hand
	 * out at that moment.
	 */
	public static GameAppsLoader provideInstance(Provider<App> appProvider,
												 Provider<AppInfoCache> appInfoCacheProvider,
												 Provider<BoosterExecutor> threadExecutorProvider,
												 Provider<SchedulerProvider> postExecutionThreadProvider) {
		// Values are passed in the loader constructor's parameter order: app, name cache,
		// executor, then scheduler provider.
		return new GameAppsLoader(appProvider.get(), appInfoCacheProvider.get(), threadExecutorProvider.get(),
				postExecutionThreadProvider.get());
	}
	
	/**
	 * Nothing is cached here: every call constructs a new GameAppsLoader.
	 */
	@Override
	public GameAppsLoader get() {
		return provideInstance(appProvider, appInfoCacheProvider, threadExecutorProvider, postExecutionThreadProvider);
	}
}
