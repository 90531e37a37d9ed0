/*
 * Shows the apps supplied by AppMainViewModel in a list and lets the user lock or unlock each one
 * by tapping it. Every tap updates both the row's locked flag and the package set kept in
 * AppHolder. Rows with type 1 are section headers and ignore taps. The options menu opens a
 * settings dialog, and any choice made there is forwarded to the host activity's handleSetting.
 */
package com.vellaria.cleaner.booster.ui.applock;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.AppHolder;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.AppInfo;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Lock page after initialization.
 * Display the apps and allow to lock/unlock apps
 */
public class LockMainFragment extends BaseFragment implements Injectable {

    private static final int REQUEST_CODE = 0x111;

    private View rootView;
    private Context context;
    private AppLockMainActivity activity;
    private ListView appList;
    private View loadingView;

    private AppListAdapter adapter;

    private AppMainViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // never invoked.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applock_main, container, false);
        appList = rootView.findViewById(R.id.listApps);
        loadingView = rootView.findViewById(R.id.loading_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The injected factory builds the view model, scoped to this fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AppMainViewModel.class);

        context = getActivity();
        activity = (AppLockMainActivity) getActivity();
        adapter = new AppListAdapter(context,R.layout.app_item);
        appList.setAdapter(adapter);

        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppInfo appInfo = adapter.getItem(position);
                // Section header rows share the adapter with app rows but carry no package to
                // lock.
                if (appInfo.type == 1) return;//section title
                // The in-memory flag drives the row's display and AppHolder keeps the stored set;
                // both are flipped together so they stay in step.
                if (appInfo.locked) {
                    appInfo.locked = false;
                    AppHolder.removeLockedApp(appInfo.packageName);
                } else {
                    appInfo.locked = true;
                    AppHolder.addLockedApp(appInfo.packageName);
                }

                adapter.notifyDataSetChanged();
            }
        });

        // The observer is registered before loadApps so the loaded list is delivered to showApps.
        // With the fragment as owner, updates stop when the fragment is destroyed.
        viewModel.getApps().observe(LockMainFragment.this, list -> showApps(list));

        viewModel.loadApps();
    }

    private void showApps(List apps) {
        // The loading view is hidden once any list arrives, including an empty one.
        loadingView.setVisibility(View.GONE);

        // Clearing first makes each delivered list replace the rows rather than being appended to
        // them.
        adapter.clear();
        adapter.addAll(apps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.applock_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                showSettingsDialog();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showSettingsDialog() {
        try {
            SettingDialog.Builder builder = new SettingDialog.Builder(getContext());
            // The listener ignores which option was chosen; every choice goes to the same handler.
            builder.setListener((dialog, which) -> onSettingsChosen(dialog, which));
            SettingDialog settingDialog = builder.create();
            settingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSettingsChosen(DialogInterface dialog, int which) {
        // Assumes the host is AppLockMainActivity; any exception, including a failed cast, is
        // caught and only printed.
        try {
            ((AppLockMainActivity)getActivity()).handleSetting();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
