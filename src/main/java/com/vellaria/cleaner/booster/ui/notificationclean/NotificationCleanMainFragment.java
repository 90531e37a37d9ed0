/*
 * Lists captured notifications from a view model shared through the host activity, and lets the
 * user open them, swipe them away or clear them all. Each clear ends on a result screen after ads
 * are requested. Views are built in onViewCreated, but the view model is fetched only in
 * onActivityCreated; after that, its item LiveData drives updateList. When created as a guide, the
 * fragment logs an event and runs one clean as soon as the first non-empty list arrives. Clearing
 * while a removal is pending asks for confirmation first.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.util.ObjectsCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.NotificationCleanMainBinding;
import com.vellaria.cleaner.booster.base.BackHandler;
import com.vellaria.cleaner.booster.model.NotificationItem;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.notificationclean.adapter.NotificationListAdapter;
import com.vellaria.cleaner.booster.ui.notificationclean.adapter.SwipeCallback;
import com.vellaria.cleaner.booster.util.Analytics;
import com.vellaria.cleaner.booster.util.BindingHolder;
import com.vellaria.cleaner.booster.util.DisplayUtils;
import com.vellaria.cleaner.booster.util.ThreadUtils;

import java.util.List;

import javax.inject.Inject;

public class NotificationCleanMainFragment extends BaseFragment implements BackHandler {

    private BindingHolder<NotificationCleanMainBinding> binding;

    private BindingHolder<NotificationListAdapter> listHolder;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private NotificationCleanViewModel viewModel;

    /**
     * Set directly by newInstance, not through the arguments bundle; cleared after the automatic
     * clean.
     */
    private boolean isGuide = false;

    public static NotificationCleanMainFragment newInstance(boolean isGuide) {

        Bundle args = new Bundle();
        NotificationCleanMainFragment fragment = new NotificationCleanMainFragment();
        fragment.isGuide = isGuide;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isGuide){
            Analytics.logEvent("点击通知栏清理");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new BindingHolder<NotificationCleanMainBinding>(this, NotificationCleanMainBinding.inflate(inflater, container, false));

        return binding.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setupToolbar();

        binding.get().settingsButton.setOnClickListener(this::onSettingsClicked);

        // The adapter's callbacks route clicks and swipes to viewModel, which is assigned later in
        // onActivityCreated.
        listHolder = new BindingHolder<>(this, new NotificationListAdapter(new NotificationListAdapter.NotificationListListener() {
            @Override
            public void onItemClicked(Object data) {
                handleItemClick((NotificationItem)data);
            }

            @Override
            public void onItemRemoved(NotificationItem item) {

                // Each swipe removes one item and opens the result screen with a count of 1.
                viewModel.removeItem(item);
                showResult(1);
            }

            public void handleItemClick(NotificationItem item){
                // Items from this app's own package, or with id Integer.MAX_VALUE, open the
                // guideline overlay instead of going to the view model.
                if(ObjectsCompat.equals(item.getPackageName(), "com.vellaria.cleaner") || item.getId() == Integer.MAX_VALUE){
                    showGuideFragment();
                } else {
                    viewModel.clickItem(item);
                }
            }
        }));
        binding.get().recyclerView.setAdapter(listHolder.get());

        binding.get().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once when the decoration is created; every item gets a 12 dp gap below it
            // and no other offset.
            int offset = DisplayUtils.dp2px(getContext(), 12);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, offset);
            }
        });

        SwipeCallback callback = new SwipeCallback(listHolder.get());
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.get().recyclerView);

        binding.get().cleanButton.setOnClickListener(this::onCleanClicked);
    }

    private void onSettingsClicked(View view){
       NotificationAppsActivity.start(getContext());
    }

    private void onCleanClicked(View view){
        onCleanRequested();
    }

    private void showGuideFragment(){
        // replace keeps at most one guideline fragment in the tip container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_show_tip, NotificationCleanerGuidelineFragment.newInstance())
                .commitAllowingStateLoss();
    }

    private void onCleanRequested(){
        Analytics.logEvent("通知栏清理次数");
        // The count is read before clearing so the result reports how many items were cleared;
        // with 5 listed items, the result text is built with 5.
        int size = listHolder.get().getItemCount();
        // A pending removal needs confirmation; the dialog's callback says whether to remember the
        // choice, and only then is markRemoveDone called.
        if(viewModel.hasPendingRemove()){
            NotificationCleanerRemoveDialogFragment.show(getChildFragmentManager(), remember -> {
                onRemoveConfirmed(size, remember);
            });
        } else {
            viewModel.clearAll();
            showResult(size);
        }
    }

    private void onRemoveConfirmed(int size, boolean remember){
        if(remember){
            viewModel.markRemoveDone();
        }
        viewModel.clearAll();
        showResult(size);
    }

    private void showResult(int size){
        // Interstitial and native result ads are requested before the result activity starts, so
        // they can load while it opens.
        InterstitialAdManager.getInstance().requestInterstitialAd();
        NativeAdManager.getInstance(getString(R.string.slot_result)
                ,getString(R.string.admob_result)
                ,getString(R.string.facebook_result)).preloadAd();
        OptimzeResultActivity.start(getContext(),
                getString(R.string.clean_notification_title),
                getString(R.string.boost_result_title),
                getString(R.string.clean_notification_bar_tips, size));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so other fragments of that activity that use the same
        // factory share this instance and its items.
        viewModel =  ViewModelProviders.of(getHostActivity(), viewModelFactory).get(NotificationCleanViewModel.class);
        observeApps();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void observeApps(){
        // Observed with this fragment as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.getItems().observe(this, this::updateList);
    }

    private void updateList(List<NotificationItem> items){
        listHolder.get().setItems(items);

        if(items.isEmpty()){
            binding.get().emptyView.setVisibility(View.VISIBLE);
            binding.get().cleanButton.setVisibility(View.GONE);
        } else {
            binding.get().emptyView.setVisibility(View.GONE);
            binding.get().cleanButton.setVisibility(View.VISIBLE);
        }
        // The flag is cleared before the clean is requested, so later emissions of the list do not
        // start another automatic clean.
        if(isGuide && !items.isEmpty()){
            isGuide = false;
            ThreadUtils.runOnUiThread( ()-> onCleanRequested());
        }
    }


    private void setupToolbar() {
        try {
            // to override default title
            binding.get().toolbar.setTitle("");
            // Failures while attaching the toolbar or enabling the up button are only printed, not
            // rethrown.
            getHostActivity().setSupportActionBar(binding.get().toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
