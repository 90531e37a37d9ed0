/*
 * Shows a list of app packages for backup, each row with a name, size, version line, icon and a
 * check icon that toggles the item's own selected flag. Row taps and check taps reach the
 * SelectionListener: a row tap hands over the bound item, and a check tap only reports that the
 * selection changed. The listener can then read the aggregate helpers (selected items, total
 * selected size, all-selected) to refresh its own UI. selectAll changes every item's flag and
 * redraws the list.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.AppPackageItem;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.databinding.ItemBackUpApkBinding;

import java.util.ArrayList;
import java.util.List;

public class AppBackUpAdapter extends BaseBindingAdapter<AppPackageItem, ItemBackUpApkBinding> {


    /**
     * May be null; both click handlers check for that before calling it.
     */
    private final SelectionListener listener;

    public AppBackUpAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the item from the binding at click time, so a recycled row always reports the item it
     * currently shows.
     */
    private void onItemClicked(ItemBackUpApkBinding binding, View view) {
        if(listener != null && binding.getItem() != null){
            listener.accept(binding.getItem());
        }
    }

    /**
     * Flips the flag on the item itself and sets the icon in place without a rebind, then tells
     * the listener so it can recount. Two taps return the item to its first state.
     */
    private void onCheckboxClicked(ItemBackUpApkBinding binding, View view) {
        AppPackageItem item = binding.getItem();
        if(item != null){
            item.setSelected(!item.isSelected());
            binding.imgTag.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.check);
            if(listener != null){
                listener.onSelectionChanged();
            }
        }
    }

    public List<AppPackageItem> getSelectedItems(){
        List<AppPackageItem> selected = new ArrayList<>();
        for(AppPackageItem backUpApkModel : items){
            if(backUpApkModel.isSelected()){
                selected.add(backUpApkModel);
            }
        }
        return selected;
    }

    /**
     * Sums the size field of selected items only, so selected sizes 10 and 20 with an unselected 5
     * give 30. Returns 0 for a null list or when nothing is selected.
     */
    public long getSelectedTotalSize(){
        if(items == null){
            return 0l;
        }

        long totalSize = 0l;
        for(AppPackageItem backUpApkModel : items){
            if(backUpApkModel.isSelected()){
                totalSize += backUpApkModel.size;
            }
        }

        return totalSize;
    }

    /**
     * An empty or null list counts as not all selected, so a select-all control never shows
     * checked for an empty list.
     */
    public boolean isAllSelected() {
        if(items == null || items.isEmpty()){
            return false;
        }

        for(AppPackageItem backUpApkModel : items){
            if(!backUpApkModel.isSelected()){
                return false;
            }
        }
        return true;
    }

    @Override
    protected void bindItem(final ItemBackUpApkBinding binding, final AppPackageItem item) {
        Context context = binding.getRoot().getContext();

        // Storing the item on the binding is what the click listeners set in createBinding read,
        // so this must stay in place for clicks to work.
        binding.setItem(item);
        binding.tvAppName.setText(item.appName);
        binding.tvSize.setText(Formatter.formatFileSize(context, item.size));

        binding.imgTag.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.check);

        // Backup wins over the installed check: an item flagged as a backup shows the backup text
        // even if it is not installed.
        if (item.isBackup()) {
            binding.tvDesc.setText(context.getString(R.string.format_back_up, item.versionName));
        } else if (!item.isInstalled()) {
            binding.tvDesc.setText(context.getString(R.string.format_not_installed, item.versionName));
        } else{
            binding.tvDesc.setText(context.getString(R.string.format_ver, item.versionName));
        }

        // Prefers an icon file path and falls back to loading from the item's ApplicationInfo;
        // both show the default system app icon while loading.
        if(!TextUtils.isEmpty(item.iconPath)){
            Glide.with(context).load(item.iconPath)
                    .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                    .into(binding.imgIcon);
        } else {
            Glide.with(context).load(item.getApplicationInfo())
                    .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                    .into(binding.imgIcon);
        }
    }

    @Override
    protected boolean areItemsTheSame(AppPackageItem oldItem, AppPackageItem newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(AppPackageItem oldItem, AppPackageItem newItem) {
        return false;
    }


    /**
     * Sets every flag and redraws every row, but does not call onSelectionChanged, so the caller
     * must refresh any counts itself.
     */
    public void selectAll(boolean selected) {
        if(items == null){
            return;
        }
        for(AppPackageItem item : items){
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected ItemBackUpApkBinding createBinding(ViewGroup parent) {
        final ItemBackUpApkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_back_up_apk,
                parent, false);

        // Listeners are attached once per inflated row rather than per bind; they stay correct
        // across recycling because they go through the binding's current item.
        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));
        binding.imgTag.setOnClickListener(v -> onCheckboxClicked(binding, v));
        return binding;
    }
    /**
     * accept receives the tapped row's item; onSelectionChanged carries no data.
     */
    public interface SelectionListener extends ValueCallback<AppPackageItem>{
        void onSelectionChanged();
    }

}
