/*
 * Dagger MembersInjector that sets SimilarPhotoFragment's @Inject view model factory. create wraps
 * the provider. injectMembers takes a value from the provider on each call and writes the
 * package-private field through the static setter.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimilarPhotoFragmentInjector implements MembersInjector<SimilarPhotoFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SimilarPhotoFragmentInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SimilarPhotoFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {

        return new SimilarPhotoFragmentInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(
            SimilarPhotoFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SimilarPhotoFragment instance) {
        // This must run before onActivityCreated, which uses viewModelFactory to reach the shared
        // view model.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
