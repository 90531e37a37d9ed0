/*
 * Adapter for the app manager's list. It keeps two lists: allItems holds every app, and the base
 * class's items holds the rows shown. replaceItems sets both lists. The filter copies allItems on
 * its worker thread and publishes matches only to the shown list, so the full list survives a
 * search. sortItems and removeApp edit both lists when they are different objects, and
 * getSelectedApps reads the full list. The synchronized blocks keep the filter's copy from
 * overlapping a sort or a removal.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.databinding.ItemInstalledApkBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Installed apps of the app manager. A tap on a row opens its details through the listener, a tap
 * on the check mark toggles its selection. While filtering, the shown rows are the apps whose name
 * contains the search text; allItems keeps the full list.
 */
public class InstalledAppAdapter extends BaseBindingAdapter<InstalledAppModel, ItemInstalledApkBinding> implements Filterable {

    /**
     * May be null; row taps then report nothing.
     */
    private final ValueCallback<InstalledAppModel> listener;

    /**
     * replaceItems keeps the passed list itself, so sortItems and removeApp change the caller's
     * list as well.
     */
    private List<InstalledAppModel> allItems = new ArrayList<>();

    /**
     * Read by performFiltering on the filter thread; while false, every app passes the filter.
     */
    private boolean filtering = false;

    public InstalledAppAdapter(ValueCallback<InstalledAppModel> listener) {
        this.listener = listener;
    }

    /**
     * Leaving search mode shows the full list again.
     */
    public void setFiltering(boolean filtering) {
        this.filtering = filtering;
        // Turning filtering on changes nothing shown until a filter runs; turning it off restores
        // the full list at once.
        if (!filtering) {
            super.replaceItems(allItems);
        }
    }

    @Override
    public void replaceItems(List<InstalledAppModel> items) {
        // A null list becomes an empty one, so the sort, removal and selection loops never meet
        // null.
        allItems = items == null ? new ArrayList<>() : items;
        super.replaceItems(allItems);
    }

    /**
     * Sorts the full list and the shown list in place with the same order.
     */
    public void sortItems(Comparator<InstalledAppModel> comparator) {
        // Same lock as the filter's copy of allItems, so a filter never copies a half-sorted list.
        synchronized (this) {
            Collections.sort(allItems, comparator);
        }
        // When the shown list is allItems itself, it is not sorted twice; a filtered subset is
        // sorted on its own with the same comparator.
        if (items != null && items != allItems) {
            Collections.sort(items, comparator);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the uninstalled package from the full list and the shown list.
     */
    public void removeApp(String packageName) {
        synchronized (this) {
            removePackage(allItems, packageName);
        }
        if (items != null && items != allItems) {
            removePackage(items, packageName);
        }
        notifyDataSetChanged();
    }

    private static void removePackage(List<InstalledAppModel> list, String packageName) {
        // Walking backwards keeps the indexes still to visit valid after a removal, and every
        // entry with that package is dropped, duplicates included.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (ObjectUtils.equals(list.get(i).getPackageName(), packageName)) {
                list.remove(i);
            }
        }
    }

    /**
     * The selected apps of the full list, whatever the filter shows.
     */
    public List<InstalledAppModel> getSelectedApps() {
        // Rows in a filtered view share model objects with allItems, so selections made while
        // searching are counted here.
        List<InstalledAppModel> selected = new ArrayList<>();
        for (InstalledAppModel app : allItems) {
            if (app.isSelected()) {
                selected.add(app);
            }
        }
        return selected;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<InstalledAppModel> result = new ArrayList<>();
                // Name and query are both lowercased with the default locale after trimming the
                // query, so " photo " matches "Photo Editor".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                List<InstalledAppModel> source;
                synchronized (InstalledAppAdapter.this) {
                    // The loop runs on this copy, so it cannot race sortItems or removeApp on the
                    // UI thread.
                    source = new ArrayList<>(allItems);
                }
                for (InstalledAppModel app : source) {
                    // Outside search mode, or with empty text, every app matches.
                    if (!filtering || query.isEmpty()
                            || (app.getAppName() != null && app.getAppName().toLowerCase(Locale.getDefault()).contains(query))) {
                        result.add(app);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Goes through super so that only the shown list changes and allItems stays
                // complete.
                InstalledAppAdapter.super.replaceItems((List<InstalledAppModel>) results.values);
            }
        };
    }

    @NonNull
    @Override
    protected ItemInstalledApkBinding createBinding(ViewGroup parent) {
        ItemInstalledApkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_installed_apk, parent, false);
        // The model is read from the binding at click time, so a recycled row reports the app it
        // shows now.
        binding.getRoot().setOnClickListener(v -> {
            InstalledAppModel app = binding.getInstalledApp();
            if (app != null && listener != null) {
                listener.accept(app);
            }
        });
        binding.imgTag.setOnClickListener(v -> {
            InstalledAppModel app = binding.getInstalledApp();
            if (app != null) {
                // The check mark flips the model and redraws only its icon, without rebinding the
                // row.
                app.switchSelect();
                binding.imgTag.setImageResource(app.isSelected() ? R.drawable.checked : R.drawable.check);
            }
        });
        return binding;
    }

    @Override
    protected void bindItem(ItemInstalledApkBinding binding, InstalledAppModel item) {
        // Stored on the binding so that both click listeners read the row's current app.
        binding.setInstalledApp(item);
        binding.tvAppName.setText(item.getAppName());
        binding.tvSize.setText(Formatter.formatFileSize(binding.getRoot().getContext(), item.getApkSize()));
        binding.imgTag.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.check);

        // The placeholder shows the system default app icon until the load ends.
        Glide.with(binding.getRoot().getContext()).load(item.getApplicationInfo())
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(binding.imgIcon);
    }

    @Override
    protected boolean areItemsTheSame(InstalledAppModel oldItem, InstalledAppModel newItem) {
        // Rows count as the same app when their package names are equal.
        return ObjectUtils.equals(oldItem.getPackageName(), newItem.getPackageName());
    }

    @Override
    protected boolean areContentsTheSame(InstalledAppModel oldItem, InstalledAppModel newItem) {
        // Only the selection is compared, so a change of name or size alone does not count as new
        // content.
        return oldItem.isSelected() == newItem.isSelected();
    }
}
