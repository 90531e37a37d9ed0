/*
 * Copies CleanPhotoActivity's two @Inject fields from Dagger providers, in the MembersInjector
 * form. create wraps the providers in a new injector. injectMembers asks each provider for a value
 * on every call and assigns it through the static setters. Those setters write the package-private
 * fields directly, so this class has to stay in the activity's package.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CleanPhotoActivityInjector implements MembersInjector<CleanPhotoActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CleanPhotoActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.fragmentInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CleanPhotoActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {

        return new CleanPhotoActivityInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Static single-field setter, usable without an injector instance; it overwrites any previous
     * value.
     */
    public static void injectFragmentInjector(
            CleanPhotoActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        instance.fragmentInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(
            CleanPhotoActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(CleanPhotoActivity instance) {
        // The two assignments touch separate fields, so their order does not matter. Each
        // provider.get() runs once per injection.
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
