/*
 * Tells Dagger's Android support how to inject BackUpDialogFragment. The @Module annotation names
 * the subcomponent. The abstract binding puts that subcomponent's builder into the fragment
 * injector map under the fragment's class. Injecting the fragment then builds this subcomponent
 * seeded with that fragment.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.appmanager.BackUpDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for BackUpDialogFragment.
 */
@Module(subcomponents = BackUpDialogFragmentModule.BackUpDialogFragmentSubcomponent.class)
public abstract class BackUpDialogFragmentModule {

    /**
     * The constructor is private because the module holds only abstract bindings and is never
     * instantiated.
     */
    private BackUpDialogFragmentModule() {}

    @Subcomponent
    public interface BackUpDialogFragmentSubcomponent extends AndroidInjector<BackUpDialogFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<BackUpDialogFragment> {
        }
    }

    /**
     * Maps BackUpDialogFragment to its builder. Only one binding per fragment class is allowed in
     * a component.
     */
    @Binds
    @IntoMap
    @FragmentKey(BackUpDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAppManagerFourthFragment(BackUpDialogFragmentSubcomponent.Builder builder);

}
