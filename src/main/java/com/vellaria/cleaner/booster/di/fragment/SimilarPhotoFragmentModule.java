/*
 * Registers a hand-written injector factory for SimilarPhotoFragment. The nested subcomponent's
 * builder is bound into the fragment-injector map under that fragment's class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.cleanphoto.SimilarPhotoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SimilarPhotoFragmentModule.Subcomponent.class)
public abstract class SimilarPhotoFragmentModule {
    private SimilarPhotoFragmentModule() {
    }

    /**
     * CleanPhotoBindingModule also contributes SimilarPhotoFragment, so this module and that one
     * must not share a component.
     */
    @Binds
    @IntoMap
    @FragmentKey(SimilarPhotoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindPhotoCleanResultFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<SimilarPhotoFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SimilarPhotoFragment> {
        }
    }
}
