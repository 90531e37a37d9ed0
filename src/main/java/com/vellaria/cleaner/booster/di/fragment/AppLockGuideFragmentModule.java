/*
 * Registers an injector factory for the app-lock guide fragment by hand. The nested subcomponent's
 * builder is bound into the fragment-injector map, keyed by that fragment's class, which is where
 * dagger-android lookup finds it.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.applock.AppLockGuideFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppLockGuideFragmentModule.Subcomponent.class)
public abstract class AppLockGuideFragmentModule {
    /**
     * The binding method is abstract, so Dagger never needs an instance of this module.
     */
    private AppLockGuideFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(AppLockGuideFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAppLockFragmentInjectorFactory(Subcomponent.Builder builder);


    /**
     * The nested type is itself named Subcomponent, so the Dagger annotation has to be written
     * fully qualified.
     */
    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<AppLockGuideFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppLockGuideFragment> {
        }
    }
}
