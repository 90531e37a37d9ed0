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
@Module(subcomponents = NotificationFragmentModule.NotificationFragmentSubcomponent.class)
public abstract class NotificationFragmentModule {
    private NotificationFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(NotificationAppListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NotificationFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationAppListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationAppListFragment> {
        }

    }
}
