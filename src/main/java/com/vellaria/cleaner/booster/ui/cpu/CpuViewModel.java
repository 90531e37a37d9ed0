/*
 * Holds the CPU scan state shared across the activity. It loads running apps through
 * RunningAppsLoader, restores each app's saved selection by package name, and publishes the list.
 * The scan-finished flag is published no sooner than two seconds after loading began, and the view
 * model also relays temperature values. startClean gathers the package names of selected loaded
 * apps and kills their background processes off the calling thread, while signalling the clean
 * immediately. Selections live in a map read from BoosterPrefs at construction, updated per item,
 * and written back only by saveSelections.
 */
package com.vellaria.cleaner.booster.ui.cpu;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.scan.RunningAppsLoader;
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.model.SelectableAppModel;
import com.vellaria.cleaner.booster.rx.TaskSubscriber;
import com.vellaria.cleaner.booster.util.TaskScheduler;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CpuViewModel extends AndroidViewModel {

    private RunningAppsLoader repository;

    private MutableLiveData<List<RunningAppModel>> processes = new MutableLiveData<>();
    private MutableLiveData<Boolean> scanFinished = new MutableLiveData<>();
    private MutableLiveData<Float> temperature = new MutableLiveData<>();
    private MutableLiveData<Void> cleanSignal = new MutableLiveData<>();

    /**
     * Mirrors everything the current load has published and is cleared when each load starts.
     * cleanSelectedProcesses reads selected flags from here.
     */
    private List<RunningAppModel> loadedItems = new ArrayList<>();
    /**
     * Maps package name to selected flag. It is never null once the constructor has run.
     */
    private Map<String, Boolean> cachedSelections;

    private long loadStartTime;
    private String sortKey;
    private String sortOrder;

    @Inject
    CpuViewModel(App application, RunningAppsLoader repository) {
        super(application);
        this.repository = repository;

        initSelections();
    }


    private void initSelections() {
        cachedSelections = BoosterPrefs.getOptimizedItemSelect();
        // Nothing stored yields an empty map, so saveSelection can always put into it.
        if (cachedSelections == null) {
            cachedSelections = new HashMap<>();
        }
    }


    void loadProcesses() {
        repository.execute(new TaskSubscriber<List<RunningAppModel>>() {
            @Override
            protected void onPreExecute() {
                loadStartTime = System.currentTimeMillis();

                // Clearing before loading keeps a repeated load from doubling the list the clean
                // works from.
                loadedItems.clear();
            }

            @Override
            public void onItemsLoaded(List<RunningAppModel> entries) {

                if (entries == null) {
                    return;
                }

                // Apps with no saved entry keep whatever selected state the loader gave them.
                if (cachedSelections != null) {
                    for (RunningAppModel entry : entries) {
                        //restore selections
                        if (cachedSelections != null
                                && cachedSelections.get(entry.getPackageName()) != null) {
                            entry.setSelected(cachedSelections.get(entry.getPackageName()));
                        }
                    }
                }

                processes.setValue(entries);

                loadedItems.addAll(entries);
            }

            @Override
            public void onPostExecute() {

                //ensure the scanning screen played at least 2 seconds
                long waitedTime = System.currentTimeMillis() - loadStartTime;
                // For example, a 700 ms load waits 1300 ms more; a 2500 ms load gives -500, which
                // is clamped to 0.
                long toWaitTime = Math.max(2000L - waitedTime, 0);

                // new Handler() binds to the Looper of the thread that runs onPostExecute.
                new Handler().postDelayed(this::notifyFinished, toWaitTime);
            }

            private void notifyFinished() {
                scanFinished.setValue(true);
            }
        }, null);
    }


    /**
     * True once any list has been published, even an empty one.
     */
    boolean hasProcesses() {
        return processes.getValue() != null;
    }

    LiveData<List<RunningAppModel>> getProcesses() {
        return processes;
    }

    LiveData<Boolean> getScanFinished() {
        return scanFinished;
    }

    LiveData<Float> getTemperature() {
        return temperature;
    }


    void startClean() {
        cleanSelectedProcesses();

        // Fires right away, before the background kills have run.
        cleanSignal.setValue(null);
    }

    LiveData<Void> getCleanSignal() {
        return cleanSignal;
    }

    void setTemperature(float value) {
        this.temperature.setValue(value);
    }

    String getSortKey() {
        return sortKey;
    }

    void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    String getSortOrder() {
        return sortOrder;
    }

    void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    private void notifyScanFinished() {
        this.scanFinished.setValue(true);
    }

    void notifyScanFinishedDelayed(long delay) {
        new Handler().postDelayed(this::notifyScanFinished, delay);
    }

    @SuppressLint("CheckResult")
    private void cleanSelectedProcesses() {
        // With no scheduler the chain runs synchronously here, so the package list is a snapshot
        // of the selections at the moment of the call.
        Observable.fromIterable(loadedItems)
                .filter(SelectableAppModel::isSelected)
                .map(RunningAppModel::getPackageName)
                .toList()
                .subscribe(this::cleanInBackground, CpuViewModel::handleError);
    }

    private void cleanInBackground(List<String> packages) throws Exception {
        TaskScheduler.runAsync(() -> {
            killProcesses(packages);
        });
    }


    /**
     * Asks the system to kill each package's background processes in list order; an empty list
     * does nothing.
     */
    private void killProcesses(List<String> packages) {
        ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        for (String packageName : packages) {
            am.killBackgroundProcesses(packageName);
        }
    }

    void saveSelection(RunningAppModel entry) {
        // A later call for the same package overwrites the earlier value.
        cachedSelections.put(entry.getPackageName(), entry.isSelected());
    }

    void saveSelections() {
        // Writes the whole map, including entries for apps not in the current list.
        BoosterPrefs.saveOptimizedItemSelect(cachedSelections);
    }

    private static void handleError(Throwable throwable) throws Exception {

    }
}
