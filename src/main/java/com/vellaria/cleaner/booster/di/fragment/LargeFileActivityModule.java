/*
 * Registers an injector factory for the large-file activity. Its subcomponent installs
 * LargeFileModule, so that module's bindings exist only while this activity's subcomponent is
 * being used.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.clean.LargeFileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@Module(subcomponents = LargeFileActivityModule.Subcomponent.class)
public abstract class LargeFileActivityModule {
    private LargeFileActivityModule() {
    }

    /**
     * The entry is keyed by the activity class in the activity-injector map.
     */
    @Binds
    @IntoMap
    @ActivityKey(LargeFileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindLargeFileActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * LargeFileModule's bindings are visible only inside this subcomponent and its children.
     */
    @dagger.Subcomponent(modules = {LargeFileModule.class })

    public interface Subcomponent extends AndroidInjector<LargeFileActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LargeFileActivity> {
        }
    }
}
