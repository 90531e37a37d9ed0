/*
 * Dialog listing the apps with the most recorded process time. show copies the models into the
 * fragment and opens it; onViewCreated sums process time over every entry, sorts by the model's
 * own ordering, keeps at most the first ten and hands them to a BatteryUsageListAdapter along with
 * the full total.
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
import com.vellaria.cleaner.booster.model.BatteryUsageModel;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.databinding.DialogBatteryUsageBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatteryUsageDialogFragment extends BaseDialogFragment {
    private DialogBatteryUsageBinding binding;
    private List<BatteryUsageModel> usageList;

    public static void show(FragmentManager manager, List<BatteryUsageModel> models){
        if(models == null || models.isEmpty()){
            return;
        }

        BatteryUsageDialogFragment dialogFragment = new BatteryUsageDialogFragment();
        // Held only in a field, so a recreated fragment has no list and dismisses itself in
        // onViewCreated.
        dialogFragment.usageList = new ArrayList<>(models);

        try {
            // Exceptions from showing are printed, and the dialog is then not shown.
            dialogFragment.show(manager, "");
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
        if (usageList == null) {
            dismissAllowingStateLoss();
            return;
        }
        final BatteryUsageListAdapter mAdapter = new BatteryUsageListAdapter();
        binding.recyclerView.setAdapter(mAdapter);

        // Summed before the list is cut, so the adapter gets the total for every app, not just the
        // ten shown.
        long totalProcessTime = 0l;
        for(BatteryUsageModel model : usageList){
            totalProcessTime += model.getProcessTime();
        }
        mAdapter.setTotalProcessTime(totalProcessTime);

        // Order comes from BatteryUsageModel's compareTo, so what ranks first is set there.
        Collections.sort(usageList);

        if(usageList.size() > 10){
                // subList is a view over the sorted copy, which is private to this fragment.
                usageList = usageList.subList(0, 10);
        }

        mAdapter.replaceItems(usageList);
    }
}
