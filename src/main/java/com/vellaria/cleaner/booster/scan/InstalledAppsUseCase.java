/*
 * Lists launchable apps as models sorted with selected apps first and then by package name, and
 * saves a first-time default selection. buildObservable queries launcher activities, removes
 * duplicate and excluded package names, resolves each package through loadAppInfo, maps it to a
 * model, marks it through selectionUpdater and sorts the list; saveSelection runs on the emitted
 * list. selectedPackages is read from AppSettings once, in the constructor, and is shared by
 * selectionUpdater and saveSelection. While it is null, defaults decide the selection and
 * saveSelection stores them; after that, the same instance uses the stored set.
 */
package com.vellaria.cleaner.booster.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.entity.InstalledAppEntity;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.AppInfoCache;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InstalledAppsUseCase extends UseCase<List<InstalledAppModel>, Void> {
    private final PackageManager packageManager;
    private final InstalledAppMapper mapper;
    private Context context;
    private AppSettings appSettings;
    /**
     * null means AppSettings returned no saved selection; saveSelection replaces it with a set
     * built from the first result.
     */
    private Set<String> selectedPackages;
    private final AppInfoCache appInfoCache;

    @Inject
    public InstalledAppsUseCase(Context context, InstalledAppMapper mapper, BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread, AppInfoCache appInfoCache, AppSettings appSettings){
        super(threadExecutor, postExecutionThread);
        this.appInfoCache = appInfoCache;
        this.mapper = mapper;
        this.packageManager = context.getPackageManager();
        this.context = context;
        this.appSettings = appSettings;
        selectedPackages = appSettings.getCleanApps();
    }

    private Observable<InstalledAppEntity> loadAppInfo(String packageName) {
        // Wraps each package lookup in its own Observable that emits zero or one entity and then
        // completes; flatMap merges these, so one failed lookup cannot end the stream.
        return Observable.create(emitter -> subscribeAppInfo(packageName, emitter));
    }

    private void subscribeAppInfo(String packageName, ObservableEmitter<InstalledAppEntity> emitter) throws Exception{
        // A subscriber that is already disposed gets neither an item nor completion.
        if (emitter.isDisposed()) {
            return;
        }

        // Any exception, including a missing package, is printed and swallowed, so that package
        // simply contributes no item.
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            String label1 = appInfoCache.getAppName(packageName);

            // A missing or empty cached label makes the code load it from the package manager and
            // store it for later lookups.
            if (TextUtils.isEmpty(label1)) {
                label1 = appInfo.loadLabel(packageManager).toString();
                appInfoCache.setAppName(packageName, label1);
            }

            InstalledAppEntity installedAppEntity = new InstalledAppEntity(packageName, label1);
            installedAppEntity.setApplicationInfo(appInfo);
            emitter.onNext(installedAppEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on both the success path and the failure path, so the inner Observable always ends
        // and toSortedList can emit.
        emitter.onComplete();
    }

    @Override
    protected Observable<List<InstalledAppModel>> buildObservable(Void aVoid) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Resolves activities that declare MAIN with the LAUNCHER category, so only apps with a
        // launcher entry are considered.
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
        List<String> userApps = new ArrayList<>();

        for (ResolveInfo info : apps) {
            String packageName = info.activityInfo.packageName;
            // Skips null names and packages already listed, keeping the first-seen order; a
            // package with several launcher activities appears once.
            if (packageName != null && !userApps.contains(packageName)) {
                userApps.add(info.activityInfo.packageName);
            }
        }

        if (userApps.isEmpty()) {
            int size = Math.min(10, apps.size());
            for (int i = 0; i < size; i++){
                if (apps.get(i).activityInfo.packageName != null) {
                    userApps.add(apps.get(i).activityInfo.packageName);
                }
            }
        }

        return Observable.fromIterable(userApps)
                .filter(systemPackageFilter)
                .flatMap(packageName -> loadAppInfo(packageName))
                .map(mapper.entityToModel)
                .map(selectionUpdater)
                .toSortedList((model, model1) -> {
                    // Models with the same selection are ordered by package name; otherwise the
                    // selected one sorts first. Example: selected "b" against unselected "a"
                    // returns -1, so "b" comes first.
                    if (androidx.core.util.ObjectsCompat.equals(model.isSelected(), model1.isSelected())) {
                        return model.getPackageName().compareTo(model1.getPackageName());
                    }

                    if (model.isSelected()) {
                        return -1;
                    }

                    return 1;
                })
                .toObservable()
                .doOnNext(installedAppModels -> saveSelection(installedAppModels));
    }

    // Stores the initial selection when none has been saved yet
    private void saveSelection(List<InstalledAppModel> installedAppModels) throws Exception {
        // Saves only when no selection exists yet. Once the field is assigned, later calls do
        // nothing and selectionUpdater switches to the stored set.
        if (selectedPackages == null){
            selectedPackages = new HashSet<>();
            for (InstalledAppModel model : installedAppModels){
                if (model.isSelected()) {
                    selectedPackages.add(model.getPackageName());
                }
            }
            appSettings.setCleanApps(selectedPackages);
        }
    }

    /**
     * Sets the selection flag on the model and returns that same object, so the model is changed
     * in place.
     */
    private Function<InstalledAppModel, InstalledAppModel> selectionUpdater = new Function<InstalledAppModel, InstalledAppModel>() {

        // Package names that are left unselected when no selection has been saved; the match is
        // exact string equality.
        List<String> defaultPackages = new ArrayList<>();
        {
            defaultPackages.add("com.tencent.mobileqq");
            defaultPackages.add("com.facebook.katana");
            defaultPackages.add("com.android.vending");
            defaultPackages.add( "com.android.email");
            defaultPackages.add("com.tencent.mm");
            defaultPackages.add("com.android.settings");
            defaultPackages.add("com.pinterest");
            defaultPackages.add("com.android.deskclock");
            defaultPackages.add("com.android.calendar");
            defaultPackages.add("com.android.systemui");
            defaultPackages.add("com.google.android.apps.plus");
            defaultPackages.add("com.google.android.gm");
            defaultPackages.add("com.whatsapp");
            defaultPackages.add("com.instagram.android");
            defaultPackages.add("com.google.android.gm");
            defaultPackages.add("com.google.android.talk");
            defaultPackages.add("com.yahoo.mobile.client.android.mail");
            defaultPackages.add("jp.naver.line.android");
            defaultPackages.add("com.viber.voip");
            defaultPackages.add("com.twitter.android");
            defaultPackages.add("com.google.android.apps.messaging");
        }
        @Override
        public InstalledAppModel apply(InstalledAppModel installedAppModel) {
            // Without a saved selection, preselect non-system apps that are not in the list
            if (selectedPackages == null) {
                // Example: a non-system app absent from the list becomes selected; a system app,
                // or a package on the list, does not.
                if ((!installedAppModel.isSystemApp()) && !defaultPackages.contains(installedAppModel.getPackageName())) {
                    installedAppModel.setSelected(true);
                } else {
                    installedAppModel.setSelected(false);
                }
            } else {
                // With a saved set, membership alone decides the flag and the system-app flag is
                // ignored.
                if (selectedPackages.contains(installedAppModel.getPackageName())) {
                    installedAppModel.setSelected(true);
                } else {
                    installedAppModel.setSelected(false);
                }
            }

            return installedAppModel;
        }
    };

    private Predicate<String> systemPackageFilter = new Predicate<String>() {

        // Packages removed before any lookup. Matching is exact, so a package whose name only
        // begins with one of these entries still passes.
        private List<String> excludedPackages = new ArrayList<>();

        {
            excludedPackages.add("com.google.android.dialer");
            excludedPackages.add("com.android.mms");
            excludedPackages.add("com.vellaria.cleaner");
            excludedPackages.add("android");
            excludedPackages.add("com.android.providers.contacts");
            excludedPackages.add("com.miui.securitycenter");
            excludedPackages.add("com.miui.home");
        }

        @Override
        public boolean test(String s) {
            return !excludedPackages.contains(s);
        }
    };
}
