package com.vellaria.cleaner.booster.ui.notificationclean;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.pref.AdSettings;
import com.vellaria.cleaner.booster.repository.AppRepository;
import com.vellaria.cleaner.booster.model.AppItem;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the app list and passes selection and switch changes on to AdSettings.
 */
public class NotificationAppsViewModel extends AndroidViewModel {

    private MutableLiveData<List<AppItem>> appsLiveData;

    private AppRepository repository;
    private AdSettings store;

    @Inject
    public NotificationAppsViewModel(App application, AppRepository repository, AdSettings store) {
        super(application);
        appsLiveData = new MutableLiveData<>();
        this.repository = repository;
        this.store = store;
    }

    public void loadApps(){
        // Only a delivered list changes appsLiveData. The other two callbacks do nothing, so after
        // an error the list keeps its previous value.
        repository.loadApps(new io.a.i.e<List<AppItem>>(){
            @Override
            public void d_() {

            }

            @Override
            public void a_(List<AppItem> appItems) {
                postApps(appItems);
            }

            private void postApps(List<AppItem> items){
                // setValue must run on the main thread, so this callback has to be delivered
                // there.
                appsLiveData.setValue(items);
            }

            @Override
            public void a(Throwable throwable) {

            }
        }, null);
    }

    public LiveData<List<AppItem>> getApps(){
        return appsLiveData;
    }

    public void refresh(){
        // Flips the stored switch state; observers of getNotificationEnabled receive the new
        // value.
        store.toggleSwitch();
    }

    public LiveData<Boolean> getNotificationEnabled(){
        return store.switchState.asLiveData();
    }

    public void selectApp(AppItem item){
        // Selections are stored by package name, so two items with the same package share one
        // entry.
        store.addApp(item.getPackageName());
    }
    public void deselectApp(AppItem item){
        store.removeApp(item.getPackageName());
    }
}
