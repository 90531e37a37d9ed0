/*
 * Registers an injector factory for the app-lock main fragment. The nested subcomponent's builder
 * is bound into the fragment-injector map under that class, so injecting such a fragment creates
 * this subcomponent and seeds it with the fragment instance.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.applock.AppLockMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppLockMainFragmentModule.Subcomponent.class)
public abstract class AppLockMainFragmentModule {
    private AppLockMainFragmentModule() {
    }

    /**
     * This works because AndroidInjector.Builder is an AndroidInjector.Factory. Its create call
     * seeds the instance and then builds the subcomponent.
     */
    @Binds
    @IntoMap
    @FragmentKey(AppLockMainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAppLockSetupFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<AppLockMainFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppLockMainFragment> {
        }
    }
}
