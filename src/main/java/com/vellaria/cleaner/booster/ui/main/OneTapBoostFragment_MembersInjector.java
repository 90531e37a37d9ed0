package com.vellaria.cleaner.booster.ui.main;

import com.vellaria.cleaner.booster.scan.AppUsageUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns runningAppsUseCase directly, so that field must stay non-private in this package.
 */
public final class OneTapBoostFragment_MembersInjector implements MembersInjector<OneTapBoostFragment> {
  private final Provider<AppUsageUseCase> userCaseProvider;

  public OneTapBoostFragment_MembersInjector(Provider<AppUsageUseCase> userCaseProvider) {
    this.userCaseProvider = userCaseProvider;
  }

  public static MembersInjector<OneTapBoostFragment> create(
      Provider<AppUsageUseCase> userCaseProvider) {
    return new OneTapBoostFragment_MembersInjector(userCaseProvider);
  }

  @Override
  public void injectMembers(OneTapBoostFragment instance) {
    // The provider is read again on every injection.
    injectRunningAppsUseCase(instance, userCaseProvider.get());
  }

  public static void injectRunningAppsUseCase(OneTapBoostFragment instance,
      AppUsageUseCase runningAppsUseCase) {
    instance.runningAppsUseCase = runningAppsUseCase;
  }
}
