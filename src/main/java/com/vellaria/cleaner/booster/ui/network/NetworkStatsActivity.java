/*
 * Hosts the network traffic screen: it inflates the layout, sets the toolbar as action bar, adds
 * NetworkStatsFragment to the container on first creation, and preloads and requests an
 * interstitial ad. It also supplies the Dagger injector that its fragments are injected from.
 */
package com.vellaria.cleaner.booster.ui.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.NeedBackHomeActivity;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;
import com.vellaria.cleaner.databinding.ActivityNetworkStatsBinding;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class NetworkStatsActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    /**
     * Failures to start, such as an ActivityNotFoundException, are printed and swallowed instead
     * of reaching the caller.
     */
    public static void launch(Context context) {
        try {
            Intent intent = new Intent(context, NetworkStatsActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchWithBackHome(Context context) {
        try {
            Intent intent = new Intent(context, NetworkStatsActivity.class);
            intent.putExtra("KEY_NEED_BACK_ACTIVITY", true);
            // Starts the screen as the root of a fresh task with earlier activities of that task
            // cleared; NEW_TASK also lets a non-activity Context start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned by NetworkStatsActivityMembersInjector and returned from supportFragmentInjector.
     */
    @javax.inject.Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private ActivityNetworkStatsBinding binding;


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_network_stats);
        setSupportActionBar(binding.toolbar);

        // On recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, NetworkStatsFragment.newInstance())
                    .commit();
        }

        // Preloading comes before the show request, which is passed the string Network.
        InterstitialAdHelper.preloadInterstitialAd();
        InterstitialAdHelper.showInterstitialAdIfAllowed(this, "Network");
    }
}
