/*
 * Shows a dialog of recommended games to pick from and saves the choice to the GameBoxViewModel,
 * which is shared at activity scope. The binding is inflated in onCreateView and the adapter is
 * built and attached in onViewCreated. Only in onActivityCreated is the confirm button wired and
 * the view model fetched, observed and asked to load the recommended list, which then flows
 * through updateList into the adapter. Item taps go to setSelectedGame, and the confirm button
 * saves the adapter's selection and closes the dialog.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaria.cleaner.databinding.DialogAddGameBinding;
import com.vellaria.cleaner.booster.model.AppItem;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.BindingHolder;

import java.util.List;

import javax.inject.Inject;

public class AddGameAndAppFragment extends BaseDialogFragment {


    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private GameBoxViewModel viewModel;

    private BindingHolder<AddGameListAdapter> listAdapterHolder;
    private BindingHolder<DialogAddGameBinding> gameBindingHolder;

    /**
     * Any exception thrown by show, such as the one raised once the fragment manager has saved its
     * state, is printed, and the dialog then does not appear.
     */
    public static void show(FragmentManager fragmentManager) {
        AddGameAndAppFragment dialog = new AddGameAndAppFragment();

        try {
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        gameBindingHolder = new BindingHolder<>(this, DialogAddGameBinding.inflate(inflater, container, false));

        return gameBindingHolder.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listAdapterHolder = new BindingHolder<>(this, new AddGameListAdapter(game -> onGameSelected(game)));

        gameBindingHolder.get().recyclerView.setAdapter(listAdapterHolder.get());

    }

    /**
     * Only taps that leave an item selected reach the view model; a tap that deselects an item is
     * not forwarded here.
     */
    private void onGameSelected(AppItem game) {
        if(game.isSelected()) {
            viewModel.setSelectedGame(game);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gameBindingHolder.get().confirmButton.setOnClickListener(view -> onConfirmClicked(view));

        setupViewModel();
    }

    /**
     * Saves what the adapter reports as selected, then dismisses with state loss allowed, so the
     * dismissal does not throw if the activity has already saved its state.
     */
    private void onConfirmClicked(View view) {
        viewModel.saveGameSelection(listAdapterHolder.get().getSelectedGames());
        dismissAllowingStateLoss();
    }

    private void setupViewModel() {
        // Scoped to the activity rather than this dialog, so it is the same GameBoxViewModel
        // instance that GameBoxMainFragment in that activity uses.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameBoxViewModel.class);

        viewModel.getRecommendedGames().observe(this,  list -> updateList(list));

        viewModel.loadRecommendedGames();
    }

    private void updateList(List<AppItem> list) {
        listAdapterHolder.get().setItems(list);
    }
}
