/*
 * Produces the ViewModelProvider.Factory binding: get() takes a ViewModelSubComponent.Builder from
 * its provider and passes it to AppModule.provideViewModelFactory, which builds the subcomponent
 * and wraps it in a ViewModelFactory, then a null result is rejected. It caches nothing, so each
 * get() yields a new factory and subcomponent; AppModule marks the binding @Singleton, and that
 * caching is not done here.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.vellaria.cleaner.booster.di.ViewModelSubComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ViewModelSubComponent.Builder> viewModelSubComponentProvider;

  public ViewModelFactoryFactory(
      AppModule module, Provider<ViewModelSubComponent.Builder> viewModelSubComponentProvider) {
    this.module = module;
    this.viewModelSubComponentProvider = viewModelSubComponentProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, viewModelSubComponentProvider);
  }

  public static ViewModelFactoryFactory create(
      AppModule module,
      Provider<ViewModelSubComponent.Builder> viewModelSubComponentProvider) {
    return new ViewModelFactoryFactory(module, viewModelSubComponentProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(
      AppModule instance,
      Provider<ViewModelSubComponent.Builder> viewModelSubComponentProvider) {
    // Pulls the builder first so the proxy receives a concrete Builder rather than a Provider,
    // matching the module method's parameter.
    return proxyProvideViewModelFactory(instance, viewModelSubComponentProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      AppModule instance, ViewModelSubComponent.Builder viewModelSubComponent) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModelSubComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
