/*
 * Shows the installed apps with a selection per row and the notification-cleaning switch. The
 * activity-scoped view model loads the list, which replaces the adapter's items and hides the
 * loading view. Tapping a row flips its selection and records it in settings by package name;
 * tapping the switch image toggles the setting, and the image and cover follow the switch's live
 * value. onViewCreated must run before onActivityCreated, because the switch observer reads the
 * view model set there.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.FragmentNotificationApplistBinding;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.ui.notificationclean.adapter.InstalledAppAdapter;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;

import java.util.List;

import javax.inject.Inject;

public class NotificationAppListFragment extends BaseFragment implements Injectable{

    private FragmentBoundValue<FragmentNotificationApplistBinding> binding;

    private NotificationAppListViewModel viewModel;

    private InstalledAppAdapter adapter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static NotificationAppListFragment newInstance(){
        Bundle args = new Bundle();

        NotificationAppListFragment fragment = new NotificationAppListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = new FragmentBoundValue<FragmentNotificationApplistBinding>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_notification_applist, container, false) );
        return binding.getValue().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        // Scoped to the activity, so the view model outlives this fragment's view and is the same
        // instance for any fragment of that activity asking for this class.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(NotificationAppListViewModel.class);
        // The click only toggles the stored switch; the image changes later, when
        // getNotificationEnabled emits the new value to the observer in observeSwitch.
        binding.getValue().imgSwitchNotification.setOnClickListener(this::onActionClicked);

        adapter = new InstalledAppAdapter(new ValueCallback<InstalledAppModel>() {
            @Override
            public void accept(InstalledAppModel data) {
                toggleSelect(data);
            }

            private void toggleSelect(InstalledAppModel item){
                // The model's flag is flipped first, so isSelected below already reports the new
                // state and the settings change matches what the row will show.
                item.switchSelect();
                if(item.isSelected()){
                    viewModel.selectApp(item);
                } else {
                    viewModel.deselectApp(item);
                }
                // Only this row is rebound; the model was already changed in place above.
                adapter.notifyItemChanged(adapter.indexOfItem(item));
            }
        });
        binding.getValue().recyclerView.setAdapter(adapter);

        viewModel.getApps().observe(this, this::showApps);

        // Runs on each view creation; the observer above first receives any list already held,
        // then the freshly loaded one.
        viewModel.loadApps();
    }

    private void onActionClicked(View view){
        viewModel.refresh();
    }

    private void showApps(List<InstalledAppModel> items){
        // Hidden on the first list delivered, even an empty one.
        binding.getValue().loadingView.setVisibility(View.GONE);
        adapter.replaceItems(items);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeSwitch();
    }

    private void observeSwitch(){
        viewModel.getNotificationEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                updateSwitch(aBoolean);
            }

            // Called with every switch value, including the one already held when observation
            // starts, so the screen matches the setting at once.
            private void updateSwitch(@Nullable Boolean isOn){
                binding.getValue().imgSwitchNotification.setImageResource(isOn ? R.drawable.setting_on : R.drawable.setting_off);
                binding.getValue().bgClose.setVisibility(isOn ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void setupToolbar() {
        // A failure here is printed and otherwise ignored, so the rest of onViewCreated still
        // runs.
        try {
            // to override default title
            binding.getValue().toolBar.setTitle("");
            getHostActivity().setSupportActionBar(binding.getValue().toolBar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
