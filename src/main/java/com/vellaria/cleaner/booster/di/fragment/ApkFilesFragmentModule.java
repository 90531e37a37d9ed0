/*
 * Registers ApkFilesFragment with dagger-android: the builder of its subcomponent goes into the
 * fragment injector map under the fragment's class, so injecting that fragment builds the
 * subcomponent and fills its @Inject fields.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.appmanager.ApkFilesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ApkFilesFragmentModule.ApkFilesFragmentSubcomponent.class)
public abstract class ApkFilesFragmentModule {

    private ApkFilesFragmentModule() {}

    @Subcomponent
    public interface ApkFilesFragmentSubcomponent extends AndroidInjector<ApkFilesFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ApkFilesFragment> {
        }
    }

    /**
     * A subcomponent builder is an AndroidInjector.Factory, so the binding needs no body.
     */
    @Binds
    @IntoMap
    @FragmentKey(ApkFilesFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAppManagerFragment(ApkFilesFragmentSubcomponent.Builder builder);

}
