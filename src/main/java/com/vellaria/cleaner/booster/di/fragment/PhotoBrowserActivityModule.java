/*
 * Registers an injector factory for the photo browser activity, using the class name exactly as it
 * is spelled. The subcomponent installs CleanPhotoFragmentBindingModule, so the photo delete
 * dialog and photo browser fragment are injected as children of this activity.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoBrowerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoBrowserActivityModule.Subcomponent.class)
public abstract class PhotoBrowserActivityModule {
    private PhotoBrowserActivityModule() {
    }

    /**
     * The builder is bound into the activity-injector map, keyed by the activity class.
     */
    @Binds
    @IntoMap
    @ActivityKey(PhotoBrowerActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindPhotoBrowserActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * Child injectors from CleanPhotoFragmentBindingModule are registered in this subcomponent's
     * map and inherit its bindings.
     */
    @dagger.Subcomponent(modules = {CleanPhotoFragmentBindingModule.class})
    public interface Subcomponent extends AndroidInjector<PhotoBrowerActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhotoBrowerActivity> {
        }
    }
}
