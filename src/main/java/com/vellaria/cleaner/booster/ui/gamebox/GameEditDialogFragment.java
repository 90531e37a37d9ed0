/*
 * A dialog for choosing which installed apps belong in the game box. onCreateView inflates the
 * binding and onViewCreated attaches the adapter. Only in onActivityCreated are the button wired
 * and the activity-scoped GameBoxViewModel observed, so the binding and the adapter both exist
 * before the first list arrives. Tapping a row toggles it inside the adapter and reports newly
 * selected apps to the view model. Confirm hands the adapter's whole list to saveSelectedApps and
 * closes the dialog.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.databinding.DialogAddGameBinding;

import java.util.List;

import javax.inject.Inject;

public class GameEditDialogFragment extends BaseDialogFragment {

    private FragmentBoundValue<DialogAddGameBinding> binding;
    private FragmentBoundValue<InstalledAppAdapter> adapter;
    private GameBoxViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;


    private void setupViewModel() {
        // Scoped to the activity rather than the fragment, so the dialog shares one
        // GameBoxViewModel with anything else that asks the activity's provider for it.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(GameBoxViewModel.class);
        // The observer is registered before the load is requested, so whatever loadEditableApps
        // posts reaches submitApps.
        viewModel.getEditableApps().observe(this,  appModels -> submitApps(appModels));
        viewModel.loadEditableApps();
    }

    private void submitApps(List<InstalledAppModel> appModels) {
        // Replaces the adapter's whole list with the loaded apps, selection flags included.
        adapter.getValue().replaceItems(appModels);
    }

    private void onConfirmClicked(View v) {
        // Passes every item, selected and unselected alike, rather than the adapter's
        // getSelectedApps() subset.
        viewModel.saveSelectedApps(adapter.getValue().getItems());
        // Dismissing while allowing state loss avoids the exception a normal dismiss throws when
        // the click lands after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    private void onAppSelected(InstalledAppModel appModel) {
        // Deselections are not reported. Only an app that has just become selected is forwarded,
        // and the adapter toggles the flag before calling here.
        if (appModel.isSelected()) {
            viewModel.setSelectedApp(appModel);
        }
    }

    public static void show(FragmentManager fm) {
        DialogFragment dialogFragment = new GameEditDialogFragment();
        // show() can throw, for example once the activity has saved its state. The error is
        // printed and the dialog simply does not appear.
        try {
            dialogFragment.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.getValue().btnOk.setOnClickListener(v -> onConfirmClicked(v));

        // Must follow the adapter setup in onViewCreated, because submitApps uses the adapter as
        // soon as data arrives.
        setupViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new FragmentBoundValue<>(this,DialogAddGameBinding.inflate(inflater, container, false));
        return binding.getValue().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The row callback runs after the adapter has already flipped the item's selection, so
        // onAppSelected sees the new state.
        adapter = new FragmentBoundValue<>(this, new InstalledAppAdapter(appModel -> onAppSelected(appModel)));
        binding.getValue().recyclerView.setAdapter(adapter.getValue());
    }
}
