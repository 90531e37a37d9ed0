/*
 * Contributes a generated injector for the game launch fragment. GameBoosterActivityModule
 * installs this module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.gamebox.GameLaunchFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GameBoxBindingModule {
    @ContributesAndroidInjector
    abstract GameLaunchFragment bindGameBoxFragment();
}
