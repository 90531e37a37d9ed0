/*
 * Samples per-core CPU frequencies and exposes them as LiveData for the CPU screen, together with
 * an overall load percentage, the hardware name, device name and core count. The constructor fills
 * the fixed values and runs one refresh; startPolling then calls refresh every two seconds on the
 * main thread until stopPolling or onCleared. Each refresh hands an observer to
 * CpuFrequencyLoader, whose results update the LiveData and extend the load and per-core histories
 * saved through MonitorHistory.
 */
package com.vellaria.cleaner.booster.diagnostics;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.CpuInfo;
import com.vellaria.cleaner.booster.preference.AppSettings.MonitorHistory;
import com.vellaria.cleaner.booster.rx.RxTransformers;
import com.vellaria.cleaner.booster.rx.operators.SingletonTransformer;
import com.vellaria.cleaner.booster.scan.CpuFrequencyLoader;
import com.vellaria.cleaner.booster.scan.CpuInfoReader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CpuInfoViewModel extends ViewModel {

    private CpuFrequencyLoader cpuCoreUseCase;


    private MutableLiveData<List<CpuInfo>> cpuInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> hardwareLiveData = new MutableLiveData<>();
    private MutableLiveData<String> deviceNameLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> coreCountLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> loadLiveData = new MutableLiveData<>();

    @Inject
    public CpuInfoViewModel(App app, CpuFrequencyLoader cpuCoreUseCase) {
        this.cpuCoreUseCase = cpuCoreUseCase;

        deviceNameLiveData.setValue(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);

        // Read asynchronously; hardwareLiveData stays empty until the entry arrives, and only the
        // second element of the pair is kept.
        CpuInfoReader.findCpuInfo("hardware")
                .compose(SingletonTransformer.getInstance())
                .compose(RxTransformers.computationToMain())
                .subscribe(this::setHardwareName);

        coreCountLiveData.setValue(CpuFrequencyLoader.getProcessorCount());

        refresh();
    }

    private void setHardwareName(Pair<String, String> line) throws Exception {
        hardwareLiveData.setValue(line.second);
    }

    private void onTick(Long aLong) throws Exception {
        refresh();
    }


    /**
     * Read, append, write back: each core's current frequency is added to its saved list keyed by
     * cpu index.
     */
    private void saveCoreInfo(List<CpuInfo> cpuCoreInfoModels) {
        if (cpuCoreInfoModels == null) {
            return;
        }

        for (int i = 0; i < cpuCoreInfoModels.size(); i++) {
            CpuInfo info = cpuCoreInfoModels.get(i);
            ArrayList<Long> frequencyList = MonitorHistory.getCpuUsageListAt(App.getInstance(), info.getCpuIndex());
            frequencyList.add(info.getFrequency());
            MonitorHistory.saveCpuUsageListAt(App.getInstance(), frequencyList, info.getCpuIndex());
        }

    }

    /**
     * Load history shared by saveLoadHistory and getPercentHistory; it grows on every refresh
     * while only its tail is written out.
     */
    private ArrayList<Integer> percentHistory = new ArrayList<>();

    private void saveLoadHistory(int percent) {
        // Seeded from storage when empty, so a new instance continues the saved series.
        if (percentHistory == null || percentHistory.isEmpty()) {
            percentHistory = MonitorHistory.getCpuUsageHistory(App.getInstance());
        }
        percentHistory.add(percent);

        // Only a bounded tail of the history is persisted.
        int s = percentHistory.size();
        // Example: with 35 entries the saved list is subList(5, 35), the 30 newest.
        if (s > 30) {
            MonitorHistory.saveCpuUsageHistory(App.getInstance(), percentHistory.subList(s - 30, s));
        } else {
            MonitorHistory.saveCpuUsageHistory(App.getInstance(), percentHistory);
        }
    }

    public LiveData<Integer> getLoadLiveData() {
        return loadLiveData;
    }

    public LiveData<Integer> getCoreCountLiveData() {
        return coreCountLiveData;
    }

    LiveData<List<CpuInfo>> getCpuInfoLiveData() {
        return cpuInfoLiveData;
    }

    LiveData<String> getHardwareLiveData() {
        return hardwareLiveData;
    }

    LiveData<String> getDeviceNameLiveData() {
        return deviceNameLiveData;
    }

    private Disposable disposable;

    /**
     * Returns the live list, not a copy, so later refreshes keep appending to the list the caller
     * holds.
     */
    public ArrayList<Integer> getPercentHistory() {
        if (percentHistory == null || percentHistory.isEmpty()) {
            percentHistory = MonitorHistory.getCpuUsageHistory(App.getInstance());
        }
        return percentHistory;
    }

    public void refresh() {
        cpuCoreUseCase.execute(new DisposableObserver<List<CpuInfo>>() {
            @Override
            public void onNext(List<CpuInfo> cpuCoreInfoModels) {
                cpuInfoLiveData.setValue(cpuCoreInfoModels);

                long all = 0;
                long used = 0;
                for (int i = 0; i < cpuCoreInfoModels.size(); i++) {
                    all += cpuCoreInfoModels.get(i).getMaxFrequency();
                    used += cpuCoreInfoModels.get(i).getFrequency();
                }

                // Load is summed current frequency over summed maximum: cores at 1000 of 2000 and
                // 500 of 1000 give 1500 * 100 / 3000 = 50.
                int loadPercent = (int) (used * 100f / all);

                loadLiveData.setValue(loadPercent);

                // setValue dispatches synchronously, so an observer reading getPercentHistory
                // during that dispatch sees the list before this value is appended.
                saveLoadHistory(loadPercent);

                saveCoreInfo(cpuCoreInfoModels);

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

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // The loader is released after the polling timer.
        cpuCoreUseCase.dispose();
    }

    void startPolling() {
        // Ticks every 2000 ms, the first after 2000 ms, on the main thread; each tick runs
        // refresh.
        disposable = Observable.interval(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(SingletonTransformer.getInstance())
                .subscribe(aLong -> onTick(aLong));
    }

    void stopPolling() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
