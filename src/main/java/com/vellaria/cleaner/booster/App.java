/*
 * The order inside onCreate matters. instance is set first, so App.getInstance works for anything
 * created during injection. Firebase is initialised before the Dagger graph is built. The
 * lifecycle callbacks are registered before any activity exists. The ad module starts last, using
 * the VIP status read at that moment. The inner callbacks share currentActivity with
 * getCurrentActivity, updating it on every resume and pause.
 */
package com.vellaria.cleaner.booster;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.vellaria.ad.manager.Configuration;
import com.vellaria.ad.manager.VellaRiaAd;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.AppComponent;
import com.vellaria.cleaner.booster.di.DaggerAppComponent;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * The Application. It builds the Dagger graph and injects itself, then injects every activity
 * that holds a fragment injector when it is created, and every Injectable fragment before it
 * attaches. It also records the resumed activity and starts the ad module.
 */
public class App extends Application implements HasActivityInjector, HasServiceInjector,
        androidx.work.Configuration.Provider {

    /**
     * Gates the remove-ad and upgrade offers.
     */
    public static boolean analyticsEnabled = true;

    public static boolean debugMode = false;

    /**
     * Null until onCreate runs; getInstance and getPreferences depend on it.
     */
    private static App instance;

    /**
     * This and the next two fields are filled by appComponent.injectApp during onCreate and are
     * null before that.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    RemoteConfigManager firebaseManager;

    private AppComponent appComponent;

    private BaseActivity currentActivity;

    public static App getInstance() {
        return instance;
    }

    /**
     * The app's default SharedPreferences.
     */
    public static SharedPreferences getPreferences() {
        // Valid only after onCreate has set instance.
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so objects built during injection or ad setup can reach the
        // Application through getInstance.
        instance = this;

        // Firebase is set up before the graph is built, so everything the graph creates during
        // injection runs after it.
        FirebaseApp.initializeApp(this);

        appComponent = DaggerAppComponent.builder().application(this).build();
        appComponent.injectApp(this);
        // Registered during onCreate, before any activity is created, so the first activity also
        // gets injected.
        registerActivityLifecycleCallbacks(new InjectionCallbacks());
        // First run: the temperature unit follows the region (°F in the US, °C elsewhere).
        AppSettings.initDefaultTempType(this);

        // noAd is the VIP status read once here; changing it later does not alter this
        // Configuration. No remote ad config is set, so that field stays null.
        VellaRiaAd.init(new Configuration.Builder(this)
                .setAdmobSplashId(getString(R.string.admob_splash))
                .setFbBidIntersId(getString(R.string.admob_interstitial))
                .setLowInterstitialId(getString(R.string.admob_interstitial_low))
                .setNoAd(AppSettings.isVip(this))
                .build());
    }

    /**
     * The component that injects what the activity and fragment injectors do not reach, such as
     * LocalPushWorker.
     */
    public AppComponent getAdManager() {
        // Despite its name, this returns the Dagger component built in onCreate.
        return appComponent;
    }

    /**
     * The activity that is resumed now, or null between a pause and the next resume.
     */
    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    /**
     * WorkManager initialises itself from this on first use (no startup provider is merged here).
     */
    @NonNull
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Default WorkManager settings, built fresh on each call.
        return new androidx.work.Configuration.Builder().build();
    }

    private class InjectionCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            // Only activities that implement HasSupportFragmentInjector are injected here; any
            // other activity is left alone.
            if (activity instanceof HasSupportFragmentInjector) {
                AndroidInjection.inject(activity);
            }
            // Registered with recursive true, so nested child fragments are covered as well.
            // Pre-attach timing means injection happens before the fragment's onAttach.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(
                                new FragmentManager.FragmentLifecycleCallbacks() {
                                    @Override
                                    public void onFragmentPreAttached(@NonNull FragmentManager fm,
                                            @NonNull Fragment f, @NonNull Context context) {
                                        if (f instanceof Injectable) {
                                            AndroidSupportInjection.inject(f);
                                        }
                                    }
                                }, true);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // Only BaseActivity instances are recorded; resuming any other activity leaves the
            // field unchanged.
            if (activity instanceof BaseActivity) {
                currentActivity = (BaseActivity) activity;
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // The identity check clears the field only when the recorded activity pauses. Example:
            // A resumes (current is A), A pauses (null), B resumes (B). A non-BaseActivity pausing
            // leaves the field as it was.
            if (activity == currentActivity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
