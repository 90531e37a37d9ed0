/*
 * Binds each row of the app traffic list, with an up arrow for upload and a down arrow for
 * download speed. Rows are matched by uid and rebound only when a speed changes, so the view
 * model's new list each second redraws only rows whose numbers moved. The row named System gets a
 * fixed icon and a disabled stop button; other rows load their app icon through Glide and hand the
 * bound model to the listener when stop is tapped.
 */
package com.vellaria.cleaner.booster.ui.network;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.NetworkStatsAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.databinding.ItemNetworkAppBinding;

import java.util.Locale;

public class NetworkAppAdapter extends BaseBindingAdapter<NetworkStatsAppModel, ItemNetworkAppBinding> {

    private final ValueCallback<NetworkStatsAppModel> listener;

    NetworkAppAdapter(ValueCallback<NetworkStatsAppModel> listener) {
        this.listener = listener;
    }

    @Override
    protected boolean areItemsTheSame(NetworkStatsAppModel oldItem, NetworkStatsAppModel newItem) {
        // Identity is the uid, so a fresh model object for the same app on each tick still counts
        // as the same row.
        return ObjectUtils.equals(oldItem.getUid(),newItem.getUid());
    }

    @Override
    protected boolean areContentsTheSame(NetworkStatsAppModel oldItem, NetworkStatsAppModel newItem) {
        // Only the two speeds count as content; a changed name or icon alone does not rebind the
        // row.
        return oldItem.getTxSpeed() == newItem.getTxSpeed()
                && oldItem.getRxSpeed() == newItem.getRxSpeed();
    }

    @Override
    protected @NonNull
    ItemNetworkAppBinding createBinding(ViewGroup parent) {
        ItemNetworkAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_network_app, parent, false);
        // The listener is set once per created view; handleClick reads whatever model is bound at
        // tap time, so a recycled row reports the app it now shows.
        binding.buttonStop.setOnClickListener(v -> handleClick(binding, v));
        return binding;
    }

    private void handleClick(ItemNetworkAppBinding binding, View v) {
        NetworkStatsAppModel appModel = binding.getAppModel();
        if (listener != null && appModel != null) {
            listener.accept(appModel);
        }
    }

    @Override
    protected void bindItem(ItemNetworkAppBinding binding, NetworkStatsAppModel item) {
        binding.setAppModel(item);
        binding.tvAppName.setText(item.getAppName());

        binding.tvTxSpeed.setText(String.format(Locale.getDefault(), "\u2191 %s", SystemUtils.formatSpeed(item.getTxSpeed())));
        binding.tvRxSpeed.setText(String.format(Locale.getDefault(), "\u2193 %s", SystemUtils.formatSpeed(item.getRxSpeed())));

        // System row: clear any pending Glide load and the cached package tag, so a recycled view
        // neither shows an old app icon nor skips reloading when an app row is later bound to it.
        if (item.getAppName().equals("System")) {
            Glide.with(binding.getRoot().getContext()).clear(binding.imgIcon);
            binding.imgIcon.setTag(R.id.app_icon_id, null);
            binding.imgIcon.setImageResource(R.drawable.ic_system);
            binding.buttonStop.setEnabled(false);
        } else {
            binding.buttonStop.setEnabled(true);
            Object iconTag = binding.imgIcon.getTag(R.id.app_icon_id);
            // The tag holds the package whose icon was last requested, so the icon is reloaded
            // only when the view now shows another app, not on every speed update.
            if (iconTag == null || !ObjectUtils.equals(iconTag,item.getPackageName())) {
                binding.imgIcon.setTag(R.id.app_icon_id, item.getPackageName());
                Glide.with(binding.getRoot().getContext())
                        .load(item.getApplicationInfo())
                        .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                        .into(binding.imgIcon);
            }
        }
    }
}
