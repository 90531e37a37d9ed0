/*
 * Registers NotificationGuideFragment for dagger-android injection: its subcomponent's builder is
 * bound into the fragment injector map under the fragment class, and injecting the fragment builds
 * that subcomponent to fill its @Inject fields.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.notificationclean.NotificationGuideFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationGuideFragmentModule.Subcomponent.class)
public abstract class NotificationGuideFragmentModule {
    private NotificationGuideFragmentModule() {
    }

    /**
     * Same map key as the NotificationGuideFragment entry in NotificationCleanBindingModule. Dagger
     * rejects duplicate keys, so the two must not share a component.
     */
    @Binds
    @IntoMap
    @FragmentKey(NotificationGuideFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindNotificationCleanFragmentInjectorFactory(Subcomponent.Builder builder);


    /**
     * Inside this module the simple name Subcomponent means this interface, so its annotations are
     * written out as dagger.Subcomponent.
     */
    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<NotificationGuideFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationGuideFragment> {
        }
    }
}
