/*
 * RecyclerView adapter for the main function grid, where each item is either a plain function tile
 * or an ad slot. Plain items use view type 0 and get a clickable tile that passes the bound item
 * to the ValueCallback. Ad items use their functionId as the view type, and only id 12 builds an
 * AdViewHolder, which holds a native ad view and a recommendation row. The adapter keeps the last
 * ad holder so it can release it when the RecyclerView leaves the window. removeAds removes ad
 * items from the list that setItems stored.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionItem;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.databinding.ItemIconAdBinding;
import com.vellaria.cleaner.databinding.ItemMainFunctionBinding;

import java.util.ArrayList;
import java.util.List;

public class MainFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FUNCTION = 0;

    /**
     * Receives the FunctionItem bound to a tapped tile; when it is null, taps do nothing.
     */
    private final ValueCallback<FunctionItem> listener;
    /**
     * setItems stores the caller's list reference without copying it, so removeAds also changes
     * the caller's list.
     */
    private List<FunctionItem> items;
    /**
     * Only the most recently created ad holder is kept here, and release() acts on that one alone.
     */
    private AdViewHolder adHolder;

    MainFunctionAdapter(ValueCallback<FunctionItem> listener) {
        this.listener = listener;
    }

    private static class FunctionViewHolder extends RecyclerView.ViewHolder {

        public final ItemMainFunctionBinding binding;

        FunctionViewHolder(ItemMainFunctionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {

        public final ItemIconAdBinding binding;

        AdViewHolder(ItemIconAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The first time the native ad shows, it is made visible and the recommendation row is
            // hidden in its place.
            binding.nativeView.setCallback(new NativeView.CallbackAdapter() {
                @Override
                public void onFirstShowAd() {
                    FrameLayout lyAd = binding.nativeView;
                    if (lyAd != null) {
                        lyAd.setVisibility(View.VISIBLE);
                        binding.lyRecommend.setVisibility(View.GONE);
                    }
                }
            });

            // Promote an app that is not installed yet, otherwise hide the recommendation
            if(!SystemUtils.isPackageInstalled(binding.getRoot().getContext(),"com.vellaria.applock.privacy.guard")){
                // The 4 dp inset is converted to pixels for this screen's density and applied only
                // to the first recommendation's icon.
                int padding = DensityUtil.dp2px(binding.getRoot().getContext(), 4);
                binding.imgIcon.setPadding(padding, padding, padding, padding);
                binding.imgIcon.setImageResource(R.drawable.promote_icon_lock);
                binding.tvTitle.setText(R.string.recommend_applocker_title);
                binding.lyRecommend.setOnClickListener(v ->
                        DensityUtil.openStoreWithReferrer(binding.getRoot().getContext(),
                                "market://details?id=com.vellaria.applock.privacy.guard&referrer=utm_source%3Dnew_booster_icon"));
            } else if(!SystemUtils.isPackageInstalled(binding.getRoot().getContext(),"com.litegames.solitaire")) {
                binding.imgIcon.setImageResource(R.drawable.promote_icon_solitaire);
                binding.tvTitle.setText(R.string.recommend_solitaire_title);
                binding.lyRecommend.setOnClickListener(v ->
                        DensityUtil.openStoreWithReferrer(binding.getRoot().getContext(),
                                "market://details?id=com.litegames.solitaire&referrer=utm_source%3Dnew_booster_icon"));
            } else {
                // INVISIBLE rather than GONE keeps the row's space in the layout when neither
                // recommendation applies.
                binding.lyRecommend.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Destroys the native ad and clears its callback, so onFirstShowAd can no longer change
         * this binding's views.
         */
        private void release() {
            if (binding.nativeView != null) {
                binding.nativeView.destory();
                binding.nativeView.setCallback(null);
            }
        }

    }

    private void onItemClick(ItemMainFunctionBinding binding, View view) {
        if (binding.getFunctionModel() != null && listener != null) {
            listener.accept(binding.getFunctionModel());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An ad item returns its functionId as the view type. An ad with id 12 gives type 12,
        // while an ad whose id is 0 would be created and bound as a plain tile.
        return items.get(position).ad ? items.get(position).functionId : TYPE_FUNCTION;
    }

    /**
     * Only type 12 builds a holder here; any other ad type leaves holder null, and null is
     * returned.
     */
    public RecyclerView.ViewHolder createAdViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // function id of the main ad item
            case 12:
                holder = adHolder = new AdViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_icon_ad, parent, false));
                break;

        }
        return holder;
    }

    @NonNull
    protected FunctionViewHolder createFunctionViewHolder(ViewGroup parent) {
        ItemMainFunctionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_main_function, parent, false);
        // The click reads the model from the binding at click time, so a recycled holder reports
        // the item it is currently bound to.
        binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
        return new FunctionViewHolder(binding);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removes any child attach listeners, then adds a listener to the RecyclerView itself.
        // When the RecyclerView detaches from the window, that listener releases the cached ad
        // holder.
        recyclerView.clearOnChildAttachStateChangeListeners();
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (adHolder != null) {
                    adHolder.release();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int vType = getItemViewType(position);
        // Ad holders are never rebound; their content is set once in the AdViewHolder constructor.
        if (vType == TYPE_FUNCTION) {
            FunctionItem model = items.get(position);
            FunctionViewHolder functionHolder = (FunctionViewHolder) holder;
            functionHolder.binding.setFunctionModel(model);
            functionHolder.binding.imgIcon.setImageResource(model.iconRes);
            functionHolder.binding.lyBg.setBackgroundResource(model.backgroundRes);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FUNCTION) {
            holder = createFunctionViewHolder(parent);
        } else {
            holder = createAdViewHolder(parent, viewType);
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

        // Ad items are collected first and removed in a second step because removing during the
        // for-each loop would throw ConcurrentModificationException. The grid is refreshed only
        // when at least one ad was removed.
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
}
