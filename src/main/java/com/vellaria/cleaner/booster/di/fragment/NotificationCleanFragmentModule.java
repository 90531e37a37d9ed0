/*
 * Registers a hand-written injector factory for NotificationCleanFragment. The nested
 * subcomponent's builder goes into the fragment-injector map under that class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationCleanFragmentModule.Subcomponent.class)
public abstract class NotificationCleanFragmentModule {
    private NotificationCleanFragmentModule() {
    }

    /**
     * NotificationCleanBindingModule also contributes NotificationCleanFragment, and a component
     * rejects duplicate keys, so these two modules must be installed in different components.
     */
    @Binds
    @IntoMap
    @FragmentKey(NotificationCleanFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindNotificationCleanResultFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<NotificationCleanFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationCleanFragment> {
        }
    }
}
