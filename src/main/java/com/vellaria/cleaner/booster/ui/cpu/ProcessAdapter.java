/*
 * Shows the CPU cooler's running apps in a data-bound list. setItems hands a list to replaceItems,
 * and bindItem writes each RunningAppModel's name, icon and check mark. A row click flips the
 * app's selection on the model, redraws the check mark and reports the app to the listener. The
 * diff treats two entries as the same when the models are equal, and as unchanged when their
 * selection matches.
 */
package com.vellaria.cleaner.booster.ui.cpu;

import android.view.LayoutInflater;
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
import com.vellaria.cleaner.databinding.ItemCpuRunningAppBinding;

import java.util.List;

/**
 * Running apps of the CPU cooler, each with a check mark. Tapping a row flips its selection and
 * hands the app to the listener.
 */
public class ProcessAdapter extends BaseBindingAdapter<RunningAppModel, ItemCpuRunningAppBinding> {

    private final ValueCallback<RunningAppModel> listener;

    ProcessAdapter(ValueCallback<RunningAppModel> listener) {
        this.listener = listener;
    }

    void setItems(List<RunningAppModel> processes) {
        replaceItems(processes);
    }

    /**
     * Reads the model bound at click time, so a recycled row toggles the app it now shows.
     */
    private void onItemClick(ItemCpuRunningAppBinding binding) {
        RunningAppModel app = binding.getRunningAppModel();
        if (app == null) {
            return;
        }
        app.setSelected(!app.isSelected());
        // The icon is set on the binding in place instead of through notifyItemChanged, so only
        // this row's check mark changes and no rebind runs.
        binding.imgTag.setImageResource(app.isSelected() ? R.drawable.checked : R.drawable.check);
        // The listener may be null; the row still toggles, and nobody is told.
        if (listener != null) {
            listener.accept(app);
        }
    }

    @NonNull
    @Override
    protected ItemCpuRunningAppBinding createBinding(ViewGroup parent) {
        ItemCpuRunningAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_cpu_running_app, parent, false);
        binding.getRoot().setOnClickListener(v -> onItemClick(binding));
        return binding;
    }

    @Override
    protected void bindItem(ItemCpuRunningAppBinding binding, RunningAppModel item) {
        binding.setRunningAppModel(item);
        binding.tvAppName.setText(item.getAppName());
        binding.imgTag.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.check);
        // The icon comes from the app's ApplicationInfo; the system default app icon shows until
        // it loads.
        Glide.with(binding.getRoot().getContext())
                .load(item.getApplicationInfo())
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.imgIcon);
    }

    @Override
    protected boolean areItemsTheSame(RunningAppModel oldItem, RunningAppModel newItem) {
        return ObjectUtils.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(RunningAppModel oldItem, RunningAppModel newItem) {
        // Only the selection is compared, so a changed name or icon with the same selection does
        // not rebind the row through the diff.
        return oldItem.isSelected() == newItem.isSelected();
    }
}
