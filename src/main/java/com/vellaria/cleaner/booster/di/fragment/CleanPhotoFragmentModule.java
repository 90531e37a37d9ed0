/*
 * Binds a hand-written injector factory for PhotoDeleteDialog into the fragment-injector map. When
 * the dialog is injected, the factory builds the nested subcomponent and seeds it with the dialog
 * instance.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CleanPhotoFragmentModule.Subcomponent.class)
public abstract class CleanPhotoFragmentModule {
    private CleanPhotoFragmentModule() {
    }

    /**
     * The key is the dialog's class. Only one module that binds this key may be installed in any
     * given component.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhotoDeleteDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindCleanPhotoFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<PhotoDeleteDialog> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhotoDeleteDialog> {
        }
    }
}
