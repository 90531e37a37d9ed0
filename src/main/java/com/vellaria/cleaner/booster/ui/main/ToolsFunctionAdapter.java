/*
 * RecyclerView adapter for the tools grid that maps each FunctionItem to one of four layouts.
 * These are a generic tool tile or, chosen by functionId, dedicated RAM, network-speed and
 * large-file tiles. A tap on any tile passes the bound item to the ValueCallback. The adapter
 * keeps the last created holder of each dedicated type, so the host can push live values into it
 * through updateRamInfo, updateNetworkSpeed and the large-file updaters without rebinding.
 * setItems and removeAds change the list and refresh the whole grid.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.text.Html;
import android.text.Spanned;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.model.StorageInfo;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.databinding.ItemToolsFunctionBinding;
import com.vellaria.cleaner.databinding.ItemToolsFunctionLargefileBinding;
import com.vellaria.cleaner.databinding.ItemToolsFunctionNetworkBinding;
import com.vellaria.cleaner.databinding.ItemToolsFunctionRamBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ToolsFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types. Ad items always use TYPE_TOOL, and onBindViewHolder switches that tile to its ad
     * look.
     */
    private static final int TYPE_TOOL = 0;
    private static final int TYPE_NETWORK = 1;
    private static final int TYPE_RAM = 2;
    private static final int TYPE_LARGE_FILE = 3;

    private final ValueCallback<FunctionItem> listener;
    /**
     * setItems stores the caller's list reference, so removeAds also changes the caller's list.
     */
    private List<FunctionItem> items;


    /**
     * Each field holds the most recent holder of its type and is set in the matching create
     * method. The update methods write straight into it and do nothing while it is null, that is,
     * before that tile has been created.
     */
    private RamViewHolder ramHolder;
    private NetworkViewHolder networkHolder;
    private LargeFileViewHolder largeFileHolder;

    ToolsFunctionAdapter(ValueCallback<FunctionItem> listener) {
        this.listener = listener;
    }

    private static class ToolViewHolder extends RecyclerView.ViewHolder {

        public final ItemToolsFunctionBinding binding;

        ToolViewHolder(ItemToolsFunctionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class LargeFileViewHolder extends RecyclerView.ViewHolder {

        public final ItemToolsFunctionLargefileBinding binding;

        public LargeFileViewHolder(ItemToolsFunctionLargefileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class NetworkViewHolder extends RecyclerView.ViewHolder {

        public final ItemToolsFunctionNetworkBinding binding;

        public NetworkViewHolder(ItemToolsFunctionNetworkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class RamViewHolder extends RecyclerView.ViewHolder {

        public final ItemToolsFunctionRamBinding binding;

        public RamViewHolder(ItemToolsFunctionRamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    private ToolViewHolder createToolHolder(ViewGroup parent) {
        ItemToolsFunctionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_tools_function, parent, false);
        binding.getRoot().setOnClickListener(v -> onToolClick(binding, v));
        return new ToolViewHolder(binding);
    }

    @NonNull
    private LargeFileViewHolder createLargeFileHolder(ViewGroup parent) {
        ItemToolsFunctionLargefileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_tools_function_largefile, parent, false);
        binding.getRoot().setOnClickListener(v -> onLargeFileClick(binding, v));
        return largeFileHolder = new LargeFileViewHolder(binding);
    }

    @NonNull
    private NetworkViewHolder createNetworkHolder(ViewGroup parent) {
        ItemToolsFunctionNetworkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_tools_function_network, parent, false);
        binding.getRoot().setOnClickListener(v -> onNetworkClick(binding, v));
        return networkHolder = new NetworkViewHolder(binding);
    }

    @NonNull
    private RamViewHolder createRamHolder(ViewGroup parent) {
        ItemToolsFunctionRamBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_tools_function_ram, parent, false);
        binding.getRoot().setOnClickListener(v -> onRamClick(binding, v));
        return ramHolder = new RamViewHolder(binding);
    }


    /**
     * Only the generic tile clears a tip. The flag is cleared before the listener runs. The item's
     * position is then looked up with indexOf at click time and notified, which rebinds the tile
     * and hides its notification tip.
     */
    private void onToolClick(ItemToolsFunctionBinding binding, View view) {
        if (binding.getItem() != null && listener != null) {
            FunctionItem model = binding.getItem();
            model.setTipShown(false);
            listener.accept(model);
            notifyItemChanged(items.indexOf(model));
        }
    }

    /**
     * The dedicated tiles only forward their bound item and change no state.
     */
    private void onLargeFileClick(ItemToolsFunctionLargefileBinding binding, View view) {
        if (binding.getLargeFileModel() != null && listener != null) {
            FunctionItem model = binding.getLargeFileModel();
            listener.accept(model);
        }
    }

    private void onNetworkClick(ItemToolsFunctionNetworkBinding binding, View view) {
        if (binding.getFuncModel() != null && listener != null) {
            FunctionItem model = binding.getFuncModel();
            listener.accept(model);
        }
    }

    private void onRamClick(ItemToolsFunctionRamBinding binding, View view) {
        if (binding.getItem() != null && listener != null) {
            FunctionItem model = binding.getItem();
            listener.accept(model);
        }
    }

    /**
     * Does nothing for a null ramInfo. Otherwise it builds "used/total" as HTML font tags so the
     * two parts get different colors, and Html.fromHtml turns those tags into spans.
     */
    public void updateRamInfo(StorageInfo ramInfo) {
        if (ramInfo == null) {
            return;
        }

        if (ramHolder != null) {
            String string = String.format(Locale.getDefault(),
                    "<font color='#6082e6'>%s</font>/<font color='#5f6473'>%s</font>",
                    SystemUtils.formatSize(ramInfo.getUsedSize()), SystemUtils.formatSize(ramInfo.total));
            Spanned text = Html.fromHtml(string);
            ramHolder.binding.tvDesc.setText(text);
        }
    }

    /**
     * speed.first goes to the tx view with an up arrow and speed.second to the rx view with a down
     * arrow; a null pair leaves both unchanged.
     */
    public void updateNetworkSpeed(Pair<Long, Long> speed) {

        if (speed == null) {
            return;
        }

        if (networkHolder != null) {
            networkHolder.binding.tvTxSpeed.setText(String.format(Locale.getDefault(), "↑ %s", SystemUtils.formatSpeed(speed.first)));
            networkHolder.binding.tvRxSpeed.setText(String.format(Locale.getDefault(), "↓ %s", SystemUtils.formatSpeed(speed.second)));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ad check comes first, so an ad item whose functionId is 9, 1 or 14 still gets the
        // generic tile.
        if (items.get(position).ad) {
            return TYPE_TOOL;
        }
        // function ids of the items that have their own layouts
        if (items.get(position).functionId == 9) {
            return TYPE_NETWORK;
        } else if (items.get(position).functionId == 1) {
            return TYPE_RAM;
        } else if (items.get(position).functionId == 14) {
            return TYPE_LARGE_FILE;
        }
        return TYPE_TOOL;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removes any child attach listeners and then adds an attach listener to the RecyclerView
        // itself; both of its methods are empty.
        recyclerView.clearOnChildAttachStateChangeListeners();
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The dedicated tiles only receive the item through data binding; their live text comes
        // from the update methods.
        FunctionItem model = items.get(position);
        int vType = getItemViewType(position);
        switch (vType) {
            case TYPE_TOOL:
                ToolViewHolder toolHolder = (ToolViewHolder) holder;
                toolHolder.binding.setItem(model);
                toolHolder.binding.lyBg.setBackgroundResource(model.backgroundRes);
                // Ad items hide the background and normal icon and show the ad icon and ad flag,
                // both drawn from the same iconRes. Every visibility is set on each bind because
                // holders are recycled between ad and non-ad items.
                toolHolder.binding.lyBg.setVisibility(model.ad ? View.GONE : View.VISIBLE);
                toolHolder.binding.imgIcon.setImageResource(model.iconRes);
                toolHolder.binding.imgIcon.setVisibility(model.ad ? View.GONE : View.VISIBLE);
                toolHolder.binding.imgAdIcon.setImageResource(model.iconRes);
                toolHolder.binding.imgAdIcon.setVisibility(model.ad ? View.VISIBLE : View.GONE);
                toolHolder.binding.imgAdFlag.setVisibility(model.ad ? View.VISIBLE : View.GONE);
                // The tip stays visible while isTipShown() is true, until onToolClick clears it.
                toolHolder.binding.notificationTip.setVisibility(model.isTipShown() ? View.VISIBLE : View.GONE);

                break;

            case TYPE_RAM:
                RamViewHolder ramHolder = (RamViewHolder) holder;
                ramHolder.binding.setItem(model);
                break;

            case TYPE_NETWORK:
                NetworkViewHolder networkHolder = (NetworkViewHolder) holder;
                networkHolder.binding.setFuncModel(model);
                break;

            case TYPE_LARGE_FILE:
                LargeFileViewHolder largeFileHolder = (LargeFileViewHolder) holder;
                largeFileHolder.binding.setLargeFileModel(model);
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns these four types, so every item gets a non-null holder
        // here.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TOOL:
                holder = createToolHolder(parent);
                break;

            case TYPE_RAM:
                holder = createRamHolder(parent);
                break;

            case TYPE_NETWORK:
                holder = createNetworkHolder(parent);
                break;

            case TYPE_LARGE_FILE:
                holder = createLargeFileHolder(parent);
                break;

        }

        return holder;
    }

    /**
     * Does nothing unless a list exists and isRemovedAd is true.
     */
    public void removeAds(boolean isRemovedAd) {
        if (items == null) {
            return;
        }

        if (!isRemovedAd) {
            return;
        }

        // Ad items are collected before removal because removing during the for-each loop would
        // throw ConcurrentModificationException. The grid refreshes only when at least one ad was
        // removed.
        List<FunctionItem> adItems = new ArrayList<>();
        for (FunctionItem item : items) {
            if (item.ad) {
                adItems.add(item);
            }
        }
        items.removeAll(adItems);
        if (!adItems.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setItems(List<FunctionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Shows used over total space with the same two-color HTML as the RAM tile, on the last
     * created large-file holder only.
     */
    public void updateLargeFileSize(long usedSpace, long totalSpace) {
        if (largeFileHolder != null) {
            String string = String.format(Locale.getDefault(),
                    "<font color='#6082e6'>%s</font>/<font color='#5f6473'>%s</font>",
                    SystemUtils.formatSize(usedSpace), SystemUtils.formatSize(totalSpace));
            Spanned text = Html.fromHtml(string);
            largeFileHolder.binding.tvDesc.setText(text);
        }
    }

    /**
     * Uses the same markup as updateLargeFileSize but puts the literal "--MB" in the used slot, so
     * only the total is a real value.
     */
    public void updateLargeFileTotal(long totalSpace) {
        if (largeFileHolder != null) {
            String string = String.format(Locale.getDefault(),
                    "<font color='#6082e6'>%s</font>/<font color='#5f6473'>%s</font>",
                    "--MB", SystemUtils.formatSize(totalSpace));
            Spanned text = Html.fromHtml(string);
            largeFileHolder.binding.tvDesc.setText(text);
        }
    }
}
