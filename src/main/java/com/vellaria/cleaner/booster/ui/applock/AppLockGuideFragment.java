package com.vellaria.cleaner.booster.ui.applock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.ListItemModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * First step of the app lock: the user picks the apps to lock. Nothing is stored until save is
 * clicked; then the host activity goes on to the password setup.
 */
public class AppLockGuideFragment extends BaseFragment implements Injectable {

    private View rootView;

    private ListView appList;
    private TextView saveButton;
    private View loadingView;

    private AppItemAdapter adapter;

    private AppLockViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applock_guide, container, false);
        appList = rootView.findViewById(R.id.listApps);
        saveButton = rootView.findViewById(R.id.btnSave);
        loadingView = rootView.findViewById(R.id.loading_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AppLockViewModel.class);

        Context context = getActivity();
        adapter = new AppItemAdapter(context, R.layout.app_item);
        appList.setAdapter(adapter);

        // Runs before any apps load, so the button starts disabled with a count of 0.
        refreshSaveButton();

        appList.setOnItemClickListener(this::onAppClicked);
        saveButton.setOnClickListener(this::onSaveClicked);

        viewModel.getApps().observe(this, this::showApps);

        viewModel.loadApps();
    }

    /**
     * Only the in-memory flag changes here; nothing is stored until save is clicked.
     */
    private void onAppClicked(AdapterView<?> parent, View view, int position, long id) {
        ListItemModel item = adapter.getItem(position);
        item.checked = !item.checked;
        adapter.notifyDataSetChanged();
        refreshSaveButton();
    }

    private void onSaveClicked(View view) {
        // With no rows, the stored set is left as it was rather than cleared.
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // Clearing first makes the stored set exactly the rows checked now.
        BoosterPrefs.saveSelectedPackages("");
        for (int i = 0; i < adapter.getCount(); i++) {
            ListItemModel item = adapter.getItem(i);
            if (item != null && item.checked) {
                BoosterPrefs.addSelectedPackage(item.description);
            }
        }

        // The host must be AppLockMainActivity. onGuideSaved runs before showNextStep.
        AppLockMainActivity activity = (AppLockMainActivity) getActivity();
        activity.onGuideSaved();

        activity.showNextStep();
    }

    private void showApps(List<ListItemModel> apps) {
        loadingView.setVisibility(View.GONE);

        adapter.clear();
        adapter.addAll(apps);
        adapter.notifyDataSetChanged();

        refreshSaveButton();
    }

    /**
     * Save is enabled only while at least one app is checked; the label carries the count.
     */
    private void refreshSaveButton() {
        if (isDetached()) {
            return;
        }
        int count = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            ListItemModel item = adapter.getItem(i);
            if (item != null && item.checked) {
                count++;
            }
        }
        // Locale.US keeps the count in ASCII digits whatever the device locale.
        saveButton.setText(String.format(Locale.US, getString(R.string.protect_n), count));
        if (0 == count) {
            saveButton.setBackgroundResource(R.color.colorLightGray);
            saveButton.setEnabled(false);
        } else {
            saveButton.setBackgroundResource(R.color.colorBlue);
            saveButton.setEnabled(true);
        }
    }
}
