/*
 * Contributes generated injectors for the photo delete dialog, the photo grid and the
 * similar-photo screen. Each gets its own subcomponent and map entry.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoDeleteDialog;
import com.vellaria.cleaner.booster.ui.cleanphoto.PhotoGridFragment;
import com.vellaria.cleaner.booster.ui.cleanphoto.SimilarPhotoFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CleanPhotoBindingModule {

    /**
     * A component rejects two map entries under one key, so no component may hold both this and
     * another PhotoDeleteDialog binding.
     */
    @ContributesAndroidInjector
    abstract PhotoDeleteDialog bindCleanPhotoFragment();

    @ContributesAndroidInjector
    abstract PhotoGridFragment bindCleanPhotoPreviewFragment();

    @ContributesAndroidInjector
    abstract SimilarPhotoFragment bindPhotoCleanResultFragment();
}
