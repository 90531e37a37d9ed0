/*
 * Shows a list of captured notifications in two row layouts. Entries whose package is the
 * cleaner's own package name become timestamp rows that show only the post time; all others show
 * title, description, post time and app icon. The list is held by reference and replaced wholesale
 * through setNotifications, which refreshes every row. Taps are reported through the listener's
 * accept method. Swipes, relayed by NotificationSwipeCallback through the
 * NotificationSwipeListener methods, are reported through onNotificationClicked, and the adapter
 * itself never removes a row.
 */
package com.vellaria.cleaner.booster.ui.notificationclean.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.ObjectsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.NotificationModel;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.TimeFormatter;
import com.vellaria.cleaner.databinding.ItemAppNotificationInfoBinding;

import java.util.List;

/**
 * Adapter for the notification list; the app's own notifications are shown as timestamp rows.
 */

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NotificationSwipeListener {

    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_TIMESTAMP = 0;
    private static final int TYPE_NOTIFICATION = 1;
    /**
     * Null until setNotifications is called; getItemCount then reports zero rows.
     */
    private  List<NotificationModel> notifications = null;
    private NotificationClickListener listener;

    public NotificationAdapter(NotificationClickListener listener) {
        this.listener = listener;
    }

    private boolean isOwnNotification(NotificationModel notificationModel) {
        // Compares against the literal package string, so only notifications posted by that exact
        // package get the timestamp layout.
        return ObjectsCompat.equals(notificationModel.getPackageName(), "com.vellaria.cleaner");
    }

    private void onItemClicked( NotificationModel notification, View v) {
        if (listener != null) {
            listener.accept(notification);
        }
    }


    /**
     * Drag moves are ignored and the list order never changes here.
     */
    @Override
    public void onItemMoved(final int fromPosition, final int toPosition) {
    }

    @Override
    public void onItemSwiped(final int position) {
        // getAdapterPosition yields NO_POSITION (-1) when the holder is no longer bound, so that
        // case is skipped instead of indexing the list with it.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onNotificationClicked(notifications.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public int getItemViewType(final int position) {
        if (isOwnNotification(getNotification(position))) {
            return TYPE_TIMESTAMP;
        }

        return TYPE_NOTIFICATION;
    }

    public NotificationModel getNotification(int postion) {
        // Returns null for any position at or past the end of the list, or when no list has been
        // set.
        if (notifications != null && notifications.size() >  postion ) {
            return notifications.get(postion);
        }
        return null;
    }

    public void setNotifications(List<NotificationModel> notifications) {
        this.notifications = notifications;
        // A full refresh rebinds all rows, since the new list may share nothing with the old one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        NotificationModel notification = getNotification(position);
        // The view type is recomputed from the same item, so the holder cast matches the layout
        // created for this type.
        if (getItemViewType(position) == TYPE_TIMESTAMP) {
            TimestampViewHolder timestampViewHolder = (TimestampViewHolder) viewHolder;
            Context context = timestampViewHolder.itemView.getContext();
            timestampViewHolder.timestampView.setText(TimeFormatter.formatClockTime(context, notification.getPostTime()));
        } else {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
            Context context = notificationViewHolder.binding.getRoot().getContext();
            // Falls back to the sub text when the title is null or empty.
            if (TextUtils.isEmpty(notification.getTitle())) {
                notificationViewHolder.binding.tvTitle.setText(notification.getSubText());
            } else {
                notificationViewHolder.binding.tvTitle.setText(notification.getTitle());

            }
            notificationViewHolder.binding.tvDesc.setText(notification.getDesc());
            notificationViewHolder.binding.imgPostTime.setText(TimeFormatter.formatClockTime(context, notification.getPostTime()));

            try {
                // NameNotFoundException is thrown when the package is no longer installed. It is
                // only printed, and the icon view keeps whatever it showed before.
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(notification.getPackageName(), PackageManager.GET_META_DATA);
                Glide.with(context).load(applicationInfo).apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon)).into(notificationViewHolder.binding.imgIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        // The click listener is reattached on every bind, so it captures the notification for this
        // position rather than one from an earlier binding of a recycled view.
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(notification, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // i is the view type produced by getItemViewType.
        if (i == TYPE_TIMESTAMP) {
            View     view = inflater.inflate(R.layout.item_notification_guideline, viewGroup, false);
            return new TimestampViewHolder(view);
        }

        ItemAppNotificationInfoBinding binding = ItemAppNotificationInfoBinding.inflate(inflater, viewGroup, false);
        return new NotificationViewHolder(binding);

    }


    private static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private ItemAppNotificationInfoBinding binding;

        public NotificationViewHolder(ItemAppNotificationInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class TimestampViewHolder extends RecyclerView.ViewHolder {
        private TextView timestampView;

        public TimestampViewHolder(View itemView) {
            super(itemView);
            // Looked up once here so binds don't search the view tree again.
            timestampView = itemView.findViewById(R.id.tv_timestamp);
        }
    }

    /**
     * Combines two callbacks: accept from ValueCallback receives taps, and onNotificationClicked
     * receives swipes.
     */
    public interface NotificationClickListener extends ValueCallback<NotificationModel> {
        void onNotificationClicked(NotificationModel notification);
    }


}
