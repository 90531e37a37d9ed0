/*
 * Gives ViewModelFactory one accessor per screen ViewModel, each built by constructor injection
 * from bindings that already exist in AppComponent. AppModule lists this subcomponent, which makes
 * its Builder injectable, and AppModule.provideViewModelFactory builds the subcomponent and hands
 * it to ViewModelFactory. The interface declares no scope, so an accessor produces a new instance
 * on each call unless the ViewModel class binds to a scope of its own.
 */
package com.vellaria.cleaner.booster.di;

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

import dagger.Subcomponent;

/**
 * Sub component that collects all ViewModels.
 * <p>
 * We inherit the dependencies from AppComponent
 */
@Subcomponent
public interface ViewModelSubComponent {

    /**
     * Takes no arguments and installs no modules, so every dependency of every ViewModel listed
     * below must resolve from the parent graph or the graph fails Dagger's validation.
     */
    @Subcomponent.Builder
    interface Builder {
        ViewModelSubComponent build();
    }

    BatteryViewModel batteryViewModel();

    NotificationCleanViewModel notificationCleanViewModel();

    CleanPhotoViewModel cleanPhotoViewModel();

    CpuInfoViewModel cpuInfoViewModel();

    AppLockListViewModel appLockListViewModel();

    BatteryInfoViewModel batteryInfoViewModel();

    VirusScanViewModel virusScanViewModel();

    CleanViewModel cleanViewModel();

    NotificationAppListViewModel notificationAppListViewModel();

    MemoryViewModel memoryViewModel();

    StorageViewModel storageViewModel();

    AppLockViewModel appLockViewModel();

    MainViewModel mainViewModel();

    AppManagerViewModel appManagerViewModel();

    GameBoxViewModel gameBoxViewModel();

    MemoryScanViewModel memoryScanViewModel();

    NetworkStatsViewModel networkStatsViewModel();

    CpuViewModel cpuViewModel();
}
