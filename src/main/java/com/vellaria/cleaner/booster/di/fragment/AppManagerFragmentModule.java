/*
 * Dagger module that declares a subcomponent for AppManagerFragment and binds that subcomponent's
 * builder into the map of injector factories keyed by fragment class. dagger.android looks up the
 * factory under AppManagerFragment.class and uses it to inject the fragment's fields. A parent
 * component has to install this module for the entry to exist.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.appmanager.AppManagerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for AppManagerFragment.
 */
@Module(subcomponents = AppManagerFragmentModule.AppManagerFragmentSubcomponent.class)
public abstract class AppManagerFragmentModule {

    /**
     * Never instantiated; Dagger only reads the abstract binding declarations.
     */
    private AppManagerFragmentModule() {}

    /**
     * Its builder produces the injector that fills AppManagerFragment's fields, using bindings
     * visible from the parent component.
     */
    @Subcomponent
    public interface AppManagerFragmentSubcomponent extends AndroidInjector<AppManagerFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<AppManagerFragment> {
        }
    }

    /**
     * Maps AppManagerFragment to this builder.
     */
    @Binds
    @IntoMap
    @FragmentKey(AppManagerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAppManagerDetailFragment(AppManagerFragmentSubcomponent.Builder builder);

}
