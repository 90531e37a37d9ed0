/*
 * Loads the installed apps into LiveData on each loadApps call, and forwards the
 * notification-cleaning switch and the per-app selections to AppSettings, which keeps the
 * selections by package name.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.scan.InstalledAppsUseCase;
import com.vellaria.cleaner.booster.model.InstalledAppModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the app list and passes selection and switch changes on to AppSettings.
 */
public class NotificationAppListViewModel extends AndroidViewModel {

    private MutableLiveData<List<InstalledAppModel>> appsLiveData;

    private InstalledAppsUseCase repository;
    private AppSettings store;

    @Inject
    public NotificationAppListViewModel(App application, InstalledAppsUseCase repository, AppSettings store) {
        super(application);
        appsLiveData = new MutableLiveData<>();
        this.repository = repository;
        this.store = store;
    }

    public void loadApps(){
        // Each call subscribes a new observer; every list it emits replaces the one held.
        repository.execute(new io.reactivex.observers.DisposableObserver<List<InstalledAppModel>>(){
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<InstalledAppModel> appItems) {
                postApps(appItems);
            }

            private void postApps(List<InstalledAppModel> items){
                // setValue works only on the main thread, so this depends on the use case
                // delivering onNext there.
                appsLiveData.setValue(items);
            }

            // Errors are dropped and nothing is posted, so the screen keeps its previous list or
            // its loading view.
            @Override
            public void onError(Throwable throwable) {

            }
        }, null);
    }

    public LiveData<List<InstalledAppModel>> getApps(){
        return appsLiveData;
    }

    public void refresh(){
        store.toggleCleanSwitch();
    }

    /**
     * The store's own LiveData is handed out, so a toggle from refresh reaches observers without
     * this class posting anything.
     */
    public LiveData<Boolean> getNotificationEnabled(){
        return store.liveData.getSwitchLiveData();
    }

    public void selectApp(InstalledAppModel item){
        store.addCleanApp(item.getPackageName());
    }
    public void deselectApp(InstalledAppModel item){
        store.removeCleanApp(item.getPackageName());
    }
}
