/*
 * Registers PhotoBrowserFragment for dagger-android injection, binding its subcomponent's builder
 * into the fragment injector map under the fragment class, so injecting that fragment builds the
 * subcomponent.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoBrowserFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoBrowserFragmentModule.Subcomponent.class)
public abstract class PhotoBrowserFragmentModule {
    private PhotoBrowserFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(PhotoBrowserFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindPhotoGridFragmentInjectorFactory(Subcomponent.Builder builder);


    /**
     * Within the module the simple name Subcomponent means this interface, hence the qualified
     * dagger.Subcomponent annotations.
     */
    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<PhotoBrowserFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhotoBrowserFragment> {
        }
    }
}
