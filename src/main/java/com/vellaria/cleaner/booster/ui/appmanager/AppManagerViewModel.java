/*
 * Holds the app-manager state as LiveData: the installed-app list from InstalledAppsLoader2,
 * backup APKs found on external storage, the item most recently returned by a backup run, a
 * loading flag and freed bytes. loadBackupApks scans storage into AppPackageItem models, reusing
 * names and models kept in AppInfoCache. uninstallApps runs SystemUtils.backupApp over a list, and
 * deleteBackupApks removes APK and icon files and sums their sizes. The two long-running streams
 * live in loadDisposable and scanDisposable, so a new run cancels the previous one and onCleared
 * cancels both along with the loader.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.AppPackageItem;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.rx.RxTransformers;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoader2;
import com.vellaria.cleaner.booster.util.AppInfoCache;
import com.vellaria.cleaner.booster.util.FileUtils;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.TaskScheduler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AppManagerViewModel extends ViewModel {

    private App app;
    private InstalledAppsLoader2 useCase;

    private AppInfoCache appInfoCache;


    /**
     * The current uninstallApps stream, disposed and replaced on each call.
     */
    private Disposable loadDisposable;

    /**
     * The current loadBackupApks scan, handled the same way.
     */
    private Disposable scanDisposable;

    private MutableLiveData<List<InstalledAppModel>> installedApps = new MutableLiveData<>();

    /**
     * Set to null when uninstallApps starts and again 100 ms after its run completes.
     */
    private MutableLiveData<AppPackageItem> selectedBackupApk = new MutableLiveData<>();

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private MutableLiveData<List<AppPackageItem>> backupApks = new MutableLiveData<>();

    private MutableLiveData<Long> freedSpace = new MutableLiveData<>();

    @Inject
    AppManagerViewModel(App app, InstalledAppsLoader2 useCase, AppInfoCache appInfoCache){
        this.app = app;
        this.useCase = useCase;
        this.appInfoCache = appInfoCache;
    }


    /**
     * A cache hit by file path skips archive parsing. On a miss, the label comes from the name
     * cache or is loaded and then cached, and the item gets the file's length and the archive's
     * lastUpdateTime. Any parse failure leaves an empty AppPackageItem. The installed flag is
     * recomputed on every call, including for cached models.
     */
    private AppPackageItem loadBackupApkModel(PackageManager pm, File file) throws Exception{
        AppPackageItem m = appInfoCache.getBackupModel(file.getPath());

        if (m == null) {
            try {
                PackageInfo info = pm.getPackageArchiveInfo(file.getPath(),
                        PackageManager.GET_META_DATA);
                String appName = appInfoCache.getAppName(info.packageName);
                if(appName==null) {
                    appName = info.applicationInfo.loadLabel(pm).toString();
                    appInfoCache.setAppName(info.packageName, appName);
                }
                m = new AppPackageItem(appName, file.getPath(), null, info.packageName,
                        info.versionName, file.length(), info.lastUpdateTime);
                m.setApplicationInfo(info.applicationInfo);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(m == null){
            m = new AppPackageItem();
        }

        //判断是否安装
        try{
            pm.getPackageInfo(m.packageName, PackageManager.GET_META_DATA);
            m.setInstalled(true);
        }catch (PackageManager.NameNotFoundException e){
            m.setInstalled(false);
            e.printStackTrace();
        }
        //判断是否备份过数据
        m.setBackup(file.getParentFile().getName().toLowerCase().contains("backup"));
        return m;
    }

    private void publishBackupApks(List<AppPackageItem> items) throws Exception{
        backupApks.setValue(items);
    }

    /**
     * Besides publishing, this stores the item in AppInfoCache.
     */
    private void publishBackupApk(AppPackageItem item) throws Exception{
        selectedBackupApk.setValue(item);
        appInfoCache.saveBackupModel(item);
    }


    private void onLoadFinished(){
        loading.setValue(false);
        selectedBackupApk.setValue(null);
    }

    private void onLoadError(Throwable error)throws Exception{
        loading.setValue(false);
    }

    /**
     * Runs as the completion step of uninstallApps: loading turns true, then TaskScheduler runs
     * onLoadFinished 100 ms later, which clears loading and the selected item.
     */
    private void startLoadingDelayed()throws Exception{
        loading.setValue(true);
        TaskScheduler.runDelayed(() ->{
            onLoadFinished();
        }, 100L);
    }

    /**
     * Returns the bytes counted as freed: model.size when no step throws and the APK was removed,
     * otherwise 0.
     */
    private Long deleteBackupApkFile(AppPackageItem model)throws Exception{
        File apkFile = new File(model.apkPath);
        try {
            // A missing APK still counts as freed and still drops its cache entry; only a failed
            // delete returns 0, and it does so before the cache is touched.
            if (apkFile.exists()) {
                if (!apkFile.delete()) {
                    return 0L;
                }
            }
            if(model.iconPath !=null){
                File iconFile = new File(model.iconPath);
                if (iconFile.exists()) {
                    // The result of the icon delete is ignored, so a leftover icon does not change
                    // the returned size.
                    iconFile.delete();
                }
            }
            appInfoCache.removeBackupModel(model);
        } catch (Exception e) {
            return 0L;
        }
        return model.size;
    }

    private void publishFreedSpace(Long size) throws Exception{
        freedSpace.setValue(size);
    }



    public void loadBackupApks(){
        // Cancels a scan that is still running, so two scans cannot both publish.
        if(scanDisposable !=null && !scanDisposable.isDisposed()){
            scanDisposable.dispose();
        }
        final File dir = Environment.getExternalStorageDirectory();

        // Get all dir from root. except system directory.
        File[] files = dir.listFiles();
        // An unreadable root leaves backupApks unchanged.
        if(files ==null){
            return;
        }
        PackageManager pm = app.getPackageManager();

        // Only one level below the storage root is scanned: /sdcard/Download/a.apk is read, while
        // /sdcard/a.apk and /sdcard/Download/sub/b.apk are not, and the top-level android folder
        // is skipped. toList emits one list after every file is processed, and scan errors are
        // dropped.
        scanDisposable = Observable.fromArray(files)
                .filter(d -> !"android".equalsIgnoreCase(d.getName()))
                .filter(d -> d.exists() && d.isDirectory() && d.listFiles()!=null && d.listFiles().length>0)
                .flatMap(d-> Observable.fromArray(d.listFiles()))
                .filter(f -> f.isFile()  && f.length() > 0)
                .filter(f -> "apk".equalsIgnoreCase(FileUtils.getExtension(f)))
                .map(f -> loadBackupApkModel(pm, f))
                .filter(AppPackageItem::isAvailable)
                .compose(RxTransformers.computationToMain())
                .toList()
                .subscribe(this::publishBackupApks, err ->{
                    // file scan error.
                });
    }

    void loadInstalledApps(){
        useCase.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> value) {
                // Each emission replaces the whole installed list; errors and completion are
                // ignored.
                installedApps.setValue(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        },null);
    }


    public void uninstallApp(InstalledAppModel model){
        uninstallApps(Arrays.asList(model));
    }

    public void uninstallApps(List<InstalledAppModel> appModels){
        loading.setValue(null);
        selectedBackupApk.setValue(null);
        // Disposes a run that is still in progress before starting another.
        if(loadDisposable!=null && !loadDisposable.isDisposed()){
            loadDisposable.dispose();
        }

        // Each model passes through SystemUtils.backupApp, and each result is published and
        // cached. On error, loading becomes false; on completion, startLoadingDelayed runs.
        loadDisposable = Observable.fromIterable(appModels)
                .map(SystemUtils::backupApp)
                .compose(RxTransformers.computationToMain())
                .subscribe(this::publishBackupApk, this::onLoadError, this::startLoadingDelayed);
    }


    void deleteBackupApk(AppPackageItem backupApkModel){
        deleteBackupApks(Arrays.asList(backupApkModel));
    }

    @SuppressLint("CheckResult")
    void deleteBackupApks(List<AppPackageItem> backupApkModels){
        // Null or empty input returns without touching freedSpace.
        if(backupApkModels==null || backupApkModels.isEmpty()){
            return;
        }
        // reduce emits a single total: for sizes 10 and 20 where the second delete fails, the
        // total is 10. The subscription is not stored, so onCleared does not cancel it.
        Observable.fromIterable(backupApkModels)
                .map(this::deleteBackupApkFile)
                .compose(RxTransformers.computationToMain())
                .reduce(0L, (s1,s2)-> s1 + s2)
                .subscribe(freedSpace -> publishFreedSpace(freedSpace), err ->{
                    //delete error, just ignore.
                });


    }

    /**
     * These getters expose the mutable fields as read-only LiveData.
     */
    LiveData<AppPackageItem> getSelectedBackupApk() {
        return selectedBackupApk;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<List<AppPackageItem>> getBackupApks() {
        return backupApks;
    }

    LiveData<Long> getFreedSpace() {
        return freedSpace;
    }

    LiveData<List<InstalledAppModel>> getInstalledApps() {
        return installedApps;
    }

    @Override
    protected void onCleared() {
        // Disposes the loader's own subscriptions as well as the two streams held here.
        useCase.dispose();
        if(loadDisposable!=null && !loadDisposable.isDisposed()){
            loadDisposable.dispose();
        }
        if(scanDisposable !=null && !scanDisposable.isDisposed()){
            scanDisposable.dispose();
        }
    }
}
