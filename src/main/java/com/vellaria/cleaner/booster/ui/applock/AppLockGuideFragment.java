/*
 * Lets the user pick which installed apps to lock during setup. onCreateView binds the views, and
 * onActivityCreated then builds the adapter, wires the row and save clicks, observes the app list
 * and asks the ViewModel to load it. Each delivered list becomes checkable rows whose checked
 * flags start from the stored locked set. The save button's label and state follow the number of
 * checked rows. Saving rewrites the stored set from the checked rows and passes control to
 * AppLockMainActivity.
 */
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
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.model.ListItemModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * app lock page to select the locked apps
 */

public class AppLockGuideFragment extends BaseFragment implements Injectable {

    /**
     * Set from getActivity in onActivityCreated and used only to build the adapter.
     */
    private Context context;
    private View rootView;

    private TextView worriedAboutText;
    private ListView appList;
    private TextView saveButton;
    private View loadingView;


    /**
     * Created in onActivityCreated, so it is null until then.
     */
    private AppItemAdapter adapter;

    private AppLockViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applock_guide, container, false);
        worriedAboutText = rootView.findViewById(R.id.txtWorriedAbout);
        appList = rootView.findViewById(R.id.listApps);
        saveButton = rootView.findViewById(R.id.btnSave);
        loadingView = rootView.findViewById(R.id.loading_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the ViewModel and its loaded list live as long as the
        // fragment does.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AppLockViewModel.class);

        context = getActivity();
        adapter = new AppItemAdapter(context, R.layout.app_item);
        appList.setAdapter(adapter);

        // Runs before any list arrives, while the adapter is empty, so the button starts gray and
        // disabled with a count of zero.
        refreshSaveButton();

        appList.setOnItemClickListener((parent, view, position, id) -> onAppClicked(parent, view, position, id));
        saveButton.setOnClickListener(view -> onSaveClicked(view));

        viewModel.getApps().observe(AppLockGuideFragment.this, list -> showApps(list));

        // Loading starts after the observer is attached, so the first delivered list reaches
        // showApps.
        viewModel.loadApps();
    }

    private void onAppClicked(AdapterView parent, View view, int position, long id) {
        // Rows are the adapter's own ListItemModel objects, so flipping checked here changes what
        // saving and counting read later.
        ListItemModel appInfo = adapter.getItem(position);
        if (appInfo.checked) {
            appInfo.checked = false;
        } else {
            appInfo.checked = true;
        }
        adapter.notifyDataSetChanged();
        refreshSaveButton();
    }

    private void onSaveClicked(View view) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // The stored set is emptied first so that apps unchecked on this page drop out; only the
        // rows still checked are added back.
        BoosterPrefs.saveSelectedPackages("");
        for (int i = 0; i < adapter.getCount(); i++) {
            ListItemModel appInfo = adapter.getItem(i);
            if (appInfo != null && appInfo.checked) {
                BoosterPrefs.addSelectedPackage(appInfo.description);
            }
        }

        // The cast expects the host to be AppLockMainActivity; any other host throws
        // ClassCastException.
        AppLockMainActivity activity = (AppLockMainActivity) getActivity();
        activity.onGuideSaved();

        // The lock is switched on first, then the next step replaces this fragment with the main
        // list and the password setup.
        activity.showNextStep();
    }

    private void showApps(List<InstalledAppModel> apps) {
        loadingView.setVisibility(View.GONE);

        // Old rows are dropped so a later delivery replaces the list rather than appending to it.
        adapter.clear();
        // A row's description is its package name; checked says whether it is locked now.
        for (InstalledAppModel app : apps) {
            ListItemModel appInfo = new ListItemModel();
            appInfo.title = app.getAppName();
            appInfo.description = app.getPackageName();
            appInfo.checked = BoosterPrefs.isPackageSelected(app.getPackageName());
            adapter.add(appInfo);
        }
        adapter.notifyDataSetChanged();

        refreshSaveButton();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refreshSaveButton() {
        if (isDetached()) {
            return;
        }
        if (null == adapter || adapter.getCount() <= 0) {
            // Locale.US keeps the count in plain ASCII digits whatever the device locale.
            saveButton.setText(String.format(Locale.US, getString(R.string.protect_n), 0));
            saveButton.setBackgroundResource(R.color.colorLightGray);
            saveButton.setEnabled(false);
        }
        // Counts the checked rows: two checked out of five gives a label formatted with 2 and an
        // enabled blue button, while zero gives a gray disabled one.
        int count = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            ListItemModel appInfo = adapter.getItem(i);
            if (appInfo != null && appInfo.checked) {
                count++;
            }
        }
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
