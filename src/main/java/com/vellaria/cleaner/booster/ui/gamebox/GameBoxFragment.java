/*
 * Game box screen: a list of game apps ending in an "add game" cell, three single-app slots, a
 * cumulative boost score and a button that adds a launcher shortcut. onCreateView inflates the
 * binding, onViewCreated sets up the toolbar and adapter, and onActivityCreated gets the
 * activity-scoped GameBoxViewModel, observes its LiveData and starts the first load. onResume asks
 * the view model to refresh usage stats. These steps run in that lifecycle order, so viewModel is
 * set before onResume uses it. Launching a game from a slot or a row logs an event and opens
 * GameBoosterActivity, then records the launch in the view model one second later if the view
 * still exists.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.DebouncedClickListener;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.FragmentGameBoxBinding;
import com.vellaria.cleaner.databinding.ItemGameAppBinding;

import java.util.List;

public class GameBoxFragment extends BaseFragment implements Injectable {
    /**
     * Created in onCreateView; every view access in this class goes through getValue().
     */
    private FragmentBoundValue<FragmentGameBoxBinding> binding;
    /**
     * Written by GameBoxFragmentMembersInjector and must be set before onActivityCreated builds
     * the view model with it.
     */
    @javax.inject.Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Obtained with the activity as scope, so fragments of the same activity that ask the same way
     * share this instance and its state.
     */
    private GameBoxViewModel viewModel;
    /**
     * Created in onViewCreated, after the binding exists, and attached to recyclerView there.
     */
    private FragmentBoundValue<GameAdapter> gameListAdapter;

    private boolean pendingRefresh = false;



    /**
     * Logs an analytics event, then preloads an interstitial and a native ad for the result slot,
     * but only when AppSettings does not report the user as VIP.
     */
    private void preloadResultAd() {
        AnalyticsUtil.logEvent("加速游戏返回");
        if (!AppSettings.isVip(getContext())) {
            InterstitialAdHelper.preloadInterstitialAd();
            NativeAdManager.getInstance(getString(R.string.slot_result),
                    getString(R.string.admob_result),
                    getString(R.string.facebook_result)).preloadAd();
        }
    }

    /**
     * Fed by getLeastUsedApp, which holds the latest added game. A null app resets the name, icon
     * and click listener, so a tap can't launch an app that was shown earlier.
     */
    private void bindFirstGameSlot(@Nullable final InstalledAppModel app ) {
        if (app == null) {
            binding.getValue().tvLastAdd.setText("");
            binding.getValue().imgLastAdd.setImageResource(R.drawable.ic_others);
            binding.getValue().lyLastAdd.setOnClickListener(null);
        } else {
            binding.getValue().tvLastAdd.setText(app.getName());
            // Loads the icon from the app's ApplicationInfo and shows ic_others until it arrives.
            Glide.with(this)
                    .load(app.applicationInfo())
                    .placeholder(R.drawable.ic_others)
                    .into(binding.getValue().imgLastAdd);

            binding.getValue().lyLastAdd.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    launchGame(app);
                }
            });
        }
    }

    /**
     * Fed by getMostUsedApp (the game with the most foreground time). It resets and binds in the
     * same way as the first slot.
     */
    private void bindSecondGameSlot(@Nullable final InstalledAppModel app ) {
        if (app == null) {
            binding.getValue().tvLastGameName.setText("");
            binding.getValue().imgLastGame.setImageResource(R.drawable.ic_others);
            binding.getValue().lyLastGame.setOnClickListener(null);
        } else {
            binding.getValue().tvLastGameName.setText(app.getName());
            Glide.with(this)
                    .load(app.applicationInfo())
                    .placeholder(R.drawable.ic_others)
                    .into(binding.getValue().imgLastGame);

            binding.getValue().lyLastGame.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    launchGame(app);
                }
            });
        }
    }

    /**
     * Fed by getLastUsedApp (the game with the latest usage timestamp). A null app clears the slot
     * and removes its click listener.
     */
    private void bindThirdGameSlot(@Nullable final InstalledAppModel app ) {

        if (app == null) {
            binding.getValue().tvMostGameName.setText("");
            binding.getValue().imgMostGame.setImageResource(R.drawable.ic_others);
            binding.getValue().lyMostPlay.setOnClickListener(null);
        } else {
            binding.getValue().tvMostGameName.setText(app.getName());
            Glide.with(this)
                    .load(app.applicationInfo())
                    .placeholder(R.drawable.ic_others)
                    .into(binding.getValue().imgMostGame);

            binding.getValue().lyMostPlay.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    launchGame(app);
                }
            });
        }
    }

    /**
     * Shared by the three slots and the list rows.
     */
    private void launchGame(final InstalledAppModel app){

        AnalyticsUtil.logEvent("加速游戏次数");

        // The launch is recorded one second after GameBoosterActivity is started, not before, so
        // recordGameLaunch must check that the fragment still has a view and a context.
        TaskScheduler.schedule(() -> recordGameLaunch(app),1000L);
        GameBoosterActivity.start(getContext(), app.getPackageName());

    }

    private void recordGameLaunch(InstalledAppModel app) {
        // If the binding or context is gone when the delayed task runs, the launch is not
        // recorded, so neither the launch count nor the boost score changes for it.
        if (binding.getValue() != null && getContext() != null) {
            viewModel.recordLaunch(app);
        }
    }

    private void updateGameList(final List<InstalledAppModel> installedApps) {
        // setApps keeps the list and redraws every row; a null list leaves only the "add game"
        // cell.
        gameListAdapter.getValue().setApps(installedApps);
    }

    private void updateBoostCount(Integer count) {
        // Shows the running total that the view model builds in updateBoostScore, not the score of
        // the last launch.
        binding.getValue().tvOptimizeValue.setText(String.valueOf(count));
    }


    /**
     * Takes a View so it can be passed as a method reference to btnOneTap's click listener.
     */
    private void createGameShortcut(View v) {
        GameBoxShortcutDialog.addLauncherShortcut(getContext());
    }

    public static GameBoxFragment newInstance() {
        return new GameBoxFragment();
    }

    /**
     * Clears the title, installs the toolbar as the support action bar and shows the up arrow.
     */
    private void setupToolbar() {

        try {

            binding.getValue().toolBar.setTitle("");
            getHostActivity().setSupportActionBar(binding.getValue().toolBar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameBoxViewModel.class);

        // Observing with the fragment as owner stops updates once it is destroyed.
        viewModel.getInstalledApps().observe(this, apps -> {
            updateGameList(apps);
        });

        // Started after the list observer is registered. Its result also drives
        // resolveLastUsedGame and loadUsageStats, which fill the three slot LiveData observed
        // below. Those observers still get the latest value when they become active.
        viewModel.loadInstalledApps();

        // Slots are bound crosswise by name: the last-used app goes to the lyMostPlay views, the
        // most-used app to lyLastGame, and the latest added game to lyLastAdd.
        viewModel.getLastUsedApp().observe(this, app -> bindThirdGameSlot(app));
        viewModel.getMostUsedApp().observe(this, app -> bindSecondGameSlot(app));
        viewModel.getLeastUsedApp().observe(this, this::bindFirstGameSlot);
        viewModel.getBoostCountLive().observe(this, this::updateBoostCount);

        binding.getValue().btnOneTap.setOnClickListener(this::createGameShortcut);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new FragmentBoundValue<>(this, FragmentGameBoxBinding.inflateViewWithRoot(inflater, container, false));
        return binding.getValue().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after a game closes, so the usage slots
        // reflect fresh stats. It returns early if the game list has not loaded yet.
        viewModel.loadUsageStats();

        if (pendingRefresh) {
            pendingRefresh = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        // Row taps go to launchGame; a tap on the trailing cell opens GameEditDialogFragment.
        gameListAdapter = new FragmentBoundValue<>(this, new GameAdapter(new GameAdapter.GameAdapterListener() {
            @Override
            public void accept(InstalledAppModel installedAppModel) {
                launchGame(installedAppModel);
            }

            @Override
            public void onAddGameRequested() {
                GameEditDialogFragment.show(getFragmentManager());
            }
        }));

        // Turns off nested scrolling, so the RecyclerView does not dispatch its scrolls to a
        // nested-scrolling parent.
        binding.getValue().recyclerView.setNestedScrollingEnabled(false);

        binding.getValue().recyclerView.setAdapter(gameListAdapter.getValue());

    }


    /**
     * Holds the item binding so onBindViewHolder can reach the icon and name views directly.
     */
    static class GameViewHolder extends RecyclerView.ViewHolder {
        private ItemGameAppBinding binding;

        GameViewHolder(final ItemGameAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Positions 0 to size-1 map to installedApps, and the single extra position at the end is the
     * "add game" cell; for example, 3 apps give 4 items, with position 3 being the add cell.
     */
    static class GameAdapter extends RecyclerView.Adapter<GameViewHolder> {
        private List<InstalledAppModel> installedApps;
        private final GameAdapterListener listener;

        @Override
        public int getItemCount() {
            // the last item is the "add game" entry
            return installedApps != null ? installedApps.size() + 1 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
            // The add cell is checked first, so installedApps.get is never called with index ==
            // size. Both branches set the listener, icon and text, because recycled holders would
            // otherwise keep another row's values.
            if (getItemCount() -1 == position) {
                holder.itemView.setOnClickListener(this::onAddClicked);
                holder.binding.imgIcon.setImageResource(R.drawable.icon_add_main);
                holder.binding.tvName.setText(R.string.game_add_tips);
            } else {
                final InstalledAppModel app = installedApps.get(position);
                // The listener is read at click time, and a null listener makes the tap a no-op.
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (listener != null) {
                            listener.accept(app);
                        }
                    }
                });
                holder.binding.tvName.setText(app.getAppName());
                // Uses the item view's context for Glide, since the adapter holds no fragment
                // reference.
                Glide.with(holder.binding.getRoot().getContext())
                        .load(app.getApplicationInfo())
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_others))
                        .into(holder.binding.imgIcon);
            }
        }

        private void onAddClicked(View v) {
            if (listener != null) {
                listener.onAddGameRequested();
            }
        }

        @NonNull
        @Override
        public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GameViewHolder(ItemGameAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


        /**
         * Stores the given list reference and redraws all rows; there is no per-item diff.
         */
        void setApps(List<InstalledAppModel> apps) {
            this.installedApps = apps;
            notifyDataSetChanged();
        }

        /**
         * accept (inherited from ValueCallback) handles a game row tap; onAddGameRequested handles
         * the trailing cell.
         */
        interface GameAdapterListener extends ValueCallback<InstalledAppModel> {
            void onAddGameRequested();
        }

        /**
         * Private, but reachable from the enclosing fragment, which is where the one instance in
         * this file is created.
         */
        private GameAdapter(GameAdapterListener listener) {
            this.listener = listener;
        }
    }

}
