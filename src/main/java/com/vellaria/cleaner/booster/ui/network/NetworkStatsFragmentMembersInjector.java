package com.vellaria.cleaner.booster.ui.network;

import androidx.lifecycle.ViewModelProvider;

import g.a.c_2;

/**
 * Fills NetworkStatsFragment.viewModelFactory from the provider. onActivityCreated passes this
 * field to ViewModelProviders, so it must be set by then. The field must stay non-private for the
 * direct assignment.
 */
public final class NetworkStatsFragmentMembersInjector implements d.g_2<NetworkStatsFragment> {
    private final c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    public NetworkStatsFragmentMembersInjector(
            c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static d.g_2<NetworkStatsFragment> create(
            c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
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
