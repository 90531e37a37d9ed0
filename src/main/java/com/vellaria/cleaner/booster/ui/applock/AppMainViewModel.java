package com.vellaria.cleaner.booster.ui.applock;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.AppHolder;
import com.vellaria.cleaner.booster.model.AppInfo;
import com.vellaria.cleaner.booster.repository.AppRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.a.i.e;

/**
 * Supplies the lock screen's app list, split into a locked section and an alphabetical section.
 */
public class AppMainViewModel extends AndroidViewModel {

    private AppRepository appRepository;
    private MutableLiveData<List<AppInfo>> appsData = new MutableLiveData<>();


    @Inject
    public AppMainViewModel(@NonNull App application, AppRepository guideRepository) {
        super(application);
        this.appRepository = guideRepository;
    }

    public void loadApps() {
        appRepository.execute(new e<List<AppInfo>>() {

            @Override
            public void a_(List<AppInfo> appInfos) {
                // This replaces the whole list, and every LiveData from getApps rebuilds its
                // sections from the new value.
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

    public LiveData<List<AppInfo>> getApps() {
        // Each call returns a new mapped LiveData. Sections reflect AppHolder's locked set at the
        // moment a list is delivered.
        return Transformations.map(appsData, list -> buildSectionedList(list));
    }

    private List buildSectionedList(List list) {
        List mainList = new ArrayList();
        List lockedList = new ArrayList();
        List notLockedList = new ArrayList();
        // AppHolder decides each app's locked flag here, overwriting whatever flag the item
        // carried before.
        for (AppInfo app : (List<AppInfo>) list) {
            if (AppHolder.isAppLocked(app.packageName)) {
                app.locked = true;
                lockedList.add(app);
            } else {
                app.locked = false;
                notLockedList.add(app);
            }
        }
        // An empty group gets no header row, so an empty input gives an empty list.
        if (lockedList.size() > 0) {
            mainList.add(new AppInfo(getApplication().getString(R.string.section_title_Locked)));
            // AppInfo must be Comparable, or this sort throws ClassCastException.
            Collections.sort(lockedList);
            mainList.addAll(lockedList);
        }
        if (notLockedList.size() > 0) {
            mainList.add(new AppInfo(getApplication().getString(R.string.section_title_az)));
            Collections.sort(notLockedList);
            mainList.addAll(notLockedList);
        }
        return mainList;
    }
}
