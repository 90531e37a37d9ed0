package com.vellaria.cleaner.booster.ui.applock;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.AppInfo;
import com.vellaria.cleaner.booster.repository.GuideRepository;

import java.util.List;

import javax.inject.Inject;

import io.a.i.e;

/**
 * Feeds the guide page a flat app list with no section header rows, unlike AppMainViewModel.
 */
public class GuideViewModel extends AndroidViewModel {

    private GuideRepository guideRepository;
    private MutableLiveData<List<AppInfo>> appsData = new MutableLiveData<>();


    @Inject
    public GuideViewModel(@NonNull App application, GuideRepository guideRepository) {
        super(application);
        this.guideRepository = guideRepository;
    }

    /**
     * The same LiveData is returned every time, so each loadApps result reaches the observers
     * already attached.
     */
    public LiveData<List<AppInfo>> getApps() {
        return appsData;
    }

    public void loadApps() {
        guideRepository.execute(new e<List<AppInfo>>() {

            @Override
            public void a_(List<AppInfo> appInfos) {
                appsData.setValue(appInfos);
            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void d_() {

            }
        },null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ties the repository's work to this ViewModel's lifetime.
        guideRepository.dispose();
    }
}
