/*
 * Shows the current notifications and lets the user clear them all, open or dismiss one, or open
 * per-app settings. onCreateView inflates the layout, and onViewCreated sets up the toolbar,
 * adapter, spacing and swipe handling. onActivityCreated then gets the activity-scoped view model
 * and observes its notifications. Each emission refills the adapter, switches between the empty
 * text and the clean button, and may start one automatic clean. Cleaning either asks first through
 * ClearConfirmDialogFragment or clears at once, then opens the result page with the number of rows
 * that were listed.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.NotificationModel;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.notificationclean.adapter.NotificationAdapter;
import com.vellaria.cleaner.booster.ui.notificationclean.adapter.NotificationSwipeCallback;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.NotificationCleanMainBinding;

import javax.inject.Inject;

import java.util.List;

public class NotificationCleanFragment extends BaseFragment implements Injectable {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Scoped to the host activity rather than this fragment, so other fragments in the same
     * activity asking for this class get the same instance.
     */
    private NotificationCleanViewModel viewModel;

    private FragmentBoundValue<NotificationCleanMainBinding> binding;
    private FragmentBoundValue<NotificationAdapter> adapterBinding;

    /**
     * Set only by newInstance and not kept in arguments, so a fragment recreated by the system
     * starts with false. It is reset after the first automatic clean, so that clean runs at most
     * once per instance.
     */
    private boolean immediatelyClear = false;

    /**
     * Any exception, including a null support action bar from the host, is printed and ignored,
     * leaving the toolbar without an up button.
     */
    private void setupToolbar() {
        try {
            binding.getValue().toolBar.setTitle("");
            getHostActivity().setSupportActionBar(binding.getValue().toolBar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Non-VIP users get the interstitial and result native ad preloaded before the result activity
     * starts. The count is formatted into the tips string shown on that page.
     */
    private void openResultPage(int cleanerCount) {
        if (!AppSettings.isVip(getContext())) {
            InterstitialAdHelper.preloadInterstitialAd();
            NativeAdManager.getInstance(getString(R.string.slot_result), getString(R.string.admob_result), getString(R.string.facebook_result)).preloadAd();
        }
        OptimzeResultActivity.start(getContext(),
                10,
                getString(R.string.clean_notification_title),
                getString(R.string.clean_result_title),
                getString(R.string.clean_notification_bar_tips, cleanerCount));
    }

    /**
     * Uses replace, so repeated taps swap in a fresh guide instead of stacking several in the tip
     * container.
     */
    private void showGuideFragment() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_show_tip, NotificationGuideFragment.newInstance()).commit();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void observeNotifications() {
        viewModel.getNotifications().observe(this, notifications -> {
            onNotificationsChanged(notifications);
        });
    }

    /**
     * The count is taken before anything is cleared and includes the summary row when the view
     * model adds one. For example, three notifications plus the summary row report 4. With
     * confirmation required, nothing is cleared unless the dialog's confirm is pressed; cancel
     * leaves the list as it is.
     */
    private void cleanNotifications() {
        AnalyticsUtil.logEvent2("通知栏清理次数");

        final int cleanerCount = adapterBinding.getValue().getItemCount();
        if (viewModel.isConfirmRequired()) {
            ClearConfirmDialogFragment.show(getChildFragmentManager(), isDontAsk -> {
                clearAndOpenResult(cleanerCount, isDontAsk);
            });
        } else {
            viewModel.clearAll();
            openResultPage(cleanerCount);
        }
    }
    /**
     * The summary row counts as an item, so the list is non-empty whenever the view model prepends
     * it.
     */
    private void onNotificationsChanged(List<NotificationModel> notifications) {
        adapterBinding.getValue().setNotifications(notifications);
        if (notifications.isEmpty()) {
            binding.getValue().tvEmpty.setVisibility(View.VISIBLE);
            binding.getValue().btnCleanAll.setVisibility(View.GONE);
        } else {
            binding.getValue().tvEmpty.setVisibility(View.GONE);
            binding.getValue().btnCleanAll.setVisibility(View.VISIBLE);
        }

        // The flag is cleared before scheduling so that later emissions cannot queue a second
        // clean. An empty list keeps the flag set until the first non-empty emission arrives.
        if (immediatelyClear && !notifications.isEmpty()) {
            immediatelyClear = false;
            TaskScheduler.post(() -> cleanNotifications());

        }
    }

    /**
     * A checked box records that the prompt should be skipped next time, before the clear runs.
     */
    private void clearAndOpenResult(int cleanerCount, boolean isDontAsk) {
        if (isDontAsk) {
            viewModel.markClearPrompted();
        }
        viewModel.clearAll();
        openResultPage(cleanerCount);
    }

    private void onSettingsClick(View v) {
        NotificationAppsActivity.start(getContext());
    }

    private void onCleanButtonClick(View v) {
        cleanNotifications();
    }

    /**
     * The bundle stays empty; the flag lives only in the field.
     */
    public static NotificationCleanFragment newInstance(boolean immediatelyClear) {
        Bundle args = new Bundle();

        NotificationCleanFragment fragment = new NotificationCleanFragment();
        fragment.immediatelyClear = immediatelyClear;
        fragment.setArguments(args);
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs viewModelFactory already injected, which the Injectable marker and the members
        // injector provide before this point.
        viewModel = ViewModelProviders.of(getHostActivity(), viewModelFactory).get(NotificationCleanViewModel.class);

        observeNotifications();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (immediatelyClear) {
            AnalyticsUtil.logEvent2("点击通知栏清理");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new FragmentBoundValue<>(this, NotificationCleanMainBinding.inflateLayout(inflater, container, false));
        return binding.getValue().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        binding.getValue().btnSetting.setOnClickListener(this::onSettingsClick);

        // accept treats any row from this app's package, or any row with id Integer.MAX_VALUE, as
        // the summary row and shows the guide instead of opening it. All other rows go to the view
        // model, which fires the notification's intent and removes the row. onNotificationClicked
        // dismisses the row and opens the result page with a count of 1.
        adapterBinding = new FragmentBoundValue<NotificationAdapter>(this, new NotificationAdapter(new NotificationAdapter.NotificationClickListener() {
            @Override
            public void accept(NotificationModel notificationModel) {
                if(androidx.core.util.ObjectsCompat.equals(notificationModel.getPackageName(),"com.vellaria.cleaner")
                    || notificationModel.getNotificationId()== (Integer.MAX_VALUE)){
                    showGuideFragment();
                }else {
                    viewModel.openNotification(notificationModel);
                }
            }

            @Override
            public void onNotificationClicked(NotificationModel notificationModel) {

                viewModel.dismissNotification(notificationModel);
                openResultPage(1);
            }
        }));

        binding.getValue().recyclerView.setAdapter(adapterBinding.getValue());

        // Adds 12dp of space below each item. The pixel value is computed once, when the
        // decoration is created.
        binding.getValue().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int offset = DensityUtil.dp2px(getContext(), 12f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, offset);
            }
        });

        // Swipe handling works on the same adapter instance the recycler shows.
        NotificationSwipeCallback swipeCallback = new NotificationSwipeCallback(adapterBinding.getValue());
        ItemTouchHelper interestingItemTouchHelper = new ItemTouchHelper(swipeCallback);

        interestingItemTouchHelper.attachToRecyclerView(binding.getValue().recyclerView);

        binding.getValue().btnCleanAll.setOnClickListener(this::onCleanButtonClick);
    }
}
