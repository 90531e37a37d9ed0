/*
 * Links NotificationAppListFragment to its own subcomponent. The @Module annotation names the
 * subcomponent. The @Binds method exposes its builder as the AndroidInjector.Factory stored in the
 * fragment injector map under that class. When the fragment is injected, the builder is seeded
 * with it and build returns the injector.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a NotificationAppListFragment injector. A component that also installs
 * NotificationAppsModule would hold the key twice and fail compilation.
 */
@Module(subcomponents = NotificationAppListFragmentModule.NotificationAppListFragmentSubcomponent.class)
public abstract class NotificationAppListFragmentModule {
    private NotificationAppListFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(NotificationAppListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NotificationAppListFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NotificationAppListFragmentSubcomponent extends AndroidInjector<NotificationAppListFragment> {
        /**
         * Stays empty because AndroidInjector.Builder already declares seedInstance and build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationAppListFragment> {
        }

    }
}
