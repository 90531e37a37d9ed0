/*
 * Scans the device's non-system installed apps and exposes progress, the current package, flagged
 * apps and the end state as LiveData. startScan loads the app list, then either replays saved
 * results or builds a CloudScanClient and starts it. It replays when
 * BoosterPrefs.isVirusScanRecent() holds or when every app is in the saved scanned list. Client
 * callbacks are throttled into messages for the handler, which moves progress up to 80 and records
 * apps whose j() is 6 or more. Message 1 starts a finish animation from 80 to 100 that ends with
 * scanFinished set to true. Both paths share virusAppMap, installedApps and progress, and
 * onCleared drops the handler so late callbacks post nothing.
 */
package com.vellaria.cleaner.booster.ui.security;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import c.j.a.f.b_2;
import c.j.a.f.i_2;

import com.vellaria.ad.util.DebugLog;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.entity.InstalledAppEntity;
import com.vellaria.cleaner.booster.model.VirusAppModel;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.cloudscan.c_2;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VirusScanViewModel extends AndroidViewModel {


    /**
     * The 0 to 15 animation shown until the first e() callback; cancelAnimation stops only this
     * one, not the finish animation.
     */
    private ValueAnimator progressAnimator;
    private long scanStartTime;
    /**
     * Spacing in milliseconds between throttled messages; e() sends at once only if this much
     * uptime has passed since lastUpdateTime.
     */
    private final long minUpdateInterval = 100;  //100ms
    /**
     * Uses the SystemClock.uptimeMillis base that Handler.sendMessageAtTime expects, and advances
     * by minUpdateInterval for each delayed message so queued messages stay 100 ms apart.
     */
    private long lastUpdateTime;

    private CompositeDisposable disposables;
    private MutableLiveData<Boolean> scanFinished = new MutableLiveData<>();
    private MutableLiveData<Boolean> scanCompleted = new MutableLiveData<>();
    /**
     * Always set to the same virusAppMap instance, so observers receive one map that keeps
     * changing rather than copies.
     */
    private MutableLiveData<HashMap<String, VirusAppModel> > virusApps = new MutableLiveData<>();
    private MutableLiveData<String> currentPackage = new MutableLiveData<>();
    private MutableLiveData<Integer> progress = new MutableLiveData<>();
    private HashMap<String, VirusAppModel> virusAppMap = new HashMap<>();
    /**
     * Package names compared case-insensitively in onInstalledAppsLoaded; startScan reloads it
     * only while empty, so once filled it stays for the view model's life.
     */
    private ArrayList<String> whitelist = new ArrayList<String>();
    private List<InstalledAppEntity> installedApps = new ArrayList<>();
    private boolean hasUnknownApp = false;
    /**
     * True while an animation drives progress; the first e() callback sets it false, and from then
     * on message 0 computes progress from counted packages.
     */
    private boolean isFakeProgress = true;
    /**
     * The animated progress captured at that switch; message 0 publishes only counts above it, so
     * the bar does not drop below where the animation stopped.
     */
    private int lastProgress = 0;
    private  CloudScanClient cloudScanClient;
    private String resultDesc;
    private String resultTitle;

    /**
     * Bound to the looper of the thread that constructs the view model, and LiveData.setValue
     * below requires that to be the main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        // Package names from i() already counted; its size is the numerator of real progress. Only
        // messages 1, 2 and 3 clear it, so otherwise it carries over between scans.
        HashMap<String, String> seenPackages = new HashMap<>();
        @Override
        public boolean handleMessage(@NonNull  Message msg) {
            if(msg.what == 0){
                int total = msg.arg2;
                b_2 appInfo = (b_2) msg.obj;
                if(!seenPackages.containsKey(appInfo.i())) {
                    seenPackages.put(appInfo.i(), appInfo.c());
                    currentPackage.setValue(appInfo.i());
                    if (!isFakeProgress) {
                        // For example, 20 distinct packages seen out of a total of 50 give 20 * 80
                        // / 50 = 32. Real progress tops out at 80, leaving 80 to 100 for the
                        // finish animation.
                        int curProgress = seenPackages.size() * 80 / total;
                        if (curProgress > lastProgress) {
                            progress.setValue(curProgress);
                        }
                    }
                }
                if(appInfo.j() >= 6){  //virus app
                    VirusAppModel viApp =  VirusAppModel.create(appInfo);
                    try {
                        PackageManager packageManager = getApplication().getPackageManager();
                        // If the package can no longer be found, the exception is printed and the
                        // model is still stored, just without application info.
                        ApplicationInfo info = packageManager.getApplicationInfo(appInfo.i(), PackageManager.GET_META_DATA);
                        viApp.setApplicationInfo(info);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    virusAppMap.put(appInfo.i(), viApp);
                    virusApps.setValue(virusAppMap);

                    // The whole map is persisted again each time a flagged app is added.
                    BoosterPrefs.saveVirusApps(virusAppMap);
                }
            }else if(msg.what == 1){
                DebugLog.logD("zzz scan handler msg = 1, finish");
                seenPackages.clear();
                BoosterPrefs.updateLastScanVirusTime();

                scheduleFinishAnimation();

                //save scanned
                if(installedApps != null && installedApps.size() > 0){
                    Observable.fromIterable(installedApps).observeOn(Schedulers.io())
                            .subscribeOn(Schedulers.io()).map(piApp -> piApp.getPackageName())
                            .toList().subscribe(appNames ->{
                                BoosterPrefs.saveVirusScannedAppList(appNames);
                            });
                }
            }else if(msg.what == 2){
                seenPackages.clear();
            }else if(msg.what == 3){
                DebugLog.logD("zzz scan handler msg = 3");
                seenPackages.clear();
            }

            return true;
        }
    });

    @Inject
    public VirusScanViewModel(@NonNull App application) {
        super(application);
    }

    /**
     * start scanning viruses apps
     */
    void startScan() {
        DebugLog.logD("zzz->startScanningVirus");
        AnalyticsUtil.logEvent("StartScanVirus");
        this.disposables = new CompositeDisposable();

        // A recent scan skips the whitelist check entirely and always replays, using the freshly
        // loaded app list.
        if(BoosterPrefs.isVirusScanRecent()){
            disposables.add(getInstalledApps().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apps -> {
                        installedApps = new ArrayList<>(apps);
                        fakeScan();
                    }));
            return;
        }

        if(whitelist == null || whitelist.size() == 0 ){
            whitelist = BoosterPrefs.loadVirusScannedAppList();
        }

        if(whitelist == null){
            whitelist = new ArrayList<>();
        }

        // Reset before getInstalledApps is called, because that call can set it to true at once
        // when the package query fails.
        hasUnknownApp = false;
        disposables.add(getInstalledApps().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInstalledAppsLoaded));
    }

    void delayedMarkFinished(int duration){
        Handler handler  = new Handler();
        // Posts through a new Handler on the caller's looper rather than the handler field, so
        // onCleared does not remove this post and markScanFinished still fires after duration
        // milliseconds.
        handler.postDelayed(()-> markScanFinished(), duration);
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    void stopCloudScan(){
        if(cloudScanClient != null){
            // The client is dropped right after E(), so a second call, or a call before
            // startCloudScan, does nothing.
            cloudScanClient.E();
            cloudScanClient = null;
        }
    }

    public void cancelAnimation() {
        if(progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if(disposables != null && !disposables.isDisposed()){
            disposables.dispose();
        }

        if (handler != null) {
            // Removing queued messages and nulling the field makes every callback's null check
            // skip its work, so no message reaches the LiveData after clearing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        disposables = null;
    }

    /**
     * start scanning viruses apps
     */
    void startCloudScan() {
        DebugLog.logD("zzz doScanVirus");
        cloudScanClient = new CloudScanClient
                .Builder(getApplication())
                .e(i_2.INTL)
                .d(30000)
                .f(30000)
                .c();

        // Progress and results are reset before the client reports anything; scanStartTime is what
        // scheduleFinishAnimation measures against.
        progress.setValue(0);
        virusAppMap.clear();
        scanStartTime = System.currentTimeMillis();

        startProgressAnimation();

        AnalyticsUtil.logEvent("doScanVirus");
        // Starts the throttle clock, so an e() callback within 100 ms of this point is already
        // delayed.
        lastUpdateTime = SystemClock.uptimeMillis();
        cloudScanClient.U(new c_2() {
            @Override
            public void a() {
                // Like d(), this marks scanCompleted true and drops any pending message 3, but
                // posts no finish message.
                scanCompleted.setValue(true);
                if (handler != null) {
                    handler.removeMessages(3);
                }
            }

            @Override
            public void b(int i, String s) {

                DebugLog.logD("zzz", "onScanError: " + i +", error = " + s);

                if (handler != null) {
                    handler.removeMessages(3);
                }
                // Reports false on scanFinished and starts no finish animation.
                scanFinished.setValue(false);
            }

            @Override
            public void c(List<b_2> list) {
                if (handler != null) {
                    handler.removeMessages(3);

                    Message finishMsg = handler.obtainMessage(1, list);
                    // Scheduled at lastUpdateTime + 2100 so it lands after every delayed per-app
                    // message, the last of which sits at lastUpdateTime + 2000. The handler does
                    // not read the list in obj.
                    handler.sendMessageAtTime(finishMsg, lastUpdateTime + minUpdateInterval + 2000);
                }
            }

            @Override
            public void d() {
                scanCompleted.setValue(true);
                if (handler != null) {
                    handler.removeMessages(3);
                }
            }

            @Override
            public void e(int progress, int total, b_2 appInfo) {
                try {   //safe check
                    // Only the first call switches modes. The catch also covers a null progress
                    // value, which would fail when unboxed.
                    if (isFakeProgress) {
                        isFakeProgress = false;
                        cancelAnimation();
                        lastProgress = (int) VirusScanViewModel.this.progress.getValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                long millis = SystemClock.uptimeMillis();

                //prevent too many messages
                if (handler == null) {
                    return;
                }

                Message msg = handler.obtainMessage(0, appInfo);
                msg.arg1 = progress;
                msg.arg2 = total;

                // Example: lastUpdateTime 1000 and a call at 1050 queue the message for 3100 and
                // make lastUpdateTime 1100; a call at 1080 then goes to 3200 with lastUpdateTime
                // 1200. A call at 1350 passes the test and is sent now.
                if (millis - lastUpdateTime >= minUpdateInterval) {
                    lastUpdateTime = millis;
                    msg.sendToTarget();
                } else {
                    handler.sendMessageAtTime(msg, lastUpdateTime + minUpdateInterval + 2000);
                    lastUpdateTime += minUpdateInterval;
                }

            }

            @Override
            public void f() {
            }
        });
    }

    private Observable<List<InstalledAppEntity>> getInstalledApps() {
        // The package query runs here, on whatever thread calls getInstalledApps, not on the IO
        // scheduler that startScan applies to the returned Observable. On failure the list stays
        // empty and hasUnknownApp is set.
        PackageManager packageManager = getApplication().getPackageManager();
        List<PackageInfo> installedPackages = new ArrayList<>();
        try {
            installedPackages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
            hasUnknownApp = true;
        }

        Observable<PackageInfo> source = Observable.fromIterable(installedPackages)
                .filter(packageInfo -> {
                    // Check if the app is user app
                    String packageName = packageInfo.packageName;
                    // Keeps only non-system packages with a name, and excludes the literal
                    // "com.vellaria.cleaner".
                    return (packageName != null
                            && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                            && !packageName.equals("com.vellaria.cleaner"));
                })
                .distinct(packageInfo -> packageInfo.packageName);

        // toList makes the Observable emit one list, possibly empty, rather than one item per app.
        return source.map(packageInfo -> new InstalledAppEntity(packageInfo.packageName,
                        packageInfo.applicationInfo.name))
                .toList().toObservable();
    }

    LiveData<Integer> getProgress() {
        return progress;
    }

    LiveData<Boolean> getScanCompleted() {
        return scanCompleted;
    }

    LiveData<Boolean> getScanFinished() {
        return scanFinished;
    }

    private void markScanFinished() {
        scanFinished.setValue(true);
    }

    LiveData<String> getCurrentPackage() {
        return currentPackage;
    }

    LiveData<HashMap<String, VirusAppModel>> getVirusApps() {
        return virusApps;
    }

    private void startFinishAnimation(long duration) {
        // The animated value runs from 80 to 101 over duration, and updateFakeProgress clamps it
        // to 100. The animator is not stored in a field, so cancelAnimation cannot stop it.
        ValueAnimator animator = ValueAnimator.ofInt(80, 101);
        animator.addUpdateListener(animation -> updateFakeProgress(animation));

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scanFinished.setValue(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(duration);
        animator.start();
    }


    private void scheduleFinishAnimation() {
        long runningTime = System.currentTimeMillis() - scanStartTime;
        // Aims for about 5 s between scanStartTime and the end, with a 1000 ms floor. A scan
        // started 1200 ms ago gets 3800 ms, and one started 4500 ms ago gets 500, raised to 1000.
        long leftTime = 5000 - runningTime;
        if(leftTime < 1000){
            leftTime = 1000;
        }
        startFinishAnimation(leftTime);
    }

    private void startProgressAnimation() {
        isFakeProgress = true;
        // Slowly fills 0 to 15 over 10 s, so the bar moves before the client sends its first e()
        // callback.
        progressAnimator = ValueAnimator.ofInt(0, 15);
        progressAnimator.addUpdateListener(animation -> updateProgress(animation));
        progressAnimator.setDuration(10 * 1000);
        progressAnimator.start();
    }

    private void updateProgress(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        progress.setValue(value);
    }

    private void updateFakeProgress(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        if(value > 100){
            value = 100;
        }
        progress.setValue(value);
    }

    /**
     * One package missing from the whitelist (case-insensitive) is enough to run a real cloud
     * scan. An empty name never matches. An empty app list leads to the replay, unless the
     * package query failed.
     */
    private void onInstalledAppsLoaded(List<InstalledAppEntity> installedAppList) throws Exception {
        for (InstalledAppEntity app : installedAppList) {
            String pName = app.getPackageName();
            boolean isSafe = false;
            for (String safeApp : whitelist) {
                if (!TextUtils.isEmpty(pName) && pName.equalsIgnoreCase(safeApp)) {
                    isSafe = true;
                    break;
                }
            }
            if (!isSafe) {
                hasUnknownApp = true;
                break;
            }
        }

        // Copies the list, since loadAppInfo and message 1 read installedApps later.
        this.installedApps = new ArrayList<>(installedAppList);

        if(hasUnknownApp){
            startCloudScan();
        }else {
            fakeScan();
        }
    }

    private void fakeScan(){
        DebugLog.logD("zzz fakeScan");
        HashMap<String, VirusAppModel> savedApps = new HashMap<>();
        ArrayList<VirusAppModel> apps = BoosterPrefs.getVirusApps();
        if(apps != null && apps.size() > 0) {
            // Only the first saved entry is checked; later entries are used as they are.
            if((apps.get(0)).getName() == null && (apps.get(0)).getPackageName() == null ){
                // saved entries carry no name or package, so do a real scan.
                startCloudScan();
                return;
            }

            // Keeps the saved apps that are still installed, keyed by package name, and toMap
            // keeps the later entry for a duplicate key. The result is copied into savedApps on
            // the main thread, and loadAppInfo reads that shared map at every tick.
            disposables.add(Observable.fromIterable(apps)
                    .filter(app -> {
                        return SystemUtils.isPackageInstalled(App.getInstance(), app.getPackageName());
                    })
                    .toMap(app -> app.getPackageName())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(map -> {
                        savedApps.clear();  //make sure clear last times values.
                        savedApps.putAll(map);
                    }));
        }

        // For example, 30 apps give 100 ticks 30 ms apart, about 3 s, and only the first 30 ticks
        // show a package; 250 apps give 250 ticks, about 7.5 s.
        int total = Math.max(100, installedApps.size());

        // do fake scan
        this.virusAppMap.clear();
        // The ticks are added to disposables, so onCleared stops a replay midway.
        disposables.add(Observable.intervalRange(0, total, 0, 30, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> loadAppInfo(total, savedApps, i))
                .doOnComplete(() -> onFakeScanEnd())
                .subscribe());
    }

    private void onFakeScanEnd() throws Exception {
        scheduleFinishAnimation();
    }

    private void loadAppInfo(int total, HashMap<String, VirusAppModel> savedApps, Long i) throws Exception {
        // i runs from 0 to total - 1, so progress goes from 80 / total (0 when total is 100) up to
        // exactly 80 on the last tick.
        int curProgress = (i.intValue() + 1) * 80 /total;   //max is 80 in fake scan
        progress.setValue(curProgress);

        if(i.intValue() < installedApps.size()) {
            InstalledAppEntity piApp = installedApps.get(i.intValue());
            String pName = piApp.getPackageName();
            currentPackage.setValue(pName);

            if(savedApps.containsKey(pName)){
                VirusAppModel app = savedApps.get(pName);
                if(app != null){
                    // Saved models get the application info of the currently installed entity
                    // before they are shown.
                    app.setApplicationInfo(piApp.getApplicationInfo());
                }
                virusAppMap.put(pName, app);
                virusApps.postValue(virusAppMap);
            }
        }
    }

    private void clearState(){

    }
}
