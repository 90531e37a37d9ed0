/*
 * Backs the running-app list: each row shows an app's name, memory size and icon, and its stop
 * button hands the row's app to the listener given at construction. The items list comes from
 * BaseBindingAdapter; the size helpers walk it to total all or only selected entries and return 0
 * while it is still null. Diffing treats a row as changed only when its selection or memory size
 * changes.
 */
package com.vellaria.cleaner.booster.ui.memory;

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
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.databinding.ItemAppMemoryInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class MemoryAppAdapter extends BaseBindingAdapter<RunningAppModel, ItemAppMemoryInfoBinding> {
    private ValueCallback<RunningAppModel> listener;

    MemoryAppAdapter(ValueCallback<RunningAppModel> listener) {
        this.listener = listener;
    }

    private void onItemClick(ItemAppMemoryInfoBinding binding, View v) {
        // Reads the model bound at click time, so a recycled row reports the app it currently
        // shows.
        RunningAppModel appModel = binding.getRunningAppModel();
        if (listener != null && appModel != null) {
            listener.accept(appModel);
        }
    }

    List<RunningAppModel> getSelectedItems() {
        // Never returns null; an unset items list gives an empty list.
        List<RunningAppModel> selectedItems = new ArrayList<>();
        if (items == null) {
            return selectedItems;
        }

        for (RunningAppModel model : items) {
            if (model.isSelected()) {
                selectedItems.add(model);
            }
        }

        return selectedItems;
    }

    long getSelectedMemorySize() {
        if (items == null) {
            return 0;
        }

        long result = 0;
        // Only selected entries count: apps of 100 MB (selected), 50 MB and 20 MB (selected) give
        // 120 MB.
        for (RunningAppModel model : items) {
            if (model.isSelected()) {
                result += model.getMemorySize();
            }
        }

        return result;
    }

    long getTotalMemorySize() {
        if (items == null) {
            return 0;
        }
        long result = 0;
        for (RunningAppModel model : items) {
                result += model.getMemorySize();
        }

        return result;
    }

    void addItem(RunningAppModel item) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(item);
        // Notifies only the appended position, so existing rows are not rebound.
        notifyItemInserted(items.size() - 1);
    }


    @Override
    protected boolean areItemsTheSame(RunningAppModel oldItem, RunningAppModel newItem) {
        return ObjectUtils.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(RunningAppModel oldItem, RunningAppModel newItem) {
        // Name, package and icon are not compared, so a change to those alone does not rebind the
        // row.
        return oldItem.isSelected() == newItem.isSelected() &&
                oldItem.getMemorySize() == newItem.getMemorySize();
    }

    @Override
    protected void bindItem(ItemAppMemoryInfoBinding binding, RunningAppModel item) {
        binding.setRunningAppModel(item);
        Context context = binding.getRoot().getContext();
        binding.tvAppName.setText(item.getAppName());
        binding.tvSize.setText(Formatter.formatFileSize( context,
                item.getMemorySize()));
        // A size of 0 or less hides the size text instead of showing a zero size.
        binding.tvSize.setVisibility(item.getMemorySize() > 0 ? View.VISIBLE : View.GONE);

        // The entry named System has no package icon to load: any pending Glide load is cleared,
        // the cached tag reset and the stop button disabled.
        if (item.getAppName().equals("System")) {
            Glide.with(binding.getRoot().getContext()).clear(binding.imgIcon);
            binding.imgIcon.setTag(R.id.app_icon_id, null);
            binding.imgIcon.setImageResource(android.R.drawable.sym_def_app_icon);
            binding.buttonStop.setEnabled(false);
        } else {
            binding.buttonStop.setEnabled(true);

            // The tag remembers which package's icon this view holds, so rebinding the same
            // package skips a new Glide load; a different package replaces the tag before loading.
            Object tag = binding.imgIcon.getTag(R.id.app_icon_id);
            if (tag == null || !ObjectUtils.equals(tag, item.getPackageName())) {
                binding.imgIcon.setTag(R.id.app_icon_id, item.getPackageName());
                Glide.with(binding.getRoot().getContext())
                        .load(item.getApplicationInfo())
                        .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                        .into(binding.imgIcon);
            }
        }

    }

    @NonNull
    @Override
    protected ItemAppMemoryInfoBinding createBinding(ViewGroup parent) {
        ItemAppMemoryInfoBinding binding = DataBindingUtil.inflate( LayoutInflater.from(parent.getContext()),
                R.layout.item_app_memory_info, parent, false);

        // Attached once per created binding rather than in bindItem; the app is looked up only
        // when clicked.
        binding.buttonStop.setOnClickListener(v -> onItemClick(binding, v));
        return binding;
    }
}
