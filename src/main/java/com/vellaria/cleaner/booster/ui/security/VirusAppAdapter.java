/*
 * Lists detected virus apps with a per-row selection tag. The adapter keeps its own copy of the
 * given list in the inherited items field. Tapping the tag image or the row flips an item's
 * selected state, and getSelectedApps collects the selected items for the uninstall flow.
 * removeApps, addApp and addApps change the list in place and send matching fine-grained
 * notifications instead of a full refresh.
 */
package com.vellaria.cleaner.booster.ui.security;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.SelectableAppModel;
import com.vellaria.cleaner.booster.model.VirusAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.databinding.ItemAppVirusInfoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the list of detected virus apps.
 */

public class VirusAppAdapter extends BaseBindingAdapter<VirusAppModel, ItemAppVirusInfoBinding> {

    public VirusAppAdapter(List<VirusAppModel> virusApps) {
        // A new list, so later changes to the caller's list don't alter the rows; a null argument
        // gives an empty adapter.
        items = new ArrayList<>();
        if (virusApps != null) {
            items.addAll(virusApps);
        }
    }

    @NonNull
    @Override
    protected ItemAppVirusInfoBinding createBinding(ViewGroup parent) {
        ItemAppVirusInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_app_virus_info, parent, false);
        // Tapping the tag toggles the model and swaps the image directly without notifying the
        // adapter, so only this view changes.
        binding.imgTag.setOnClickListener(v -> {
            SelectableAppModel item = binding.getVirusApp();
            if (item != null) {
                item.setSelected(!item.isSelected());
                binding.imgTag.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.check);
            }
        });

        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));
        return binding;
    }

    private void onItemClicked(ItemAppVirusInfoBinding binding, View v) {
        // Row taps call switchSelect on the model and then rebind the row at the item's index, so
        // bindItem redraws the tag from the model.
        VirusAppModel item = binding.getVirusApp();
        if (item != null) {
            item.switchSelect();
            notifyItemChanged(indexOfItem(item));
        }

    }

    public List<VirusAppModel> getSelectedApps() {
        // Always returns a new list, empty when there are no items, so callers can iterate it
        // without checks.
        List<VirusAppModel> selectedApps = new ArrayList<>();
        if (items == null) {
            return selectedApps;
        }
        for (VirusAppModel item : items) {
            if (item.isSelected()) {
                selectedApps.add(item);
            }
        }
        return selectedApps;
    }

    public void removeApps(List<VirusAppModel> apps) {
        if ( items == null ) {
            return;
        }
        for (VirusAppModel app : apps) {
            // Each index is looked up again after earlier removals have shifted the list. For
            // example, with [A, B, C] and removing [A, C], A is removed at 0, then C is found at
            // 1, and both notifications use current positions. Apps not found give -1 and are
            // skipped.
            int index = items.indexOf(app);
            if (index >= 0 && index < items.size()) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    @Override
    public List<VirusAppModel> getItems() {
        return items;
    }

    public void addApp(VirusAppModel virusApp) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(virusApp);
        // The new item is last, at size minus one.
        notifyItemInserted(items.size() - 1);
    }

    public void addApps(List<VirusAppModel> virusApps) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(virusApps);
        // The range starts where the added apps begin. With 3 items plus 2 new ones the size is 5,
        // so the range starts at 5 - 2 = 3 and covers 2 rows.
        notifyItemRangeInserted(items.size() - virusApps.size(),
                virusApps.size());
    }


    @Override
    protected boolean areItemsTheSame(VirusAppModel oldItem, VirusAppModel newItem) {
        // Identity includes the selected flag as well as the package name, so the same app with a
        // different selection counts as a different item.
        return oldItem.isSelected() == newItem.isSelected() &&
                TextUtils.equals(oldItem.getPackageName(), newItem.getPackageName());
    }

    @Override
    protected boolean areContentsTheSame(VirusAppModel oldItem, VirusAppModel newItem) {
        return ObjectUtils.equals(oldItem, newItem);
    }


    @Override
    protected void bindItem(ItemAppVirusInfoBinding binding, VirusAppModel item) {
        binding.setVirusApp(item);
        Context context = binding.getRoot().getContext();
        binding.tvAppName.setText(item.getAppName());
        // The icon comes from the model's ApplicationInfo, with the default app icon shown while
        // it loads.
        Glide.with(context).load(item.getApplicationInfo()).apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon)).into(binding.imgIcon);

        binding.imgTag.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.check);

    }

}
