/*
 * Runs the game box home screen: a game list with an add entry at the end, three highlight slots,
 * a boost counter and a tutorial button, all fed by an activity-scoped GameBoxViewModel. The
 * binding and adapter are made in onCreateView and onViewCreated. The view model is fetched and
 * observed in onActivityCreated, which the lifecycle runs before onResume, where updateHighlights
 * needs it. Picking a game from the list or from a slot goes through onGameSelected, which opens
 * GameBoosterActivity, rescans installed games, records the launch a second later and sets
 * showResultOnResume. The add entry opens AddGameAndAppFragment, which shares the same view model.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.GameBoxItemBinding;
import com.vellaria.cleaner.databinding.GameBoxMainBinding;
import com.vellaria.cleaner.booster.base.BackHandler;
import com.vellaria.cleaner.booster.model.AppItem;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.ItemClickListener;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.common.SingleClickListener;
import com.vellaria.cleaner.booster.util.Analytics;
import com.vellaria.cleaner.booster.util.BindingHolder;
import com.vellaria.cleaner.booster.util.ThreadUtils;
import com.vellaria.cleaner.booster.util.glide.GlideLoader;

import java.util.List;

import javax.inject.Inject;

public class GameBoxMainFragment extends BaseFragment implements BackHandler {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private GameBoxViewModel viewModel;

    private BindingHolder<GameListAdapter> listAdapterHolder;
    private BindingHolder<GameBoxMainBinding> binding;

    /**
     * Set when a boost starts and cleared in onResume, so the result screen appears once, on the
     * first resume after the booster activity.
     */
    private boolean showResultOnResume = false;

    public static GameBoxMainFragment newInstance() {
        return new GameBoxMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new BindingHolder<>(this, GameBoxMainBinding.inflate(inflater, container , false));
        return binding.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        // The listener sends item clicks through selectGame to onGameSelected, and sends the add
        // entry to the AddGameAndAppFragment dialog on this fragment's manager.
        listAdapterHolder = new BindingHolder<>(this, new GameListAdapter(new GameListAdapter.GameListListener() {
            public void selectGame(AppItem game) {
                onGameSelected(game);
            }

            @Override
            public void onAddGameClicked() {
                AddGameAndAppFragment.show(getFragmentManager());
            }

            @Override
            public void onItemClicked(AppItem item) {
                selectGame(item);
            }
        }));

        // With nested scrolling disabled, the RecyclerView does not pass nested scroll events to
        // its parent.
        binding.get().gameList.setNestedScrollingEnabled(false);
        binding.get().gameList.setAdapter(listAdapterHolder.get());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity scope gives this fragment and the AddGameAndAppFragment dialog the same
        // GameBoxViewModel instance.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameBoxViewModel.class);

        viewModel.getGames().observe(this,  list -> updateList(list));

        viewModel.reloadGames();

        viewModel.getMostUsedGame().observe(this, game -> bindFirstGame(game));
        viewModel.getMostRecentGame().observe(this, game -> bindSecondGame(game));
        viewModel.getCurrentGame().observe(this, game -> bindThirdGame(game));
        viewModel.getBoostCount().observe(this, integer -> updateBoostCount(integer));
        binding.get().tutorialButton.setOnClickListener(view -> openTutorial(view));
    }

    private void updateList(List<AppItem> list) {
        listAdapterHolder.get().setItems(list);
    }


    private void updateBoostCount(Integer integer) {
        binding.get().boostCount.setText(String.valueOf(integer));
    }

    private void openTutorial(View view) {
        GameBoxTutorialDialog.createShortcut(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the highlight slots on every return to the screen, such as after the booster
        // activity closes.
        viewModel.updateHighlights();

        if(showResultOnResume) {
            showResultOnResume = false;
            showBoostResult();
        }
    }


    /**
     * Requests an interstitial and preloads the native ad for the result slot before opening the
     * result activity. The last text of that screen is gameboosted filled with the view model's
     * boost hint.
     */
    private void showBoostResult() {
        InterstitialAdManager.getInstance().requestInterstitialAd();
        NativeAdManager.getInstance(getString(R.string.slot_result),
                getString(R.string.admob_result),
                getString(R.string.facebook_result))
                .preloadAd();

        OptimzeResultActivity.start(
                getContext(),
                getString(R.string.tutorial_page1_title),
                getString(R.string.gameboost),
                getString(R.string.gameboosted, String.valueOf(viewModel.getBoostHint())));

    }

    private void onGameSelected(AppItem game) {
        Analytics.logEvent("加速游戏次数");
        // The launch is recorded 1000 ms later through startBoost, after GameBoosterActivity has
        // already been started. The flag makes the next onResume show the result.
        ThreadUtils.postDelayed(()-> startBoost(game),  1000);
        GameBoosterActivity.start(getContext(), game.getPackageName());
        showResultOnResume = true;

        viewModel.scanInstalledGames();

    }

    private void startBoost(AppItem game) {
        // The view or the context may be gone when this delayed call runs; in that case the launch
        // is not recorded.
        if(binding.get() == null || getContext() == null) {
            return;
        }

        viewModel.recordLaunch(game);
    }

    /**
     * A null game clears the slot: empty name, fallback icon and no click listener, so tapping an
     * empty slot does nothing. Otherwise the slot shows the game, and a tap boosts it through
     * onGameSelected. bindSecondGame and bindThirdGame do the same for their slots.
     */
    private void bindFirstGame(@Nullable final AppItem game) {
        if(game == null) {
            binding.get().firstGameName.setText("");
            binding.get().firstGameIcon.setImageResource(R.drawable.ic_others);
            binding.get().firstGameLayout.setOnClickListener(null);
        } else {
            binding.get().firstGameName.setText(game.getName());
            GlideLoader.with(this)
                    .load(game.applicationInfo())
                    .placeholder(R.drawable.ic_others)
                    .into(binding.get().firstGameIcon);

            binding.get().firstGameLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onGameSelected(game);
                }
            });
        }


    }


    private void bindSecondGame(@Nullable final AppItem game) {
        if(game == null) {
            binding.get().secondGameName.setText("");
            binding.get().secondGameIcon.setImageResource(R.drawable.ic_others);
            binding.get().secondGameLayout.setOnClickListener(null);
        } else {
            binding.get().secondGameName.setText(game.getName());
            GlideLoader.with(this)
                    .load(game.applicationInfo())
                    .placeholder(R.drawable.ic_others)
                    .into(binding.get().secondGameIcon);
            binding.get().secondGameLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onGameSelected(game);
                }
            });
        }

    }

    private void bindThirdGame(@Nullable final AppItem game) {
        if(game == null) {
            binding.get().thirdGameName.setText("");
            binding.get().thirdGameIcon.setImageResource(R.drawable.ic_others);
            binding.get().thirdGameLayout.setOnClickListener(null);
        } else {
            binding.get().thirdGameName.setText(game.getName());
            GlideLoader.with(this)
                    .load(game.applicationInfo())
                    .placeholder(R.drawable.ic_others)
                    .into(binding.get().thirdGameIcon);
            binding.get().thirdGameLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onGameSelected(game);
                }
            });
        }

    }


    /**
     * Makes the toolbar the host activity's action bar with an up arrow. Any exception, such as a
     * null action bar, is printed and the screen still loads.
     */
    private void setupToolbar() {
        try {
            binding.get().toolbar.setTitle("");
            getHostActivity().setSupportActionBar( binding.get().toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Keeps the item binding so that bindItemViewHolder can reach appIcon and appName directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private GameBoxItemBinding binding;

        ItemViewHolder(GameBoxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    /**
     * Every view type gets an ItemViewHolder, and onBindViewHolder casts to it, so game rows and
     * the add entry share one layout.
     */
    static class GameListAdapter extends RecyclerView.Adapter {

        interface GameListListener extends  ItemClickListener<AppItem> {
            void onAddGameClicked();
        }

        /**
         * Null until the first setItems; until then getItemCount reports only the add entry.
         */
        private List<AppItem> items;

        private final GameListListener listener;

        private GameListAdapter(GameListListener listener) {
            this.listener = listener;
        }

        /**
         * Keeps the list reference as given and redraws every row, with no diffing.
         */
        void setItems(List<AppItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        // One extra item at the end for the "add game" entry.
        @Override
        public int getItemCount() {
            // For example, three games give a count of 4 with position 3 as the add entry, and a
            // null list gives 1.
            return items != null ? items.size() + 1 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        @NonNull
        public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(GameBoxItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent ,false));
        }


        public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {

            // The last position is the add entry. Each branch sets its own listener, icon and
            // text, because a recycled holder keeps whatever the previous row bound to it.
            if(getItemCount() - 1 == position) {
                // The add entry uses a plain click listener, while game rows use
                // SingleClickListener.
                holder.itemView.setOnClickListener(view ->
                    handleAddClick(view)
                );

                holder.binding.appIcon.setImageResource(R.drawable.icon_add_main);
                holder.binding.appName.setText(R.string.game_add_tips);
            } else {
                AppItem item = items.get(position);
                holder.itemView.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(listener != null) {
                            listener.onItemClicked(item);
                        }
                    }
                });

                holder.binding.appName.setText(item.getLabel());
                // The icon is loaded by Glide from the item's icon model, using the row view's
                // context.
                Glide.with(holder.binding.getRoot().getContext())
                        .load(item.getIconModel())
                        .apply(RequestOptions.a(R.drawable.ic_others))
                        .into(holder.binding.appIcon);

            }

        }

        /**
         * Does nothing if the adapter was built with a null listener.
         */
        private void handleAddClick(View view) {
            if(listener != null) {
                listener.onAddGameClicked();
            }
        }

    }
}
