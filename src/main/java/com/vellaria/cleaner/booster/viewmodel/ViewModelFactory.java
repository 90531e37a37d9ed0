/*
 * Maps each view model class to a method reference on ViewModelSubComponent, filled once in the
 * constructor. create looks up the requested class, falls back to a registered subtype of it, then
 * calls that creator. A new view model therefore needs both an accessor on the subcomponent and a
 * put here, or create throws for it.
 */
package com.vellaria.cleaner.booster.viewmodel;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vellaria.cleaner.booster.di.ViewModelSubComponent;
import com.vellaria.cleaner.booster.diagnostics.BatteryInfoViewModel;
import com.vellaria.cleaner.booster.diagnostics.CpuInfoViewModel;
import com.vellaria.cleaner.booster.diagnostics.MemoryViewModel;
import com.vellaria.cleaner.booster.ui.applock.AppLockListViewModel;
import com.vellaria.cleaner.booster.ui.applock.AppLockViewModel;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerViewModel;
import com.vellaria.cleaner.booster.ui.battery.BatteryViewModel;
import com.vellaria.cleaner.booster.ui.clean.CleanViewModel;
import com.vellaria.cleaner.booster.ui.cleanphoto.CleanPhotoViewModel;
import com.vellaria.cleaner.booster.ui.cpu.CpuViewModel;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoxViewModel;
import com.vellaria.cleaner.booster.ui.main.MainViewModel;
import com.vellaria.cleaner.booster.ui.main.StorageViewModel;
import com.vellaria.cleaner.booster.ui.memory.MemoryScanViewModel;
import com.vellaria.cleaner.booster.ui.network.NetworkStatsViewModel;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppListViewModel;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanViewModel;
import com.vellaria.cleaner.booster.ui.security.VirusScanViewModel;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Creates every view model of the app through the accessors of ViewModelSubComponent. Each
 * create call asks the subcomponent for a new instance; ViewModelProvider keeps it per scope.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Keys are the concrete view model classes. The values are called only inside create, so
     * nothing is built until a screen asks for it.
     */
    private final Map<Class<?>, Callable<? extends ViewModel>> creators = new ArrayMap<>();

    /**
     * Each put only stores a reference to the accessor; the subcomponent is not called here. A
     * second put with the same key would replace the first.
     */
    public ViewModelFactory(ViewModelSubComponent viewModelSubComponent) {
        creators.put(BatteryViewModel.class, viewModelSubComponent::batteryViewModel);
        creators.put(NotificationCleanViewModel.class, viewModelSubComponent::notificationCleanViewModel);
        creators.put(CleanPhotoViewModel.class, viewModelSubComponent::cleanPhotoViewModel);
        creators.put(CpuInfoViewModel.class, viewModelSubComponent::cpuInfoViewModel);
        creators.put(AppLockListViewModel.class, viewModelSubComponent::appLockListViewModel);
        creators.put(BatteryInfoViewModel.class, viewModelSubComponent::batteryInfoViewModel);
        creators.put(VirusScanViewModel.class, viewModelSubComponent::virusScanViewModel);
        creators.put(CleanViewModel.class, viewModelSubComponent::cleanViewModel);
        creators.put(NotificationAppListViewModel.class, viewModelSubComponent::notificationAppListViewModel);
        creators.put(MemoryViewModel.class, viewModelSubComponent::memoryViewModel);
        creators.put(StorageViewModel.class, viewModelSubComponent::storageViewModel);
        creators.put(AppLockViewModel.class, viewModelSubComponent::appLockViewModel);
        creators.put(MainViewModel.class, viewModelSubComponent::mainViewModel);
        creators.put(AppManagerViewModel.class, viewModelSubComponent::appManagerViewModel);
        creators.put(GameBoxViewModel.class, viewModelSubComponent::gameBoxViewModel);
        creators.put(MemoryScanViewModel.class, viewModelSubComponent::memoryScanViewModel);
        creators.put(NetworkStatsViewModel.class, viewModelSubComponent::networkStatsViewModel);
        creators.put(CpuViewModel.class, viewModelSubComponent::cpuViewModel);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // An exact match on the requested class is the usual case.
        Callable<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // Otherwise the first registered class that is the requested type or a subtype of it
            // is used; asking for ViewModel itself, for example, matches some entry. ArrayMap
            // orders entries by key hash, not by insertion, so when several registered classes
            // share that supertype, which one wins does not follow the put order.
            for (Map.Entry<Class<?>, Callable<? extends ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            // A class with no entry and no registered subtype fails here, at the ViewModelProvider
            // call that asked for it.
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The unchecked cast holds because the creator came from the requested class or a
            // subtype of it. Callable.call may throw checked exceptions, so any failure is
            // rethrown unchecked with its cause kept.
            return (T) creator.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
