package com.vellaria.cleaner.booster.ui.applock;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.ListItemModel;
import com.vellaria.cleaner.booster.scan.SocialAppsLoader;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supplies the app lock's main list, split into a locked section and an alphabetical section. A
 * row's description is its package name.
 */
public class AppLockListViewModel extends AndroidViewModel {

    private final SocialAppsLoader appListUseCase;
    private final MutableLiveData<List<ListItemModel>> appModels = new MutableLiveData<>();

    public AppLockListViewModel(App application, SocialAppsLoader appListUseCase) {
        super(application);
        this.appListUseCase = appListUseCase;
    }

    public LiveData<List<ListItemModel>> getAppModels() {
        return appModels;
    }

    /**
     * Each result replaces the whole list. Errors leave the previous list.
     */
    public void loadApps() {
        appListUseCase.execute(new DisposableObserver<List<ListItemModel>>() {
            @Override
            public void onNext(List<ListItemModel> items) {
                appModels.setValue(buildSectionedList(items));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    /**
     * The stored selected-package set decides each row's checked flag, overwriting what the row
     * carried. An empty group gets no header row.
     */
    private List<ListItemModel> buildSectionedList(List<ListItemModel> items) {
        List<ListItemModel> mainList = new ArrayList<>();
        List<ListItemModel> lockedList = new ArrayList<>();
        List<ListItemModel> notLockedList = new ArrayList<>();
        for (ListItemModel item : items) {
            item.checked = BoosterPrefs.isPackageSelected(item.description);
            if (item.checked) {
                lockedList.add(item);
            } else {
                notLockedList.add(item);
            }
        }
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

    @Override
    protected void onCleared() {
        super.onCleared();
        appListUseCase.dispose();
    }
}
