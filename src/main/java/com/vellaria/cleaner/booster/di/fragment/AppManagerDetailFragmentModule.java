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
 * Despite the "Detail" name, this module injects AppManagerFragment, not a detail screen.
 */
@Module(subcomponents = AppManagerDetailFragmentModule.AppManagerDetailFragmentSubcomponent.class)
public abstract class AppManagerDetailFragmentModule {

    private AppManagerDetailFragmentModule() {}

    @Subcomponent
    public interface AppManagerDetailFragmentSubcomponent extends AndroidInjector<AppManagerFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<AppManagerFragment> {
        }
    }

    /**
     * Maps AppManagerFragment to this builder. The module name and the bound fragment do not
     * match, so search by fragment class.
     */
    @Binds
    @IntoMap
    @FragmentKey(AppManagerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAppManagerDetailFragment(AppManagerDetailFragmentSubcomponent.Builder builder);

}
