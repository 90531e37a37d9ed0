package com.vellaria.cleaner.booster.ui.notificationclean;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.AppListBinding;
import com.vellaria.cleaner.booster.base.BackHandler;
import com.vellaria.cleaner.booster.model.AppItem;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.ItemClickListener;
import com.vellaria.cleaner.booster.ui.notificationclean.adapter.AppsAdapter;
import com.vellaria.cleaner.booster.util.BindingHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists apps with a per-app selection, plus a switch button bound to the shared
 * notification-enabled state.
 */
public class NotificationAppsFragment extends BaseFragment implements BackHandler{

    private BindingHolder<AppListBinding> binding;

    private NotificationAppsViewModel viewModel;

    private AppsAdapter adapter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static NotificationAppsFragment newInstance(){
        Bundle args = new Bundle();

        NotificationAppsFragment fragment = new NotificationAppsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new BindingHolder<AppListBinding>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_notification_applist, container, false) );
        return binding.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        // Scoped to the host activity, so other fragments of the same activity get this same
        // instance and its state.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(NotificationAppsViewModel.class);
        binding.get().switchButton.setOnClickListener(this::onActionClicked);

        adapter = new AppsAdapter(new ItemClickListener() {
            @Override
            public void onItemClicked(Object data) {
                toggleSelect((AppItem)data);
            }

            // The item is flipped first, and its new state is then mirrored into the store. The
            // two never disagree after a click.
            private void toggleSelect(AppItem item){
                item.switchSelect();
                if(item.isSelected()){
                    viewModel.selectApp(item);
                } else {
                    viewModel.deselectApp(item);
                }
                // Only this row is rebound; the AppItem object was already changed in place above.
                adapter.notifyItemChanged(adapter.indexOf(item));
            }
        });
        binding.get().recyclerView.setAdapter(adapter);

        // Tied to the fragment lifecycle, so showApps runs only while the fragment is started.
        viewModel.getApps().observe(this, this::showApps);

        viewModel.loadApps();
    }

    private void onActionClicked(View view){
        viewModel.refresh();
    }

    private void showApps(List<AppItem> items){
        // Hidden on the first delivered list, even an empty one. If no list ever arrives, the
        // loading view stays up.
        binding.get().loadingView.setVisibility(View.GONE);
        adapter.setItems(items);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has assigned viewModel; calling this earlier would see it
        // unset.
        observeSwitch();
    }

    private void observeSwitch(){
        viewModel.getNotificationEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                updateSwitch(aBoolean);
            }

            private void updateSwitch(@Nullable Boolean isOn){
                // Expects a non-null value, because the ternary unboxes isOn.
                binding.get().switchButton.setImageResource(isOn ? R.drawable.setting_on : R.drawable.setting_off);
                // The mask is shown only while the switch is off.
                binding.get().maskView.setVisibility(isOn ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void setupToolbar() {
        try {
            // to override default title
            binding.get().toolbar.setTitle("");
            getHostActivity().setSupportActionBar(binding.get().toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
