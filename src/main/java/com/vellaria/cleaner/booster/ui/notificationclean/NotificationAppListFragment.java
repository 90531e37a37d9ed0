package com.vellaria.cleaner.booster.ui.notificationclean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.notificationclean.adapter.InstalledAppAdapter;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.databinding.FragmentNotificationApplistBinding;

import java.util.List;

import javax.inject.Inject;

/**
 * The notification cleaner's settings: the on/off switch and, per app, whether its notifications
 * are intercepted. While the switch is off a mask covers the list.
 */
public class NotificationAppListFragment extends BaseFragment implements Injectable {

    private FragmentBoundValue<FragmentNotificationApplistBinding> binding;

    private NotificationAppListViewModel viewModel;

    private InstalledAppAdapter adapter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static NotificationAppListFragment newInstance() {
        return new NotificationAppListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new FragmentBoundValue<>(this, FragmentNotificationApplistBinding.inflate(inflater, container, false));
        return binding.getValue().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        // Scoped to the host activity, so other fragments of the same activity share its state.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(NotificationAppListViewModel.class);
        binding.getValue().imgSwitchNotification.setOnClickListener(v -> viewModel.toggleSwitch());

        adapter = new InstalledAppAdapter(this::toggleSelect);
        binding.getValue().recyclerView.setAdapter(adapter);

        // Tied to the fragment lifecycle, so showApps runs only while the fragment is started.
        viewModel.getApps().observe(this, this::showApps);

        viewModel.loadApps();
    }

    /**
     * The item is flipped first and its new state is then mirrored into the store, so the two
     * never disagree after a click.
     */
    private void toggleSelect(InstalledAppModel item) {
        item.switchSelect();
        if (item.isSelected()) {
            viewModel.selectApp(item);
        } else {
            viewModel.deselectApp(item);
        }
        // Only this row is rebound; the model was already changed in place above.
        adapter.notifyItemChanged(adapter.indexOfItem(item));
    }

    private void showApps(List<InstalledAppModel> items) {
        // Hidden on the first delivered list, even an empty one.
        binding.getValue().loadingView.setVisibility(View.GONE);
        adapter.replaceItems(items);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has assigned viewModel.
        viewModel.getNotificationEnabled().observe(this, this::updateSwitch);
    }

    private void updateSwitch(@Nullable Boolean isOn) {
        boolean on = isOn != null && isOn;
        binding.getValue().imgSwitchNotification.setImageResource(on ? R.drawable.setting_on : R.drawable.setting_off);
        // The mask is shown only while the switch is off.
        binding.getValue().bgClose.setVisibility(on ? View.GONE : View.VISIBLE);
    }

    private void setupToolbar() {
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
