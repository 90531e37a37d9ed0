/*
 * Adds to Glide's registry a loader that turns an ApplicationInfo into a Drawable.
 * registerComponents installs a LoaderFactory, whose loader pairs each ApplicationInfo with a
 * cache key and an IconFetcher, and the fetcher asks PackageManager for the icon. No builder
 * options are changed.
 */
package com.vellaria.cleaner.booster.util.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Lets Glide load an app's icon from its ApplicationInfo (Glide.with(..).load(applicationInfo)),
 * as the app lists, the notification summary and the optimize overlays do. Glide finds this
 * module through the manifest: an application meta-data named with this class and the value
 * "GlideModule".
 */
public class AppIconGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend puts this factory ahead of any other loader registered for ApplicationInfo to
        // Drawable, so this one is tried first. The application context is passed, so the factory
        // holds on to no Activity.
        registry.prepend(ApplicationInfo.class, Drawable.class, new LoaderFactory(context.getApplicationContext()));
    }

    private static final class LoaderFactory implements ModelLoaderFactory<ApplicationInfo, Drawable> {
        private final Context context;

        LoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<ApplicationInfo, Drawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ModelLoader<ApplicationInfo, Drawable>() {
                @Override
                public LoadData<Drawable> buildLoadData(@NonNull ApplicationInfo info, int width, int height, @NonNull Options options) {
                    // The key joins the package name and the install path. Two ApplicationInfo
                    // objects for the same package and path share one cache entry, and a changed
                    // sourceDir gives a new key and a fresh load.
                    return new LoadData<>(new ObjectKey(info.packageName + ":" + info.sourceDir), new IconFetcher(context.getPackageManager(), info));
                }

                @Override
                public boolean handles(@NonNull ApplicationInfo info) {
                    // Every ApplicationInfo is accepted; there is no case this loader passes on.
                    return true;
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    private static final class IconFetcher implements DataFetcher<Drawable> {
        private final PackageManager packageManager;
        private final ApplicationInfo info;

        IconFetcher(PackageManager packageManager, ApplicationInfo info) {
            this.packageManager = packageManager;
            this.info = info;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Drawable> callback) {
            // The icon is fetched in one synchronous call on the thread Glide loads on and is
            // handed straight back. Nothing is opened, so cleanup and cancel have nothing to
            // release.
            callback.onDataReady(packageManager.getApplicationIcon(info));
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device, which Glide weighs when deciding
            // what to cache.
            return DataSource.LOCAL;
        }
    }
}
