/*
 * Declares the app-wide Dagger graph, joining dagger.android's injector maps, AppModule's shared
 * services and ActivityModule's per-activity injectors; it field-injects App and LocalPushWorker
 * and hands out the scanner and loader directly.
 */
package com.vellaria.cleaner.booster.di;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.di.fragment.ActivityModule;
import com.vellaria.cleaner.booster.di.fragment.AppModule;
import com.vellaria.cleaner.booster.scan.JunkFileScanner;
import com.vellaria.cleaner.booster.scan.LargestAppsLoader;
import com.vellaria.cleaner.booster.worker.LocalPushWorker;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityModule.class})
public interface AppComponent {
    void injectLocalPushWorker(LocalPushWorker worker);

    JunkFileScanner junkFileScanner();

    LargestAppsLoader largestAppsLoader();

    void injectApp(App app);

    // application() has to be called before build(); the App bound here is what
    // AppModule.provideContext returns as Context.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(App application);

        AppComponent build();
    }
}
