/*
 * Samples total and available memory every three seconds while started, publishes each sample as a
 * StorageInfo, and records the used percentage in a history that is saved through MonitorHistory.
 * start() replaces any running timer; stop() and onCleared() dispose it.
 */
package com.vellaria.cleaner.booster.diagnostics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.StorageInfo;
import com.vellaria.cleaner.booster.preference.AppSettings.MonitorHistory;
import com.vellaria.cleaner.booster.rx.operators.SingletonTransformer;
import com.vellaria.cleaner.booster.util.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MemoryViewModel extends ViewModel {

    private MutableLiveData<StorageInfo> memoryLiveData = new MutableLiveData<>();

    private App app;


    @Inject
    MemoryViewModel(App app) {
        this.app = app;
    }
    private Disposable disposable;

    private void onTick(Long aLong) throws Exception {
        refresh();
    }

    /**
     * Starts empty for each instance and is not loaded from storage, so it holds only this view
     * model's samples; getUsageHistory returns this live list.
     */
    private ArrayList<Integer> usageHistory = new ArrayList<>();

    private void saveUsageHistory(int percent) {


        usageHistory.add(percent);

        // Only a bounded tail of the history is persisted.
        int s = usageHistory.size();
        // Example: at 45 samples, subList(5, 45) saves the newest 40.
        if (s > 40) {
            MonitorHistory.saveMemoryChartList(App.getInstance(), usageHistory.subList(s - 40, s));
        } else {
            MonitorHistory.saveMemoryChartList(App.getInstance(), usageHistory);
        }
    }

    public LiveData<StorageInfo> getMemoryLiveData() {
        return memoryLiveData;
    }

    public ArrayList<Integer> getUsageHistory() {
        return usageHistory;
    }

    public void refresh() {
        StorageInfo info = new StorageInfo(SystemUtils.getTotalMemory(app), SystemUtils.getAvailableMemory(app));
        // Used share of total as a whole percent: 3000 used of 4000 gives 75.
        int percent = (int)(100f * info.getUsedSize() / info.total);
        memoryLiveData.setValue(info);

        saveUsageHistory(percent);
    }

    public void start() {
        stop();
        // Zero initial delay gives an immediate sample, then one every 3000 ms on the main thread.
        disposable = Observable.interval(0, 3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(SingletonTransformer.getInstance())
                .subscribe(aLong -> onTick(aLong));
    }

    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
