/*
 * Dagger Factory for PhotoPageHelper. The single shared factory, get, provideInstance and
 * newInstance each construct a new PhotoPageHelper on every call, so no instance is cached.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import dagger.internal.Factory;

public final class PhotoFragmentFactory implements Factory<PhotoPageHelper> {

    private static final PhotoFragmentFactory INSTANCE = new PhotoFragmentFactory();

    public static PhotoFragmentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PhotoPageHelper get() {
        return provideInstance();
    }

    public static PhotoPageHelper provideInstance() {
        return new PhotoPageHelper();
    }

    public static PhotoPageHelper newInstance() {
        return new PhotoPageHelper();

    }
}
