/*
 * Activity that hosts CleanFragment in a single container. start adds the file list to the intent
 * only when it is non-null. onCreate reads the list back on first creation and passes it to
 * CleanFragment.newInstance, so a missing extra arrives there as null. Fragments are injected
 * through the DispatchingAndroidInjector that supportFragmentInjector returns.
 */
package com.vellaria.cleaner.booster.ui.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.LargeFileModel;
import com.vellaria.cleaner.booster.ui.common.NeedBackHomeActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import java.util.ArrayList;

/**
 * Large-file list. Started with the files a junk scan already found, or with null, in which case
 * CleanFragment queries them itself.
 */
public class LargeFileActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    /**
     * Key shared by start, which writes the extra, and onCreate, which reads it.
     */
    private static final String EXTRA_FILES = "KEY_LARGE_FILES";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static void start(Context context, ArrayList<LargeFileModel> files) {
        Intent intent = new Intent(context, LargeFileActivity.class);
        // With no extra written, the read in onCreate returns null, and CleanFragment takes that
        // as the case where it queries the files itself.
        if (files != null) {
            intent.putParcelableArrayListExtra(EXTRA_FILES, files);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // Read only on first creation; after that, the restored fragment keeps the list it was
            // given.
            ArrayList<LargeFileModel> files = getIntent().getParcelableArrayListExtra(EXTRA_FILES);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, CleanFragment.newInstance(files))
                    .commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
