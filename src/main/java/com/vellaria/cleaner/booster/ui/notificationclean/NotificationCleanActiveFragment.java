/*
 * Walks the user through granting notification-listener access with a scripted animation, and
 * reacts as soon as that access appears. Once the activity is created, a chain of animator end
 * actions moves the title, then shrinks four sample notification items one by one into target
 * icons while a counter in the title climbs to 4, and finally slides the banner away and animates
 * the action button. A ContentObserver on secure settings is registered in onCreate and removed in
 * onDestroy. Once access is enabled, it posts a debounced message through the handler that
 * launches NotificationCleanActivity and closes the host. The guide argument swaps in the guide
 * layout and drops the navigation icon.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.NotificationCleanActiveBinding;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.pref.AdSettings;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.main.PermissionOpenTipActivity;
import com.vellaria.cleaner.booster.util.DisplayUtils;
import com.vellaria.cleaner.booster.util.NotificationUtil;
import com.vellaria.cleaner.booster.util.ThreadUtils;
import com.vellaria.cleaner.booster.util.anim.AnimatorBuilder;

public class NotificationCleanActiveFragment extends BaseFragment{

    /**
     * Argument key read in onCreate; when true, onViewCreated shows the guide content instead of
     * the normal content.
     */
    public static final String IS_GUIDE_KEY = "KEY_IS_GUIDE";

    private NotificationCleanActiveBinding binding;

    private boolean isGuide;

    /**
     * Application context, so the observer registration does not hold the activity; set in
     * onCreate and cleared once the observer is unregistered.
     */
    private Context context;

    public static NotificationCleanActiveFragment newInstance(){
        return newInstance(false);
    }

    public static NotificationCleanActiveFragment newInstance(boolean isGuide){

        Bundle args = new Bundle();
        args.putBoolean(IS_GUIDE_KEY, isGuide);
        NotificationCleanActiveFragment fragment = new NotificationCleanActiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final int MSG_UPDATE = 0;

    /**
     * Number of sample items already animated; it selects the next item in animateStep, feeds the
     * title text, and ends the item sequence at 4.
     */
    private int notifiedCount = 0;

    /**
     * Bound to the looper of the thread that constructs the fragment, so messages sent from the
     * observer's callback are handled there.
     */
    private Handler handler = new Handler(this::handleMessage);

    /**
     * Runs after the 50 ms debounce: records the listener as enabled, opens the cleaning screen
     * with the application context, and closes the host activity; returns true so every message
     * counts as handled.
     */
    private boolean handleMessage(Message msg) {
        if(msg.what == MSG_UPDATE){
            AdSettings.getInstance().setListenerEnabled(true);
            NotificationCleanActivity.launch(App.getInstance());
            finishHostActivity();
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before registerObserver, which does nothing while context is null.
        context = getContext().getApplicationContext();
        registerObserver();

        Bundle args = getArguments();
        if(args != null){
            isGuide = args.getBoolean(IS_GUIDE_KEY);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NotificationCleanActiveBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.actionButton.setOnClickListener(this::onActionClicked);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        // In guide mode the navigation icon is removed, so only the guide close button leaves the
        // screen.
        if(isGuide){
            binding.toolbar.setNavigationIcon(null);
            binding.normalContent.setVisibility(View.GONE);
            binding.guideContent.setVisibility(View.VISIBLE);
            binding.guideCloseButton.setOnClickListener(this::onGuideClicked);
        }
    }



    /**
     * If access is already granted the fragment removes itself; otherwise the user is sent to the
     * system listener settings, where the settings observer catches the change.
     */
    private void onActionClicked(View view){
        if(NotificationUtil.isListenerEnabled(getContext())){
            finishGuide();
        } else {
            openNotificationSettings();
        }
    }

    private void onNavigationClicked(View view){
        finishHostActivity();
    }

    private void onGuideClicked(View view){
        finishHostActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the animation chain once; each later step is scheduled from the previous
        // animation's end action.
        startAnimation();
    }

    private void startAnimation(){
        if(binding == null){
            return;
        }
        updateTitle();
        animateTitle();
    }

    private void animateTitle(){
        if(binding == null){
            return;
        }

        // The title rises 8 dp over 400 ms after a 1200 ms pause; the start action swaps the
        // placeholder for the title and the end action schedules the first item step. Each
        // callback checks isDetached and hands view work to the UI thread.
        ViewCompat.animate(binding.titleText).translationY(-DisplayUtils.dp2px(getContext(), 8))
                .withStartAction(() -> onTitleAnimStart())
                .setDuration(400)
                .withEndAction(() -> onTitleAnimEnd())
                .setStartDelay(1200)
                .start();
    }

    private void onTitleAnimStart() {
        if (isDetached()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> showTitleView());
    }

    private void showTitleView(){
        if(binding == null){
            return;
        }
        binding.titlePlaceholder.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
    }

    private void onTitleAnimEnd() {
        if (isDetached()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> scheduleNextStep());
    }

    private void updateTitle(){
        if(binding == null){
            return;
        }
        // Formats the title with the current count and colors the count red; the count stays
        // between 0 and 4, so a one-character span covers it. For example, with notifiedCount 2
        // the span covers the first "2" found in the formatted text.
        String s = getString(R.string.notifybox_guide_num_title, String.valueOf(notifiedCount));
        int s1 = s.indexOf(String.valueOf(notifiedCount));
        SpannableString ss = new SpannableString(s);
        if(s1 >= 0){
            ss.setSpan(new ForegroundColorSpan(0xffff0000), s1, s1 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.titleText.setText(ss);
    }



    private void animateItemOut(View item, View place){
        if(binding == null){
            return;
        }
        // Window coordinates are used for both views so the offset is right even when they sit in
        // different parents. For example, an item at (40, 300) and a place at (200, 60) give
        // deltaX 160 and deltaY -240.
        int[] itemLocation = new int[2];
        int[] placeLocation = new int[2];

        item.getLocationInWindow(itemLocation);
        place.getLocationInWindow(placeLocation);

        int deltaX = placeLocation[0] - itemLocation[0];
        int deltaY = placeLocation[1] - itemLocation[1];

        // Pivot at the top-left so scaling to zero collapses toward the corner that the
        // translation moves onto the place's top-left corner.
        item.setPivotX(0);
        item.setPivotY(0);

        ViewCompat.animate(item).scaleX(0).scaleY(0)
                .translationXBy(deltaX)
                .translationYBy(deltaY)
                .setDuration(900)
                .withEndAction(() -> scheduleItemAnim(item, place))
                .start();
    }

    private void scheduleItemAnim(View item, View place) {
        if (isDetached()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> onItemAnimEnd(item, place));
    }

    /**
     * Swaps the item for its target icon, flashes the indicator, and bumps the count and title.
     * After items 1 to 3 the next item is scheduled; after the fourth (count 4) the banner slides
     * out instead.
     */
    private void onItemAnimEnd(View item, View place){
        item.setVisibility(View.GONE);
        place.setVisibility(View.VISIBLE);
        fadeInIndicator();
        notifiedCount++;
        updateTitle();
        fadeInIndicator();
        if(notifiedCount < 4){
            scheduleNextStep();
        } else {
            slideBanner();
        }
    }

    private void fadeInIndicator(){
        if(binding == null){
            return;
        }
        if(isDetached()){
            return;
        }
        // The flash starts fully transparent and fades to 70% over 200 ms, then is hidden
        // entirely.
        binding.flashView.setVisibility(View.VISIBLE);
        binding.flashView.setAlpha(0f);
        ViewCompat.animate(binding.flashView).alpha(0.7f)
                .setDuration(200)
                .withEndAction(() -> onIndicatorFadeIn())
                .start();

    }

    private void onIndicatorFadeIn(){
        if(isDetached()){

            return;
        }
        ThreadUtils.runOnUiThread(() -> hideIndicator());
    }

    private void hideIndicator(){
        if(binding == null){
            return;
        }
        binding.flashView.setVisibility(View.GONE);
    }

    private void scheduleNextStep(){
        if(binding == null){
            return;
        }
        // 100 ms gap between steps; animateStep rechecks detachment and binding, because either
        // can change during the delay.
        ThreadUtils.runOnUiThreadDelayed(() -> animateStep(), 100);
    }

    private void animateStep(){
        if(isDetached() || binding == null){
            return;
        }
        // Counts 0 to 3 map to item and icon pairs 1 to 4; any other value ends the chain.
        switch (notifiedCount){
            case 0:
                animateItemOut(binding.notifyItem1, binding.targetIcon1);
                break;
            case 1:
                animateItemOut(binding.notifyItem2, binding.targetIcon2);
                break;
            case 2:
                animateItemOut(binding.notifyItem3, binding.targetIcon3);
                break;
            case 3:
                animateItemOut(binding.notifyItem4, binding.targetIcon4);
                break;
            default:
                break;
        }
    }

    private void slideBanner(){
        if(binding == null){
            return;
        }
        // Moves the banner down by its own height plus the bottom spacer's height over 1200 ms;
        // the end action hides it and then animates the action button.
        ViewCompat.animate(binding.bannerView).translationYBy(binding.bannerView.getHeight() + binding.bottomSpace.getHeight())
                .setDuration(1200)
                .setStartDelay(100)
                .withEndAction( () -> onSlideEnd())
                .start();
    }

    private void onSlideEnd() {
        if (isDetached()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> hideBanner());
    }

    private void hideBanner(){
        if(binding == null){
            return;
        }
        binding.bannerView.setVisibility(View.GONE);
        playAnimation();
    }

    private void playAnimation(){
        // Reached only through hideBanner, after its binding check; animates only the action
        // button for 1200 ms with ease-in-out.
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.target(binding.actionButton)
                .interpolator(new AccelerateDecelerateInterpolator())
                .duration(1200)
                .start();
    }

    private void registerObserver(){
        try {
            if(context != null){
                // Watches every secure setting, descendants included, because the listener grant
                // is stored among them; onChange filters the changes with isListenerEnabled. A
                // failed registration is only logged.
                context.getContentResolver().registerContentObserver(Settings.Secure.CONTENT_URI, true, settingsObserver);

            }
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling binding makes pending animation callbacks stop at their null checks; the pending
        // launch message is dropped before the observer is removed.
        binding = null;
        handler.removeMessages(MSG_UPDATE);
        unregisterObserver();
    }

    private void unregisterObserver(){
        try {
            if(context != null) {
                context.getContentResolver().unregisterContentObserver(settingsObserver);
                // Clearing context makes a second unregister call do nothing.
                context = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * With a null handler, onChange is delivered off the main thread, so the work is handed to
     * handler. Each qualifying change replaces the pending message, so a burst of setting writes
     * within 50 ms leads to a single launch.
     */
    private final ContentObserver settingsObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (NotificationUtil.isListenerEnabled(context)) {
                handler.removeMessages(MSG_UPDATE);
                handler.sendEmptyMessageDelayed(MSG_UPDATE, 50);
            }
        }
    };

    private void openNotificationSettings(){
        // Acts only on API 22 and up; below that the action button does nothing while access is
        // missing. The tip activity is started after the settings screen so it appears above it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            startActivity(intent);
            PermissionOpenTipActivity.start(getActivity());
        }
    }

    /**
     * Removes only this fragment and leaves the host open; commitAllowingStateLoss lets the
     * removal run even after the host's state was saved.
     */
    private void finishGuide(){
        AdSettings.getInstance().setListenerEnabled(true);
        FragmentManager fm = getHostActivity().getSupportFragmentManager();
        fm.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
    }
}
