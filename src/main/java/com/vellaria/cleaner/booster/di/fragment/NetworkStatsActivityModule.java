/*
 * Registers an injector factory for the network stats activity. The nested subcomponent installs
 * NetworkStatsModule, and its builder is bound into the activity-injector map under the activity
 * class, so injecting that activity builds the subcomponent seeded with the instance.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.network.NetworkStatsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@Module(subcomponents = NetworkStatsActivityModule.Subcomponent.class)
public abstract class NetworkStatsActivityModule {
    private NetworkStatsActivityModule() {
    }

    /**
     * ActivityKey selects the activity map; a FragmentKey here would place the builder in the
     * fragment map instead.
     */
    @Binds
    @IntoMap
    @ActivityKey(NetworkStatsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindNetworkStatsActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * NetworkStatsModule's bindings are scoped to this activity subcomponent.
     */
    @dagger.Subcomponent(modules = {NetworkStatsModule.class })

    public interface Subcomponent extends AndroidInjector<NetworkStatsActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NetworkStatsActivity> {
        }
    }
}
