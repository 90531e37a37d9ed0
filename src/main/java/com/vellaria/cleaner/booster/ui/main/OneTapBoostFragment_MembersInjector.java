/*
 * Supplies OneTapBoostFragment with its RunningAppsLoader. injectMembers takes a fresh value from
 * the provider and assigns it straight to the fragment's package-private runningAppsUseCase field.
 * The fragment uses that field in onActivityCreated and onDestroy, so injection must happen before
 * onActivityCreated.
 */
package com.vellaria.cleaner.booster.ui.main;

import com.vellaria.cleaner.booster.scan.RunningAppsLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneTapBoostFragment_MembersInjector implements MembersInjector<OneTapBoostFragment> {
  private final Provider<RunningAppsLoader> userCaseProvider;

  public OneTapBoostFragment_MembersInjector(Provider<RunningAppsLoader> userCaseProvider) {
    this.userCaseProvider = userCaseProvider;
  }

  public static MembersInjector<OneTapBoostFragment> create(
      Provider<RunningAppsLoader> userCaseProvider) {
    return new OneTapBoostFragment_MembersInjector(userCaseProvider);
  }

  @Override
  public void injectMembers(OneTapBoostFragment instance) {
    injectRunningAppsUseCase(instance, userCaseProvider.get());
  }

  public static void injectRunningAppsUseCase(OneTapBoostFragment instance,
      RunningAppsLoader runningAppsUseCase) {
    instance.runningAppsUseCase = runningAppsUseCase;
  }
}
