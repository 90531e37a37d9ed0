/*
 * Lists suggestion cards for the other cleaning functions on a result screen and leaves out the
 * one just finished. The constructor calls buildItems, which builds the list from resultType and
 * moves functions that are due to the front. bind maps each item's type to an icon, background,
 * title, description and button text, and a click on the button hands the item to the listener.
 * setItems swaps the list and refreshes it; setResultType alone does not rebuild anything.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.model.FunctionType;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null when resultType is negative; getItemCount then returns 0.
     */
    private ArrayList<ResultItem> items;

    /**
     * getItemViewType only ever returns TYPE_PRIMARY, and both branches of onCreateViewHolder
     * inflate the same layout.
     */
    private final static int TYPE_PRIMARY = 0;
    private final static int TYPE_SECONDARY = 1;


    private final ValueCallback<ResultItem> listener;

    private @FunctionType
    int resultType = 13;

    public ResultAdapter(@FunctionType int resultId, ValueCallback<ResultItem> listener) {
        this.resultType = resultId;
        this.listener = listener;
        buildItems();
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // 未处理过的功能排在前面，其余追加到末尾
    public void buildItems() {

        // A negative type builds no list at all.
        if (resultType >= 0) {
            items = new ArrayList<>();

            if (resultType != 3) {
                if (!BoosterPrefs.isItemRecentlyOptimized("battery_saver")) {
                    items.add(0, new ResultItem(3));
                } else {
                    items.add(new ResultItem(3));
                }
            }
            if (resultType != 1) {
                if (!BoosterPrefs.isItemRecentlyOptimized("phone_booster")) {
                    items.add(0, new ResultItem(1));
                } else {
                    items.add(new ResultItem(1));
                }
            }

            if (resultType != 13) {
                // Virus scan counts as due only when the days since the last scan exceed 1.
                if (BoosterPrefs.getDaysSinceLastVirusScan() > 1) {
                    items.add(0, new ResultItem(13));
                } else {
                    items.add(new ResultItem(13));
                }
            }
            if (resultType != 0) {
                if (!BoosterPrefs.isItemRecentlyOptimized("junk_files")) {
                    items.add(0, new ResultItem(0));
                } else {
                    items.add(new ResultItem(0));
                }
            }
        }

    }


    /**
     * Keeps the caller's list as is and redraws every row.
     */
    public void setItems(ArrayList<ResultItem> dataList) {
        items = dataList;
        notifyDataSetChanged();
    }

    /**
     * Only stores the type; call buildItems and notify afterwards for the list to reflect it.
     */
    public void setResultType(int sucResultId) {
        this.resultType = sucResultId;
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_PRIMARY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a ResultViewHolder.
        if (getItemViewType(position) == TYPE_PRIMARY) {
            ((ResultViewHolder) holder).bind(items.get(position), listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_PRIMARY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_result_item, parent, false);
            return new ResultViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_result_item, parent, false);

            return new ResultViewHolder(view);
        }

    }


    /**
     * Wraps a function type; bind derives every text and image from that type.
     */
    public static class ResultItem {

        private @FunctionType
        int itemType = -1;
        private String title, description, actionTitle;

        public ResultItem(@FunctionType int itemType) {
            this.itemType = itemType;
        }

        public int getItemType() {
            return itemType;
        }
    }


    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descView;
        TextView actionView;
        ImageView iconView;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            descView = itemView.findViewById(R.id.tv_desc);
            actionView = itemView.findViewById(R.id.btn_action);
            iconView = itemView.findViewById(R.id.iv_icon);
        }

        /**
         * The defaults are the junk-clean card, so type 0 and any unlisted type show it. The click
         * listener is reset on each bind, so a recycled row reports its current item.
         */
        public void bind(ResultItem item, ValueCallback<ResultItem> listener) {

            int icon = R.drawable.ico_clean;
            int icon_bg = R.drawable.circle_icon_2;
            int title = R.string.icon_junk_files;
            int desc = R.string.result_junk_clean_tip;
            int action = R.string.clean_now;

            switch (item.getItemType()) {
                case 0:
                    break;
                case 1:
                    icon = R.drawable.ico_item_ram;
                    icon_bg = R.drawable.circle_icon_1;
                    title = R.string.running_apps;
                    desc = R.string.suc_running_app_content;
                    action = R.string.check_now;
                    break;
                case 13:
                    icon = R.drawable.ico_virus;
                    icon_bg = R.drawable.circle_icon_5;
                    title = R.string.icon_virus;
                    desc = R.string.result_antivirus_tip;
                    action = R.string.scan_now;
                    break;
                case 3:
                    icon = R.drawable.ico_battery;
                    icon_bg = R.drawable.circle_icon_3;
                    title = R.string.battery;
                    desc = R.string.battery_info;
                    action = R.string.view_now;
                    break;

            }

            iconView.setImageResource(icon);
            iconView.setBackgroundResource(icon_bg);
            titleView.setText(title);
            descView.setText(desc);
            actionView.setText(action);
            actionView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.accept(item);
                }
            });


        }
    }
}
