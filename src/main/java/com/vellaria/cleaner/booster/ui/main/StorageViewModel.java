/*
 * Holds LiveData for the home screen's storage, memory, battery temperature and clean-finished
 * state. From construction it listens on RxBus for Event objects until onCleared disposes the
 * subscription. The setters use setValue, so they must be called on the main thread.
 */
package com.vellaria.cleaner.booster.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import core.lib.base.rxbus.RxBus;
import com.vellaria.cleaner.booster.model.StorageInfo;
import com.vellaria.cleaner.booster.rx.event.Event;
import com.vellaria.cleaner.booster.rx.operators.SingletonTransformer;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class StorageViewModel extends ViewModel {

    private Disposable subscription;

    private MutableLiveData<StorageInfo> memoryInfo = new MutableLiveData<>();
    private MutableLiveData<StorageInfo> storageInfo = new MutableLiveData<>();
    private MutableLiveData<Float> batteryTempLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> cleanFinished = new MutableLiveData<>();

    @Inject
    StorageViewModel() {
        // The subscription starts in the constructor, so each new instance listens as soon as it
        // is built.
        subscription = RxBus.getInstance().ofType(Event.class)
                .compose(SingletonTransformer.getInstance())
                .subscribe(this::onBatteryEvent);
    }

    private void onBatteryEvent(Event event) throws Exception {
        // Only event code 0 sets cleanFinished to true; every other code is ignored.
        if (event.event == 0) {
            cleanFinished.setValue(true);
        }
    }


    LiveData<Float> getBatteryTemp() {
        return batteryTempLive;
    }

    LiveData<StorageInfo> getStorageInfo() {
        return storageInfo;
    }

    LiveData<StorageInfo> getMemoryInfo() {
        return memoryInfo;
    }

    LiveData<Boolean> getCleanFinished() {
        return cleanFinished;
    }

    void setBatteryTemp(Float temp) {
        batteryTempLive.setValue(temp);
    }

    void setStorageInfo(StorageInfo info) {
        storageInfo.setValue(info);
    }

    void setMemoryInfo(StorageInfo info) {
        memoryInfo.setValue(info);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops bus events from reaching a cleared model.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
