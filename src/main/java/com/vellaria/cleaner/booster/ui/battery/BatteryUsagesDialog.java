/*
 * Shows a dialog listing apps' battery usage. The static entry point copies the given list into a
 * new instance and shows it. Once the view exists, the adapter gets the summed duration of every
 * entry, and then the list is sorted and cut to ten rows. The usages field is set by show and read
 * in onViewCreated.
 */
package com.vellaria.cleaner.booster.ui.battery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.DialogBatteryUsageBinding;
import com.vellaria.cleaner.booster.model.AppUsageInfo;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatteryUsagesDialog extends BaseDialogFragment {

    private DialogBatteryUsageBinding binding;
    private List<AppUsageInfo> usages;

    public static void show(FragmentManager fm, List<AppUsageInfo> usages){
        // A null or empty list opens no dialog.
        if(usages == null || usages.isEmpty()){
            return;
        }
        BatteryUsagesDialog dialog = new BatteryUsagesDialog();
        // The copy keeps the later sort and trim from changing the caller's list.
        dialog.usages = new ArrayList<>(usages);
        // Any exception from showing is printed and swallowed, so no dialog appears and the caller
        // is not told.
        try {
            dialog.show(fm, "");
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_battery_usage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only show sets usages, so an instance the framework rebuilds has none and closes itself.
        if (usages == null) {
            dismissAllowingStateLoss();
            return;
        }
        BatteryUsageAdapter adapter = new BatteryUsageAdapter();
        binding.recyclerView.setAdapter(adapter);

        // The total covers every entry, including those dropped by the trim below.
        long totalDuration = 0;
        for(AppUsageInfo usageInfo: usages){
            totalDuration += usageInfo.getDuration();
        }
        adapter.setTotalDuration(totalDuration);

        // Show only the ten biggest consumers
        Collections.sort(usages);
        if(usages.size() > 10){
            // With 15 entries, only the first 10 in AppUsageInfo's sort order stay.
            usages = usages.subList(0, 10);
        }
        adapter.setItems(usages);
    }
}
