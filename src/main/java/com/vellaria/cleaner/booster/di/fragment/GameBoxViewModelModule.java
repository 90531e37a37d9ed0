/*
 * Contributes a generated injector for GameBoxFragment. GameBoxActivityModule installs this
 * module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.gamebox.GameBoxFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GameBoxViewModelModule {
    @ContributesAndroidInjector
    abstract GameBoxFragment bindGameBoxViewModel();
}
