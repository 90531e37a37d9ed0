/*
 * Hosts two pager tabs of photo cleanup screens and starts loading the photos they display.
 * onCreate binds the layout, attaches the toolbar, builds the two-page pager, and gets a
 * CleanPhotoViewModel from the injected factory. It then calls requestStoragePermission, which
 * calls viewModel.loadPhotos with the support loader manager. That call happens at once on API 30
 * and above, and otherwise only after the storage permission is granted. SimilarPhotoFragment
 * looks up the view model with this activity as owner, so it shares this instance.
 * viewModelFactory must already be injected when onCreate reaches the view model lookup.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.databinding.CleanPhotoBinding2;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class CleanPhotoActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Factory that creates the activity-scoped CleanPhotoViewModel in onCreate; it is set by
     * CleanPhotoActivityInjector.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Returned from supportFragmentInjector so dagger-android can inject the fragments hosted in
     * this activity's pager.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private CleanPhotoBinding2 binding;
    private CleanPhotoViewModel viewModel;

    /**
     * The Disposable from subscribe is not kept, hence the CheckResult suppression. viewModel must
     * already be assigned, because both branches end in loadPhotos.
     */
    @SuppressLint("CheckResult")
    private void requestStoragePermission() {

        // on API 30+ photos are loaded without asking for the storage permission
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)) {
            viewModel.loadPhotos(getSupportLoaderManager());
        } else {
            // requestEach emits one Permission per requested permission, so here exactly one
            // result reaches handlePermissionResult. Errors go to the empty handler and load
            // nothing.
            new RxPermissions(this)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(
                            this::handlePermissionResult,
                            throwable -> {

                            }
                    );
        }

    }

    /**
     * Snackbar action for the rationale case: it runs the whole request again, which shows the
     * system dialog once more.
     */
    private void onRetryClick(View v) {

        requestStoragePermission();
    }

    /**
     * Snackbar action for a denial without rationale, where the system will not show the dialog
     * again. It hands this activity and the package name to DensityUtil.openAppDetails.
     */
    private void openAppSettings(View v) {

        DensityUtil.openAppDetails(this, "com.vellaria.cleaner");
    }

    /**
     * Three outcomes: a grant loads the photos; a denial with rationale offers a retry; any other
     * denial offers the settings route. Both denial branches show the same message.
     */
    private void handlePermissionResult(Permission permission) throws Exception {

        if (permission.granted) {
            viewModel.loadPhotos(getSupportLoaderManager());
        } else if(permission.shouldShowRequestPermissionRationale){
            Snackbar.make(binding.getRoot(), R.string.please_open_permission, Snackbar.LENGTH_SHORT)
                    .setAction(android.R.string.ok, this::onRetryClick)
                    .show();
        }
        else {
            Snackbar.make(binding.getRoot(), R.string.please_open_permission, Snackbar.LENGTH_SHORT)
                    .setAction(android.R.string.ok, this::openAppSettings)
                    .show();
        }
    }

    private void setupToolbar() {

        // getSupportActionBar can return null; any exception here is printed and the screen still
        // opens.
        try {
            binding.toolBar.setTitle("");
            setSupportActionBar(binding.toolBar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the toolbar found by id a second time, then wires the pager and its tabs.
     */
    private void setupViewPager() {

        Toolbar toolbar = findViewById(R.id.tool_bar);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.viewPager.setAdapter(new CleanPhotoPagerAdapter(this, getSupportFragmentManager()));

        // Tab labels are taken from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public static void start(Context context) {

        Intent intent = new Intent(context, CleanPhotoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run first, because setupToolbar and setupViewPager both read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clean_photo);

        setupToolbar();

        setupViewPager();

        // Runs before requestStoragePermission, whose loadPhotos calls need this field set.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CleanPhotoViewModel.class);

        requestStoragePermission();

        InterstitialAdHelper.preloadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fixed two-page adapter. Position 0 is the similar-photo list; any other position is the
     * photo grid. FragmentPagerAdapter calls getItem only when no fragment for that position
     * exists yet in the manager.
     */
    private static class CleanPhotoPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private Context context;

        CleanPhotoPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {

                case 0:
                    return context.getString(R.string.similar_manager);

                default:
                    return context.getString(R.string.shots_manager);

            }
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0:
                    return SimilarPhotoFragment.newInstance();

                default:
                    return PhotoGridFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // Because the count is 2, the default branches above only ever see position 1.
            return 2;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
