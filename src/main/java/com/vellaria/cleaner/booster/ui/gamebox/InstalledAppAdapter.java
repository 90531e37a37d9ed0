/*
 * A RecyclerView adapter for the game-box edit list. Each row shows an app's name, icon and a
 * check mark. Tapping a row flips that app's selection in place, rebinds the row and passes the
 * app to the listener. items is the list held by BaseBindingAdapter: getItems returns it directly
 * and getSelectedApps filters it.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.databinding.ItemGameEditBinding;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppAdapter extends BaseBindingAdapter<InstalledAppModel, ItemGameEditBinding> {

    private ValueCallback<InstalledAppModel> listener;

    public InstalledAppAdapter(ValueCallback<InstalledAppModel> listener) {
        this.listener = listener;
    }

    /**
     * The model is read from the binding at click time, so a recycled row toggles the app it
     * currently shows.
     */
    private void onItemClicked(ItemGameEditBinding binding, View v) {
        InstalledAppModel appModel = binding.getAppModel();
        if (appModel != null) {
            appModel.switchSelect();
            // indexOfItem finds the toggled model so that only its row is rebound, which redraws
            // the check mark from the new state.
            notifyItemChanged(indexOfItem(appModel));
            if (listener != null) {
                // Called after the toggle, so the listener sees the updated isSelected. A null
                // listener just skips the callback.
                listener.accept(appModel);
            }
        }


    }

    @Override
    public List<InstalledAppModel> getItems() {
        // Returns the adapter's own list object, so later toggles are visible through it.
        return items;
    }

    @Override
    protected boolean areItemsTheSame(InstalledAppModel oldItem, InstalledAppModel newItem) {
        // Two entries count as the same item when ObjectUtils.equals says so, which depends on
        // InstalledAppModel's equality.
        return ObjectUtils.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(InstalledAppModel oldItem, InstalledAppModel newItem) {
        // Contents are never reported equal, so any pair judged the same item is treated as
        // changed.
        return false;
    }

    @Override
    protected void bindItem(ItemGameEditBinding binding, InstalledAppModel item) {
        binding.setAppModel(item);
        binding.tvAppName.setText(item.getAppName());

        // Glide loads the icon from the app's ApplicationInfo and shows the system default app
        // icon until it is ready.
        Glide.with(binding.getRoot().getContext()).load(item.getApplicationInfo())
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.imgIcon);

        // The check mark follows isSelected on every bind, so a toggle shows after
        // notifyItemChanged.
        binding.imgTag.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.check);

    }

    @NonNull
    @Override
    protected ItemGameEditBinding createBinding(ViewGroup parent) {
        ItemGameEditBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_game_edit, parent, false);
        // The listener is set once, when the row's binding is created, and reads whichever model
        // is bound when the row is tapped.
        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));
        return binding;
    }


    public List<InstalledAppModel> getSelectedApps() {

        List<InstalledAppModel> ret = new ArrayList<>();
        // With no list yet, the result is an empty list rather than an exception.
        if (items == null) return ret;

        for (InstalledAppModel app : items) {
            if (app.isSelected()) {
                ret.add(app);
            }
        }

        return ret;
    }

}
