/*
 * Assembles the app's dependency graph by hand. builder().application(app).build() runs
 * initialize, which wires lazily created single-instance providers for the executor, scheduler,
 * app info cache, mappers, settings, remote config and one shared ViewModelProvider.Factory.
 * injectApp gives the App a dispatching activity injector whose map gives each of eighteen
 * activity classes a provider of a fresh subcomponent builder. Each activity subcomponent then
 * gives its activity a fragment dispatching injector keyed by fragment class, and most fragment
 * subcomponents inject only the shared view model factory. That factory is created over a provider
 * of ViewModelSubComponent builders, whose product, ActivitySubcomponentImpl, builds each view
 * model from new loaders over the shared singletons.
 */
package com.vellaria.cleaner.booster.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.AppMembersInjector;
import com.vellaria.cleaner.booster.RemoteConfigManager;
import com.vellaria.cleaner.booster.RemoteConfigManagerFactory;
import com.vellaria.cleaner.booster.diagnostics.BatteryInfoViewModel;
import com.vellaria.cleaner.booster.diagnostics.BatteryInfoViewModel_Factory;
import com.vellaria.cleaner.booster.diagnostics.BatteryProvider;
import com.vellaria.cleaner.booster.diagnostics.BatteryProvider_Factory;
import com.vellaria.cleaner.booster.diagnostics.CpuInfoViewModel;
import com.vellaria.cleaner.booster.diagnostics.CpuResultFragment;
import com.vellaria.cleaner.booster.diagnostics.CpuResultFragment_MembersInjector;
import com.vellaria.cleaner.booster.diagnostics.MemoryViewModel;
import com.vellaria.cleaner.booster.diagnostics.MemoryViewModel_Factory;
import com.vellaria.cleaner.booster.di.fragment.ApkFilesFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.AppLockGuideFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.AppLockMainActivityModule;
import com.vellaria.cleaner.booster.di.fragment.AppLockMainFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.AppManagerActivityModule;
import com.vellaria.cleaner.booster.di.fragment.AppManagerFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.AppModule;
import com.vellaria.cleaner.booster.di.fragment.AppModule_ProvideAppPreferencesFactory;
import com.vellaria.cleaner.booster.di.fragment.AppModule_ProvideContextFactory;
import com.vellaria.cleaner.booster.di.fragment.AppModule_ProvidePostExecutionThreadFactory;
import com.vellaria.cleaner.booster.di.fragment.AppModule_ProvideRemoteConfigFactory;
import com.vellaria.cleaner.booster.di.fragment.AppModule_ProvideThreadExecutorFactory;
import com.vellaria.cleaner.booster.di.fragment.BackUpDialogFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.BackupApkInfoDialogModule;
import com.vellaria.cleaner.booster.di.fragment.BatteryAnalyzeActivityModule;
import com.vellaria.cleaner.booster.di.fragment.BatteryFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.CleanActivityModule;
import com.vellaria.cleaner.booster.di.fragment.CleanFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.CleanMemoryActivityModule;
import com.vellaria.cleaner.booster.di.fragment.CleanPhotoActivityModule;
import com.vellaria.cleaner.booster.di.fragment.CleanPhotoFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.CleanScanFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.CpuCoolerFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.CpuOptimizedActivityModule;
import com.vellaria.cleaner.booster.di.fragment.CpuResultFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.GameBoosterActivityModule;
import com.vellaria.cleaner.booster.di.fragment.GameBoxActivityModule;
import com.vellaria.cleaner.booster.di.fragment.GameBoxFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.GameLaunchFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.HomeActivityModule;
import com.vellaria.cleaner.booster.di.fragment.HomeFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.LargeFileActivityModule;
import com.vellaria.cleaner.booster.di.fragment.MemoryFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.NetworkFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.NetworkStatsActivityModule;
import com.vellaria.cleaner.booster.di.fragment.NotificationAppListFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.NotificationAppsActivityModule;
import com.vellaria.cleaner.booster.di.fragment.NotificationCleanActivityModule;
import com.vellaria.cleaner.booster.di.fragment.NotificationCleanFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.NotificationGuideFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.OneTapBoostActivityModule;
import com.vellaria.cleaner.booster.di.fragment.OneTapBoostFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.PhotoBrowserActivityModule;
import com.vellaria.cleaner.booster.di.fragment.CleanPhotoSecondaryFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.PhotoBrowserFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.PhotoGridFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.ScanningFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.SecurityScanFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.SimilarPhotoFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.SimpleCloudScanActivityModule;
import com.vellaria.cleaner.booster.di.fragment.StorageCapacityFragmentModule;
import com.vellaria.cleaner.booster.di.fragment.ViewModelFactoryFactory;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.impl.PoolExecutor;
import com.vellaria.cleaner.booster.executor.impl.PoolExecutorFactory;
import com.vellaria.cleaner.booster.executor.impl.SchedulerProviderFactory;
import com.vellaria.cleaner.booster.executor.impl.SchedulerProviderImpl;
import com.vellaria.cleaner.booster.model.mapper.BatteryUsageMapper;
import com.vellaria.cleaner.booster.model.mapper.BatteryUsageMapperFactory;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapper;
import com.vellaria.cleaner.booster.model.mapper.InstalledAppMapperFactory;
import com.vellaria.cleaner.booster.model.mapper.RunningAppMapper;
import com.vellaria.cleaner.booster.model.mapper.RunningAppMapperFactory;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.scan.AppUsageLoader;
import com.vellaria.cleaner.booster.scan.AppUsageLoaderFactory;
import com.vellaria.cleaner.booster.scan.GameAppsLoader;
import com.vellaria.cleaner.booster.scan.GameAppsLoaderFactory;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoaderFactory;
import com.vellaria.cleaner.booster.scan.JunkFileScannerFactory;
import com.vellaria.cleaner.booster.scan.RunningAppsLoader;
import com.vellaria.cleaner.booster.scan.AppUsageUseCaseFactory;
import com.vellaria.cleaner.booster.scan.BatteryUsageUseCase;
import com.vellaria.cleaner.booster.scan.BatteryUsageUseCaseFactory;
import com.vellaria.cleaner.booster.scan.CpuFrequencyLoader;
import com.vellaria.cleaner.booster.scan.CpuFrequencyLoaderFactory;
import com.vellaria.cleaner.booster.scan.SocialAppsLoader;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoader;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoader2;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoaderFactory2;
import com.vellaria.cleaner.booster.scan.InstalledAppsUseCase;
import com.vellaria.cleaner.booster.scan.JunkFileScanner;
import com.vellaria.cleaner.booster.scan.JunkFileScanner2;
import com.vellaria.cleaner.booster.scan.JunkFileScannerFactory2;
import com.vellaria.cleaner.booster.scan.LargestAppsLoader;
import com.vellaria.cleaner.booster.scan.LargestAppsLoaderFactory;
import com.vellaria.cleaner.booster.scan.NetworkStatsUseCase;
import com.vellaria.cleaner.booster.scan.NetworkStatsUseCaseFactory;
import com.vellaria.cleaner.booster.scan.RunningAppsLoader;
import com.vellaria.cleaner.booster.scan.RunningAppsLoaderFactory;
import com.vellaria.cleaner.booster.scan.SocialAppsLoader;
import com.vellaria.cleaner.booster.scan.SocialAppsLoaderFactory;
import com.vellaria.cleaner.booster.ui.applock.AppLockGuideFragment;
import com.vellaria.cleaner.booster.ui.applock.AppLockGuideFragment_MembersInjector;
import com.vellaria.cleaner.booster.ui.applock.AppLockListViewModel;
import com.vellaria.cleaner.booster.ui.applock.AppLockMainActivity;
import com.vellaria.cleaner.booster.ui.applock.AppLockMainActivity_MembersInjector;
import com.vellaria.cleaner.booster.ui.applock.AppLockMainFragment;
import com.vellaria.cleaner.booster.ui.applock.AppLockMainFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.applock.AppLockViewModel;
import com.vellaria.cleaner.booster.ui.appmanager.ApkFilesFragment;
import com.vellaria.cleaner.booster.ui.appmanager.ApkFilesFragmentInjector;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerActivity;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerActivityInjector;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerFragment;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerViewModel;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerViewModelFactory;
import com.vellaria.cleaner.booster.ui.appmanager.BackUpDialogFragment;
import com.vellaria.cleaner.booster.ui.appmanager.BackUpDialogFragment_MembersInjector;
import com.vellaria.cleaner.booster.ui.appmanager.BackupApkInfoDialog;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeActivity_MembersInjector;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeFragment;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.battery.BatteryViewModel;
import com.vellaria.cleaner.booster.ui.battery.BatteryViewModel_Factory;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.clean.CleanActivityMembersInjector;
import com.vellaria.cleaner.booster.ui.clean.CleanFragment;
import com.vellaria.cleaner.booster.ui.clean.CleanScanFragment;
import com.vellaria.cleaner.booster.ui.clean.CleanScanFragment_MembersInjector;
import com.vellaria.cleaner.booster.ui.clean.CleanViewModel;
import com.vellaria.cleaner.booster.ui.clean.CleanViewModel_Factory;
import com.vellaria.cleaner.booster.ui.clean.LargeFileActivity;
import com.vellaria.cleaner.booster.ui.clean.LargeFileActivity_MembersInjector;
import com.vellaria.cleaner.booster.ui.clean.LargeFilesFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.cleanphoto.CleanPhotoActivity;
import com.vellaria.cleaner.booster.ui.cleanphoto.CleanPhotoActivityInjector;
import com.vellaria.cleaner.booster.ui.cleanphoto.CleanPhotoViewModel;
import com.vellaria.cleaner.booster.ui.cleanphoto.CleanPhotoViewModel_Factory;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoBrowerActivity;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoBrowerActivityInjector;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoBrowserFragment;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog_MembersInjector;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment_MembersInjector;
import com.vellaria.cleaner.booster.ui.cleanphoto.SimilarPhotoFragment;
import com.vellaria.cleaner.booster.ui.cleanphoto.SimilarPhotoFragmentInjector;
import com.vellaria.cleaner.booster.ui.common.ScanningFragment;
import com.vellaria.cleaner.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.cleaner.booster.ui.cpu.CpuOptizedActivityMembersInjector;
import com.vellaria.cleaner.booster.ui.cpu.CpuScanFragment;
import com.vellaria.cleaner.booster.ui.cpu.CpuScanFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.cpu.CpuViewModel;
import com.vellaria.cleaner.booster.ui.cpu.CpuViewModelFactory;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoosterActivity;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoosterActivity_MembersInjector;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoxActivity;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoxActivity_MembersInjector;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoxFragment;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoxFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.gamebox.GameBoxViewModel;
import com.vellaria.cleaner.booster.ui.gamebox.GameLaunchFragment;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivityMembersInjector;
import com.vellaria.cleaner.booster.ui.main.HomeFragment;
import com.vellaria.cleaner.booster.ui.main.HomeFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.main.MainViewModel;
import com.vellaria.cleaner.booster.ui.main.MainViewModel_Factory;
import com.vellaria.cleaner.booster.ui.main.OneTapBoostActivity;
import com.vellaria.cleaner.booster.ui.main.OneTapBoostActivity_MembersInjector;
import com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment;
import com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment_MembersInjector;
import com.vellaria.cleaner.booster.ui.main.StorageCapacityFragment;
import com.vellaria.cleaner.booster.ui.main.StorageCapacityFragment_MembersInjector;
import com.vellaria.cleaner.booster.ui.main.StorageViewModel;
import com.vellaria.cleaner.booster.ui.main.StorageViewModel_Factory;
import com.vellaria.cleaner.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.cleaner.booster.ui.memory.CleanMemoryActivityMembersInjector;
import com.vellaria.cleaner.booster.ui.memory.MemoryScanFragment;
import com.vellaria.cleaner.booster.ui.memory.MemoryScanFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.memory.MemoryScanViewModel;
import com.vellaria.cleaner.booster.ui.memory.MemoryScanViewModelFactory;
import com.vellaria.cleaner.booster.ui.network.NetworkStatsActivity;
import com.vellaria.cleaner.booster.ui.network.NetworkStatsActivityMembersInjector;
import com.vellaria.cleaner.booster.ui.network.NetworkStatsFragment;
import com.vellaria.cleaner.booster.ui.network.NetworkStatsFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.network.NetworkStatsViewModel;
import com.vellaria.cleaner.booster.ui.network.NetworkStatsViewModel_Factory;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppListFragment;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppListFragment_MembersInjector;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppListViewModel;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppsActivity;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppsActivity_MembersInjector;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanActivity;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanActivity_MembersInjector;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanFragment;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanViewModel;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationGuideFragment;
import com.vellaria.cleaner.booster.ui.security.SimpleCloudScanActivity;
import com.vellaria.cleaner.booster.ui.setting.SettingActivity;
import com.vellaria.cleaner.booster.ui.setting.SettingActivityMembersInjector;
import com.vellaria.cleaner.booster.ui.setting.SettingFragment;
import com.vellaria.cleaner.booster.ui.setting.SettingFragmentMembersInjector;
import com.vellaria.cleaner.booster.ui.security.SimpleCloudScanActivity_MembersInjector;
import com.vellaria.cleaner.booster.ui.security.VirusScanViewModel;
import com.vellaria.cleaner.booster.ui.security.VirusScanFragment;
import com.vellaria.cleaner.booster.ui.security.VirusScanFragment_MembersInjector;
import com.vellaria.cleaner.booster.util.AppInfoCache;
import com.vellaria.cleaner.booster.util.AppInfoCacheFactory;
import com.vellaria.cleaner.booster.worker.LocalPushWorker;
import com.vellaria.cleaner.booster.worker.LocalPushWorkerMembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the App. Every singleton provider is a field of this class, and all nested
 * subcomponent classes except the two builders are inner classes. They read these fields through
 * the enclosing instance at call time and hold no copies, so every subcomponent built from one
 * component sees the same executor, cache, settings and view model factory.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the App given to the builder, and get() returns that same object each time. It exists
   * for the factories that take a Provider<App>, namely the app info cache and the Context
   * provider; direct constructor and newInstance calls use the app field instead.
   */
  private Provider<App> appProvider;

  /**
   * Read only as the input of providePostExecutionThreadProvider. DoubleCheck makes it build a
   * single SchedulerProviderImpl on its first get().
   */
  private Provider<SchedulerProviderImpl> schedulerProviderImplProvider;

  /**
   * Read only as the input of threadExecutorProvider, which passes it to AppModule.
   */
  private Provider<PoolExecutor> poolExecutorProvider;

  /**
   * One AppInfoCache for the whole component, created on the first get() from the App provider.
   * Most loaders and use cases built below receive it, and AppManagerViewModel and
   * GameBoxViewModel are also handed it directly, so data cached by one screen is visible to the
   * others.
   */
  private Provider<AppInfoCache> appInfoCacheProvider;

  /**
   * Holds the single InstalledAppMapper. LargestAppsLoader, NetworkStatsUseCase,
   * InstalledAppsUseCase and InstalledAppsLoader2 receive it.
   */
  private Provider<InstalledAppMapper> appInfoProvider;

  /**
   * Holds the single BatteryUsageMapper; getBatteryUsageUseCase is its only reader.
   */
  private Provider<BatteryUsageMapper> batteryInfoProvider;

  /**
   * The shared background executor, supplied by AppModule over the pool executor. Each loader and
   * use case built in this class takes it together with providePostExecutionThreadProvider, and
   * CleanPhotoViewModel and GameBoxViewModel also take it directly.
   */
  private Provider<BoosterExecutor> threadExecutorProvider;

  /**
   * The single AppSettings from AppModule. NotificationCleanActivity, InstalledAppsUseCase and the
   * notification clean, notification app list and main view models read it.
   */
  private Provider<AppSettings> provideAppPreferencesProvider;

  /**
   * The SchedulerProvider from AppModule. It is passed beside the executor to each loader and use
   * case built here, so all of them share one instance.
   */
  private Provider<SchedulerProvider> providePostExecutionThreadProvider;

  /**
   * FirebaseRemoteConfig obtained through AppModule. Its only reader in this class is
   * RemoteConfigManagerFactory.
   */
  private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

  /**
   * One RemoteConfigManager per component. It is injected into App as its firebase manager and
   * passed to every MainViewModel, so both hold the same object.
   */
  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<RunningAppMapper> appProcessInfoProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Each activity builder provider returns a fresh builder on every get(), so one activity's seed
   * never carries over into another activity's subcomponent. These eighteen fields correspond one
   * to one with the eighteen map entries in getMapOfClassOfAndProviderOfFactoryOf.
   */
  private Provider<CleanMemoryActivityModule.CleanMemoryActivitySubcomponent.Builder> cleanMemoryActivitySubcomponentBuilderProvider;

  private Provider<CleanActivityModule.CleanActivitySubcomponent.Builder> cleanActivitySubcomponentBuilderProvider;

  private Provider<CpuOptimizedActivityModule.CpuOptimizedActivitySubcomponent.Builder> cpuOptimizedActivitySubcomponentBuilderProvider;

  private Provider<BatteryAnalyzeActivityModule.BatteryAnalyzeActivitySubcomponent.Builder> batteryAnalyzeActivitySubcomponentBuilderProvider;

  private Provider<HomeActivityModule.Subcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<OneTapBoostActivityModule.Subcomponent.Builder> oneTapBoostActivitySubcomponentBuilderProvider;

  private Provider<AppManagerActivityModule.AppManagerActivitySubcomponent.Builder> appManagerActivitySubcomponentBuilderProvider;

  private Provider<CleanPhotoActivityModule.CleanPhotoActivitySubcomponent.Builder> cleanPhotoActivitySubcomponentBuilderProvider;

  private Provider<PhotoBrowserActivityModule.Subcomponent.Builder> photoBrowserActivitySubcomponentBuilderProvider;

  private Provider<NetworkStatsActivityModule.Subcomponent.Builder> networkStatsActivitySubcomponentBuilderProvider;

  private Provider<AppLockMainActivityModule.AppLockMainActivitySubcomponent.Builder> appLockMainActivitySubcomponentBuilderProvider;

  private Provider<NotificationCleanActivityModule.Subcomponent.Builder> notificationCleanActivitySubcomponentBuilderProvider;

  private Provider<NotificationAppsActivityModule.Subcomponent.Builder> notificationAppsActivitySubcomponentBuilderProvider;

  private Provider<GameBoosterActivityModule.Subcomponent.Builder> gameBoosterActivitySubcomponentBuilderProvider;

  private Provider<GameBoxActivityModule.Subcomponent.Builder> gameBoxActivitySubcomponentBuilderProvider;

  private Provider<SimpleCloudScanActivityModule.Subcomponent.Builder> simpleCloudScanActivitySubcomponentBuilderProvider;

  private Provider<LargeFileActivityModule.Subcomponent.Builder> largeFileActivitySubcomponentBuilderProvider;

  /**
   * Unlike the other builder fields, the two setting builders are typed as the plain
   * AndroidInjector.Builder of their class rather than as a module-specific nested builder type.
   */
  private Provider<AndroidInjector.Builder<SettingActivity>> settingActivitySubcomponentBuilderProvider;

  /**
   * SettingFragment sits in HomeActivity's drawer and in SettingActivity; both graphs register it
   * through this one provider.
   */
  private Provider<AndroidInjector.Builder<SettingFragment>> settingFragmentSubcomponentBuilderProvider;

  /**
   * Every get() returns a new ActivitySubcomponentBuilder. Its one reader is
   * ViewModelFactoryFactory, when viewModelFactoryProvider is created.
   */
  private Provider<ViewModelSubComponent.Builder> viewModelSubComponentBuilderProvider;

  /**
   * Created at most once per component by DoubleCheck. Every activity and fragment injected with a
   * ViewModelProvider.Factory in this class therefore gets this same object.
   */
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The same App that appProvider holds. It is kept as a plain field for the constructor and
   * newInstance calls, which take the App itself rather than a Provider.
   */
  private App app;

  /**
   * Private, so the only way in is AppComponentBuilder.build. That method has already checked that
   * app is set and has supplied a default AppModule.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new builder, and components built from different builders share no
   * instances.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Assigns every provider field. A factory's create call captures whatever the dependency field
   * holds at that moment, so each dependency has to be assigned before the line that passes it; a
   * field assigned later would be captured as null. The anonymous builder providers read no field,
   * so their place in the method does not matter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // These anonymous providers are not wrapped in DoubleCheck. Wrapping them would make every
    // injection of the same activity type reuse one builder together with the seed stored in it.
    this.cleanMemoryActivitySubcomponentBuilderProvider =
            new Provider<CleanMemoryActivityModule.CleanMemoryActivitySubcomponent.Builder>() {
              @Override
              public CleanMemoryActivityModule.CleanMemoryActivitySubcomponent.Builder get() {
                return new CleanMemorySubcomponentBuilder();
              }
            };
    this.cleanActivitySubcomponentBuilderProvider =
        new Provider<CleanActivityModule.CleanActivitySubcomponent.Builder>() {
          @Override
          public CleanActivityModule.CleanActivitySubcomponent.Builder get() {
            return new CleanSubcomponentBuilder();
          }
        };
    this.cpuOptimizedActivitySubcomponentBuilderProvider =
        new Provider<CpuOptimizedActivityModule.CpuOptimizedActivitySubcomponent.Builder>() {
          @Override
          public CpuOptimizedActivityModule.CpuOptimizedActivitySubcomponent.Builder get() {
            return new CpuOptizedSubcomponentBuilder();
          }
        };
    this.batteryAnalyzeActivitySubcomponentBuilderProvider =
        new Provider<BatteryAnalyzeActivityModule.BatteryAnalyzeActivitySubcomponent.Builder>() {
          @Override
          public BatteryAnalyzeActivityModule.BatteryAnalyzeActivitySubcomponent.Builder get() {
            return new BatteryAnalyzeSubcomponentBuilder();
          }
        };
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<HomeActivityModule.Subcomponent.Builder>() {
          @Override
          public HomeActivityModule.Subcomponent.Builder get() {
            return new HomeSubcomponentBuilder();
          }
        };
    this.oneTapBoostActivitySubcomponentBuilderProvider =
        new Provider<OneTapBoostActivityModule.Subcomponent.Builder>() {
          @Override
          public OneTapBoostActivityModule.Subcomponent.Builder get() {
            return new OneTapBoostSubcomponentBuilder();
          }
        };
    this.appManagerActivitySubcomponentBuilderProvider =
        new Provider<AppManagerActivityModule.AppManagerActivitySubcomponent.Builder>() {
          @Override
          public AppManagerActivityModule.AppManagerActivitySubcomponent.Builder get() {
            return new AppManagerSubcomponentBuilder();
          }
        };
    this.cleanPhotoActivitySubcomponentBuilderProvider =
        new Provider<CleanPhotoActivityModule.CleanPhotoActivitySubcomponent.Builder>() {
          @Override
          public CleanPhotoActivityModule.CleanPhotoActivitySubcomponent.Builder get() {
            return new CleanPhotoSubcomponentBuilder();
          }
        };
    this.photoBrowserActivitySubcomponentBuilderProvider =
        new Provider<PhotoBrowserActivityModule.Subcomponent.Builder>() {
          @Override
          public PhotoBrowserActivityModule.Subcomponent.Builder get() {
            return new PhotoBrowerSubcomponentBuilder();
          }
        };
    this.networkStatsActivitySubcomponentBuilderProvider =
        new Provider<NetworkStatsActivityModule.Subcomponent.Builder>() {
          @Override
          public NetworkStatsActivityModule.Subcomponent.Builder get() {
            return new NetworkStatsSubcomponentBuilder();
          }
        };
    this.appLockMainActivitySubcomponentBuilderProvider =
        new Provider<AppLockMainActivityModule.AppLockMainActivitySubcomponent.Builder>() {
          @Override
          public AppLockMainActivityModule.AppLockMainActivitySubcomponent.Builder get() {
            return new AppLockMainSubcomponentBuilder();
          }
        };
    this.notificationCleanActivitySubcomponentBuilderProvider =
        new Provider<NotificationCleanActivityModule.Subcomponent.Builder>() {
          @Override
          public NotificationCleanActivityModule.Subcomponent.Builder get() {
            return new NotificationCleanSubcomponentBuilder();
          }
        };
    this.notificationAppsActivitySubcomponentBuilderProvider =
        new Provider<NotificationAppsActivityModule.Subcomponent.Builder>() {
          @Override
          public NotificationAppsActivityModule.Subcomponent.Builder get() {
            return new NotificationAppsSubcomponentBuilder();
          }
        };
    this.gameBoosterActivitySubcomponentBuilderProvider =
        new Provider<GameBoosterActivityModule.Subcomponent.Builder>() {
          @Override
          public GameBoosterActivityModule.Subcomponent.Builder get() {
            return new GameBoosterSubcomponentBuilder();
          }
        };
    this.gameBoxActivitySubcomponentBuilderProvider =
        new Provider<GameBoxActivityModule.Subcomponent.Builder>() {
          @Override
          public GameBoxActivityModule.Subcomponent.Builder get() {
            return new GameBoxSubcomponentBuilder();
          }
        };
    this.simpleCloudScanActivitySubcomponentBuilderProvider =
        new Provider<SimpleCloudScanActivityModule.Subcomponent.Builder>() {
          @Override
          public SimpleCloudScanActivityModule.Subcomponent.Builder get() {
            return new SimpleCloudScanSubcomponentBuilder();
          }
        };
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<AndroidInjector.Builder<SettingActivity>>() {
          @Override
          public AndroidInjector.Builder<SettingActivity> get() {
            return new SettingSubcomponentBuilder();
          }
        };
    this.settingFragmentSubcomponentBuilderProvider =
        new Provider<AndroidInjector.Builder<SettingFragment>>() {
          @Override
          public AndroidInjector.Builder<SettingFragment> get() {
            return new SettingFragmentSubcomponentBuilder();
          }
        };
    this.largeFileActivitySubcomponentBuilderProvider =
        new Provider<LargeFileActivityModule.Subcomponent.Builder>() {
          @Override
          public LargeFileActivityModule.Subcomponent.Builder get() {
            return new LargeFileSubcomponentBuilder();
          }
        };
    // Must come before the next assignment, because RemoteConfigManagerFactory.create captures
    // this field's current value. The first get() asks AppModule for the FirebaseRemoteConfig.
    this.provideRemoteConfigProvider =
        DoubleCheck.provider(AppModule_ProvideRemoteConfigFactory.create(builder.appModule));
    // Built over the remote config provider assigned just above. DoubleCheck keeps one manager for
    // both App and MainViewModel.
    this.remoteConfigManagerProvider =
        DoubleCheck.provider(RemoteConfigManagerFactory.create(provideRemoteConfigProvider));
    // The App is non-null here because AppComponentBuilder.build rejects a missing app before
    // calling the constructor.
    this.app = builder.app;
    // Assigned before appInfoCacheProvider and provideContextProvider, whose factories receive
    // this provider object and would otherwise capture null.
    this.appProvider = InstanceFactory.create(builder.app);
    // The cache factory takes the App provider rather than the App, and DoubleCheck defers
    // creation, so the cache is built on the first get() and not during initialize.
    this.appInfoCacheProvider =
        DoubleCheck.provider(AppInfoCacheFactory.create(appProvider));
    // The mapper factory takes no inputs, so this line has no ordering constraint within
    // initialize.
    this.appInfoProvider = DoubleCheck.provider(InstalledAppMapperFactory.create());
    // Must come before threadExecutorProvider, which passes this provider object to AppModule.
    this.poolExecutorProvider = DoubleCheck.provider(PoolExecutorFactory.create());
    // AppModule's executor method receives the pool provider, and the result is cached by
    // DoubleCheck, so every loader shares one BoosterExecutor.
    this.threadExecutorProvider =
        DoubleCheck.provider(
            AppModule_ProvideThreadExecutorFactory.create(builder.appModule, poolExecutorProvider));
    // Must come before providePostExecutionThreadProvider, for the same capture reason as the pool
    // executor above.
    this.schedulerProviderImplProvider = DoubleCheck.provider(SchedulerProviderFactory.create());
    // AppModule receives the implementation's provider and supplies the SchedulerProvider type
    // that the loaders take.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            AppModule_ProvidePostExecutionThreadFactory.create(
                builder.appModule, schedulerProviderImplProvider));
    // Must be assigned before viewModelFactoryProvider, whose factory captures this provider. The
    // builder it returns needs no inputs, so any number of ViewModelSubComponent instances can be
    // built from it.
    this.viewModelSubComponentBuilderProvider =
        new Provider<ViewModelSubComponent.Builder>() {
          @Override
          public ViewModelSubComponent.Builder get() {
            return new ActivitySubcomponentBuilder();
          }
        };
    // The view model methods that this factory leads to read the outer provider fields only when
    // they run. Nothing calls get() during initialize, so the providers assigned after this line
    // are in place before any view model is created.
    this.viewModelFactoryProvider =
            DoubleCheck.provider(
              ViewModelFactoryFactory.create(builder.appModule, viewModelSubComponentBuilderProvider));
    // No inputs. One RunningAppMapper per component, shared by the RunningAppsLoaders.
    this.appProcessInfoProvider = DoubleCheck.provider(RunningAppMapperFactory.create());
    // AppSettings comes from AppModule with no other inputs, so its position here carries no
    // constraint.
    this.provideAppPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideAppPreferencesFactory.create(builder.appModule));
    // No inputs, and DoubleCheck yields one BatteryUsageMapper for every BatteryUsageUseCase built
    // later.
    this.batteryInfoProvider = DoubleCheck.provider(BatteryUsageMapperFactory.create());
    // Built over appProvider, which is assigned above. SocialAppsLoader, InstalledAppsUseCase and
    // InstalledAppsLoader take their Context from here instead of the app field.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, appProvider));
  }

  /**
   * Public entry for the worker. Each call obtains a new LargestAppsLoader and JunkFileScanner for
   * it.
   */
  @Override
  public void injectLocalPushWorker(LocalPushWorker worker) {
    injectLocalPushWorker2(worker);
  }

  /**
   * Not cached. Each call goes through getJunkFileScanner again, and only the cache, executor and
   * scheduler passed in are shared singletons.
   */
  @Override
  public JunkFileScanner junkFileScanner() {
    return getJunkFileScanner();
  }

  /**
   * Same pattern as junkFileScanner. Each call asks LargestAppsLoaderFactory again, over the
   * shared inputs.
   */
  @Override
  public LargestAppsLoader largestAppsLoader() {
    return getLargestAppsLoader();
  }

  /**
   * Delegates to injectApp2. Its return value is dropped because the argument itself receives the
   * members.
   */
  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  /**
   * Sets three members in order: the activity injector, the service injector and the shared
   * RemoteConfigManager. The first two are new DispatchingAndroidInjector objects on every call,
   * so a second injectApp replaces them with new injectors over the same providers.
   */
  private App injectApp2(App instance) {
    AppMembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    AppMembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    // Goes through the DoubleCheck provider, so repeated injections pass the same manager that
    // MainViewModel receives.
    AppMembersInjector.injectFirebaseManager(instance, remoteConfigManagerProvider.get());
    return instance;
  }

  /**
   * The worker gets its own loader and scanner instances, while the executor, scheduler and cache
   * inside them are the component-wide ones.
   */
  private LocalPushWorker injectLocalPushWorker2(LocalPushWorker instance) {
    LocalPushWorkerMembersInjector.injectAppScanUseCase(instance, getLargestAppsLoader());
    LocalPushWorkerMembersInjector.injectFileScanUseCase(instance, getJunkFileScanner());
    return instance;
  }

  /**
   * Builds a new eighteen-entry map on each call. The dispatching injector looks up an activity by
   * its exact runtime class, so a subclass of a registered activity is not matched by its parent's
   * entry.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The map is empty, so this injector holds a factory for no Service class.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of());
  }

  /**
   * Takes the raw App plus the shared cache, executor and scheduler. Unlike getLargestAppsLoader
   * it needs no mapper.
   */
  private JunkFileScanner getJunkFileScanner() {
    return JunkFileScannerFactory.newInstance(
        app,
        appInfoCacheProvider.get(),
        threadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Besides the public accessor and the worker, cleanViewModel in ActivitySubcomponentImpl calls
   * this method through the enclosing instance.
   */
  private LargestAppsLoader getLargestAppsLoader() {
    return LargestAppsLoaderFactory.newInstance(
        app,
        appInfoCacheProvider.get(),
        appInfoProvider.get(),
        threadExecutorProvider.get(),
        providePostExecutionThreadProvider.get());
  }

  /**
   * Maps each activity class to the provider of its subcomponent builder. An activity whose class
   * is not a key here finds no injector factory. builderWithExpectedSize(18) only presizes the
   * builder, and the count should track the number of put calls. Guava's build() throws
   * IllegalArgumentException if the same class is put twice. The raw Provider casts let each
   * module-specific builder provider sit under the map's generic factory value type.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Lookups go by key, so the order of these put calls carries no meaning. Each activity needs
    // exactly one put line and one builder field.
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builderWithExpectedSize(18)
            .put(CleanMemoryActivity.class, (Provider) cleanMemoryActivitySubcomponentBuilderProvider)
            .put(CleanActivity.class, (Provider) cleanActivitySubcomponentBuilderProvider)
            .put(CpuOptizedActivity.class, (Provider) cpuOptimizedActivitySubcomponentBuilderProvider)
            .put(BatteryAnalyzeActivity.class, (Provider) batteryAnalyzeActivitySubcomponentBuilderProvider)
            .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
            .put(OneTapBoostActivity.class, (Provider) oneTapBoostActivitySubcomponentBuilderProvider)
            .put(AppManagerActivity.class, (Provider) appManagerActivitySubcomponentBuilderProvider)
            .put(CleanPhotoActivity.class, (Provider) cleanPhotoActivitySubcomponentBuilderProvider)
            .put(PhotoBrowerActivity.class, (Provider) photoBrowserActivitySubcomponentBuilderProvider)
            .put(NetworkStatsActivity.class, (Provider) networkStatsActivitySubcomponentBuilderProvider)
            .put(AppLockMainActivity.class, (Provider) appLockMainActivitySubcomponentBuilderProvider)
            .put(NotificationCleanActivity.class, (Provider) notificationCleanActivitySubcomponentBuilderProvider)
            .put(NotificationAppsActivity.class, (Provider) notificationAppsActivitySubcomponentBuilderProvider)
            .put(GameBoosterActivity.class, (Provider) gameBoosterActivitySubcomponentBuilderProvider)
            .put(GameBoxActivity.class, (Provider) gameBoxActivitySubcomponentBuilderProvider)
            .put(SimpleCloudScanActivity.class, (Provider) simpleCloudScanActivitySubcomponentBuilderProvider)
            .put(LargeFileActivity.class, (Provider) largeFileActivitySubcomponentBuilderProvider)
            .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider)
            .build();
  }

  /**
   * Builder for CleanMemoryActivity's subcomponent. The dispatching injector gets one per
   * injection from cleanMemoryActivitySubcomponentBuilderProvider. seedInstance has to store the
   * activity before build runs; otherwise build throws IllegalStateException naming the activity
   * class.
   */
  private final class CleanMemorySubcomponentBuilder
          extends CleanMemoryActivityModule.CleanMemoryActivitySubcomponent.Builder {
    /**
     * Null until seedInstance runs. Within this builder it is read only by build's null check.
     */
    private CleanMemoryActivity seedInstance;

    /**
     * Throws rather than building a subcomponent without its seed. The CleanMemorySubcomponentImpl
     * it returns receives this builder.
     */
    @Override
    public CleanMemoryActivityModule.CleanMemoryActivitySubcomponent build() {
      if (seedInstance == null) {
        // The message is the canonical class name followed by "must be set", so the failing
        // activity type can be read from the exception.
        throw new IllegalStateException(CleanMemoryActivity.class.getCanonicalName() + " must be set");
      }
      return new CleanMemorySubcomponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a null activity never
     * reaches the field. A second call replaces the first seed.
     */
    @Override
    public void seedInstance(CleanMemoryActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for CleanActivity's subcomponent. It keeps the same two-step contract: seedInstance
   * with a non-null activity, then build, which returns CleanSubcomponentImpl.
   */
  private final class CleanSubcomponentBuilder
          extends CleanActivityModule.CleanActivitySubcomponent.Builder {
    private CleanActivity seedInstance;

    @Override
    public CleanActivityModule.CleanActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CleanActivity.class.getCanonicalName() + " must be set");
      }
      return new CleanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CleanActivity arg0) {
      // Null is rejected here with NullPointerException, so build's later null check fails only
      // when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for CpuOptizedActivity's graph, typed as CpuOptimizedActivityModule's builder. Its
   * build yields CpuOptizedSubcomponentImpl, which registers three fragment classes.
   */
  private final class CpuOptizedSubcomponentBuilder
          extends CpuOptimizedActivityModule.CpuOptimizedActivitySubcomponent.Builder {
    private CpuOptizedActivity seedInstance;

    @Override
    public CpuOptimizedActivityModule.CpuOptimizedActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CpuOptizedActivity.class.getCanonicalName() + " must be set");
      }
      return new CpuOptizedSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CpuOptizedActivity arg0) {
      // Stores the non-null activity; build checks this field before constructing the
      // subcomponent.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for BatteryAnalyzeActivity. Building is refused until a non-null seed is stored.
   */
  private final class BatteryAnalyzeSubcomponentBuilder
          extends BatteryAnalyzeActivityModule.BatteryAnalyzeActivitySubcomponent.Builder {
    private BatteryAnalyzeActivity seedInstance;

    @Override
    public BatteryAnalyzeActivityModule.BatteryAnalyzeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BatteryAnalyzeActivity.class.getCanonicalName() + " must be set");
      }
      return new BatteryAnalyzeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BatteryAnalyzeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for HomeActivity. The HomeSubcomponentImpl it builds includes the SettingFragment
   * provider in its fragment map.
   */
  private final class HomeSubcomponentBuilder
          extends HomeActivityModule.Subcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public HomeActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for OneTapBoostActivity. Its subcomponent injects only the fragment injector into the
   * activity, with no view model factory.
   */
  private final class OneTapBoostSubcomponentBuilder
          extends OneTapBoostActivityModule.Subcomponent.Builder {
    private OneTapBoostActivity seedInstance;

    @Override
    public OneTapBoostActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OneTapBoostActivity.class.getCanonicalName() + " must be set");
      }
      return new OneTapBoostSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OneTapBoostActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for AppManagerActivity. Its subcomponent registers four fragment and dialog classes.
   */
  private final class AppManagerSubcomponentBuilder
          extends AppManagerActivityModule.AppManagerActivitySubcomponent.Builder {
    private AppManagerActivity seedInstance;

    @Override
    public AppManagerActivityModule.AppManagerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AppManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new AppManagerSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppManagerActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for CleanPhotoActivity. build returns CleanPhotoSubcomponentImpl, whose fragment map
   * has three entries.
   */
  private final class CleanPhotoSubcomponentBuilder
          extends CleanPhotoActivityModule.CleanPhotoActivitySubcomponent.Builder {
    private CleanPhotoActivity seedInstance;

    @Override
    public CleanPhotoActivityModule.CleanPhotoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CleanPhotoActivity.class.getCanonicalName() + " must be set");
      }
      return new CleanPhotoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CleanPhotoActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for PhotoBrowerActivity, reached through
   * photoBrowserActivitySubcomponentBuilderProvider under PhotoBrowerActivity.class in the root
   * map.
   */
  private final class PhotoBrowerSubcomponentBuilder
          extends PhotoBrowserActivityModule.Subcomponent.Builder {
    private PhotoBrowerActivity seedInstance;

    @Override
    public PhotoBrowserActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PhotoBrowerActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotoBrowerSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotoBrowerActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for NetworkStatsActivity. It checks the seed and then builds
   * NetworkStatsSubcomponentImpl.
   */
  private final class NetworkStatsSubcomponentBuilder
          extends NetworkStatsActivityModule.Subcomponent.Builder {
    private NetworkStatsActivity seedInstance;

    @Override
    public NetworkStatsActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NetworkStatsActivity.class.getCanonicalName() + " must be set");
      }
      return new NetworkStatsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NetworkStatsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for AppLockMainActivity, whose subcomponent registers the guide and main app lock
   * fragments.
   */
  private final class AppLockMainSubcomponentBuilder
          extends AppLockMainActivityModule.AppLockMainActivitySubcomponent.Builder {
    private AppLockMainActivity seedInstance;

    @Override
    public AppLockMainActivityModule.AppLockMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AppLockMainActivity.class.getCanonicalName() + " must be set");
      }
      return new AppLockMainSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppLockMainActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for NotificationCleanActivity. Its subcomponent is the only per-activity graph in this
   * class that also injects AppSettings into its activity.
   */
  private final class NotificationCleanSubcomponentBuilder
          extends NotificationCleanActivityModule.Subcomponent.Builder {
    private NotificationCleanActivity seedInstance;

    @Override
    public NotificationCleanActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationCleanActivity.class.getCanonicalName() + " must be set");
      }
      return new NotificationCleanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationCleanActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for NotificationAppsActivity, whose subcomponent registers
   * NotificationAppListFragment.
   */
  private final class NotificationAppsSubcomponentBuilder
          extends NotificationAppsActivityModule.Subcomponent.Builder {
    private NotificationAppsActivity seedInstance;

    @Override
    public NotificationAppsActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationAppsActivity.class.getCanonicalName() + " must be set");
      }
      return new NotificationAppsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationAppsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for GameBoosterActivity, whose subcomponent registers GameLaunchFragment.
   */
  private final class GameBoosterSubcomponentBuilder
          extends GameBoosterActivityModule.Subcomponent.Builder {
    private GameBoosterActivity seedInstance;

    @Override
    public GameBoosterActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GameBoosterActivity.class.getCanonicalName() + " must be set");
      }
      return new GameBoosterSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GameBoosterActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for GameBoxActivity, whose subcomponent registers GameBoxFragment.
   */
  private final class GameBoxSubcomponentBuilder
          extends GameBoxActivityModule.Subcomponent.Builder {
    private GameBoxActivity seedInstance;

    @Override
    public GameBoxActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GameBoxActivity.class.getCanonicalName() + " must be set");
      }
      return new GameBoxSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GameBoxActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for SimpleCloudScanActivity, whose subcomponent registers VirusScanFragment.
   */
  private final class SimpleCloudScanSubcomponentBuilder
          extends SimpleCloudScanActivityModule.Subcomponent.Builder {
    private SimpleCloudScanActivity seedInstance;

    @Override
    public SimpleCloudScanActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SimpleCloudScanActivity.class.getCanonicalName() + " must be set");
      }
      return new SimpleCloudScanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SimpleCloudScanActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for LargeFileActivity, whose subcomponent registers CleanFragment.
   */
  private final class LargeFileSubcomponentBuilder
          extends LargeFileActivityModule.Subcomponent.Builder {
    private LargeFileActivity seedInstance;

    @Override
    public LargeFileActivityModule.Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LargeFileActivity.class.getCanonicalName() + " must be set");
      }
      return new LargeFileSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LargeFileActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * CleanMemoryActivity's graph. One is built per activity injection and gives that activity a
   * fragment injector that knows MemoryScanFragment, plus the shared view model factory.
   */
  private final class CleanMemorySubcomponentImpl implements CleanMemoryActivityModule.CleanMemoryActivitySubcomponent {
    /**
     * Assigned once in initialize and read each time getMapOfClassOfAndProviderOfFactoryOf2 builds
     * the map.
     */
    private Provider<MemoryFragmentModule.MemoryFragmentSubcomponent.Builder>
            memoryScanFragmentSubcomponentBuilderProvider;

    private CleanMemorySubcomponentImpl(CleanMemorySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Runs once, from the constructor, so the provider field is set before inject can read it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CleanMemorySubcomponentBuilder builder) {
      this.memoryScanFragmentSubcomponentBuilderProvider =
              new Provider<MemoryFragmentModule.MemoryFragmentSubcomponent.Builder>() {
                @Override
                public MemoryFragmentModule.MemoryFragmentSubcomponent.Builder get() {
                  return new MemoryScanFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(CleanMemoryActivity arg0) {
      injectCleanMemoryActivity(arg0);
    }

    /**
     * The fragment injector is injected first and then the view model factory. The injector is new
     * on every call, while the factory is the component-wide one.
     */
    private CleanMemoryActivity injectCleanMemoryActivity(CleanMemoryActivity instance) {
      CleanMemoryActivityMembersInjector.injectInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      CleanMemoryActivityMembersInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Returns a new DispatchingAndroidInjector per call, over a map that is also rebuilt per call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * A single pair. A MemoryScanFragment can be injected through this activity's injector;
     * fragments of any other class find no factory here.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              MemoryScanFragment.class, (Provider) memoryScanFragmentSubcomponentBuilderProvider);
    }

    /**
     * Builder for MemoryScanFragment's subcomponent. It is nested inside the activity graph and
     * reaches viewModelFactoryProvider through the enclosing instances.
     */
    private final class MemoryScanFragmentSubcomponentBuilder
            extends MemoryFragmentModule.MemoryFragmentSubcomponent.Builder {
      private MemoryScanFragment seedInstance;

      @Override
      public MemoryFragmentModule.MemoryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MemoryScanFragment.class.getCanonicalName() + " must be set");
        }
        return new MemoryScanFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MemoryScanFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Holds no state. inject only supplies the shared view model factory.
     */
    private final class MemoryScanFragmentSubcomponentImpl
            implements MemoryFragmentModule.MemoryFragmentSubcomponent {
      private MemoryScanFragmentSubcomponentImpl(
              MemoryScanFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(MemoryScanFragment arg0) {
        injectMemoryScanFragment(arg0);
      }

      /**
       * viewModelFactoryProvider.get() returns the same factory that CleanMemoryActivity received.
       */
      private MemoryScanFragment injectMemoryScanFragment(MemoryScanFragment instance) {
        MemoryScanFragmentMembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Per-activity graph for CleanActivity. It registers a single fragment type, CleanScanFragment,
   * bound through CleanScanFragmentModule.
   */
  private final class CleanSubcomponentImpl implements CleanActivityModule.CleanActivitySubcomponent {
    /**
     * The provider behind the single CleanScanFragment entry in this graph's map.
     */
    private Provider<CleanScanFragmentModule.Subcomponent.Builder> cleanScanFragmentSubcomponentBuilderProvider;

    private CleanSubcomponentImpl(CleanSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CleanSubcomponentBuilder builder) {
      // Not wrapped in DoubleCheck, so each CleanScanFragment injection gets a fresh builder and
      // seed.
      this.cleanScanFragmentSubcomponentBuilderProvider =
              new Provider<CleanScanFragmentModule.Subcomponent.Builder>() {
                @Override
                public CleanScanFragmentModule.Subcomponent.Builder get() {
                  return new CleanScanFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(CleanActivity arg0) {
      injectCleanActivity(arg0);
    }

    /**
     * CleanActivity receives the fragment injector through injectDispatchingAndroidInjector and
     * then the shared view model factory.
     */
    private CleanActivity injectCleanActivity(CleanActivity instance) {
      CleanActivityMembersInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      CleanActivityMembersInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * One entry, so a fragment of any other class dispatched through CleanActivity's injector is
     * not found in this map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              CleanScanFragment.class, (Provider) cleanScanFragmentSubcomponentBuilderProvider);
    }

    /**
     * Builder for CleanScanFragment, with the same seed-then-build contract as the activity
     * builders.
     */
    private final class CleanScanFragmentSubcomponentBuilder
            extends CleanScanFragmentModule.Subcomponent.Builder {
      private CleanScanFragment seedInstance;

      @Override
      public CleanScanFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CleanScanFragment.class.getCanonicalName() + " must be set");
        }
        return new CleanScanFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CleanScanFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Stateless fragment graph. Its inject passes the shared view model factory through
     * CleanScanFragment_MembersInjector.
     */
    private final class CleanScanFragmentSubcomponentImpl
            implements CleanScanFragmentModule.Subcomponent {
      private CleanScanFragmentSubcomponentImpl(
              CleanScanFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(CleanScanFragment arg0) {
        injectCleanScanFragment(arg0);
      }

      private CleanScanFragment injectCleanScanFragment(CleanScanFragment instance) {
        CleanScanFragment_MembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * CpuOptizedActivity's graph. It registers CpuScanFragment, ScanningFragment and
   * CpuResultFragment, each with its own builder provider.
   */
  private final class CpuOptizedSubcomponentImpl implements CpuOptimizedActivityModule.CpuOptimizedActivitySubcomponent {
    /**
     * Typed with CpuCoolerFragmentModule's builder but mapped under CpuScanFragment.class; the map
     * key decides which fragment it serves.
     */
    private Provider<CpuCoolerFragmentModule.Subcomponent.Builder> cpuScanFragmentSubcomponentBuilderProvider;

    private Provider<ScanningFragmentModule.Subcomponent.Builder> scanningFragmentSubcomponentBuilderProvider;

    private Provider<CpuResultFragmentModule.Subcomponent.Builder> cpuResultFragmentSubcomponentBuilderProvider;

    private CpuOptizedSubcomponentImpl(CpuOptizedSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Sets the three providers in the order the map lists them. That order has no effect on
     * lookup.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CpuOptizedSubcomponentBuilder builder) {
      this.cpuScanFragmentSubcomponentBuilderProvider =
              new Provider<CpuCoolerFragmentModule.Subcomponent.Builder>() {
                @Override
                public CpuCoolerFragmentModule.Subcomponent.Builder get() {
                  return new CpuScanFragmentSubcomponentBuilder();
                }
              };
      this.scanningFragmentSubcomponentBuilderProvider =
              new Provider<ScanningFragmentModule.Subcomponent.Builder>() {
                @Override
                public ScanningFragmentModule.Subcomponent.Builder get() {
                  return new ScanningFragmentSubcomponentBuilder();
                }
              };
      this.cpuResultFragmentSubcomponentBuilderProvider =
              new Provider<CpuResultFragmentModule.Subcomponent.Builder>() {
                @Override
                public CpuResultFragmentModule.Subcomponent.Builder get() {
                  return new CpuResultFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(CpuOptizedActivity arg0) {
      injectCpuOptizedActivity(arg0);
    }

    /**
     * The activity gets the fragment injector through injectDispatchingInjector and then the
     * shared view model factory.
     */
    private CpuOptizedActivity injectCpuOptizedActivity(CpuOptizedActivity instance) {
      CpuOptizedActivityMembersInjector.injectDispatchingInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      CpuOptizedActivityMembersInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Three distinct keys. ImmutableMap.of throws IllegalArgumentException if two of them are the
     * same class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              CpuScanFragment.class, (Provider) cpuScanFragmentSubcomponentBuilderProvider,
              ScanningFragment.class, (Provider) scanningFragmentSubcomponentBuilderProvider,
              CpuResultFragment.class, (Provider) cpuResultFragmentSubcomponentBuilderProvider);
    }

    /**
     * CpuResultFragment is bound through CpuResultFragmentModule's subcomponent type. The map entry
     * under CpuResultFragment.class is what links the two.
     */
    private final class CpuResultFragmentSubcomponentImpl
            implements CpuResultFragmentModule.Subcomponent {
      private CpuResultFragmentSubcomponentImpl(
              CpuResultFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(CpuResultFragment arg0) {
        injectCpuResultFragment(arg0);
      }

      /**
       * CpuResultFragment's member is set through injectFactory, and the value is the shared
       * ViewModelProvider.Factory.
       */
      private CpuResultFragment injectCpuResultFragment(CpuResultFragment instance) {
        CpuResultFragment_MembersInjector.injectFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for CpuResultFragment. build refuses a missing seed and otherwise returns
     * CpuResultFragmentSubcomponentImpl.
     */
    private final class CpuResultFragmentSubcomponentBuilder
            extends CpuResultFragmentModule.Subcomponent.Builder {
      private CpuResultFragment seedInstance;

      @Override
      public CpuResultFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CpuResultFragment.class.getCanonicalName() + " must be set");
        }
        return new CpuResultFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CpuResultFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * ScanningFragment's graph has no members to inject.
     */
    private final class ScanningFragmentSubcomponentImpl
            implements ScanningFragmentModule.Subcomponent {
      private ScanningFragmentSubcomponentImpl(
              ScanningFragmentSubcomponentBuilder builder) {

      }

      /**
       * Empty, so ScanningFragment receives nothing from this graph. The map entry still lets its
       * injection find a factory instead of failing the lookup.
       */
      @Override
      public void inject(ScanningFragment arg0) {}
    }

    /**
     * Builder for ScanningFragment. Its seed rule matches the others, even though the subcomponent
     * injects nothing.
     */
    private final class ScanningFragmentSubcomponentBuilder
            extends ScanningFragmentModule.Subcomponent.Builder {
      private ScanningFragment seedInstance;

      @Override
      public ScanningFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ScanningFragment.class.getCanonicalName() + " must be set");
        }
        return new ScanningFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ScanningFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * CpuScanFragment's graph, registered under CpuCoolerFragmentModule's subcomponent type. It
     * injects the shared view model factory.
     */
    private final class CpuScanFragmentSubcomponentImpl
            implements CpuCoolerFragmentModule.Subcomponent {
      private CpuScanFragmentSubcomponentImpl(
              CpuScanFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(CpuScanFragment arg0) {
        injectCpuScanFragment(arg0);
      }

      private CpuScanFragment injectCpuScanFragment(CpuScanFragment instance) {
        CpuScanFragmentMembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for CpuScanFragment, handed out by cpuScanFragmentSubcomponentBuilderProvider.
     */
    private final class CpuScanFragmentSubcomponentBuilder
            extends CpuCoolerFragmentModule.Subcomponent.Builder {
      private CpuScanFragment seedInstance;

      @Override
      public CpuCoolerFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CpuScanFragment.class.getCanonicalName() + " must be set");
        }
        return new CpuScanFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CpuScanFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * BatteryAnalyzeActivity's graph, with one fragment class, BatteryAnalyzeFragment, bound under
   * BatteryFragmentModule's subcomponent type.
   */
  private final class BatteryAnalyzeSubcomponentImpl
          implements BatteryAnalyzeActivityModule.BatteryAnalyzeActivitySubcomponent {
    private Provider<BatteryFragmentModule.BatteryFragmentSubcomponent.Builder> batteryAnalyzeFragmentSubcomponentBuilderProvider;

    private BatteryAnalyzeSubcomponentImpl(BatteryAnalyzeSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BatteryAnalyzeSubcomponentBuilder builder) {
      // A new BatteryAnalyzeFragment builder on each get(), so two fragments of this class never
      // share a seed.
      this.batteryAnalyzeFragmentSubcomponentBuilderProvider =
              new Provider<BatteryFragmentModule.BatteryFragmentSubcomponent.Builder>() {
                @Override
                public BatteryFragmentModule.BatteryFragmentSubcomponent.Builder get() {
                  return new BatteryAnalyzeFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(BatteryAnalyzeActivity arg0) {
      injectBatteryAnalyzeActivity(arg0);
    }

    /**
     * The activity receives injectDispatchingInjector and then the view model factory, the same
     * pair CpuOptizedActivity gets.
     */
    private BatteryAnalyzeActivity injectBatteryAnalyzeActivity(
            BatteryAnalyzeActivity instance) {
      BatteryAnalyzeActivity_MembersInjector.injectDispatchingInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BatteryAnalyzeActivity_MembersInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Single entry keyed by BatteryAnalyzeFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              BatteryAnalyzeFragment.class, (Provider) batteryAnalyzeFragmentSubcomponentBuilderProvider);
    }

    /**
     * Stateless. It injects BatteryAnalyzeFragment with the shared view model factory.
     */
    private final class BatteryAnalyzeFragmentSubcomponentImpl
            implements BatteryFragmentModule.BatteryFragmentSubcomponent {
      private BatteryAnalyzeFragmentSubcomponentImpl(
              BatteryAnalyzeFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(BatteryAnalyzeFragment arg0) {
        injectBatteryAnalyzeFragment(arg0);
      }

      private BatteryAnalyzeFragment injectBatteryAnalyzeFragment(
              BatteryAnalyzeFragment instance) {
        BatteryAnalyzeFragmentMembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for BatteryAnalyzeFragment. build fails with IllegalStateException while no fragment
     * is seeded.
     */
    private final class BatteryAnalyzeFragmentSubcomponentBuilder
            extends BatteryFragmentModule.BatteryFragmentSubcomponent.Builder {
      private BatteryAnalyzeFragment seedInstance;

      @Override
      public BatteryFragmentModule.BatteryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BatteryAnalyzeFragment.class.getCanonicalName() + " must be set");
        }
        return new BatteryAnalyzeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BatteryAnalyzeFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * Builder for the SettingActivity subcomponent, with the same seed-before-build rule.
   */
  private final class SettingSubcomponentBuilder extends AndroidInjector.Builder<SettingActivity> {
    /**
     * Set by seedInstance and read only by build's null check.
     */
    private SettingActivity seedInstance;

    @Override
    public AndroidInjector<SettingActivity> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent is built without the builder, so the seed serves only as the precondition
      // of build.
      return new SettingSubcomponentImpl();
    }

    @Override
    public void seedInstance(SettingActivity arg0) {
      // Rejects null through Preconditions.checkNotNull before storing the activity.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for SettingActivity. It registers SettingFragment only.
   */
  private final class SettingSubcomponentImpl implements AndroidInjector<SettingActivity> {
    /**
     * Builds the fragment map and its dispatching injector inline on every injection.
     * SettingActivity gets nothing else from this graph, no view model factory.
     */
    @Override
    public void inject(SettingActivity instance) {
      SettingActivityMembersInjector.injectFragmentInjector(instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                      ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
                              SettingFragment.class, (Provider) settingFragmentSubcomponentBuilderProvider)));
    }
  }

  /**
   * Builder for the SettingFragment subcomponent, with the same seed-before-build rule.
   */
  private final class SettingFragmentSubcomponentBuilder extends AndroidInjector.Builder<SettingFragment> {
    /**
     * Set by seedInstance and checked by build.
     */
    private SettingFragment seedInstance;

    @Override
    public AndroidInjector<SettingFragment> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
      }
      // Like SettingSubcomponentImpl, the result is created without reference to this builder.
      return new SettingFragmentSubcomponentImpl();
    }

    @Override
    public void seedInstance(SettingFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * The same injection runs whichever host's injector dispatched the fragment.
   */
  private final class SettingFragmentSubcomponentImpl implements AndroidInjector<SettingFragment> {
    @Override
    public void inject(SettingFragment instance) {
      // The only member supplied is the shared view model factory.
      SettingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  /**
   * Per-activity graph for HomeActivity. HomeFragment is bound through HomeFragmentModule and
   * StorageCapacityFragment through StorageCapacityFragmentModule; the drawer's SettingFragment
   * shares its provider with SettingActivity.
   */
  private final class HomeSubcomponentImpl implements HomeActivityModule.Subcomponent {
    /**
     * Provider behind the HomeFragment entry. Each get() gives a new builder.
     */
    private Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

    /**
     * Provider behind the StorageCapacityFragment entry.
     */
    private Provider<StorageCapacityFragmentModule.StorageCapacityFragmentSubcomponent.Builder> storageCapacityFragmentSubcomponentBuilderProvider;

    private HomeSubcomponentImpl(HomeSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeSubcomponentBuilder builder) {
      // The two home-graph providers are created per HomeSubcomponentImpl. The SettingFragment
      // provider is not among them, because it lives on the root component.
      this.homeFragmentSubcomponentBuilderProvider =
              new Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder>() {
                @Override
                public HomeFragmentModule.HomeFragmentSubcomponent.Builder get() {
                  return new HomeFragmentSubcomponentBuilder();
                }
              };
      this.storageCapacityFragmentSubcomponentBuilderProvider =
              new Provider<StorageCapacityFragmentModule.StorageCapacityFragmentSubcomponent.Builder>() {
                @Override
                public StorageCapacityFragmentModule.StorageCapacityFragmentSubcomponent.Builder get() {
                  return new StorageCapacityFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    /**
     * HomeActivity receives its fragment injector and then the view model factory, the same
     * factory its three fragments receive.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivityMembersInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivityMembersInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * A new injector on each call, over the three-entry map below.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Three fragment types are registered. Each receives only the shared view model factory.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider,
              StorageCapacityFragment.class, (Provider) storageCapacityFragmentSubcomponentBuilderProvider,
              SettingFragment.class, (Provider) settingFragmentSubcomponentBuilderProvider);
    }

    /**
     * Stateless graph for StorageCapacityFragment that injects the shared view model factory.
     */
    private final class StorageCapacityFragmentSubcomponentImpl
            implements StorageCapacityFragmentModule.StorageCapacityFragmentSubcomponent {
      private StorageCapacityFragmentSubcomponentImpl(
              StorageCapacityFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(StorageCapacityFragment arg0) {
        injectStorageCapacityFragment(arg0);
      }

      private StorageCapacityFragment injectStorageCapacityFragment(
              StorageCapacityFragment instance) {
        StorageCapacityFragment_MembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for StorageCapacityFragment. build requires a non-null seed.
     */
    private final class StorageCapacityFragmentSubcomponentBuilder
            extends StorageCapacityFragmentModule.StorageCapacityFragmentSubcomponent.Builder {
      private StorageCapacityFragment seedInstance;

      @Override
      public StorageCapacityFragmentModule.StorageCapacityFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StorageCapacityFragment.class.getCanonicalName() + " must be set");
        }
        return new StorageCapacityFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StorageCapacityFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Stateless graph for HomeFragment that injects the shared view model factory through
     * HomeFragmentMembersInjector.
     */
    private final class HomeFragmentSubcomponentImpl
            implements HomeFragmentModule.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(HomeFragment arg0) {
        injectHomeFragment(arg0);
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragmentMembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for HomeFragment, handed out per injection by
     * homeFragmentSubcomponentBuilderProvider.
     */
    private final class HomeFragmentSubcomponentBuilder
            extends HomeFragmentModule.HomeFragmentSubcomponent.Builder {
      private HomeFragment seedInstance;

      @Override
      public HomeFragmentModule.HomeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * Per-activity graph for OneTapBoostActivity. Its single fragment is bound through
   * OneTapBoostFragmentModule.
   */
  private final class OneTapBoostSubcomponentImpl
          implements OneTapBoostActivityModule.Subcomponent {
    /**
     * Provider behind the single OneTapBoostFragment entry.
     */
    private Provider<OneTapBoostFragmentModule.Subcomponent.Builder> oneTapBoostFragmentSubcomponentBuilderProvider;

    private OneTapBoostSubcomponentImpl(OneTapBoostSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OneTapBoostSubcomponentBuilder builder) {
      // Each get() yields a new fragment builder, so repeated injections never share a seed.
      this.oneTapBoostFragmentSubcomponentBuilderProvider =
              new Provider<OneTapBoostFragmentModule.Subcomponent.Builder>() {
                @Override
                public OneTapBoostFragmentModule.Subcomponent.Builder get() {
                  return new OneTapBoostFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(OneTapBoostActivity arg0) {
      injectOneTapBoostActivity(arg0);
    }

    /**
     * OneTapBoostActivity receives only the fragment injector; this graph injects no view model
     * factory into it.
     */
    private OneTapBoostActivity injectOneTapBoostActivity(OneTapBoostActivity instance) {
      OneTapBoostActivity_MembersInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Single entry keyed by OneTapBoostFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              OneTapBoostFragment.class, (Provider) oneTapBoostFragmentSubcomponentBuilderProvider);
    }

    /**
     * Unlike the other fragment graphs, this one supplies a loader instead of the view model
     * factory.
     */
    private final class OneTapBoostFragmentSubcomponentImpl
            implements OneTapBoostFragmentModule.Subcomponent {
      private OneTapBoostFragmentSubcomponentImpl(
              OneTapBoostFragmentSubcomponentBuilder builder) {

      }

      /**
       * A new RunningAppsLoader on every injection, built from the app field and the shared cache,
       * RunningAppMapper, executor and scheduler. It is built the same way as
       * ActivitySubcomponentImpl.getRunningAppsLoader.
       */
      private RunningAppsLoader getRunningAppsLoader() {
        return AppUsageUseCaseFactory.newInstance(
                app,
                appInfoCacheProvider.get(),
                appProcessInfoProvider.get(),
                threadExecutorProvider.get(),
                providePostExecutionThreadProvider.get()
        );
      }

      /**
       * OneTapBoostFragment gets a new RunningAppsLoader on each injection, through
       * injectRunningAppsUseCase.
       */
      private OneTapBoostFragment injectOneTapBoostFragment(OneTapBoostFragment instance) {
        OneTapBoostFragment_MembersInjector.injectRunningAppsUseCase(instance, getRunningAppsLoader());
        return instance;
      }

      @Override
      public void inject(OneTapBoostFragment arg0) {
        injectOneTapBoostFragment(arg0);
      }
    }

    /**
     * Builder for OneTapBoostFragment, with the same seed-then-build contract.
     */
    private final class OneTapBoostFragmentSubcomponentBuilder
            extends OneTapBoostFragmentModule.Subcomponent.Builder {
      private OneTapBoostFragment seedInstance;

      @Override
      public OneTapBoostFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OneTapBoostFragment.class.getCanonicalName() + " must be set");
        }
        return new OneTapBoostFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OneTapBoostFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * Per-activity graph for AppManagerActivity. It hosts two fragments and two dialogs, each bound
   * through its own module.
   */
  private final class AppManagerSubcomponentImpl implements AppManagerActivityModule.AppManagerActivitySubcomponent {
    /**
     * Provider behind the AppManagerFragment entry; the three fields after it serve the APK files
     * fragment and the two dialogs.
     */
    private Provider<AppManagerFragmentModule.AppManagerFragmentSubcomponent.Builder> appManagerFragmentSubcomponentBuilderProvider;

    private Provider<ApkFilesFragmentModule.ApkFilesFragmentSubcomponent.Builder> apkFilesFragmentSubcomponentBuilderProvider;

    private Provider<BackUpDialogFragmentModule.BackUpDialogFragmentSubcomponent.Builder> backUpDialogFragmentSubcomponentBuilderProvider;

    private Provider<BackupApkInfoDialogModule.BackupApkInfoDialogSubcomponent.Builder> backupApkInfoDialogSubcomponentBuilderProvider;

    private AppManagerSubcomponentImpl(AppManagerSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppManagerSubcomponentBuilder builder) {
      // Four providers, one per map entry. Each one returns a new builder on every get().
      this.appManagerFragmentSubcomponentBuilderProvider =
              new Provider<AppManagerFragmentModule.AppManagerFragmentSubcomponent.Builder>() {
                @Override
                public AppManagerFragmentModule.AppManagerFragmentSubcomponent.Builder get() {
                  return new AppManagerFragmentSubcomponentBuilder();
                }
              };
      this.apkFilesFragmentSubcomponentBuilderProvider =
              new Provider<ApkFilesFragmentModule.ApkFilesFragmentSubcomponent.Builder>() {
                @Override
                public ApkFilesFragmentModule.ApkFilesFragmentSubcomponent.Builder get() {
                  return new ApkFilesFragmentSubcomponentBuilder();
                }
              };
      this.backUpDialogFragmentSubcomponentBuilderProvider =
              new Provider<BackUpDialogFragmentModule.BackUpDialogFragmentSubcomponent.Builder>() {
                @Override
                public BackUpDialogFragmentModule.BackUpDialogFragmentSubcomponent.Builder get() {
                  return new BackUpDialogFragmentSubcomponentBuilder();
                }
              };
      this.backupApkInfoDialogSubcomponentBuilderProvider =
              new Provider<BackupApkInfoDialogModule.BackupApkInfoDialogSubcomponent.Builder>() {
                @Override
                public BackupApkInfoDialogModule.BackupApkInfoDialogSubcomponent.Builder get() {
                  return new BackupApkInfoDialogSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(AppManagerActivity arg0) {
      injectAppManagerActivity(arg0);
    }

    /**
     * AppManagerActivity receives only its fragment injector, through
     * AppManagerActivityInjector.injectFragmentInjector.
     */
    private AppManagerActivity injectAppManagerActivity(AppManagerActivity instance) {
      AppManagerActivityInjector.injectFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Four pairs with distinct classes. The two dialog classes are dispatched through the same
     * fragment injector as the two fragments.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              AppManagerFragment.class, (Provider) appManagerFragmentSubcomponentBuilderProvider,
              ApkFilesFragment.class, (Provider) apkFilesFragmentSubcomponentBuilderProvider,
              BackUpDialogFragment.class, (Provider) backUpDialogFragmentSubcomponentBuilderProvider,
              BackupApkInfoDialog.class, (Provider) backupApkInfoDialogSubcomponentBuilderProvider);
    }

    /**
     * BackupApkInfoDialog's graph, which holds no state.
     */
    private final class BackupApkInfoDialogSubcomponentImpl
            implements BackupApkInfoDialogModule.BackupApkInfoDialogSubcomponent {
      private BackupApkInfoDialogSubcomponentImpl(
              BackupApkInfoDialogSubcomponentBuilder builder) {

      }

      /**
       * Empty, so BackupApkInfoDialog receives nothing. The entry only lets its injection find a
       * factory.
       */
      @Override
      public void inject(BackupApkInfoDialog arg0) {}
    }

    /**
     * Builder for BackupApkInfoDialog. build still requires the seed even though inject does
     * nothing.
     */
    private final class BackupApkInfoDialogSubcomponentBuilder
            extends BackupApkInfoDialogModule.BackupApkInfoDialogSubcomponent.Builder {
      private BackupApkInfoDialog seedInstance;

      @Override
      public BackupApkInfoDialogModule.BackupApkInfoDialogSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BackupApkInfoDialog.class.getCanonicalName() + " must be set");
        }
        return new BackupApkInfoDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BackupApkInfoDialog arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Stateless graph for BackUpDialogFragment that injects the shared view model factory.
     */
    private final class BackUpDialogFragmentSubcomponentImpl
            implements BackUpDialogFragmentModule.BackUpDialogFragmentSubcomponent {
      private BackUpDialogFragmentSubcomponentImpl(
              BackUpDialogFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(BackUpDialogFragment arg0) {
        injectBackUpDialogFragment(arg0);
      }

      private BackUpDialogFragment injectBackUpDialogFragment(BackUpDialogFragment instance) {
        BackUpDialogFragment_MembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for BackUpDialogFragment, with a seed check before build.
     */
    private final class BackUpDialogFragmentSubcomponentBuilder
            extends BackUpDialogFragmentModule.BackUpDialogFragmentSubcomponent.Builder {
      private BackUpDialogFragment seedInstance;

      @Override
      public BackUpDialogFragmentModule.BackUpDialogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BackUpDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new BackUpDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BackUpDialogFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Stateless graph for ApkFilesFragment. Its inject goes through ApkFilesFragmentInjector.
     */
    private final class ApkFilesFragmentSubcomponentImpl
            implements ApkFilesFragmentModule.ApkFilesFragmentSubcomponent {
      private ApkFilesFragmentSubcomponentImpl(
              ApkFilesFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(ApkFilesFragment arg0) {
        injectApkFilesFragment(arg0);
      }

      private ApkFilesFragment injectApkFilesFragment(ApkFilesFragment instance) {
        ApkFilesFragmentInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for ApkFilesFragment, handed out by apkFilesFragmentSubcomponentBuilderProvider.
     */
    private final class ApkFilesFragmentSubcomponentBuilder
            extends ApkFilesFragmentModule.ApkFilesFragmentSubcomponent.Builder {
      private ApkFilesFragment seedInstance;

      @Override
      public ApkFilesFragmentModule.ApkFilesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ApkFilesFragment.class.getCanonicalName() + " must be set");
        }
        return new ApkFilesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ApkFilesFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Stateless graph for AppManagerFragment that injects the shared view model factory.
     */
    private final class AppManagerFragmentSubcomponentImpl
            implements AppManagerFragmentModule.AppManagerFragmentSubcomponent {
      private AppManagerFragmentSubcomponentImpl(
              AppManagerFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(AppManagerFragment arg0) {
        injectAppManagerFragment(arg0);
      }

      private AppManagerFragment injectAppManagerFragment(AppManagerFragment instance) {
        AppManagerFragmentMembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the AppManagerFragment subcomponent. It is bound through
     * AppManagerFragmentModule.
     */
    private final class AppManagerFragmentSubcomponentBuilder
            extends AppManagerFragmentModule.AppManagerFragmentSubcomponent.Builder {
      private AppManagerFragment seedInstance;

      @Override
      public AppManagerFragmentModule.AppManagerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AppManagerFragment.class.getCanonicalName() + " must be set");
        }
        return new AppManagerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AppManagerFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * CleanPhotoActivity's graph. It registers SimilarPhotoFragment, PhotoGridFragment and
   * PhotoDeleteDialog, and gives the activity the shared view model factory as well.
   */
  private final class CleanPhotoSubcomponentImpl implements CleanPhotoActivityModule.CleanPhotoActivitySubcomponent {
    private Provider<SimilarPhotoFragmentModule.Subcomponent.Builder> similarPhotoFragmentSubcomponentBuilderProvider;

    private Provider<PhotoGridFragmentModule.Subcomponent.Builder> photoGridFragmentSubcomponentBuilderProvider;

    /**
     * Named for PhotoDeleteDialog but typed with CleanPhotoFragmentModule's builder; the map entry
     * under PhotoDeleteDialog.class links the two.
     */
    private Provider<CleanPhotoFragmentModule.Subcomponent.Builder> photoDeleteDialogSubcomponentBuilderProvider;

    private CleanPhotoSubcomponentImpl(CleanPhotoSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CleanPhotoSubcomponentBuilder builder) {
      // Three providers, each creating a new builder per get().
      this.similarPhotoFragmentSubcomponentBuilderProvider =
              new Provider<SimilarPhotoFragmentModule.Subcomponent.Builder>() {
                @Override
                public SimilarPhotoFragmentModule.Subcomponent.Builder get() {
                  return new SimilarPhotoFragmentSubcomponentBuilder();
                }
              };
      this.photoGridFragmentSubcomponentBuilderProvider =
              new Provider<PhotoGridFragmentModule.Subcomponent.Builder>() {
                @Override
                public PhotoGridFragmentModule.Subcomponent.Builder get() {
                  return new PhotoGridFragmentSubcomponentBuilder();
                }
              };
      this.photoDeleteDialogSubcomponentBuilderProvider =
              new Provider<CleanPhotoFragmentModule.Subcomponent.Builder>() {
                @Override
                public CleanPhotoFragmentModule.Subcomponent.Builder get() {
                  return new PhotoDeleteDialogSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(CleanPhotoActivity arg0) {
      injectCleanPhotoActivity(arg0);
    }

    /**
     * CleanPhotoActivity receives the fragment injector and then the view model factory, both
     * through CleanPhotoActivityInjector.
     */
    private CleanPhotoActivity injectCleanPhotoActivity(CleanPhotoActivity instance) {
      CleanPhotoActivityInjector.injectFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      CleanPhotoActivityInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Three distinct keys, one of them a dialog class. A duplicate key would make ImmutableMap.of
     * throw.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              SimilarPhotoFragment.class, (Provider) similarPhotoFragmentSubcomponentBuilderProvider,
              PhotoGridFragment.class, (Provider) photoGridFragmentSubcomponentBuilderProvider,
              PhotoDeleteDialog.class, (Provider) photoDeleteDialogSubcomponentBuilderProvider);
    }

    /**
     * PhotoDeleteDialog's graph inside CleanPhotoActivity. It injects the shared view model
     * factory.
     */
    private final class PhotoDeleteDialogSubcomponentImpl
            implements CleanPhotoFragmentModule.Subcomponent {
      private PhotoDeleteDialogSubcomponentImpl(
              PhotoDeleteDialogSubcomponentBuilder builder) {

      }

      @Override
      public void inject(PhotoDeleteDialog arg0) {
        injectPhotoDeleteDialog(arg0);
      }

      private PhotoDeleteDialog injectPhotoDeleteDialog(PhotoDeleteDialog instance) {
        PhotoDeleteDialog_MembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for PhotoDeleteDialog within this activity graph; PhotoBrowerSubcomponentImpl has
     * its own builder class for the same dialog.
     */
    private final class PhotoDeleteDialogSubcomponentBuilder
            extends CleanPhotoFragmentModule.Subcomponent.Builder {
      private PhotoDeleteDialog seedInstance;

      @Override
      public CleanPhotoFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PhotoDeleteDialog.class.getCanonicalName() + " must be set");
        }
        return new PhotoDeleteDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PhotoDeleteDialog arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Stateless graph for PhotoGridFragment that injects the shared view model factory.
     */
    private final class PhotoGridFragmentSubcomponentImpl
            implements PhotoGridFragmentModule.Subcomponent {
      private PhotoGridFragmentSubcomponentImpl(
              PhotoGridFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(PhotoGridFragment arg0) {
        injectPhotoGridFragment(arg0);
      }

      private PhotoGridFragment injectPhotoGridFragment(PhotoGridFragment instance) {
        PhotoGridFragment_MembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for PhotoGridFragment, with the usual seed check.
     */
    private final class PhotoGridFragmentSubcomponentBuilder
            extends PhotoGridFragmentModule.Subcomponent.Builder {
      private PhotoGridFragment seedInstance;

      @Override
      public PhotoGridFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PhotoGridFragment.class.getCanonicalName() + " must be set");
        }
        return new PhotoGridFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PhotoGridFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Stateless graph for SimilarPhotoFragment. Its inject goes through
     * SimilarPhotoFragmentInjector.
     */
    private final class SimilarPhotoFragmentSubcomponentImpl
            implements SimilarPhotoFragmentModule.Subcomponent {
      private SimilarPhotoFragmentSubcomponentImpl(
              SimilarPhotoFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(SimilarPhotoFragment arg0) {
        injectSimilarPhotoFragment(arg0);
      }

      private SimilarPhotoFragment injectSimilarPhotoFragment(SimilarPhotoFragment instance) {
        SimilarPhotoFragmentInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SimilarPhotoFragment, handed out per injection.
     */
    private final class SimilarPhotoFragmentSubcomponentBuilder
            extends SimilarPhotoFragmentModule.Subcomponent.Builder {
      private SimilarPhotoFragment seedInstance;

      @Override
      public SimilarPhotoFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SimilarPhotoFragment.class.getCanonicalName() + " must be set");
        }
        return new SimilarPhotoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SimilarPhotoFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * Per-activity graph for PhotoBrowerActivity. PhotoDeleteDialog is bound here through
   * CleanPhotoSecondaryFragmentModule rather than CleanPhotoFragmentModule.
   */
  private final class PhotoBrowerSubcomponentImpl
          implements PhotoBrowserActivityModule.Subcomponent {
    /**
     * Provider behind the PhotoBrowserFragment entry.
     */
    private Provider<PhotoBrowserFragmentModule.Subcomponent.Builder> photoBrowserFragmentSubcomponentBuilderProvider;

    /**
     * Same field name as in CleanPhotoSubcomponentImpl, but it is a separate provider in a
     * separate class with a different builder type.
     */
    private Provider<CleanPhotoSecondaryFragmentModule.Subcomponent.Builder> photoDeleteDialogSubcomponentBuilderProvider;

    private PhotoBrowerSubcomponentImpl(PhotoBrowerSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhotoBrowerSubcomponentBuilder builder) {
      // Both providers return new builders on every get().
      this.photoBrowserFragmentSubcomponentBuilderProvider =
              new Provider<PhotoBrowserFragmentModule.Subcomponent.Builder>() {
                @Override
                public PhotoBrowserFragmentModule.Subcomponent.Builder get() {
                  return new PhotoBrowserFragmentSubcomponentBuilder();
                }
              };
      this.photoDeleteDialogSubcomponentBuilderProvider =
              new Provider<CleanPhotoSecondaryFragmentModule.Subcomponent.Builder>() {
                @Override
                public CleanPhotoSecondaryFragmentModule.Subcomponent.Builder get() {
                  return new PhotoDeleteDialogSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(PhotoBrowerActivity arg0) {
      injectPhotoBrowerActivity(arg0);
    }

    /**
     * PhotoBrowerActivity receives only its fragment injector, with no view model factory.
     */
    private PhotoBrowerActivity injectPhotoBrowerActivity(PhotoBrowerActivity instance) {
      PhotoBrowerActivityInjector.injectFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Two entries. PhotoDeleteDialog maps here to this graph's own builder, separate from
     * CleanPhotoActivity's.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              PhotoBrowserFragment.class, (Provider) photoBrowserFragmentSubcomponentBuilderProvider,
              PhotoDeleteDialog.class, (Provider) photoDeleteDialogSubcomponentBuilderProvider);
    }

    /**
     * Performs the same injection as CleanPhotoSubcomponentImpl's dialog graph, the shared view
     * model factory. The different order of members has no effect.
     */
    private final class PhotoDeleteDialogSubcomponentImpl
            implements CleanPhotoSecondaryFragmentModule.Subcomponent {
      private PhotoDeleteDialog injectPhotoDeleteDialog(PhotoDeleteDialog instance) {
        PhotoDeleteDialog_MembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PhotoDeleteDialog arg0) {
        injectPhotoDeleteDialog(arg0);
      }

      private PhotoDeleteDialogSubcomponentImpl(
              PhotoDeleteDialogSubcomponentBuilder builder) {

      }
    }

    /**
     * Builder for PhotoDeleteDialog in this graph. It builds this class's own
     * PhotoDeleteDialogSubcomponentImpl, not the one nested in CleanPhotoSubcomponentImpl.
     */
    private final class PhotoDeleteDialogSubcomponentBuilder
            extends CleanPhotoSecondaryFragmentModule.Subcomponent.Builder {
      private PhotoDeleteDialog seedInstance;

      @Override
      public CleanPhotoSecondaryFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PhotoDeleteDialog.class.getCanonicalName() + " must be set");
        }
        return new PhotoDeleteDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PhotoDeleteDialog arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * PhotoBrowserFragment's graph, which holds no state.
     */
    private final class PhotoBrowserFragmentSubcomponentImpl
            implements PhotoBrowserFragmentModule.Subcomponent {
      private PhotoBrowserFragmentSubcomponentImpl(
              PhotoBrowserFragmentSubcomponentBuilder builder) {

      }

      /**
       * Empty, so PhotoBrowserFragment receives nothing from this graph.
       */
      @Override
      public void inject(PhotoBrowserFragment arg0) {}
    }

    /**
     * Builder for the PhotoBrowserFragment subcomponent. It is bound through
     * PhotoBrowserFragmentModule.
     */
    private final class PhotoBrowserFragmentSubcomponentBuilder
            extends PhotoBrowserFragmentModule.Subcomponent.Builder {
      private PhotoBrowserFragment seedInstance;

      @Override
      public PhotoBrowserFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PhotoBrowserFragment.class.getCanonicalName() + " must be set");
        }
        return new PhotoBrowserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PhotoBrowserFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * LargeFileActivity's graph, with one fragment class, CleanFragment, bound under
   * CleanFragmentModule's subcomponent type.
   */
  private final class LargeFileSubcomponentImpl implements LargeFileActivityModule.Subcomponent {
    /**
     * Provider behind the CleanFragment entry; each get() gives a new builder.
     */
    private Provider<CleanFragmentModule.CleanFragmentSubcomponent.Builder> cleanFragmentSubcomponentBuilderProvider;

    private LargeFileSubcomponentImpl(LargeFileSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LargeFileSubcomponentBuilder builder) {
      this.cleanFragmentSubcomponentBuilderProvider =
              new Provider<CleanFragmentModule.CleanFragmentSubcomponent.Builder>() {
                @Override
                public CleanFragmentModule.CleanFragmentSubcomponent.Builder get() {
                  return new CleanFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(LargeFileActivity arg0) {
      injectLargeFileActivity(arg0);
    }

    /**
     * LargeFileActivity receives its fragment injector and then the shared view model factory.
     */
    private LargeFileActivity injectLargeFileActivity(LargeFileActivity instance) {
      LargeFileActivity_MembersInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      LargeFileActivity_MembersInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Single entry keyed by CleanFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              CleanFragment.class, (Provider) cleanFragmentSubcomponentBuilderProvider);
    }

    /**
     * Stateless graph for CleanFragment.
     */
    private final class CleanFragmentSubcomponentImpl
            implements CleanFragmentModule.CleanFragmentSubcomponent {
      private CleanFragmentSubcomponentImpl(CleanFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(CleanFragment arg0) {
        injectCleanFragment(arg0);
      }

      /**
       * CleanFragment's member is set through LargeFilesFragmentMembersInjector, with the shared
       * view model factory as the value.
       */
      private CleanFragment injectCleanFragment(CleanFragment instance) {
        LargeFilesFragmentMembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for CleanFragment. build needs a non-null seed.
     */
    private final class CleanFragmentSubcomponentBuilder
            extends CleanFragmentModule.CleanFragmentSubcomponent.Builder {
      private CleanFragment seedInstance;

      @Override
      public CleanFragmentModule.CleanFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CleanFragment.class.getCanonicalName() + " must be set");
        }
        return new CleanFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CleanFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * SimpleCloudScanActivity's graph, with one fragment class, VirusScanFragment, bound under
   * SecurityScanFragmentModule's subcomponent type.
   */
  private final class SimpleCloudScanSubcomponentImpl
          implements SimpleCloudScanActivityModule.Subcomponent {
    /**
     * Provider behind the VirusScanFragment entry.
     */
    private Provider<SecurityScanFragmentModule.Subcomponent.Builder> virusScanFragmentSubcomponentBuilderProvider;

    private SimpleCloudScanSubcomponentImpl(SimpleCloudScanSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SimpleCloudScanSubcomponentBuilder builder) {
      this.virusScanFragmentSubcomponentBuilderProvider =
              new Provider<SecurityScanFragmentModule.Subcomponent.Builder>() {
                @Override
                public SecurityScanFragmentModule.Subcomponent.Builder get() {
                  return new VirusScanFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(SimpleCloudScanActivity arg0) {
      injectSimpleCloudScanActivity(arg0);
    }

    /**
     * The activity receives the fragment injector through injectAndroidInjector and then the
     * shared view model factory.
     */
    private SimpleCloudScanActivity injectSimpleCloudScanActivity(
            SimpleCloudScanActivity instance) {
      SimpleCloudScanActivity_MembersInjector.injectAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      SimpleCloudScanActivity_MembersInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Single entry keyed by VirusScanFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              VirusScanFragment.class, (Provider) virusScanFragmentSubcomponentBuilderProvider);
    }

    /**
     * Stateless graph for VirusScanFragment that injects the shared view model factory.
     */
    private final class VirusScanFragmentSubcomponentImpl
            implements SecurityScanFragmentModule.Subcomponent {
      private VirusScanFragmentSubcomponentImpl(
              VirusScanFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(VirusScanFragment arg0) {
        injectVirusScanFragment(arg0);
      }

      private VirusScanFragment injectVirusScanFragment(VirusScanFragment instance) {
        VirusScanFragment_MembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for VirusScanFragment, with a seed check before build.
     */
    private final class VirusScanFragmentSubcomponentBuilder
            extends SecurityScanFragmentModule.Subcomponent.Builder {
      private VirusScanFragment seedInstance;

      @Override
      public SecurityScanFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VirusScanFragment.class.getCanonicalName() + " must be set");
        }
        return new VirusScanFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VirusScanFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * Per-activity graph for GameBoxActivity. It registers GameBoxFragment through
   * GameBoxFragmentModule.
   */
  private final class GameBoxSubcomponentImpl implements GameBoxActivityModule.Subcomponent {
    /**
     * Provider behind the single GameBoxFragment entry.
     */
    private Provider<GameBoxFragmentModule.GameBoxFragmentSubcomponent.Builder> gameBoxFragmentSubcomponentBuilderProvider;

    private GameBoxSubcomponentImpl(GameBoxSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GameBoxSubcomponentBuilder builder) {
      this.gameBoxFragmentSubcomponentBuilderProvider =
              new Provider<GameBoxFragmentModule.GameBoxFragmentSubcomponent.Builder>() {
                @Override
                public GameBoxFragmentModule.GameBoxFragmentSubcomponent.Builder get() {
                  return new GameBoxFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(GameBoxActivity arg0) {
      injectGameBoxActivity(arg0);
    }

    /**
     * GameBoxActivity receives only its fragment injector, through injectAndroidInjector.
     */
    private GameBoxActivity injectGameBoxActivity(GameBoxActivity instance) {
      GameBoxActivity_MembersInjector.injectAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Single entry keyed by GameBoxFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              GameBoxFragment.class, (Provider) gameBoxFragmentSubcomponentBuilderProvider);
    }

    /**
     * Stateless graph for GameBoxFragment that injects the shared view model factory.
     */
    private final class GameBoxFragmentSubcomponentImpl
            implements GameBoxFragmentModule.GameBoxFragmentSubcomponent {
      private GameBoxFragmentSubcomponentImpl(
              GameBoxFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(GameBoxFragment arg0) {
        injectGameBoxFragment(arg0);
      }

      private GameBoxFragment injectGameBoxFragment(GameBoxFragment instance) {
        GameBoxFragmentMembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for GameBoxFragment, handed out per injection.
     */
    private final class GameBoxFragmentSubcomponentBuilder
            extends GameBoxFragmentModule.GameBoxFragmentSubcomponent.Builder {
      private GameBoxFragment seedInstance;

      @Override
      public GameBoxFragmentModule.GameBoxFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GameBoxFragment.class.getCanonicalName() + " must be set");
        }
        return new GameBoxFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GameBoxFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * Per-activity graph for GameBoosterActivity. It registers GameLaunchFragment through
   * GameLaunchFragmentModule.
   */
  private final class GameBoosterSubcomponentImpl
          implements GameBoosterActivityModule.Subcomponent {
    /**
     * Provider behind the single GameLaunchFragment entry.
     */
    private Provider<GameLaunchFragmentModule.Subcomponent.Builder> gameLaunchFragmentSubcomponentBuilderProvider;

    private GameBoosterSubcomponentImpl(GameBoosterSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GameBoosterSubcomponentBuilder builder) {
      this.gameLaunchFragmentSubcomponentBuilderProvider =
              new Provider<GameLaunchFragmentModule.Subcomponent.Builder>() {
                @Override
                public GameLaunchFragmentModule.Subcomponent.Builder get() {
                  return new GameLaunchFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(GameBoosterActivity arg0) {
      injectGameBoosterActivity(arg0);
    }

    /**
     * GameBoosterActivity receives only its fragment injector, with no view model factory.
     */
    private GameBoosterActivity injectGameBoosterActivity(GameBoosterActivity instance) {
      GameBoosterActivity_MembersInjector.injectAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Single entry keyed by GameLaunchFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              GameLaunchFragment.class, (Provider) gameLaunchFragmentSubcomponentBuilderProvider);
    }

    /**
     * GameLaunchFragment's graph, which holds no state.
     */
    private final class GameLaunchFragmentSubcomponentImpl
            implements GameLaunchFragmentModule.Subcomponent {
      private GameLaunchFragmentSubcomponentImpl(
              GameLaunchFragmentSubcomponentBuilder builder) {

      }

      /**
       * Empty, so GameLaunchFragment receives nothing. The entry only lets its injection find a
       * factory.
       */
      @Override
      public void inject(GameLaunchFragment arg0) {}
    }

    /**
     * Builder for GameLaunchFragment, with the usual seed check.
     */
    private final class GameLaunchFragmentSubcomponentBuilder
            extends GameLaunchFragmentModule.Subcomponent.Builder {
      private GameLaunchFragment seedInstance;

      @Override
      public GameLaunchFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GameLaunchFragment.class.getCanonicalName() + " must be set");
        }
        return new GameLaunchFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GameLaunchFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * NotificationAppsActivity's graph, registering NotificationAppListFragment under its module's
   * subcomponent type.
   */
  private final class NotificationAppsSubcomponentImpl
          implements NotificationAppsActivityModule.Subcomponent {
    /**
     * Provider behind the single fragment entry; each get() gives a new builder.
     */
    private Provider<NotificationAppListFragmentModule.NotificationAppListFragmentSubcomponent.Builder> notificationAppListFragmentSubcomponentBuilderProvider;

    private NotificationAppsSubcomponentImpl(NotificationAppsSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationAppsSubcomponentBuilder builder) {
      this.notificationAppListFragmentSubcomponentBuilderProvider =
              new Provider<NotificationAppListFragmentModule.NotificationAppListFragmentSubcomponent.Builder>() {
                @Override
                public NotificationAppListFragmentModule.NotificationAppListFragmentSubcomponent.Builder get() {
                  return new NotificationAppListFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(NotificationAppsActivity arg0) {
      injectNotificationAppsActivity(arg0);
    }

    /**
     * NotificationAppsActivity receives only its fragment injector.
     */
    private NotificationAppsActivity injectNotificationAppsActivity(
            NotificationAppsActivity instance) {
      NotificationAppsActivity_MembersInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Single entry keyed by NotificationAppListFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              NotificationAppListFragment.class, (Provider) notificationAppListFragmentSubcomponentBuilderProvider);
    }

    /**
     * Stateless graph for NotificationAppListFragment that injects the shared view model factory.
     */
    private final class NotificationAppListFragmentSubcomponentImpl
            implements NotificationAppListFragmentModule.NotificationAppListFragmentSubcomponent {
      private NotificationAppListFragmentSubcomponentImpl(
              NotificationAppListFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(NotificationAppListFragment arg0) {
        injectNotificationAppListFragment(arg0);
      }

      private NotificationAppListFragment injectNotificationAppListFragment(
              NotificationAppListFragment instance) {
        NotificationAppListFragment_MembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for NotificationAppListFragment, with the usual seed check.
     */
    private final class NotificationAppListFragmentSubcomponentBuilder
            extends NotificationAppListFragmentModule.NotificationAppListFragmentSubcomponent.Builder {
      private NotificationAppListFragment seedInstance;

      @Override
      public NotificationAppListFragmentModule.NotificationAppListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NotificationAppListFragment.class.getCanonicalName() + " must be set");
        }
        return new NotificationAppListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NotificationAppListFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * Per-activity graph for NotificationCleanActivity. It registers NotificationGuideFragment and
   * NotificationCleanFragment, each through its own module.
   */
  private final class NotificationCleanSubcomponentImpl
          implements NotificationCleanActivityModule.Subcomponent {
    /**
     * Provider behind the NotificationGuideFragment entry.
     */
    private Provider<NotificationGuideFragmentModule.Subcomponent.Builder> notifyGuideFragmentSubcomponentBuilderProvider;

    /**
     * Provider behind the NotificationCleanFragment entry.
     */
    private Provider<NotificationCleanFragmentModule.Subcomponent.Builder> notificationCleanFragmentSubcomponentBuilderProvider;

    private NotificationCleanSubcomponentImpl(NotificationCleanSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationCleanSubcomponentBuilder builder) {
      this.notifyGuideFragmentSubcomponentBuilderProvider =
              new Provider<NotificationGuideFragmentModule.Subcomponent.Builder>() {
                @Override
                public NotificationGuideFragmentModule.Subcomponent.Builder get() {
                  return new NotifyGuideFragmentSubcomponentBuilder();
                }
              };
      this.notificationCleanFragmentSubcomponentBuilderProvider =
              new Provider<NotificationCleanFragmentModule.Subcomponent.Builder>() {
                @Override
                public NotificationCleanFragmentModule.Subcomponent.Builder get() {
                  return new NotificationCleanFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(NotificationCleanActivity arg0) {
      injectNotificationCleanActivity(arg0);
    }

    /**
     * Besides its fragment injector, NotificationCleanActivity gets the AppSettings singleton
     * directly. It is the only activity in this class that receives settings this way.
     */
    private NotificationCleanActivity injectNotificationCleanActivity(
            NotificationCleanActivity instance) {
      NotificationCleanActivity_MembersInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      // Goes through the DoubleCheck provider, so this is the same AppSettings that the
      // notification view models receive.
      NotificationCleanActivity_MembersInjector.injectAppSettings(instance,
              provideAppPreferencesProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Two distinct keys, guide and clean fragment.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              NotificationGuideFragment.class, (Provider) notifyGuideFragmentSubcomponentBuilderProvider,
              NotificationCleanFragment.class, (Provider) notificationCleanFragmentSubcomponentBuilderProvider);
    }

    /**
     * Stateless graph for NotificationCleanFragment.
     */
    private final class NotificationCleanFragmentSubcomponentImpl
            implements NotificationCleanFragmentModule.Subcomponent {
      private NotificationCleanFragmentSubcomponentImpl(
              NotificationCleanFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(NotificationCleanFragment arg0) {
        injectNotificationCleanFragment(arg0);
      }

      private NotificationCleanFragment injectNotificationCleanFragment(
              NotificationCleanFragment instance) {
        // This injector's method is named setViewModelFactory rather than injectViewModelFactory;
        // the value is still the shared factory.
        NotificationCleanFragmentMembersInjector.setViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the NotificationCleanFragment subcomponent. It is bound through
     * NotificationCleanFragmentModule.
     */
    private final class NotificationCleanFragmentSubcomponentBuilder
            extends NotificationCleanFragmentModule.Subcomponent.Builder {
      private NotificationCleanFragment seedInstance;

      @Override
      public NotificationCleanFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NotificationCleanFragment.class.getCanonicalName() + " must be set");
        }
        return new NotificationCleanFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NotificationCleanFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Graph for NotificationGuideFragment, which holds no state.
     */
    private final class NotifyGuideFragmentSubcomponentImpl
            implements NotificationGuideFragmentModule.Subcomponent {
      private NotifyGuideFragmentSubcomponentImpl(
              NotifyGuideFragmentSubcomponentBuilder builder) {

      }

      /**
       * Empty body, so NotificationGuideFragment gets no fields from this subcomponent.
       */
      @Override
      public void inject(NotificationGuideFragment arg0) {}
    }

    /**
     * Builder for the NotificationGuideFragment subcomponent, with the same seed-before-build rule.
     */
    private final class NotifyGuideFragmentSubcomponentBuilder
            extends NotificationGuideFragmentModule.Subcomponent.Builder {
      /**
       * Set by seedInstance and checked by build.
       */
      private NotificationGuideFragment seedInstance;

      @Override
      public NotificationGuideFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NotificationGuideFragment.class.getCanonicalName() + " must be set");
        }
        return new NotifyGuideFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NotificationGuideFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * NetworkStatsActivity's graph, with one fragment class bound under NetworkFragmentModule's
   * subcomponent type.
   */
  private final class NetworkStatsSubcomponentImpl
          implements NetworkStatsActivityModule.Subcomponent {
    /**
     * Provider behind the NetworkStatsFragment entry.
     */
    private Provider<NetworkFragmentModule.NetworkFragmentSubcomponent.Builder> networkStatsFragmentSubcomponentBuilderProvider;

    private NetworkStatsSubcomponentImpl(NetworkStatsSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkStatsSubcomponentBuilder builder) {
      this.networkStatsFragmentSubcomponentBuilderProvider =
              new Provider<NetworkFragmentModule.NetworkFragmentSubcomponent.Builder>() {
                @Override
                public NetworkFragmentModule.NetworkFragmentSubcomponent.Builder get() {
                  return new NetworkStatsFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(NetworkStatsActivity arg0) {
      injectNetworkStatsActivity(arg0);
    }

    /**
     * NetworkStatsActivity receives only its fragment injector.
     */
    private NetworkStatsActivity injectNetworkStatsActivity(NetworkStatsActivity instance) {
      NetworkStatsActivityMembersInjector.injectFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Single entry keyed by NetworkStatsFragment.class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              NetworkStatsFragment.class, (Provider) networkStatsFragmentSubcomponentBuilderProvider);
    }

    /**
     * Stateless graph for NetworkStatsFragment that injects the shared view model factory.
     */
    private final class NetworkStatsFragmentSubcomponentImpl
            implements NetworkFragmentModule.NetworkFragmentSubcomponent {
      private NetworkStatsFragmentSubcomponentImpl(
              NetworkStatsFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(NetworkStatsFragment arg0) {
        injectNetworkStatsFragment(arg0);
      }

      private NetworkStatsFragment injectNetworkStatsFragment(NetworkStatsFragment instance) {
        NetworkStatsFragmentMembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for NetworkStatsFragment, with the usual seed check.
     */
    private final class NetworkStatsFragmentSubcomponentBuilder
            extends NetworkFragmentModule.NetworkFragmentSubcomponent.Builder {
      private NetworkStatsFragment seedInstance;

      @Override
      public NetworkFragmentModule.NetworkFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NetworkStatsFragment.class.getCanonicalName() + " must be set");
        }
        return new NetworkStatsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NetworkStatsFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * Per-activity graph for AppLockMainActivity. AppLockGuideFragment is bound through
   * AppLockGuideFragmentModule and AppLockMainFragment through AppLockMainFragmentModule.
   */
  private final class AppLockMainSubcomponentImpl implements AppLockMainActivityModule.AppLockMainActivitySubcomponent {
    /**
     * Provider behind the AppLockGuideFragment entry.
     */
    private Provider<AppLockGuideFragmentModule.Subcomponent.Builder> appLockGuideFragmentSubcomponentBuilderProvider;

    /**
     * Provider behind the AppLockMainFragment entry.
     */
    private Provider<AppLockMainFragmentModule.Subcomponent.Builder> appLockMainFragmentSubcomponentBuilderProvider;

    private AppLockMainSubcomponentImpl(AppLockMainSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppLockMainSubcomponentBuilder builder) {
      this.appLockGuideFragmentSubcomponentBuilderProvider =
              new Provider<AppLockGuideFragmentModule.Subcomponent.Builder>() {
                @Override
                public AppLockGuideFragmentModule.Subcomponent.Builder get() {
                  return new AppLockGuideFragmentSubcomponentBuilder();
                }
              };
      this.appLockMainFragmentSubcomponentBuilderProvider =
              new Provider<AppLockMainFragmentModule.Subcomponent.Builder>() {
                @Override
                public AppLockMainFragmentModule.Subcomponent.Builder get() {
                  return new AppLockMainFragmentSubcomponentBuilder();
                }
              };
    }

    @Override
    public void inject(AppLockMainActivity arg0) {
      injectAppLockMainActivity(arg0);
    }

    /**
     * AppLockMainActivity receives only its fragment injector.
     */
    private AppLockMainActivity injectAppLockMainActivity(AppLockMainActivity instance) {
      AppLockMainActivity_MembersInjector.injectDispatchingAndroidInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Two distinct keys, guide and main fragment.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(
              AppLockGuideFragment.class, (Provider) appLockGuideFragmentSubcomponentBuilderProvider,
              AppLockMainFragment.class, (Provider) appLockMainFragmentSubcomponentBuilderProvider);
    }

    /**
     * Stateless graph for AppLockMainFragment. Its inject goes through
     * AppLockMainFragmentMembersInjector.
     */
    private final class AppLockMainFragmentSubcomponentImpl
            implements AppLockMainFragmentModule.Subcomponent {
      private AppLockMainFragmentSubcomponentImpl(
              AppLockMainFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(AppLockMainFragment arg0) {
        injectAppLockMainFragment(arg0);
      }

      private AppLockMainFragment injectAppLockMainFragment(AppLockMainFragment instance) {
        AppLockMainFragmentMembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for AppLockMainFragment, handed out per injection.
     */
    private final class AppLockMainFragmentSubcomponentBuilder
            extends AppLockMainFragmentModule.Subcomponent.Builder {
      private AppLockMainFragment seedInstance;

      @Override
      public AppLockMainFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AppLockMainFragment.class.getCanonicalName() + " must be set");
        }
        return new AppLockMainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AppLockMainFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Stateless graph for AppLockGuideFragment that injects the shared view model factory.
     */
    private final class AppLockGuideFragmentSubcomponentImpl
            implements AppLockGuideFragmentModule.Subcomponent {
      private AppLockGuideFragmentSubcomponentImpl(
              AppLockGuideFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(AppLockGuideFragment arg0) {
        injectAppLockGuideFragment(arg0);
      }

      private AppLockGuideFragment injectAppLockGuideFragment(AppLockGuideFragment instance) {
        AppLockGuideFragment_MembersInjector.injectViewModelFactory(instance,
                viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for AppLockGuideFragment, with the usual seed check.
     */
    private final class AppLockGuideFragmentSubcomponentBuilder
            extends AppLockGuideFragmentModule.Subcomponent.Builder {
      private AppLockGuideFragment seedInstance;

      @Override
      public AppLockGuideFragmentModule.Subcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AppLockGuideFragment.class.getCanonicalName() + " must be set");
        }
        return new AppLockGuideFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AppLockGuideFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }

  /**
   * Stateless implementation of ViewModelSubComponent. Each public method creates a new view
   * model, and each private helper a new loader or use case, on every call. Only the inputs taken
   * from the enclosing component's DoubleCheck providers are shared, and app refers to the
   * enclosing component's field.
   */
  private final class ActivitySubcomponentImpl implements ViewModelSubComponent {
    /**
     * Builds a SocialAppsLoader through its constructor, with the Context from
     * provideContextProvider. The argument order is Context, executor, scheduler, cache, and
     * appLockListViewModel is the caller.
     */
    private SocialAppsLoader getGetAppListUseCase() {
      return new SocialAppsLoader(
              provideContextProvider.get(),
              threadExecutorProvider.get(),
              providePostExecutionThreadProvider.get(),
              appInfoCacheProvider.get()
      );
    }

    /**
     * AppUsageUseCaseFactory returns a RunningAppsLoader from the App, cache, RunningAppMapper,
     * executor and scheduler. memoryScanViewModel is its caller.
     */
    private RunningAppsLoader getRunningAppsLoader() {
      return AppUsageUseCaseFactory.newInstance(
              app,
              appInfoCacheProvider.get(),
              appProcessInfoProvider.get(),
              threadExecutorProvider.get(),
              providePostExecutionThreadProvider.get()
      );
    }

    /**
     * NetworkStatsUseCase takes the InstalledAppMapper, not the running-app mapper.
     */
    private NetworkStatsUseCase getNetworkStatsUseCase() {
      return NetworkStatsUseCaseFactory.newInstance(
              app,
              appInfoCacheProvider.get(),
              appInfoProvider.get(),
              threadExecutorProvider.get(),
              providePostExecutionThreadProvider.get()
      );
    }

    /**
     * Six inputs, the most of any helper here, and it is the only helper that gives AppSettings to
     * a use case. Its Context comes from provideContextProvider rather than the app field.
     */
    private InstalledAppsUseCase getInstalledAppsUseCase() {
      return new InstalledAppsUseCase(
          provideContextProvider.get(),
          appInfoProvider.get(),
          threadExecutorProvider.get(),
          providePostExecutionThreadProvider.get(),
          appInfoCacheProvider.get(),
          provideAppPreferencesProvider.get()
      );
    }

    /**
     * Same five inputs as getRunningAppsLoader but through RunningAppsLoaderFactory. cpuViewModel
     * calls this one.
     */
    private RunningAppsLoader runningAppsLoader() {
      return RunningAppsLoaderFactory.newInstance(
          app,
          appInfoCacheProvider.get(),
          appProcessInfoProvider.get(),
          threadExecutorProvider.get(),
          providePostExecutionThreadProvider.get()
      );
    }

    /**
     * GameAppsLoader needs the App, cache, executor and scheduler, with no mapper.
     */
    private GameAppsLoader getGameAppsLoader() {
      return GameAppsLoaderFactory.newInstance(
              app,
              appInfoCacheProvider.get(),
              threadExecutorProvider.get(),
              providePostExecutionThreadProvider.get()
      );
    }

    /**
     * The only reader of batteryInfoProvider, so every BatteryUsageUseCase shares one
     * BatteryUsageMapper.
     */
    private BatteryUsageUseCase getBatteryUsageUseCase() {
      return BatteryUsageUseCaseFactory.newInstance(
          app,
          appInfoCacheProvider.get(),
          batteryInfoProvider.get(),
          threadExecutorProvider.get(),
          providePostExecutionThreadProvider.get()
      );
    }

    /**
     * BatteryProvider takes the App and nothing else.
     */
    private BatteryProvider getBatteryProvider() {
      return BatteryProvider_Factory.newInstance(app);
    }

    /**
     * CpuFrequencyLoader takes neither the App nor the cache, only the executor and the scheduler.
     */
    private CpuFrequencyLoader getCpuFrequencyLoader() {
      return CpuFrequencyLoaderFactory.newInstance(
          threadExecutorProvider.get(),
          providePostExecutionThreadProvider.get()
      );
    }

    /**
     * Unlike the root getJunkFileScanner, this scanner takes no AppInfoCache.
     */
    private JunkFileScanner2 getJunkFileScanner2() {
      return JunkFileScannerFactory2.newInstance(
              app,
              threadExecutorProvider.get(),
              providePostExecutionThreadProvider.get());
    }

    /**
     * Builds a SocialAppsLoader through its factory, with the App in place of the Context that
     * getGetAppListUseCase passes.
     */
    private SocialAppsLoader getSocialAppDataLoader() {
      return SocialAppsLoaderFactory.newInstance(
              app,
              threadExecutorProvider.get(),
              providePostExecutionThreadProvider.get(),
              appInfoCacheProvider.get()
      );
    }

    /**
     * One of three loaders handed to gameBoxViewModel, alongside getInstalledAppsLoader and
     * getGameAppsLoader.
     */
    private AppUsageLoader getAppUsageLoader() {
      return AppUsageLoaderFactory.newInstance(
          app, appInfoCacheProvider.get(), threadExecutorProvider.get(),
          providePostExecutionThreadProvider.get());
    }

    /**
     * A new InstalledAppsLoader per call. appLockViewModel and gameBoxViewModel are its callers.
     */
    private InstalledAppsLoader getInstalledAppsLoader() {
      return InstalledAppsLoaderFactory.newInstance(
              app,
              appInfoCacheProvider.get(),
              threadExecutorProvider.get(),
              providePostExecutionThreadProvider.get()
      );
    }

    /**
     * InstalledAppsLoader2 adds the InstalledAppMapper to InstalledAppsLoader's inputs.
     * appManagerViewModel is its caller.
     */
    private InstalledAppsLoader2 getInstalledAppsLoader2() {
      return InstalledAppsLoaderFactory2.newInstance(
              app,
              appInfoCacheProvider.get(),
              appInfoProvider.get(),
              threadExecutorProvider.get(),
              providePostExecutionThreadProvider.get());
    }

    /**
     * Each view model gets its own BatteryUsageUseCase, which carries the shared
     * BatteryUsageMapper.
     */
    @Override
    public BatteryViewModel batteryViewModel() {
      return BatteryViewModel_Factory.newBatteryViewModel(app,
              getBatteryUsageUseCase());
    }

    /**
     * No loader; this view model takes the App and the AppSettings singleton.
     */
    @Override
    public NotificationCleanViewModel notificationCleanViewModel() {
      return new NotificationCleanViewModel(app, provideAppPreferencesProvider.get());
    }

    /**
     * CleanPhotoViewModel takes the executor but no scheduler.
     */
    @Override
    public CleanPhotoViewModel cleanPhotoViewModel() {
      return CleanPhotoViewModel_Factory.newInstance(app, threadExecutorProvider.get());
    }

    /**
     * Gets a new CpuFrequencyLoader per view model.
     */
    @Override
    public CpuInfoViewModel cpuInfoViewModel() {
      return new CpuInfoViewModel(app, getCpuFrequencyLoader());
    }

    /**
     * Uses the constructor-built SocialAppsLoader from getGetAppListUseCase.
     */
    @Override
    public AppLockListViewModel appLockListViewModel() {
      return new AppLockListViewModel(app, getGetAppListUseCase());
    }

    /**
     * The BatteryProvider is new per view model and built from the App only.
     */
    @Override
    public BatteryInfoViewModel batteryInfoViewModel() {
      return BatteryInfoViewModel_Factory.newInstance(app, getBatteryProvider());
    }

    /**
     * App only; no loaders or singletons besides the App.
     */
    @Override
    public VirusScanViewModel virusScanViewModel() {
      return new VirusScanViewModel(app);
    }

    /**
     * LargestAppsLoader comes from the enclosing component's method and JunkFileScanner2 from this
     * class. Neither is the scanner that the worker receives.
     */
    @Override
    public CleanViewModel cleanViewModel() {
      return CleanViewModel_Factory.newCleanViewModel(app, getLargestAppsLoader(), getJunkFileScanner2());
    }

    /**
     * The view model gets AppSettings both directly and inside InstalledAppsUseCase, and both are
     * the same singleton.
     */
    @Override
    public NotificationAppListViewModel notificationAppListViewModel() {
      return new NotificationAppListViewModel(app, getInstalledAppsUseCase(), provideAppPreferencesProvider.get());
    }

    /**
     * App only.
     */
    @Override
    public MemoryViewModel memoryViewModel() {
      return MemoryViewModel_Factory.newInstance(app);
    }

    /**
     * Takes no arguments, not even the App.
     */
    @Override
    public StorageViewModel storageViewModel() {
      return StorageViewModel_Factory.newStorageViewModel();
    }

    /**
     * Gets its own InstalledAppsLoader; gameBoxViewModel builds a separate one.
     */
    @Override
    public AppLockViewModel appLockViewModel() {
      return new AppLockViewModel(app, getInstalledAppsLoader());
    }

    /**
     * Both extra inputs are component singletons, so every MainViewModel shares the settings and
     * remote config manager that App holds.
     */
    @Override
    public MainViewModel mainViewModel() {
      return MainViewModel_Factory.newInstance(
              app,
              provideAppPreferencesProvider.get(),
              remoteConfigManagerProvider.get()
      );
    }

    /**
     * The cache is passed directly and also sits inside InstalledAppsLoader2, and both references
     * are the same singleton.
     */
    @Override
    public AppManagerViewModel appManagerViewModel() {
      return AppManagerViewModelFactory.newInstance(app, getInstalledAppsLoader2(), appInfoCacheProvider.get());
    }

    /**
     * Three new loaders plus the shared executor and cache. The executor is passed here directly
     * as well as inside each loader.
     */
    @Override
    public GameBoxViewModel gameBoxViewModel() {
      return new GameBoxViewModel(app,
              threadExecutorProvider.get(),
              getGameAppsLoader(),
              getInstalledAppsLoader(),
              getAppUsageLoader(), appInfoCacheProvider.get());
    }

    /**
     * Uses getRunningAppsLoader, the AppUsageUseCaseFactory path.
     */
    @Override
    public MemoryScanViewModel memoryScanViewModel() {
      return MemoryScanViewModelFactory.newInstance(app, getRunningAppsLoader());
    }

    /**
     * A new NetworkStatsUseCase per view model.
     */
    @Override
    public NetworkStatsViewModel networkStatsViewModel() {
      return NetworkStatsViewModel_Factory.newInstance(app, getNetworkStatsUseCase());
    }

    /**
     * Uses runningAppsLoader, the RunningAppsLoaderFactory path, unlike memoryScanViewModel.
     */
    @Override
    public CpuViewModel cpuViewModel() {
      return CpuViewModelFactory.newInstance(app, runningAppsLoader());
    }

    /**
     * Keeps nothing from the builder; all state lives in the enclosing component.
     */
    private ActivitySubcomponentImpl(ActivitySubcomponentBuilder builder) {}
  }

  /**
   * Needs no inputs, so build never throws and returns a new implementation on every call.
   */
  private final class ActivitySubcomponentBuilder
          implements ViewModelSubComponent.Builder {
    @Override
    public ViewModelSubComponent build() {
      return new ActivitySubcomponentImpl(this);
    }
  }

  /**
   * Static nested class, so a builder exists before any component instance does.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Only build assigns this field, so every component gets a default AppModule.
     */
    private AppModule appModule;

    private App app;

    /**
     * Fills in the module first, then requires the App, then constructs the component, whose
     * initialize reads both fields.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        // AppModule is created with its no-argument constructor here, so any state it holds starts
        // at its defaults.
        appModule = new AppModule();
      }
      if (app == null) {
        // Reached when application was never called. The message is the App class's canonical name
        // followed by "must be set".
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this builder so calls can be chained into build. A null App throws
     * NullPointerException here rather than later in build.
     */
    @Override
    public AppComponentBuilder application(App app) {
      this.app = Preconditions.checkNotNull(app);
      return this;
    }
  }
}
