/*
 * Shows the list of apps with their network speeds plus the total upload and download speed. The
 * view is inflated in onCreateView, the adapter attached in onViewCreated, and the view model
 * obtained and observed in onActivityCreated, which the fragment lifecycle calls in that order.
 * Polling runs only between onStart and onStop through viewModel.start and stop. Tapping an app's
 * stop button passes its package name to DensityUtil.openAppDetails.
 */
package com.vellaria.cleaner.booster.ui.network;

import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.NetworkStatsAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.databinding.FragmentNetworkStatusBinding;

import javax.inject.Inject;

import java.util.List;
import java.util.Locale;

public class NetworkStatsFragment extends BaseFragment implements Injectable {

    public static NetworkStatsFragment newInstance() {

        Bundle args = new Bundle();

        NetworkStatsFragment fragment = new NetworkStatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FragmentNetworkStatusBinding binding;

    private NetworkStatsViewModel viewModel;

    private NetworkAppAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_network_status, container, false);
        return binding.getRoot();
    }

    @Override
    @RequiresApi(api = 23)
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment through the injected factory, so the same view model is returned
        // across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NetworkStatsViewModel.class);
        viewModel.getApps().observe(this, new Observer<List<NetworkStatsAppModel>>() {
            @Override
            public void onChanged(@Nullable List<NetworkStatsAppModel> networkStatsAppModels) {
                // The first list, even an empty one, hides the loading view; each list then
                // replaces the adapter's items.
                binding.loadingView.setVisibility(View.GONE);
                adapter.replaceItems(networkStatsAppModels);
            }
        });

        viewModel.getTotalSpeed().observe(this, new Observer<Pair<Long, Long>>() {
            @Override
            public void onChanged(@Nullable Pair<Long, Long> network) {

                // first is upload and second is download, the Pair order the view model publishes.
                binding.tvTxSpeed.setText(String.format(Locale.getDefault(), "\u2191 %s", SystemUtils.formatSpeed(network.first)));
                binding.tvRxSpeed.setText(String.format(Locale.getDefault(), "\u2193 %s", SystemUtils.formatSpeed(network.second)));
            }
        });

        if (SystemUtils.isWifiConnected(getContext())) {
            // The Wi-Fi name is shown only while on Wi-Fi and only below Android P; otherwise the
            // view keeps the visibility set in the layout.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                binding.tvWifiName.setVisibility(View.VISIBLE);
                binding.tvWifiName.setText(SystemUtils.getWifiSsid(getContext()));
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Polling follows visibility: it starts here and ends in onStop, which also clears stored
        // byte counts so the next start begins from zero speeds.
        viewModel.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        viewModel.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here, before onActivityCreated registers the observers, so adapter is set when
        // the first list arrives.
        adapter = new NetworkAppAdapter(new ValueCallback<NetworkStatsAppModel>() {
            @Override
            public void accept(NetworkStatsAppModel runningAppModel) {
                DensityUtil.openAppDetails(getContext(), runningAppModel.getPackageName());
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }
}
