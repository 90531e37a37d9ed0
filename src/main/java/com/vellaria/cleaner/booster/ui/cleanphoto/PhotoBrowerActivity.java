/*
 * Launches and hosts the full-screen photo viewer. start puts a copy of the photo list and a start
 * index into the intent and opens this activity; on API 16 and above it uses a shared-element
 * transition from the tapped view. On first creation, onCreate places a PhotoBrowserFragment built
 * from those extras into R.id.container. Fragment injection is exposed through fragmentInjector.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowerActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Intent extra keys; start writes and onCreate reads under these same names.
     */
    private static final String PHOTOS_KEY = "KEY_PHOTOS";
    private static final String INDEX_KEY = "KEY_INDEX";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;


    /**
     * A null or empty list launches nothing. index is not range-checked here; the fragment applies
     * it only if it lies inside the list.
     */
    public static void start(Activity activity, View shareView, List<MediaInfoModel> models, int index) {

        if (models != null && !models.isEmpty()) {

            Intent intent = new Intent(activity, PhotoBrowerActivity.class);
            // new ArrayList copies the list, so later changes to the caller's list do not reach
            // the intent.
            intent.putExtra(PHOTOS_KEY, new ArrayList<>(models));
            intent.putExtra(INDEX_KEY, index);

            if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {

                // shareView animates into the new screen under the transition name "share".
                activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shareView, "share").toBundle());
            } else {

                activity.startActivity(intent);
            }
        }

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        // Only on fresh creation. On recreation the fragment manager restores the existing
        // fragment, which reloads its list from its own saved state. A missing index extra
        // defaults to 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, PhotoBrowserFragment.newInstance(getIntent().getParcelableArrayListExtra(PHOTOS_KEY), getIntent().getIntExtra(INDEX_KEY, 0))).commit();
        }
    }
}
