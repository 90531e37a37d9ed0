/*
 * Provides a second hand-written injector registration for PhotoDeleteDialog. It works like
 * CleanPhotoFragmentModule but uses its own subcomponent type.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CleanPhotoSecondaryFragmentModule.Subcomponent.class)
public abstract class CleanPhotoSecondaryFragmentModule {
    private CleanPhotoSecondaryFragmentModule() {
    }

    /**
     * It uses the same key as CleanPhotoFragmentModule, and a component refuses duplicate map
     * keys, so these two modules must end up in different components.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhotoDeleteDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindCleanPhotoSecondaryFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<PhotoDeleteDialog> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhotoDeleteDialog> {
        }
    }
}
