/*
 * Shows the installed-app list for the app lock and lets the user choose which apps to lock. An
 * injected ViewModelProvider.Factory builds the AppLockListViewModel. Each time the view model's
 * LiveData emits its ListItemModel rows, those rows replace the adapter contents and the loading
 * view is hidden. Tapping a non-section row flips its checked flag and adds or removes the row's
 * description as a selected package in BoosterPrefs. The settings menu item opens a SettingDialog,
 * and its click sends the host AppLockMainActivity to password setup.
 */
package com.vellaria.cleaner.booster.ui.applock;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.ListItemModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;

import javax.inject.Inject;

import java.util.List;

public class AppLockMainFragment extends BaseFragment implements Injectable {


    private static final int REQUEST_CODE = 0x111;

    /**
     * Must be injected before onActivityCreated, which uses it to obtain the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private View rootView;
    private ListView listView;
    private View loadingView;
    private AppItemAdapter adapter;
    private Context context;
    private AppLockMainActivity activity;
    private AppLockListViewModel viewModel;

    /**
     * Clears the adapter and refills it rather than merging, so each emission must carry the full
     * list.
     */
    private void showApps(List<ListItemModel> models) {
        loadingView.setVisibility(View.GONE);
        adapter.clear();
        adapter.addAll(models);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignores which button was pressed: any click the dialog reports opens password setup.
     * Exceptions, including a host of another activity type, are printed rather than thrown.
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {
        try {
            ((AppLockMainActivity) getActivity()).openSetPassword();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AppLockListViewModel.class);
        context = getActivity();
        activity = (AppLockMainActivity) getActivity();

        adapter = new AppItemAdapter(context, R.layout.app_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItemModel rowModel = adapter.getItem(position);
                // Section rows are not toggleable.
                if (rowModel.type == ListItemModel.TYPE_SECTION) {
                    return;
                }
                // The row's description is stored as the package entry. The row flag and the saved
                // selection are changed together so the checkbox and preferences stay in step.
                if (rowModel.checked) {
                    rowModel.checked = false;
                    BoosterPrefs.removeSelectedPackage(rowModel.description);
                } else {
                    rowModel.checked = true;
                    BoosterPrefs.appendSelectedPackage(rowModel.description);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Each emission goes to showApps while this fragment is active. loadApps is then asked to
        // produce the list.
        viewModel.getAppModels().observe(this, this::showApps);
        viewModel.loadApps();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.applock_main, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applock_main, container, false);
        listView = rootView.findViewById(R.id.listApps);
        loadingView = rootView.findViewById(R.id.loading_view);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Consumes only the settings item. Every other item goes to the superclass.
            case R.id.action_settings:
                showSettingsDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * If building or showing the dialog throws, the exception is printed and no dialog appears.
     */
    public void showSettingsDialog() {
        try {
            SettingDialog.Builder builder = new SettingDialog.Builder(this.getContext());
            builder.setClickListener((dialog, which) -> onResetConfirmed(dialog, which));
            builder.build().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
