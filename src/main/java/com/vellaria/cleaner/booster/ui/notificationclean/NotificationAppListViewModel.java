package com.vellaria.cleaner.booster.ui.notificationclean;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.scan.InstalledAppsUseCase;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Holds the app list of the notification cleaner's settings and passes selection and switch
 * changes on to AppSettings, which the listener service observes.
 */
public class NotificationAppListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<InstalledAppModel>> appsLiveData = new MutableLiveData<>();

    private final InstalledAppsUseCase installedAppsUseCase;
    private final AppSettings appSettings;

    public NotificationAppListViewModel(App application, InstalledAppsUseCase installedAppsUseCase, AppSettings appSettings) {
        super(application);
        this.installedAppsUseCase = installedAppsUseCase;
        this.appSettings = appSettings;
    }

    /**
     * Only a delivered list changes the live data; after an error the list keeps its previous
     * value.
     */
    public void loadApps() {
        installedAppsUseCase.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> apps) {
                appsLiveData.setValue(apps);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    public LiveData<List<InstalledAppModel>> getApps() {
        return appsLiveData;
    }

    /**
     * Flips the stored clean switch; observers of getNotificationEnabled receive the new value.
     */
    public void toggleSwitch() {
        appSettings.toggleCleanSwitch();
    }

    public LiveData<Boolean> getNotificationEnabled() {
        return appSettings.liveData.getSwitchLiveData();
    }

    /**
     * Selections are stored by package name.
     */
    public void selectApp(InstalledAppModel app) {
        appSettings.addCleanApp(app.getPackageName());
    }

    public void deselectApp(InstalledAppModel app) {
        appSettings.removeCleanApp(app.getPackageName());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        installedAppsUseCase.dispose();
    }
}
