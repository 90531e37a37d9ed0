/*
 * Loads the installed apps through InstalledAppsLoader and publishes them in appsData for the
 * guide page to observe. A failed load publishes an empty list, and clearing the ViewModel
 * disposes the loader.
 */
package com.vellaria.cleaner.booster.ui.applock;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

/**
 * Feeds the guide page a flat app list with no section header rows, unlike AppLockListViewModel.
 */
public class AppLockViewModel extends AndroidViewModel {

    private InstalledAppsLoader guideRepository;
    private MutableLiveData<List<InstalledAppModel>> appsData = new MutableLiveData<>();


    @Inject
    public AppLockViewModel(@NonNull App application, InstalledAppsLoader guideRepository) {
        super(application);
        this.guideRepository = guideRepository;
    }

    public LiveData<List<InstalledAppModel>> getApps() {
        return appsData;
    }

    public void loadApps() {
        guideRepository.execute(new DisposableObserver<List<InstalledAppModel>>() {

            @Override
            public void onNext(List<InstalledAppModel> appInfos) {
                appsData.setValue(appInfos);
            }

            @Override
            public void onError(Throwable e) {
                // The empty list still reaches the observer, so the guide hides its loading view
                // and shows no rows rather than waiting.
                appsData.setValue(new ArrayList<>());
            }

            @Override
            public void onComplete() {

            }
        },null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the loader when the owning fragment is finished with this ViewModel, so it does
        // not keep delivering results.
        guideRepository.dispose();
    }
}
