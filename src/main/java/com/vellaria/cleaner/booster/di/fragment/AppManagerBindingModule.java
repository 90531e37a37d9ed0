package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.appmanager.ApkFilesFragment;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerFragment;
import com.vellaria.cleaner.booster.ui.appmanager.BackUpDialogFragment;
import com.vellaria.cleaner.booster.ui.appmanager.BackupApkInfoDialog;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AppManagerBindingModule {

    /**
     * The return types decide which classes get injectors; the method names play no part in
     * lookup.
     */
    @ContributesAndroidInjector
    abstract ApkFilesFragment bindAppListViewModel();

    @ContributesAndroidInjector
    abstract AppManagerFragment bindAppFilterViewModel();

    /**
     * A dialog class can be contributed here as long as it is a fragment type accepted by the
     * fragment injector map.
     */
    @ContributesAndroidInjector
    abstract BackupApkInfoDialog bindAppCacheViewModel();

    @ContributesAndroidInjector
    abstract BackUpDialogFragment bindAppSizeViewModel();
}
