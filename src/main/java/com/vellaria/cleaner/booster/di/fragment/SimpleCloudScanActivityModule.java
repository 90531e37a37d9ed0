/*
 * Registers an injector factory for the simple cloud scan activity. Its subcomponent installs
 * SecurityBindingModule, so VirusScanFragment is injected through a child of this activity's
 * subcomponent.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.security.SimpleCloudScanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@Module(subcomponents = SimpleCloudScanActivityModule.Subcomponent.class)
public abstract class SimpleCloudScanActivityModule {
    private SimpleCloudScanActivityModule() {
    }

    /**
     * ActivityKey puts this builder in the activity-injector map under the activity class.
     */
    @Binds
    @IntoMap
    @ActivityKey(SimpleCloudScanActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSimpleCloudScanActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * Fragments contributed in SecurityBindingModule are registered in this subcomponent's map and
     * inherit its bindings.
     */
    @dagger.Subcomponent(modules = {SecurityBindingModule.class })

    public interface Subcomponent extends AndroidInjector<SimpleCloudScanActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SimpleCloudScanActivity> {
        }
    }
}
