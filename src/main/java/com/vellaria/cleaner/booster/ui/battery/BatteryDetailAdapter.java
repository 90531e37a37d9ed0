/*
 * Binds title and value string pairs to battery detail rows, picking a row icon from the title.
 * The list diff treats rows with equal titles as the same row and compares values to decide
 * whether content changed. A context given to the constructor is used for string lookup; otherwise
 * each row's own view context is used.
 */
package com.vellaria.cleaner.booster.ui.battery;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.databinding.ItemBatteryDetailBinding;

import java.util.List;

public class BatteryDetailAdapter extends BaseBindingAdapter<Pair<String, String>, ItemBatteryDetailBinding> {

    private Context context;
    /**
     * This constructor leaves context unset; bindItem then uses the row view's context.
     */
    public BatteryDetailAdapter(@Nullable List<Pair<String, String>> items) {
        super(items);
    }

    public BatteryDetailAdapter(Context context) {
        // Calls the base constructor with no arguments, so the item list is whatever the base
        // class starts with.
        this.context = context;
    }

    @Override
    protected boolean areItemsTheSame(Pair<String, String> oldItem, Pair<String, String> newItem) {
        // The title identifies a row, so an updated value for the same title is treated as a
        // change rather than a new row.
        return ObjectUtils.equals(oldItem.first, newItem.first);
    }

    @Override
    protected boolean areContentsTheSame(Pair<String, String> oldItem, Pair<String, String> newItem) {
        return ObjectUtils.equals(oldItem.second, newItem.second);
    }

    @Override
    protected void bindItem(ItemBatteryDetailBinding binding, Pair<String, String> item) {

        final Context context = this.context != null ? this.context : binding.getRoot().getContext();
        binding.title.setText(item.first);
        binding.desc.setText(item.second);

        // The title is compared case-insensitively with localized labels, so the pairs must be
        // built from the same string resources and locale for any icon to be chosen. A title
        // matching none of them leaves the icon as it was.
        if(item.first.equalsIgnoreCase(context.getString(R.string.health_status))) {
            binding.iconImage.setImageResource(R.drawable.ic_battery_health);
        }
        else if(item.first.equalsIgnoreCase(context.getString(R.string.current_capacity))) {
            binding.iconImage.setImageResource(R.drawable.ic_battery_capacity);
        }
        else if(item.first.equalsIgnoreCase(context.getString(R.string.total_capacity))) {
            binding.iconImage.setImageResource(R.drawable.ic_battery_total);
        }
        else if(item.first.equalsIgnoreCase(context.getString(R.string.voltage))) {
            binding.iconImage.setImageResource(R.drawable.ic_battery_voltage);
        }
        else if(item.first.equalsIgnoreCase(context.getString(R.string.charging_status))) {
            // Charging status shares the voltage icon.
            binding.iconImage.setImageResource(R.drawable.ic_battery_voltage);
        }
        else if(item.first.equalsIgnoreCase(context.getString(R.string.temperature))) {
            binding.iconImage.setImageResource(R.drawable.ic_battery_temp);
        }
        else if(item.first.equalsIgnoreCase(context.getString(R.string.battery_technology))) {
            binding.iconImage.setImageResource(R.drawable.ic_battery_type);
        }

    }

    @NonNull
    @Override
    protected ItemBatteryDetailBinding createBinding(ViewGroup parent) {
        final ItemBatteryDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_battery_detail, parent, false);
        return binding;
    }
}
