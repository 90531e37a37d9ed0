/*
 * Runs a dialog that passes a list of installed apps to the activity-scoped AppManagerViewModel
 * and shows per-app progress until the work ends. show copies the list into the fragment and opens
 * it; onCreateView inflates the layout and wires the close callback, and onActivityCreated
 * subscribes to the view model's per-item and loading LiveData before starting the job. Each
 * non-null per-item event advances a shared completedCount that drives the label, percentage and
 * bar, and any non-null loading event switches to the completion panel showing that count.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.AppPackageItem;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.databinding.DialogBackUpBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BackUpDialogFragment extends BaseDialogFragment implements Injectable {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private DialogBackUpBinding binding;
    /**
     * Set only by show and not saved in arguments, so after the fragment is recreated it is null
     * and the dialog closes itself.
     */
    private List<InstalledAppModel> items;

    private AppManagerViewModel viewModel;

    /**
     * Incremented once per non-null item event; shared by the progress display and the final
     * result text.
     */
    private int completedCount;
    private void updateProgress(int totalTask, AppPackageItem pkg){
        if(pkg == null){
            return;
        }
        completedCount++;

        // Shows the package of the next item, clamped to the last index. With 4 items, the first
        // event shows item 1 at 25%, and the fourth shows item 3 at 100%.
        binding.tvPkg.setText(items.get(Math.min(completedCount, items.size() - 1)).getPackageName());
        // The float division avoids integer truncation to 0; the cast then drops the fraction, so
        // 1 of 3 shows 33%.
        int currentProgress = (int)(completedCount * 1.0f / totalTask * 100);
        binding.tvProgress.setText(String.format(Locale.getDefault(), "%d%%", currentProgress));
        binding.progressBar.setProgress(currentProgress);

    }

    /**
     * Any non-null value, true or false, counts as finished.
     */
    private void onBackUpFinished(Boolean loadingEvent){
        if(loadingEvent == null){
            return;
        }

        binding.progressBar.setVisibility(View.GONE);
        binding.lyBackUpProgress.setVisibility(View.GONE);
        binding.lyCompleted.setVisibility(View.VISIBLE);
        binding.tvResult.setText(getString(R.string.format_back_up_completed, completedCount));
    }

    public static void show(FragmentManager manager, List<InstalledAppModel> models){
        if(models == null || models.isEmpty()){
            return;
        }

        BackUpDialogFragment dialogFragment = new BackUpDialogFragment();
        // A copy, so later changes to the caller's list do not affect the job in progress.
        dialogFragment.items = new ArrayList<>(models);
        try {
            // An exception from showing, for example after state is saved, is printed and the
            // dialog does not appear.
            dialogFragment.show(manager, "");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (items == null) {
            dismissAllowingStateLoss();
            return;
        }

        final int totalSize = items.size();
        // Scoped to the activity, so these observers see the same view model instance the activity
        // uses.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(AppManagerViewModel.class);
        binding.tvPkg.setText(items.get(0).getPackageName());
        binding.tvProgress.setText("0%");
        // Observers are registered before the job starts so the first events are not missed.
        viewModel.getSelectedBackupApk().observe(BackUpDialogFragment.this, pkg -> updateProgress(totalSize, pkg));
        viewModel.getLoading().observe(BackUpDialogFragment.this, this::onBackUpFinished);

        viewModel.uninstallApps(items);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_back_up, container, false);

        // The layout's close action dismisses without state-loss checks.
        binding.setCallback(this::dismissAllowingStateLoss);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface CompletionListener{
        void onFinished();
    }
}
