/*
 * Registers one activity injector per screen: each @ContributesAndroidInjector method makes Dagger
 * create a subcomponent for that activity, installing the listed module, and enter its factory
 * into the activity-class-keyed injector map that AndroidInjectionModule supplies. When an
 * activity asks dagger.android to inject it, the map entry for its class builds the subcomponent
 * seeded with that activity and fills its fields. Because AppComponent installs this module,
 * fragment injectors contributed by the listed modules live inside the matching activity
 * subcomponent and see both activity and application bindings.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.applock.AppLockMainActivity;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerActivity;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.clean.LargeFileActivity;
import com.vellaria.cleaner.booster.ui.cleanphoto.CleanPhotoActivity;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoBrowerActivity;
import com.vellaria.cleaner.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoosterActivity;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoxActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.ui.main.OneTapBoostActivity;
import com.vellaria.cleaner.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.cleaner.booster.ui.network.NetworkStatsActivity;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppsActivity;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanActivity;
import com.vellaria.cleaner.booster.ui.security.SimpleCloudScanActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityModule {

    /**
     * These abstract methods are never called; only the return type (the map key) and the modules
     * list matter, and an activity left out of this list fails at injection time because no
     * injector factory is bound for its class.
     */
    @ContributesAndroidInjector(modules = CleanBindingModule.class)
    abstract CleanActivity contributeCleanActivity();

    @ContributesAndroidInjector(modules = LargeFileModule.class)
    abstract LargeFileActivity contributeLargeFileActivity();

    @ContributesAndroidInjector(modules = CleanPhotoFragmentBindingModule.class)
    abstract PhotoBrowerActivity contributePhotoBrowserActivity();

    @ContributesAndroidInjector(modules = NotificationCleanBindingModule.class)
    abstract NotificationCleanActivity contributeNotificationCleanActivity();

    @ContributesAndroidInjector(modules = NotificationAppsModule.class)
    abstract NotificationAppsActivity contributeNotificationAppsActivity();

    @ContributesAndroidInjector(modules = AppManagerBindingModule.class)
    abstract AppManagerActivity contributeAppManagerActivity();

    @ContributesAndroidInjector(modules = CleanPhotoBindingModule.class)
    abstract CleanPhotoActivity contributeCleanPhotoActivity();

    @ContributesAndroidInjector(modules = BatteryAnalyzeModule.class)
    abstract BatteryAnalyzeActivity contributeBatteryAnalyzeActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract HomeActivity contributeHomeActivity();

    /**
     * CpuOptimizedActivityModule binds the same CpuOptizedActivity key with the same module, so
     * the two must not both be installed in one component.
     */
    @ContributesAndroidInjector(modules = CommonBindingModule.class)
    abstract CpuOptizedActivity contributeCpuOptimizedActivity();

    @ContributesAndroidInjector(modules = CleanMemoryModule.class)
    abstract CleanMemoryActivity contributeCleanMemoryActivity();

    @ContributesAndroidInjector(modules = MainBindingModule.class)
    abstract OneTapBoostActivity contributeOneTapBoostActivity();

    /**
     * AppLockMainActivityModule, like several other *ActivityModule classes in this package,
     * declares an injector for this same key; keep such modules out of any component that installs
     * this one.
     */
    @ContributesAndroidInjector(modules = AppLockBindingModule.class)
    abstract AppLockMainActivity contributeAppLockActivity();

    @ContributesAndroidInjector(modules = SecurityBindingModule.class)
    abstract SimpleCloudScanActivity contributeSimpleCloudScanActivity();

    @ContributesAndroidInjector(modules = GameBoxViewModelModule.class)
    abstract GameBoxActivity contributeGameBoxActivity();

    @ContributesAndroidInjector(modules = GameBoxBindingModule.class)
    abstract GameBoosterActivity contributeGameBoosterActivity();

    @ContributesAndroidInjector(modules = NetworkStatsModule.class)
    abstract NetworkStatsActivity contributeNetworkStatsActivity();


}
