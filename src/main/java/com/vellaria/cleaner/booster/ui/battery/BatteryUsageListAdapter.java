package com.vellaria.cleaner.booster.ui.battery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.BatteryUsageModel;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.databinding.ItemBatteryUsageBinding;

/**
 * Shows each app's share of totalProcessTime as a progress bar and percent text. The total is set
 * separately, and setting it rebinds every row. Rows are matched by package name.
 */
public class BatteryUsageListAdapter extends BaseBindingAdapter<BatteryUsageModel, ItemBatteryUsageBinding> {

    private float totalProcessTime = 0f;


    @Override
    protected boolean areItemsTheSame(BatteryUsageModel oldItem, BatteryUsageModel newItem) {
        return ObjectUtils.equals(oldItem.getPackageName(), newItem.getPackageName());
    }

    @Override
    protected boolean areContentsTheSame(BatteryUsageModel oldItem, BatteryUsageModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(ItemBatteryUsageBinding binding, BatteryUsageModel item) {
        Context context = binding.getRoot().getContext();
        binding.tvName.setText(item.getAppName());

        Glide.with(context).load(item.getApplicationInfo()).apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon)).into(binding.imgIcon);


        // Percent is the app's time over the total, rounded to two decimals. For example, 30 of
        // 400 gives 7.5, and 1 of 3 gives 33.33. Any share below 1 is shown as 0.1, e.g. 2 of 400
        // gives 0.5, which is shown as 0.1. With a total of 0, the bar and text are not set.
        if (totalProcessTime > 0f) {
            float process = (float) (item.getProcessTime() * 100.0 / totalProcessTime);
            process = Math.round(process * 100) / 100f;
            if (process<1){
                process=0.1F;
            }

            binding.progressBar.setProgress(process);

            binding.tvPercent.setText(process + "%");
        }
    }

    @NonNull
    @Override
    protected ItemBatteryUsageBinding createBinding(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_battery_usage, parent, false);
    }


    public void setTotalProcessTime(float totalProcessTime) {
        // Every row's percent depends on the total, so all rows are rebound.
        this.totalProcessTime = totalProcessTime;
        notifyDataSetChanged();
    }
}
