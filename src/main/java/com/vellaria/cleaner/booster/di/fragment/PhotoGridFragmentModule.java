/*
 * Registers a hand-written injector factory for PhotoGridFragment. The nested subcomponent's
 * builder is bound into the fragment-injector map under that class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoGridFragmentModule.Subcomponent.class)
public abstract class PhotoGridFragmentModule {
    private PhotoGridFragmentModule() {
    }

    /**
     * CleanPhotoBindingModule also contributes PhotoGridFragment, so this module and that one must
     * not be installed in the same component.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhotoGridFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindCleanPhotoPreviewFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<PhotoGridFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhotoGridFragment> {
        }
    }
}
