package com.vellaria.cleaner.booster.ui.applock;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.model.ListItemModel;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoader;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the app lock guide a flat list of the installed apps, with no section rows. Each row's
 * description is its package name and its checked flag says whether it is already locked.
 */
public class AppLockViewModel extends AndroidViewModel {

    private final InstalledAppsLoader installedAppsLoader;
    private final MutableLiveData<List<ListItemModel>> apps = new MutableLiveData<>();

    public AppLockViewModel(App application, InstalledAppsLoader installedAppsLoader) {
        super(application);
        this.installedAppsLoader = installedAppsLoader;
    }

    /**
     * The same LiveData every time, so each loadApps result reaches the attached observers.
     */
    public LiveData<List<ListItemModel>> getApps() {
        return apps;
    }

    /**
     * The loader already leaves out this app and system apps and sorts by name.
     */
    public void loadApps() {
        installedAppsLoader.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> installedApps) {
                List<ListItemModel> items = new ArrayList<>();
                for (InstalledAppModel app : installedApps) {
                    ListItemModel item = new ListItemModel();
                    item.title = app.getAppName();
                    item.description = app.getPackageName();
                    item.checked = BoosterPrefs.isPackageSelected(app.getPackageName());
                    items.add(item);
                }
                apps.setValue(items);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ties the loader's work to this ViewModel's lifetime.
        installedAppsLoader.dispose();
    }
}
