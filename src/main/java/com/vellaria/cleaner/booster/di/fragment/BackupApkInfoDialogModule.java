/*
 * Dagger module that gives BackupApkInfoDialog its own injector subcomponent and registers that
 * subcomponent's builder under the dialog's class in the fragment injector map, so the dialog is
 * injected like any other fragment.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.appmanager.BackupApkInfoDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for BackupApkInfoDialog, a dialog fragment.
 */
@Module(subcomponents = BackupApkInfoDialogModule.BackupApkInfoDialogSubcomponent.class)
public abstract class BackupApkInfoDialogModule {

    private BackupApkInfoDialogModule() {}

    @Subcomponent
    public interface BackupApkInfoDialogSubcomponent extends AndroidInjector<BackupApkInfoDialog> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<BackupApkInfoDialog> {
        }
    }

    /**
     * The map key type is a Fragment class, so this binding only compiles while
     * BackupApkInfoDialog is a subclass of the support Fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(BackupApkInfoDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAppManagerThirdFragment(BackupApkInfoDialogSubcomponent.Builder builder);

}
