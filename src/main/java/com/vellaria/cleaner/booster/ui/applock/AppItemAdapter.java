package com.vellaria.cleaner.booster.ui.applock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.ListItemModel;

/**
 * Rows of the app lock lists. A section row shows only its header text; an item row shows the
 * app's icon, its name and whether it is locked. An item's description is its package name.
 */
public class AppItemAdapter extends ArrayAdapter<ListItemModel> {

    private final int resource;

    public AppItemAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ListItemModel item = getItem(position);

        TextView sectionView = view.findViewById(R.id.tv_header);
        View itemLayout = view.findViewById(R.id.ly_main);
        if (item.type == ListItemModel.TYPE_SECTION) {
            sectionView.setVisibility(View.VISIBLE);
            sectionView.setText(item.section);
            itemLayout.setVisibility(View.GONE);
            return view;
        }
        sectionView.setVisibility(View.GONE);
        itemLayout.setVisibility(View.VISIBLE);

        // The icon is looked up once by package name and kept on the row model.
        if (item.icon == null) {
            try {
                item.icon = getContext().getPackageManager().getApplicationIcon(item.description);
            } catch (Exception e) {
                item.icon = getContext().getDrawable(android.R.drawable.sym_def_app_icon);
            }
        }
        ((ImageView) view.findViewById(R.id.img_icon)).setImageDrawable(item.icon);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.title);
        ((ImageView) view.findViewById(R.id.img_tag)).setImageResource(item.checked ? R.drawable.setting_on : R.drawable.setting_off);
        return view;
    }
}
