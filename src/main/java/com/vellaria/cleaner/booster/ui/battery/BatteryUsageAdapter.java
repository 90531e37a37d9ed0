/*
 * Binds BatteryUsageModel items into item_running_app rows and forwards row clicks to a
 * ValueCallback. The icon for each row is loaded with Glide and tagged with its package name, so a
 * rebind for the same package skips the reload. The "System" row gets the platform default icon
 * and a disabled stop button. The item list comes from BaseBindingAdapter.
 */
package com.vellaria.cleaner.booster.ui.battery;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.BatteryUsageModel;
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.databinding.ItemRunningAppBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Recyclerview Adapter for battery apps.
 */
public class BatteryUsageAdapter extends BaseBindingAdapter<BatteryUsageModel, ItemRunningAppBinding> {
    private ValueCallback<BatteryUsageModel> listener;

    /**
     * @param listener listener when the item is clicked
     */
    public BatteryUsageAdapter(ValueCallback<BatteryUsageModel> listener) {
        this.listener = listener;
    }

    @Override
    protected boolean areItemsTheSame(BatteryUsageModel oldItem, BatteryUsageModel newItem) {
        // Rows are matched by whole-model equality through ObjectUtils, not by package name.
        return ObjectUtils.equals(oldItem, newItem);
    }


    private void onItemClick(ItemRunningAppBinding binding, View v) {
        // The model is the one stored by setRunningApp in bindItem. Every model bound by this
        // adapter is a BatteryUsageModel, so the cast holds.
        RunningAppModel model = binding.getRunningApp();
        if (listener != null && model != null) {
            listener.accept((BatteryUsageModel) model);
        }
    }


    public List<BatteryUsageModel> getSelectedItems() {
        // Returns a new list, empty when no items are set, holding only the selected items in
        // adapter order.
        List<BatteryUsageModel> selectedItems = new ArrayList<>();
        if (items == null) {
            return selectedItems;
        }

        for (BatteryUsageModel item : items) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }


    @Override
    public List<BatteryUsageModel> getItems() {
        return items;
    }

    /**
     * Add a {@link BatteryUsageModel} to the end of adapter
     *
     * @param addedApp newly added app
     */
    public void addItem(BatteryUsageModel addedApp) {
        // Creates the list on first use. For example, with 4 items the new one lands at index 4
        // and only that row is inserted.
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(addedApp);
        notifyItemInserted(items.size() - 1);
    }


    @Override
    protected void bindItem(ItemRunningAppBinding binding, BatteryUsageModel item) {
        binding.setRunningApp(item);

        Context context = binding.getRoot().getContext();
        binding.tvAppName.setText(item.getAppName());


        binding.tvSize.setText(Formatter.formatFileSize(context, item.getMemorySize()));

        // Apps reporting a memory size of 0 or less have the size label hidden.
        binding.tvSize.setVisibility(item.getMemorySize() > 0 ? View.VISIBLE : View.GONE);


        if (item.getAppName().equals("System")) {
            // Clears any pending Glide load and the package tag, so a recycled row later loads a
            // real icon again.
            Glide.with(binding.getRoot().getContext()).clear(binding.imgIcon);
            binding.imgIcon.setTag(R.id.app_icon_id, null);
            binding.imgIcon.setImageResource(android.R.drawable.sym_def_app_icon);
            binding.buttonStop.setEnabled(false);
        } else {
            binding.buttonStop.setEnabled(true);
            Object val = binding.imgIcon.getTag(R.id.app_icon_id);
            // The tag records which package's icon the view holds, so a rebind for the same
            // package skips the Glide request.
            if (val == null || !ObjectUtils.equals(val, item.getPackageName())) {
                binding.imgIcon.setTag(R.id.app_icon_id, item.getPackageName());
                Glide.with(binding.getRoot().getContext()).load(item.getApplicationInfo()).apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon)).into(binding.imgIcon);
            }
        }

    }

    @NonNull
    @Override
    protected ItemRunningAppBinding createBinding(ViewGroup parent) {
        final ItemRunningAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_running_app, parent, false);
        binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
        return binding;
    }


    @Override
    protected boolean areContentsTheSame(BatteryUsageModel oldItem, BatteryUsageModel newItem) {

        // Returning false makes every matched item rebind on each diff.
        return false;
    }
}
