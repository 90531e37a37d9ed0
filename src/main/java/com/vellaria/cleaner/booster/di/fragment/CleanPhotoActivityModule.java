/*
 * Hand-wires the CleanPhotoActivity injector: a subcomponent installing CleanPhotoBindingModule,
 * keyed by CleanPhotoActivity in the activity injector map, a key ActivityModule also contributes.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.cleanphoto.CleanPhotoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CleanPhotoActivityModule.CleanPhotoActivitySubcomponent.class)
public abstract class CleanPhotoActivityModule {
    private CleanPhotoActivityModule() {
    }

    /**
     * The key must be the concrete activity class, since dagger.android looks the factory up by
     * the injected activity's getClass().
     */
    @Binds
    @IntoMap
    @ActivityKey(CleanPhotoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CleanPhotoActivitySubcomponent.Builder builder);

    @Subcomponent(modules = CleanPhotoBindingModule.class)
    public interface CleanPhotoActivitySubcomponent extends AndroidInjector<CleanPhotoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CleanPhotoActivity> {
        }

    }
}
