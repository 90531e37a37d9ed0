/*
 * Backs the home screen with observable state: the selected page, two lists of tool entries,
 * wall-ad visibility and a storage usage pair. The constructor fills the page and both lists once,
 * reading stored settings, the platform version and notification-clean status. loadStorage starts
 * an asynchronous usage query whose result lands in storageUsage through onStorageLoaded, and
 * cancelLoad stops a query still running. The screen reads all state only through the LiveData
 * getters.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Build;
import android.util.Pair;

import com.vellaria.rx.AppSchedulers;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.AdConfig;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.AppHolder;
import com.vellaria.cleaner.booster.AppManager;
import com.vellaria.cleaner.booster.prefs.AdSettings;
import com.vellaria.cleaner.booster.prefs.HomePage;
import com.vellaria.cleaner.booster.data.TrafficRepository;
import com.vellaria.cleaner.booster.model.ToolItem;
import com.vellaria.cleaner.booster.util.NotificationUtil;
import com.vellaria.cleaner.booster.util.ObjectUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> selectedPage = new MutableLiveData<>();
    private MutableLiveData<Boolean> wallAdVisible = new MutableLiveData<>();
    private MutableLiveData<List<ToolItem>> toolItems = new MutableLiveData<>();
    private MutableLiveData<List<ToolItem>> recommendItems = new MutableLiveData<>();
    private MutableLiveData<Pair<Long, Long>> storageUsage = new MutableLiveData<>();

    private Disposable subscription;

    private AdSettings appState;
    private AdConfig adConfig;

    @Inject
    HomeViewModel(App application, AdSettings appState, AdConfig adConfig) {
        super(application);
        this.appState = appState;
        // appState must be assigned before buildRecommendItems runs, because
        // isNotificationCleanNeeded reads it; adConfig is only used later by hasWallAd, so
        // assigning it last is harmless.
        this.selectedPage.setValue(AdSettings.getSelectedPage(application));
        this.toolItems.setValue(buildToolItems());
        this.recommendItems.setValue(buildRecommendItems());
        this.adConfig = adConfig;
    }

    public boolean hasWallAd() {
        return adConfig.isWallAdEnabled();
    }

    public void loadStorage() {
        // Disposes any query still running before replacing the handle, so two results cannot race
        // into storageUsage.
        cancelLoad();
        subscription = TrafficRepository.queryUsage()
                .a(AppSchedulers.ioToMain())
                .j(this::onStorageLoaded);
    }

    /**
     * Passed as a method reference into the query chain; setValue is the main-thread LiveData
     * update, unlike postValue.
     */
    private void onStorageLoaded(Pair<Long, Long> usage) throws Exception {
        storageUsage.setValue(usage);
    }

    public void cancelLoad() {
        if (subscription != null) {
            // Disposes only a live handle; a handle already disposed is left in the field and
            // passes this check again next time.
            if (!subscription.isDisposed()) {
                subscription.dispose();
                subscription = null;
            }
        }
    }

    public void selectPage(@HomePage int page) {
        // Persists and publishes only on a real change: with page 2 already selected,
        // selectPage(2) writes nothing and observers are not notified again.
        if (!ObjectUtils.equals(selectedPage.getValue(), page)) {
            AdSettings.setSelectedPage(getApplication(), page);
            selectedPage.setValue(page);
        }
    }

    /**
     * Yields five fixed entries in this order, plus a sixth when ads are not removed, so the list
     * has 5 or 6 items; only that sixth entry passes true as the last argument.
     */
    private List<ToolItem> buildToolItems() {
        List<ToolItem> items = new ArrayList<>();
        items.add(new ToolItem(1, R.drawable.ico_booster, R.string.icon_phone_booster, R.drawable.circle_icon_1, false));
        items.add(new ToolItem(0, R.drawable.ico_clean, R.string.icon_junk_files, R.drawable.circle_icon_2, false));
        items.add(new ToolItem(3, R.drawable.ico_battery, R.string.icon_battery_saver, R.drawable.circle_icon_3, false));
        items.add(new ToolItem(4, R.drawable.ico_app_manager, R.string.app_manager, R.drawable.circle_icon_5, false));
        items.add(new ToolItem(2, R.drawable.ico_cooler, R.string.icon_cpu_cooler, R.drawable.circle_icon_4, false));
        if (!AdSettings.isAdRemoved(getApplication())) {
            items.add(new ToolItem(5, R.drawable.solitarie_anim, R.string.recommend_solitaire, R.drawable.circle_icon_6, true));
        }
        return items;
    }

    private List<ToolItem> buildRecommendItems() {
        List<ToolItem> items = new ArrayList<>();
        // The notification entry needs API 18 or higher, so older devices get 3 recommended items
        // instead of 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ToolItem item = new ToolItem(10, R.drawable.ic_notifications_off, R.string.clean_notification_title, R.string.notifybox_clean_notify_prove, R.drawable.rect_icon_4, false);
            // Highlighting is decided once, at construction; later setting changes do not update
            // it.
            if (isNotificationCleanNeeded()) {
                item.setHighlight(true);
            }
            items.add(item);
        }
        items.add(new ToolItem(7, R.drawable.ico_photos, R.string.photo_cleaner, R.string.photo_cleaner_tips, R.drawable.rect_icon_2, false));
        items.add(new ToolItem(9, R.drawable.ico_item_wifi, R.string.network, R.string.network, R.drawable.rect_icon_3, false));
        items.add(new ToolItem(6, R.drawable.ico_lock, R.string.applock, R.string.applock_tips, R.drawable.rect_icon_1, false));
        return items;
    }

    private boolean isNotificationCleanNeeded() {
        // With the feature off this always returns false; with it on, any one of the three checks
        // failing returns true, and true comes first from the manager check.
        if (AppHolder.isNotificationCleanFeatureOn()) {
            if (!AppManager.getInstance().isEnabled()) {
                return true;
            }


            if (!appState.isNotificationCleanEnabled()) {
                return true;
            }

            if (!NotificationUtil.isListenerEnabled(getApplication())) {
                return true;
            }
        }
        return false;
    }

    public LiveData<Integer> getSelectedPage() {
        return selectedPage;
    }

    public LiveData<List<ToolItem>> getToolItems() {
        return toolItems;
    }

    public LiveData<List<ToolItem>> getRecommendItems() {
        return recommendItems;
    }

    /**
     * Package-private, unlike the other getters, so only code in this package can observe storage
     * usage.
     */
    LiveData<Pair<Long, Long>> getStorageUsage() {
        return storageUsage;
    }

    /**
     * Nothing in this class sets the value back to false.
     */
    public void showWallAd() {
        wallAdVisible.setValue(true);
    }

    public LiveData<Boolean> getWallAdVisible() {
        return wallAdVisible;
    }
}
