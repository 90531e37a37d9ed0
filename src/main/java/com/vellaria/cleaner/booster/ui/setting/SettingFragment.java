/*
 * Drives the settings screen. The layout binding gets a listener whose callbacks store a new
 * temperature unit, flip the notification toggle, open the privacy page, add a shortcut, show the
 * rating dialog, or ask the shared main view model to mark a scan finished. When the view is
 * created, the buttons show the stored notification and unit state, and a bus subscription turns
 * the notification button on for each optimize event with status 3. The view model comes from the
 * host activity in onActivityCreated, and its VIP stream shows or hides the remove-ad button.
 */
package com.vellaria.cleaner.booster.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.preference.TempType;
import com.vellaria.cleaner.booster.rx.Live;
import com.vellaria.cleaner.booster.rx.event.Event;
import com.vellaria.cleaner.booster.rx.event.OptimizeEvent;
import com.vellaria.cleaner.booster.rx.operators.SingletonTransformer;
import com.vellaria.cleaner.booster.service.NotificationService;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.main.MainViewModel;
import com.vellaria.cleaner.booster.ui.main.RateDialogFragment;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.ShortcutHelper;
import com.vellaria.cleaner.booster.worker.CPUTimerWorker;
import com.vellaria.cleaner.databinding.FragmentSettingBinding;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import core.lib.base.rxbus.RxBus;

public class SettingFragment extends BaseFragment implements Injectable {


    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * SettingFragmentMembersInjector sets this factory, and onActivityCreated needs it to obtain
     * the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private MainViewModel viewModel;
    private FragmentSettingBinding binding;

    /**
     * Keeping the subscription lets subscribeEvents avoid adding a second one and lets onDestroy
     * dispose of it.
     */
    private Disposable subscription;

    /**
     * This runs on each VIP-type change. The button is shown only when App.analyticsEnabled is
     * true and AppSettings does not report the user as VIP; otherwise it is gone.
     */
    private void updateBannerVisibility(Integer vip){
        if (App.analyticsEnabled
                && ! AppSettings.isVip(getContext())){
            binding.btnRemoveAd.setVisibility(View.VISIBLE);
        }else{
            binding.btnRemoveAd.setVisibility(View.GONE);
        }
    }

    /**
     * Only the button's text and selection change here; the stored toggle in AppSettings is left
     * as it is.
     */
    private void onStatusEvent(OptimizeEvent event) throws Exception{
        binding.btnSwitchNotification.setText(R.string.on);
        binding.btnSwitchNotification.setSelected(true);
    }

    private void subscribeEvents(){
        // A new subscription is made only when none is live. A recreated view therefore does not
        // stack a second handler on the bus while the fragment lives.
        if (subscription == null || subscription.isDisposed()) {
            subscription = RxBus.getDefault()
                    .toObservable(OptimizeEvent.class)
                    .compose(Live.of(this))
                    .filter(e -> e.status == 3)
                    .compose(SingletonTransformer.getInstance())
                    .subscribe(this::onStatusEvent);
        }
    }

    private void updateThemeSelection(){
        // Temp type 0 selects the C segment and any other value selects F, so exactly one segment
        // is selected after each call.
        if (AppSettings.getTempType(getContext()) == 0) {
            binding.segmentC.setSelected(true);
            binding.segmentF.setSelected(false);
        } else {
            binding.segmentC.setSelected(false);
            binding.segmentF.setSelected(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is scoped to the activity, so this fragment gets the same MainViewModel
        // instance as any other fragment that asks the activity's provider with the same factory.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MainViewModel.class);

        // Updates are tied to the fragment's lifecycle. The binding already exists here because
        // onCreateView runs before onActivityCreated.
        viewModel.getVipType().observe(this,this::updateBannerVisibility);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding and disposing the bus subscription together stops onStatusEvent
        // from being called after the fragment is gone.
        binding = null;

        if (subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean isNotificationOn = AppSettings.isNotificationToggleOn(getContext());

        subscribeEvents();

        // The button starts from the stored value; an optimize event with status 3 can later
        // switch it to on.
        binding.btnSwitchNotification.setSelected(isNotificationOn);
        binding.btnSwitchNotification.setText(isNotificationOn? R.string.on: R.string.off);
        updateThemeSelection();
        binding.setHandler(new SettingListener() {

            @Override
            public void onPrivacyPolicyClick() {
                DensityUtil.openUrl(getContext(), getResources().getString(R.string.privacy_policy), "https://privacy-policy.example/");
            }

            @Override
            public void onThemeSelected(@TempType int type) {
                // Tapping the unit that is already stored does nothing. A different unit is saved,
                // the segments are redrawn, and Event.of(0) is posted on the bus.
                if (AppSettings.getTempType(getContext()) != type){
                    AppSettings.setTempType(getContext(), type);
                    updateThemeSelection();
                    RxBus.getDefault().post(Event.of(0));
                }
            }

            @Override
            public void onOptimizeClick() {
                viewModel.markScanFinished();
            }

            @Override
            public void onNotificationToggle() {
                // toggleNotifications returns the state after the flip. When it is on, the service
                // is stopped without restart and the CPU timer worker is scheduled; when it is
                // off, the service is stopped and the worker is cancelled.
                boolean isOn = AppSettings.toggleNotifications(getContext());

                binding.btnSwitchNotification.setSelected(isOn);
                binding.btnSwitchNotification.setText(isOn?R.string.on: R.string.off);

                if (isOn) {
                    NotificationService.stopWithoutRestart(getContext());
                    CPUTimerWorker.schedule(getContext());
                } else {
                    NotificationService.stop(getContext());
                    CPUTimerWorker.cancelWork(getContext());
                }
            }

            @Override
            public void onShareClick() {
                ShortcutHelper.addShortcut(getContext());

            }

            @Override
            public void onShowDialog(){
                // Any exception from showing the rating dialog is printed and recorded to
                // Crashlytics instead of escaping the click.
                try{
                    RateDialogFragment.showRateDialog(getFragmentManager());
                }catch (Exception e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        binding.tvVersion.setText(String.format("v%s", DensityUtil.getVersionName(getContext())));
    }

    /**
     * These are the callbacks the layout calls through setHandler; onViewCreated supplies the only
     * implementation shown.
     */
    public interface SettingListener{

        void onPrivacyPolicyClick();

        void onThemeSelected(@TempType int type);

        void onOptimizeClick();

        void onNotificationToggle();

        void onShareClick();

        void onShowDialog();
    }
}
