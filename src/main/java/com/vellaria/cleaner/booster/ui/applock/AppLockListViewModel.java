/*
 * Loads apps through SocialAppsLoader and exposes them as a sectioned list: locked apps under one
 * header row and the rest under another, each group sorted. loadApps stores the raw results in
 * appsData. getAppModels maps each stored value through buildSectionedList, which reads the stored
 * locked set at that moment, so the sections match the set as it stood when the list was
 * delivered.
 */
package com.vellaria.cleaner.booster.ui.applock;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.ListItemModel;
import com.vellaria.cleaner.booster.scan.SocialAppsLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

public class AppLockListViewModel extends AndroidViewModel {

    private SocialAppsLoader appRepository;
    private MutableLiveData<List<ListItemModel>> appsData = new MutableLiveData<>();


    @Inject
    public AppLockListViewModel(@NonNull App application, SocialAppsLoader guideRepository) {
        super(application);
        this.appRepository = guideRepository;
    }

    public void loadApps() {
        // Only onNext acts. An error or completion leaves appsData as it was.
        appRepository.execute(new DisposableObserver<List<ListItemModel>>() {

            @Override
            public void onNext(List<ListItemModel> appInfos) {
                // This replaces the whole list, and every LiveData from getAppModels rebuilds its
                // sections from the new value.
                appsData.setValue(appInfos);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        },null);
    }

    public LiveData<List<ListItemModel>> getAppModels() {
        // Each call returns a new mapped LiveData. Sections reflect the stored locked set at the
        // moment a list is delivered.
        return Transformations.map(appsData, list -> buildSectionedList(list));
    }

    /**
     * Works on raw lists, so Collections.sort relies on the items being Comparable at runtime and
     * throws ClassCastException otherwise. Example: apps A, B and C with only B locked give the
     * Locked header, B, the A–Z header, then A and C in their natural order.
     */
    private List buildSectionedList(List list) {
        List mainList = new ArrayList();
        List lockedList = new ArrayList();
        List notLockedList = new ArrayList();
        // The stored set decides each app's locked flag here, overwriting whatever flag the item
        // carried before.
        for (ListItemModel app : (List<ListItemModel>) list) {
            if (BoosterPrefs.isPackageSelected(app.description)) {
                app.checked = true;
                lockedList.add(app);
            } else {
                app.checked = false;
                notLockedList.add(app);
            }
        }
        // A header row is added only when its group has items, so an empty input yields an empty
        // list with no headers.
        if (lockedList.size() > 0) {
            mainList.add(new ListItemModel(getApplication().getString(R.string.section_title_Locked)));
            Collections.sort(lockedList);
            mainList.addAll(lockedList);
        }
        if (notLockedList.size() > 0) {
            mainList.add(new ListItemModel(getApplication().getString(R.string.section_title_az)));
            Collections.sort(notLockedList);
            mainList.addAll(notLockedList);
        }
        return mainList;
    }
}
