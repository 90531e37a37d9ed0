/*
 * Dagger members injector that fills the fragment's viewModelFactory field. injectMembers pulls a
 * factory from the provider each time it runs and passes it to the static injectViewModelFactory,
 * which assigns the package-private field directly; this must happen before onActivityCreated
 * reads the factory.
 */
package com.vellaria.cleaner.booster.ui.network;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

public final class NetworkStatsFragmentMembersInjector implements dagger.MembersInjector<NetworkStatsFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public NetworkStatsFragmentMembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static dagger.MembersInjector<NetworkStatsFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new NetworkStatsFragmentMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(NetworkStatsFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(NetworkStatsFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
