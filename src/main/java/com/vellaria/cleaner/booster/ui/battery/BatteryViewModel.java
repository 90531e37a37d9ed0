/*
 * Holds the battery screen's state and LiveData: usage scan results, selection, the estimate and
 * the final result list. loadUsageData runs the use case and applies saved per-package selections
 * to each batch it receives; updateSelection and saveSelection edit and persist that map.
 * finishScan filters the accumulated models to those selected and publishes a title, description
 * and result list, and onScanProgress records the level in a persisted history and derives an
 * estimated time. The use case is disposed when the view model is cleared.
 */
package com.vellaria.cleaner.booster.ui.battery;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.BatteryUsageModel;
import com.vellaria.cleaner.booster.model.SelectableAppModel;
import com.vellaria.cleaner.booster.scan.BatteryUsageUseCase;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.TaskScheduler;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BatteryViewModel extends AndroidViewModel {
    private MutableLiveData<Integer> scanProgressLiveData = new MutableLiveData<>();
    private MutableLiveData<List<BatteryUsageModel>> usageListLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> scanFinishedLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> percentLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> estimatedMinutesLiveData = new MutableLiveData<>();
    private MutableLiveData<List<BatteryUsageModel>> resultListLiveData = new MutableLiveData<>();

    /**
     * Collects every batch from the current loadUsageData run, cleared at its start; finishScan
     * reads from it.
     */
    private List<BatteryUsageModel> usageModels = new ArrayList<>();
    private ArrayList<Integer> percentHistory = new ArrayList<>();
    /**
     * Package name to selected flag, loaded from prefs at construction; an empty map is used when
     * none is saved.
     */
    private Map<String, Boolean> selectionMap;
    private String resultTitle;
    private String resultDesc;
    private long scanStartTime;
    private BatteryUsageUseCase useCase;

    @Inject
    BatteryViewModel(App application, BatteryUsageUseCase useCase) {
        super(application);
        this.useCase = useCase;
        loadSelectionMap();
    }

    private void loadSelectionMap(){
        selectionMap = BoosterPrefs.getOptimizedItemSelect();
        if(selectionMap == null){
            selectionMap = new HashMap<>();
        }
    }

    @SuppressLint("CheckResult")
    private void clearState(){
    }

    private void markScanFinished(){
        scanFinishedLiveData.setValue(true);
    }

    private void publishResults(List<BatteryUsageModel> apps) throws Exception {
        setResultTitle(getApplication().getString(R.string.battery_result_title));
        // The description counts only the selected apps passed in, not all scanned apps.
        setResultDesc(getApplication().getString(R.string.running_apps_num_format, apps.size()));
        resultListLiveData.setValue(apps);
    }

    private void recordBatteryLevel(int percent) {
        // The history is read from settings only while the in-memory list is empty, so later calls
        // keep appending to the same list.
        if(percentHistory == null || percentHistory.isEmpty()){
            percentHistory = AppSettings.MonitorHistory.getBatteryLevelList(App.getInstance());
        }

        // When a check is not due, the level is neither stored nor published into the history.
        if(!AppSettings.MonitorHistory.isBatteryCheckDue(App.getInstance())){
            return;
        }

        percentHistory.add(percent);
        int count = percentHistory.size();
        // Saves only the newest 30 points: with 31, indices 1 to 30 are kept.
        if(count > 30){
            //only keep max 30 points
            AppSettings.MonitorHistory.saveBatteryLevelList(App.getInstance(),
                    percentHistory.subList(count - 30, count));
        } else {
            AppSettings.MonitorHistory.saveBatteryLevelList(App.getInstance(), percentHistory);
        }
        // The check is marked 2000 ms later, not at once.
        TaskScheduler.schedule(() -> AppSettings.MonitorHistory.markBatteryChecked(App.getInstance()), 2000l);
    }

    void autoScanningFinish(long delayMills){
        // The Handler is bound to the calling thread's looper, so this must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(()-> markScanFinished(), delayMills);
    }

    void loadUsageData() {
        useCase.execute(new DisposableObserver<List<BatteryUsageModel>>() {
            @Override
            protected void onStart() {
                // Resets accumulation so a second run does not mix in models from the first.
                scanStartTime = System.currentTimeMillis();
                usageModels.clear();
            }

            @Override
            public void onNext(List<BatteryUsageModel> models) {
                if (models == null) {
                    return;
                }

                for(BatteryUsageModel p : models){
                    // Only packages with a saved choice are overridden; others keep the selection
                    // the model came with.
                    if(selectionMap != null
                            && selectionMap.get(p.getPackageName()) != null){
                        p.setSelected(selectionMap.get(p.getPackageName()));
                    }
                }
                usageListLiveData.setValue(models);
                usageModels.addAll(models);
            }

            @Override
            public void onError(Throwable e) {
                // An error still publishes an empty list, so hasUsageData turns true and observers
                // stop waiting.
                usageListLiveData.setValue(new ArrayList<>());
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    LiveData<List<BatteryUsageModel>> getUsageListLiveData(){
        return usageListLiveData;
    }

    String getResultDesc() {
        return resultDesc;
    }

    String getResultTitle() {
        return resultTitle;
    }

    LiveData<Integer> getPercentLiveData() {
        return percentLiveData;
    }

    LiveData<Integer> getEstimatedMinutesLiveData() {
        return estimatedMinutesLiveData;
    }

    public ArrayList<Integer> getPercentHistory() {
        return percentHistory;
    }

    LiveData<List<BatteryUsageModel>> getResultListLiveData() {
        return resultListLiveData;
    }

    LiveData<Integer> getScanProgressLiveData() {
        return scanProgressLiveData;
    }

    LiveData<Boolean> getScanFinishedLiveData() {
        return scanFinishedLiveData;
    }

    boolean hasUsageData() {
        // True after any published list, including the empty one from an error.
        return usageListLiveData.getValue() != null;
    }

    @Override
    protected void onCleared() {
        useCase.dispose();
    }

    void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    void saveSelection() {
        BoosterPrefs.saveOptimizedItemSelect(selectionMap);
    }

    void updateSelection(BatteryUsageModel appModel) {
        selectionMap.put(appModel.getPackageName(), appModel.isSelected());
    }

    @SuppressLint("CheckResult")
    void finishScan() {
        clearState();
        // fromIterable with no scheduler runs synchronously here, so publishResults runs on the
        // caller's thread before finishScan returns; errors are dropped.
        Observable.fromIterable(usageModels).filter(SelectableAppModel::isSelected).toList().subscribe(
                this::publishResults, throwable -> {

                }
        );
    }

    void onScanProgress(int percent) {
        recordBatteryLevel(percent);
        percentLiveData.setValue(percent);

        // nextInt(3) gives 0 to 2, so the base is 1438 to 1440 minutes; at 50% with base 1439 the
        // estimate is 719.5, truncated to 719.
        float estimatedMins=(float)(1440+new Random().nextInt(3)-2)*percent/100f;
        estimatedMinutesLiveData.setValue((int)estimatedMins);
    }
}
