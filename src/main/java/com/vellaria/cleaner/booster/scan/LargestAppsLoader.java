/*
 * Finds launcher apps whose storage shows cache data and returns at most 30 of them as models,
 * largest first, through an RxJava use case. From API 26 (O) on, each package is sized by
 * StorageStatsManager. Older releases use a reflected getPackageSizeInfo call that answers in an
 * observer callback. Each size query is its own Observable that emits at most one entity and then
 * completes, so flatMap can merge them and the sorted list is built once every query has ended.
 */
package com.vellaria.cleaner.booster.scan;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.entity.InstalledAppEntity;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapper;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.util.AppInfoCache;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import javax.inject.Inject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LargestAppsLoader extends UseCase<List<InstalledAppModel>, Void> {
	
	private App app;
	private InstalledAppMapper appMapper;
	private AppInfoCache appInfoCache;
	/**
	 * Null when the lookup in the constructor throws NoSuchMethodException; the older sizing route
	 * then yields nothing for every package.
	 */
	private Method getPackageSizeInfoMethod;
	private final PackageManager packageManager;
	private static   int defaultLimit =  5;
	
	private static int counter;
	
	@Inject
	LargestAppsLoader(App app, AppInfoCache appInfoCache, InstalledAppMapper appMapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.app = app;
		this.appInfoCache = appInfoCache;
		this.appMapper = appMapper;
		packageManager = app.getPackageManager();
		try {
			// The method is hidden from the public SDK, so it is found by reflection on the
			// runtime class of the PackageManager, once per loader.
			getPackageSizeInfoMethod = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}
	
	
	private Observable<InstalledAppEntity> loadSizeByReflection(final String packageName) {
		
		if (getPackageSizeInfoMethod == null) {
			return Observable.empty();
		}
		
		return Observable.create(emitter -> queryPackageStats(packageName, emitter));
	}
	
	@RequiresApi(api = Build.VERSION_CODES.O)
	private Observable<InstalledAppEntity> loadSizeByStorageStats(final String packageName) {
		
		StorageStatsManager storageStatsManager = (StorageStatsManager)app.getSystemService(Context.STORAGE_STATS_SERVICE);
		return Observable.create(emitter -> queryStorageStats(packageName, storageStatsManager, emitter));
	}
	
	private ObservableSource<InstalledAppEntity> loadSize(final String packageName) throws Exception {
		
		// Chooses the route by SDK level: 26 and above query StorageStatsManager, 25 and below use
		// the reflected method.
		if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
			return loadSizeByStorageStats(packageName);
		} else {
			return loadSizeByReflection(packageName);
		}
		
	}
	
	/**
	 * Starts an asynchronous size query. The result arrives in the observer, which emits an entity
	 * only when the stats belong to the requested package and the cache is above 0. It completes
	 * in every case where the emitter is not disposed, so the merged stream is not left waiting.
	 */
	private void queryPackageStats(final String packageName, final ObservableEmitter emitter) throws Exception {
		
		IPackageStatsObserver.Stub statsObserver = new IPackageStatsObserver.Stub() {
			@Override
			public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
				if (emitter.isDisposed()) {
					return;
				}
				if (pStats != null && ObjectUtils.equals(pStats.packageName, packageName)) {
					
					try {
						
						long cacheSize = pStats.cacheSize;
						if (cacheSize > 0) {
							String appName = appInfoCache.getAppName(pStats.packageName);
							// The ApplicationInfo is fetched even when the label is cached,
							// because the entity needs it; a missing package lands in the catch
							// and the source completes empty.
							ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
							if (TextUtils.isEmpty(appName)) {
								appName = applicationInfo.loadLabel(packageManager).toString();
								appInfoCache.setAppName(pStats.packageName, appName);
							}
							
							InstalledAppEntity appEntity = new InstalledAppEntity(packageName, appName);
							appEntity.setApplicationInfo(applicationInfo);
							appEntity.setSize(cacheSize);
							appEntity.setApkSize(pStats.codeSize);
							// Example: cache 2 MB, data 5 MB and code 10 MB give size 2 MB, APK
							// size 10 MB and total 17 MB.
							appEntity.setTotalSize(pStats.cacheSize + pStats.dataSize + pStats.codeSize);
							emitter.onNext(appEntity);
						}
						
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
				emitter.onComplete();
			}
		};
		
		getPackageSizeInfoMethod.invoke(packageManager, packageName, statsObserver);
	}
	
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void queryStorageStats(final String packageName, StorageStatsManager ssm, final ObservableEmitter emitter) throws Exception {
		if (emitter.isDisposed()) {
			return;
		}
		ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		//query stats
		StorageStats stats;
		try {
			stats = ssm.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid);
			long cacheSize = stats.getCacheBytes();
			if (cacheSize > 0) {
				InstalledAppEntity appEntity = new InstalledAppEntity(packageName, applicationInfo.loadLabel(packageManager).toString());
				appEntity.setApplicationInfo(applicationInfo);
				appEntity.setSize(cacheSize);
				appEntity.setApkSize(stats.getAppBytes());
				// Same sums as the older route: size holds only the cache bytes, the total adds
				// cache, data and app bytes.
				appEntity.setTotalSize(stats.getCacheBytes() + stats.getDataBytes() + stats.getAppBytes());
				emitter.onNext(appEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		emitter.onComplete();
		
	}
	
	
	/**
	 * Collects unique launcher package names and sizes each one. Entities are mapped with the
	 * mapper's entityToModel function, and models flagged as system apps are dropped. The rest are
	 * sorted by getSize() in descending order, keeping the first min(count, 30): 45 sized apps
	 * give 30, 12 give 12. If the launcher query throws, the name list stays empty and the result
	 * is an empty list.
	 */
	@Override
	Observable<List<InstalledAppModel>> buildObservable(Void aVoid) {
		
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> availableActivities = new ArrayList<>();
		try {
			availableActivities = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<String> tmpAppPackageNameList = new ArrayList<>();
		for (ResolveInfo ri : availableActivities) {
			String packageName = ri.activityInfo.packageName;
			// A package with several launcher activities is kept once, at its first position;
			// contains() scans the list for every entry.
			if (packageName != null && !tmpAppPackageNameList.contains(packageName)) {
				tmpAppPackageNameList.add(ri.activityInfo.packageName);
			}
		}
		
		
		// largest apps first, at most 30
		return Observable.fromIterable(tmpAppPackageNameList)
		         .filter(pkgName -> !ObjectUtils.equals(pkgName, "com.vellaria.cleaner"))
		         .flatMap(pkgName -> loadSize(pkgName))
		         .map(appMapper.entityToModel)
		         .filter(installedAppModel -> !installedAppModel.isSystemApp())
		         .toSortedList((installedAppModel, installedAppModel2) -> Long.compare(installedAppModel2.getSize(), installedAppModel.getSize()))
		         .map(appModels -> appModels.subList(0, Math.min(appModels.size(), 30)))
		         .toObservable();
		
	}
}
