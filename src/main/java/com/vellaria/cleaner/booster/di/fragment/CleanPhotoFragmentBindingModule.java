/*
 * Contributes injectors for the photo delete dialog and the photo browser fragment.
 * PhotoBrowserActivityModule installs this into its activity subcomponent.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoBrowserFragment;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CleanPhotoFragmentBindingModule {

    @ContributesAndroidInjector
    abstract PhotoDeleteDialog bindCleanPhotoFragment();

    @ContributesAndroidInjector
    abstract PhotoBrowserFragment bindPhotoGridFragment();

}
