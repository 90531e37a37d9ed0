/*
 * Holds the main screen's state as LiveData: the VIP type, two lists of feature tiles, a
 * scan-finished flag, progress, a memory pair and storage info. The constructor reads the VIP type
 * from AppSettings and builds both tile lists once, adding promotion tiles only for users who are
 * not VIP. Two RxJava subscriptions feed the LiveData. startTicker polls total and available
 * memory every 2000 ms into storageInfo, and startMemoryMonitor pushes TrafficMonitor pairs into
 * memoryUsage. Each start method first calls its stop method; the stop methods are the only place
 * the streams are disposed. setVipType stores and publishes a new type together.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.NotificationDataStore;
import com.vellaria.cleaner.booster.RemoteConfigManager;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.model.StorageInfo;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.preference.VipType;
import com.vellaria.cleaner.booster.rx.RxTransformers;
import com.vellaria.cleaner.booster.rx.operators.SingletonTransformer;
import com.vellaria.cleaner.booster.scan.TrafficMonitor;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.booster.util.PermissionUtils;
import com.vellaria.cleaner.booster.util.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainViewModel extends AndroidViewModel {

    /**
     * Reference is kept after stopTicker disposes it; the next startTicker replaces it.
     */
    private Disposable tickSubscription;

    private App application;
    private AppSettings settings;
    private RemoteConfigManager firebaseManager;

    private MutableLiveData<Integer> vipType = new MutableLiveData<>();
    private MutableLiveData<Boolean> scanFinished = new MutableLiveData<>();
    private MutableLiveData<List<FunctionItem>> topItems = new MutableLiveData<>();
    private MutableLiveData<List<FunctionItem>> secondaryItems = new MutableLiveData<>();
    private MutableLiveData<Pair<Long, Long>> memoryUsage = new MutableLiveData<>();
    private MutableLiveData<StorageInfo> storageInfo = new MutableLiveData<>();
    /**
     * Starts true and changes only through setAdAllowed.
     */
    private boolean adAllowed = true;

    /**
     * Has no value until setProgress is first called.
     */
    private MutableLiveData<Integer> progress = new MutableLiveData<>();

    @Inject
    MainViewModel(App application, AppSettings settings, RemoteConfigManager firebaseManager) {
        super(application);
        this.application = application;
        this.settings = settings;
        // The tile lists are set only here, so a later setVipType call does not rebuild them or
        // drop the promotion tiles.
        this.vipType.setValue(AppSettings.getVipType(application));
        this.topItems.setValue(buildTopItems());
        this.secondaryItems.setValue(buildSecondaryItems());
        this.firebaseManager = firebaseManager;
    }

    private Disposable memoryStatsSubscription;


    /**
     * Declared to throw Exception to fit the RxJava Consumer lambda in startMemoryMonitor;
     * setValue must run on the main thread, and that subscription composes RxTransformers.ioToMain
     * before it reaches here.
     */
    private void setMemoryUsage(Pair usage) throws Exception{
        memoryUsage.setValue(usage);
    }

    /**
     * Tiles keep the order 0, 13, 1, 3, 2; a user who is not VIP also gets a trailing tile with id
     * 12, zero resource ids and the last flag true.
     */
    private List<FunctionItem> buildTopItems() {
        List<FunctionItem> list = new ArrayList<>();
        list.add(new FunctionItem(0, R.drawable.ico_clean, R.string.icon_junk_files, R.drawable.circle_icon_2, false));
        list.add(new FunctionItem(13, R.drawable.ico_virus, R.string.icon_virus, R.drawable.circle_icon_5, false));
        list.add(new FunctionItem(1, R.drawable.ico_item_ram, R.string.running_apps, R.drawable.circle_icon_1, false));
        list.add(new FunctionItem(3, R.drawable.ico_battery, R.string.battery, R.drawable.circle_icon_3, false));
        list.add(new FunctionItem(2, R.drawable.ic_cpu, R.string.cpu, R.drawable.circle_icon_4, false));
        if (!AppSettings.isVip(getApplication())) {
            list.add(new FunctionItem(12, 0, 0, 0, true));
        }

        return list;
    }

    /**
     * Six fixed tiles come first; a promotion tile with id 12 is appended only when the user is
     * not VIP and the named package is not installed.
     */
    private List<FunctionItem> buildSecondaryItems() {
        List<FunctionItem> list = new ArrayList<>();
        list.add(new FunctionItem(4, R.drawable.ico_app_manager, R.string.app_manager, R.string.app_manager, R.drawable.rect_icon_4, false));
        list.add(new FunctionItem(14, R.drawable.ico_big_file, R.string.big_files, R.string.big_files, R.drawable.rect_icon_6, false));
        list.add(new FunctionItem(7, R.drawable.ico_photos, R.string.photo_cleaner, R.string.photo_cleaner_tips, R.drawable.rect_icon_2, false));
        list.add(new FunctionItem(6, R.drawable.ico_lock, R.string.applock, R.string.applock_tips, R.drawable.rect_icon_1, false));
        list.add(new FunctionItem(11, R.drawable.ico_gamebox, R.string.gameboost, R.string.game_launcher_desc, R.drawable.rect_icon_5, false));
        list.add(new FunctionItem(9, R.drawable.ico_item_wifi, R.string.network, R.string.network, R.drawable.rect_icon_3, false));

        if (!AppSettings.isVip(getApplication())) {
            if (!SystemUtils.isPackageInstalled(App.getInstance(), "com.vellaria.applock.privacy.guard")) {
                // Logged each time this list is built with the promotion tile, which happens once
                // per view model.
                AnalyticsUtil.logEventWithParam("推广","工具栏banner","展示");
                list.add(new FunctionItem(12, R.drawable.promote_icon_applocker, R.string.recommend_applocker_title_detail, R.string.recommend_applocker_desc, 0, true));
            }
        }

        return list;
    }

    /**
     * The interval count is ignored; each tick re-reads memory.
     */
    private void onTick(Long aLong) throws Exception {
        refreshDeviceInfo();
    }

    /**
     * Reads total and available memory from SystemUtils into a new StorageInfo, which is posted as
     * the current value.
     */
    private void refreshDeviceInfo() {
        StorageInfo info = new StorageInfo(SystemUtils.getTotalMemory(application),
                SystemUtils.getAvailableMemory(application));
        info.getUsedSize();
        storageInfo.setValue(info);
    }

    private boolean shouldShowAd() {
        if (BoosterPrefs.isNotificationCleanDue()) {
            if (!NotificationDataStore.getInstance().isEmpty()) {
                return true;
            }

            if (!settings.isCleanSwitchOn() || !PermissionUtils.isNotificationAccessGranted(getApplication())) {
                return true;
            }
        }
        return false;
    }

    public void markScanFinished() {
        // setValue needs the main thread, so callers must invoke this from it.
        scanFinished.setValue(true);
    }

    public LiveData<Boolean> getScanFinished() {
        return scanFinished;
    }

    public LiveData<List<FunctionItem>> getTopItems() {
        return topItems;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<StorageInfo> getStorageInfo() {
        return storageInfo;
    }

    public LiveData<List<FunctionItem>> getSecondaryItems() {
        return secondaryItems;
    }

    /**
     * Package-private, unlike the other getters, so only classes in this package can observe the
     * pair.
     */
    LiveData<Pair<Long, Long>> getMemoryUsage() {
        return memoryUsage;
    }

    public LiveData<Integer> getVipType() {
        return vipType;
    }

    public boolean isAdAllowed() {
        return adAllowed;
    }

    public void setAdAllowed(boolean canShowAd) {
        adAllowed = canShowAd;
    }

    public void setProgress(int progress) {
        this.progress.setValue(progress);
    }

    /**
     * Readiness is reported from RemoteConfigManager.isWallSlotEnabled.
     */
    public boolean isFirebaseReady() {
        return firebaseManager.isWallSlotEnabled();
    }

    public void startMemoryMonitor() {
        // Disposes any running monitor first, so repeated starts leave only one subscription.
        stopMemoryMonitor();
        memoryStatsSubscription = TrafficMonitor.observeRxTxRate()
                .compose(RxTransformers.ioToMain())
                .subscribe(pair -> setMemoryUsage(pair));
    }

    /**
     * stopTicker runs first, so an earlier subscription gets its dispose() call before the field is
     * replaced. onTick runs at the 2000 ms period.
     */
    public void startTicker() {
        stopTicker();
        // Observable.interval first emits after one full period, so storageInfo stays empty for
        // the first 2000 ms; the main-thread scheduler makes onTick's setValue legal.
        tickSubscription = Observable.interval(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(SingletonTransformer.getInstance())
                .subscribe(aLong -> onTick(aLong));
    }

    /**
     * Acts only when a subscription exists and its isDisposed() check is false. It then clears the field,
     * so a repeat call does nothing.
     */
    public void stopMemoryMonitor() {
        if (memoryStatsSubscription != null && !memoryStatsSubscription.isDisposed()) {
            memoryStatsSubscription.dispose();
            memoryStatsSubscription = null;
        }
    }

    public void stopTicker() {
        // The isDisposed check makes a repeated stop harmless, but the field keeps the disposed
        // reference.
        if (tickSubscription != null && !tickSubscription.isDisposed()) {
            tickSubscription.dispose();
        }
    }

    public void setVipType(@VipType int vipType) {
        // Acts only when the new value differs from the current one; an equal value neither writes
        // AppSettings nor notifies observers.
        if (!ObjectUtils.equals(this.vipType.getValue(), vipType)) {
            AppSettings.setVipType(getApplication(), vipType);
            this.vipType.setValue(vipType);//需要同时设置
        }
    }
}
