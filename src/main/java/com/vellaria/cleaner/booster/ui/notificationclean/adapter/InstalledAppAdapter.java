/*
 * Binds rows of installed apps in a selectable list, each showing the app name, an on/off switch
 * image drawn from the model's selected flag, and an icon loaded through Glide from the package's
 * ApplicationInfo. The icon view's tag remembers which package it last loaded, so rebinding the
 * same package skips the lookup. Row taps pass the model currently stored on the binding to the
 * supplied callback.
 */
package com.vellaria.cleaner.booster.ui.notificationclean.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.core.util.ObjectsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.databinding.ItemNotificationAppBinding;

public class InstalledAppAdapter extends BaseBindingAdapter<InstalledAppModel, ItemNotificationAppBinding> {

    /**
     * May be null; taps are then ignored.
     */
    private final ValueCallback<InstalledAppModel> listener;

    public InstalledAppAdapter(ValueCallback<InstalledAppModel> listener) {
        this.listener = listener;
    }

    @Override
    protected boolean areItemsTheSame(InstalledAppModel oldItem, InstalledAppModel newItem) {
        // Rows count as the same item when their package names match; ObjectsCompat.equals also
        // treats two null names as equal.
        return ObjectsCompat.equals(oldItem.getPackageName(), newItem.getPackageName());
    }

    @Override
    protected boolean areContentsTheSame(InstalledAppModel oldItem, InstalledAppModel newItem) {
        // Always false, so every matched item is treated as changed and rebound.
        return false;
    }

    @Override
    protected void bindItem(ItemNotificationAppBinding binding, InstalledAppModel item) {
        // Stores the model on the binding, which is where onItemClicked reads it back at tap time.
        binding.setInstalledApp(item);
        Context context = binding.getRoot().getContext();
        binding.tvAppName.setText(item.getAppName());
        binding.imgSwitchTag.setImageResource(item.isSelected() ? R.drawable.setting_on : R.drawable.setting_off);
        try {

            // Reload the icon only when the view is showing another package
            if (!ObjectsCompat.equals(binding.imgIcon.getTag(R.id.app_icon_id), item.getPackageName())) {
                // getApplicationInfo throws NameNotFoundException for a package that is not
                // installed. The catch below only prints it, and the tag is left unset, so the
                // next bind tries again.
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(item.getPackageName(), PackageManager.GET_META_DATA);
                Glide.with(context).load(applicationInfo).apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon)).into(binding.imgIcon);
                binding.imgIcon.setTag(R.id.app_icon_id, item.getPackageName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    protected ItemNotificationAppBinding createBinding(ViewGroup parent) {
        ItemNotificationAppBinding binding = ItemNotificationAppBinding.inflateView(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is attached once per created view and reads the binding at tap time, so a
        // recycled row reports whatever item was bound to it last.
        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));
        return binding;
    }

    private void onItemClicked(ItemNotificationAppBinding binding, View v) {
        if (listener != null && binding.getInstalledApp() != null) {
            listener.accept(binding.getInstalledApp());
        }
    }
}
