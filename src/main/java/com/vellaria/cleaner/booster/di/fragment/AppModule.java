/*
 * Supplies the application-wide services: the settings object, a configured remote-config client,
 * the ViewModel factory, the App as Context, and the scheduler and executor implementations behind
 * their interfaces. Every provider is @Singleton, so AppComponent keeps one result per provider
 * for its lifetime.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.di.ViewModelSubComponent;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.impl.PoolExecutor;
import com.vellaria.cleaner.booster.executor.impl.SchedulerProviderImpl;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.viewmodel.ViewModelFactory;

import androidx.lifecycle.ViewModelProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(subcomponents = ViewModelSubComponent.class)
public class AppModule {

    @Singleton
    @Provides
    AppSettings provideAppPreferences() {
        return AppSettings.getInstance();
    }

    @Singleton
    @Provides
    FirebaseRemoteConfig provideFirebaseRemoteConfig(){
        // Developer mode is switched off and in-app defaults come from the remote_config_defaults
        // XML resource, so reads return those defaults until fetched values are activated.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        config.setConfigSettings(configSettings);
        config.setDefaults(R.xml.remote_config_defaults);
        return config;
    }

    @Singleton
    @Provides
    ViewModelProvider.Factory provideViewModelFactory(
            ViewModelSubComponent.Builder viewModelSubComponent) {
        // Builds the ViewModel subcomponent once; since this provider is a singleton, every screen
        // shares that subcomponent through one ViewModelFactory.
        return new ViewModelFactory(viewModelSubComponent.build());
    }

    @Singleton
    @Provides
    Context provideContext(App application) {
        return application;
    }

    @Singleton
    @Provides
    SchedulerProvider providePostExecutionThread(SchedulerProviderImpl uiThread) {
        return uiThread;
    }

    @Singleton
    @Provides
    BoosterExecutor provideThreadExecutor(PoolExecutor jobExecutor) {
        return jobExecutor;
    }

}
