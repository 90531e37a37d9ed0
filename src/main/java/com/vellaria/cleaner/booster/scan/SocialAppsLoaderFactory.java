/*
 * Supplies SocialAppsLoader instances to dependency injection from four providers, ordered like
 * that loader's constructor: context, executor, scheduler, then cache. Each get() resolves every
 * provider and builds a new loader, which reads the PackageManager from the context at that
 * moment.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.Context;

import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialAppsLoaderFactory implements Factory<SocialAppsLoader> {
	/**
	 * Kept unresolved until a loader is built.
	 */
	private final Provider<Context> contextProvider;
	private final Provider<BoosterExecutor> threadExecutorProvider;
	private final Provider<SchedulerProvider> postExecutionThreadProvider;
	private final Provider<AppInfoCache> appInfoCacheProvider;
	
	public SocialAppsLoaderFactory(Provider<Context> contextProvider,
								   Provider<BoosterExecutor> threadExecutorProvider,
								   Provider<SchedulerProvider> postExecutionThreadProvider,
								   Provider<AppInfoCache> appInfoCacheProvider) {
		this.contextProvider = contextProvider;
		this.threadExecutorProvider = threadExecutorProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
		this.appInfoCacheProvider = appInfoCacheProvider;
	}
	
	/**
	 * Wraps the providers only; no loader exists until get() runs.
	 */
	public static SocialAppsLoaderFactory create(Provider<Context> contextProvider,
												 Provider<BoosterExecutor> threadExecutorProvider,
												 Provider<SchedulerProvider> postExecutionThreadProvider,
												 Provider<AppInfoCache> appInfoCacheProvider) {
		return new SocialAppsLoaderFactory(contextProvider, threadExecutorProvider, postExecutionThreadProvider,
				appInfoCacheProvider);
	}
	
	/**
	 * Builds a loader from ready values without going through the providers.
	 */
	public static SocialAppsLoader newInstance(Context context,
											   BoosterExecutor threadExecutor,
											   SchedulerProvider postExecutionThread,
											   AppInfoCache appInfoCache) {
		return new SocialAppsLoader(context, threadExecutor, postExecutionThread, appInfoCache);
	}
	
	/**
	 * Resolves the four providers once each, left to right, and passes the values on in the same
	 * order.
	 */
	public static SocialAppsLoader provideInstance(Provider<Context> contextProvider,
												   Provider<BoosterExecutor> threadExecutorProvider,
												   Provider<SchedulerProvider> postExecutionThreadProvider,
												   Provider<AppInfoCache> appInfoCacheProvider) {
		return new SocialAppsLoader(contextProvider.get(), threadExecutorProvider.get(),
				postExecutionThreadProvider.get(), appInfoCacheProvider.get());
	}
	
	/**
	 * Every call goes through provideInstance, so repeated calls give separate loaders.
	 */
	@Override
	public SocialAppsLoader get() {
		return provideInstance(contextProvider, threadExecutorProvider, postExecutionThreadProvider,
				appInfoCacheProvider);
	}
}
