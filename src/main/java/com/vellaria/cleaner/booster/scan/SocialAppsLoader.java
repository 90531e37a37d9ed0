/*
 * Builds a sorted list of checked list items, one per launcher app whose package appears in a
 * fixed list of known names. When none match, it falls back to the first launcher entries. Each
 * package becomes its own Observable that emits one item with the label and package name, or
 * nothing if the lookup fails, and then completes; flatMap merges them and toSortedList gathers
 * them once all have ended. Labels come from AppInfoCache first and are written back when loaded
 * from the package.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.model.ListItemModel;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocialAppsLoader extends UseCase<List<ListItemModel>, Void> {
	
	private final PackageManager packageManager;
	private final AppInfoCache appInfoCache;
	
	@Inject
	public SocialAppsLoader(Context context,
							BoosterExecutor threadExecutor,
							SchedulerProvider postExecutionThread,
							AppInfoCache appInfoCache) {
		super(threadExecutor, postExecutionThread);
		packageManager = context.getPackageManager();
		this.appInfoCache = appInfoCache;
	}
	
	/**
	 * Deferred: the lookup runs each time the returned Observable is subscribed.
	 */
	private Observable<ListItemModel> loadAppInfo(String packageName) {
		return Observable.create(emitter -> emitAppInfo(packageName, emitter));
	}
	
	private void emitAppInfo(String packageName, ObservableEmitter emitter) throws Exception {
		
		// A disposed emitter returns without completing, since downstream has already cancelled.
		if (emitter.isDisposed()) {
			return;
		}
		try {
			
			// Any exception here or in the label lookup, such as for a package that is gone, is
			// caught below, so the package is skipped and the source still completes.
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			
			String appName = appInfoCache.getAppName(packageName);
			if (TextUtils.isEmpty(appName)) {
				appName = applicationInfo.loadLabel(packageManager).toString();
				appInfoCache.setAppName(packageName, appName);
			}
			
			ListItemModel itemModel = new ListItemModel();
			itemModel.title = appName;
			// Every item starts checked; description holds the package name.
			itemModel.checked = true;
			itemModel.description = packageName;
			emitter.onNext(itemModel);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		emitter.onComplete();
	}
	
	@Override
	protected Observable<List<ListItemModel>> buildObservable(Void aVoid) {
		
		
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Flags 0 requests no extra metadata; the order of this list decides which entries the
		// fallback below takes.
		List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(intent, 0);
		
		
		List<String> tmpAppPackageNameList = new ArrayList<>();
		// The fixed-size view over the array is only read here; contains() scans it linearly for
		// each launcher entry.
		List<String> knownPackageList = Arrays.asList(knownPackages);
		for (ResolveInfo ri : availableActivities) {
			if (knownPackageList.contains(ri.activityInfo.packageName)) {
				String packageName = ri.activityInfo.packageName;
				// A package with several launcher activities is added once, at its first position.
				if (packageName != null && !tmpAppPackageNameList.contains(packageName)) {
					tmpAppPackageNameList.add(ri.activityInfo.packageName);
				}
			}
		}
		
		// in case we don't find any packages
		if (tmpAppPackageNameList.isEmpty()) {
			// Checks at most the first 10 launcher entries: 25 entries give 10, and 4 entries give
			// 4. The two excluded packages and repeated packages can make the result shorter.
			int len = Math.min(10, availableActivities.size());
			for (int i = 0; i < len; i++) {
				ResolveInfo ri = availableActivities.get(i);
				// A package seen twice is skipped here too, so it takes no second result slot but
				// still counts against the entries checked.
				if (!ri.activityInfo.packageName.equals("com.android.vending") && !ri.activityInfo.packageName.equals("com.vellaria.cleaner")
						&& !tmpAppPackageNameList.contains(ri.activityInfo.packageName)) {
					tmpAppPackageNameList.add(ri.activityInfo.packageName);
				}
			}
		}
		
		
		// The pipeline repeats the exclusion of the named package. toSortedList() with no
		// comparator uses ListItemModel's natural order, so that type must be Comparable or the
		// sort fails with a ClassCastException.
		return Observable.fromIterable(tmpAppPackageNameList)
		         .filter(pkgName -> !pkgName.equals("com.vellaria.cleaner"))
		         .flatMap(pkgName -> loadAppInfo(pkgName))
		         .toSortedList()
		         .toObservable();
	}
	
	/**
	 * Exact package names to match; matching uses equals, so a name that differs in case or has a
	 * suffix does not count.
	 */
	private String[] knownPackages = new String[]{"cn.xender", "com.UCMobile.intl", "com.android.browser", "com.android.calendar", "com.android.contacts", "com.android.dialer", "com.android.email", "com.android.gallery3d", "com.android.mms", "com.android.music", "com.android.providers.downloads.ui", "com.android.settings", "com.android.stk", "com.appstar.callrecorder", "com.asus.message", "com.bbm", "com.bsb.hike", "com.facebook.katana", "com.facebook.lite", "com.facebook.orca", "com.gbwhatsapp", "com.gionee.gallery", "com.google.android.apps.books", "com.google.android.apps.docs", "com.google.android.apps.magazines", "com.google.android.apps.maps", "com.google.android.apps.messaging", "com.google.android.apps.photos", "com.google.android.apps.plus", "com.google.android.contacts", "com.google.android.dialer", "com.google.android.gm", "com.google.android.music", "com.google.android.play.games", "com.google.android.talk", "com.google.android.videos", "com.google.android.youtube", "com.hanista.mobogram", "com.htc.contacts", "com.imo.android.imoim", "com.imo.android.imoimbeta", "com.instagram.android", "com.jb.gosms", "com.jrdcom.android.gallery3d", "com.kakao.talk", "com.lenovo.anyshare.gps", "com.lenovo.ideafriend", "com.lge.email", "com.mediatek.filemanager", "com.mediatek.videoplayer", "com.miui.gallery", "com.motorola.MotGallery2", "com.mxtech.videoplayer.ad", "com.nemo.vidmate", "com.opera.mini.android", "com.opera.mini.native", "com.oppo.gallery3d", "com.samsung.android.app.memo", "com.samsung.android.video", "com.samsung.everglades.video", "com.samsung.video", "com.sec.android.app.camera", "com.sec.android.app.music", "com.sec.android.app.myfiles", "com.sec.android.app.sbrowser", "com.sec.android.gallery3d", "com.sec.android.widgetapp.diotek.smemo", "com.skype.raider", "com.snapchat.android", "com.sonyericsson.album", "com.sonyericsson.android.socialphonebook", "com.sonyericsson.conversations", "com.tencent.mm", "com.tencent.mobileqq", "com.truecaller", "com.twitter.android", "com.uc.browser.en", "com.viber.voip", "com.vkontakte.android", "com.whatsapp", "com.zhiliaoapp.musically", "com.zing.zalo", "jp.naver.line.android", "kik.android", "org.telegram.messenger", "org.telegram.plus", "ru.ok.android"};
}
