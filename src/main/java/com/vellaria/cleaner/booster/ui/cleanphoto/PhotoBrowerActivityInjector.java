/*
 * Dagger MembersInjector that sets PhotoBrowerActivity's single @Inject field, the fragment
 * injector. create wraps the provider. injectMembers takes a value from the provider on each call
 * and writes the package-private field through the static setter.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PhotoBrowerActivityInjector implements MembersInjector<PhotoBrowerActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public PhotoBrowerActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
        this.fragmentInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<PhotoBrowerActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {

        return new PhotoBrowerActivityInjector(dispatchingAndroidInjectorProvider);
    }

    public static void injectFragmentInjector(
            PhotoBrowerActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        instance.fragmentInjector = dispatchingAndroidInjector;
    }

    @Override
    public void injectMembers(PhotoBrowerActivity instance) {
        // Calls provider.get() again on every injection, so what the activity receives depends on
        // the provider's scope.
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }
}
