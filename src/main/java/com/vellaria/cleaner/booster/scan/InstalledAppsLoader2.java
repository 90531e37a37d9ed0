/*
 * Builds one list of models for the installed non-system packages, as an RxJava use case run on
 * the executor and scheduler passed to its parent. Packages are filtered and reduced to one per
 * name. Each becomes an entity whose APK size and label come from AppInfoCache when stored there.
 * The entities are then mapped to models that all start unselected and gathered into one list.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.entity.InstalledAppEntity;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapper;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import io.reactivex.Observable;

import javax.inject.Inject;

import java.io.File;
import java.util.List;

public class InstalledAppsLoader2 extends UseCase<List<InstalledAppModel>, Void>  {
	
	private App app;
	private InstalledAppMapper appMapper;
	private AppInfoCache appInfoCache;
	
	@Inject
	InstalledAppsLoader2(App app, AppInfoCache appInfoCache, InstalledAppMapper appMapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.app = app;
		this.appMapper = appMapper;
		this.appInfoCache = appInfoCache;
	}
	
	
	/**
	 * Reads the APK size and label from the cache first and falls back to the package data,
	 * writing each fresh value back so later scans skip that work.
	 */
	private InstalledAppEntity loadAppInfo(PackageManager packageManager, PackageInfo packageInfo) throws Exception {
		
		InstalledAppEntity installedApp;
		// load size
		long size = appInfoCache.getApkSize(packageInfo.packageName);
		// A stored size of 0 counts as absent; since File.length() gives 0 for a missing file,
		// such a package is measured again on every scan.
		if (size == 0) {
			File f = new File(packageInfo.applicationInfo.sourceDir);
			size = f.length();
			appInfoCache.setApkSize(packageInfo.packageName, size);
		}
		
		String appName = appInfoCache.getAppName(packageInfo.packageName);
		if (TextUtils.isEmpty(appName)) {
			appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
			appInfoCache.setAppName(packageInfo.packageName, appName);
		}
		
		installedApp = new InstalledAppEntity(packageInfo.packageName, appName);
		installedApp.setLastUpdateTime(packageInfo.lastUpdateTime);
		installedApp.setVersionName(packageInfo.versionName);
		installedApp.setApplicationInfo(packageInfo.applicationInfo);
		installedApp.setApkSize(size);
		
		return installedApp;
		
	}
	
	
	
	private InstalledAppModel mapToModel(InstalledAppEntity entity) throws Exception {
		InstalledAppModel appModel = appMapper.toModel(entity);
		// Models always leave here unselected, whatever the mapper set.
		appModel.setSelected(false);
		return appModel;
	}
	
	
	@Override
	Observable<List<InstalledAppModel>> buildObservable(Void aVoid) {
		
		final PackageManager packageManager = app.getPackageManager();
		
		return Observable.fromIterable(packageManager.getInstalledPackages(PackageManager.GET_META_DATA))
			   .filter(packageInfo -> {
				   String packageName = packageInfo.packageName;
				   // Bitwise test of the system flag: flags 5 has bit 1 set and is dropped, while
				   // flags 4 passes. An exception in a later map stage ends the stream with an
				   // error instead of a list.
				   return packageName != null && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
								  && !packageName.equals("com.vellaria.cleaner");
			   })
			   .distinct(packageInfo -> packageInfo.packageName)
			   .map(packageInfo -> loadAppInfo(packageManager, packageInfo))
			   .map(app1 -> mapToModel(app1))
			   .toList()
			   .toObservable();
	}
}
