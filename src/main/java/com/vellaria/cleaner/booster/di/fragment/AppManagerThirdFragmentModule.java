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
 * Despite the "Third" name, this module injects BackupApkInfoDialog, a dialog fragment.
 */
@Module(subcomponents = AppManagerThirdFragmentModule.AppManagerThirdFragmentSubcomponent.class)
public abstract class AppManagerThirdFragmentModule {

    private AppManagerThirdFragmentModule() {}

    @Subcomponent
    public interface AppManagerThirdFragmentSubcomponent extends AndroidInjector<BackupApkInfoDialog> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<BackupApkInfoDialog> {
        }
    }

    /**
     * Maps BackupApkInfoDialog to its builder. A dialog must subclass the support Fragment to fit
     * this map's value type.
     */
    @Binds
    @IntoMap
    @FragmentKey(BackupApkInfoDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAppManagerThirdFragment(AppManagerThirdFragmentSubcomponent.Builder builder);

}
