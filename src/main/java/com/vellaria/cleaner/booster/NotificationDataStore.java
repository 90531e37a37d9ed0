package com.vellaria.cleaner.booster;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.cleaner.booster.model.NotificationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-memory store of the notifications the listener service has intercepted. The service
 * writes it and the notification cleaner observes it. Every change is posted as a new list, so
 * observers never share the list the store keeps.
 */
public class NotificationDataStore {

    private static final NotificationDataStore INSTANCE = new NotificationDataStore();

    private final List<NotificationModel> items = new ArrayList<>();

    private final MutableLiveData<List<NotificationModel>> notifications =
            new MutableLiveData<>(new ArrayList<>());

    private NotificationDataStore() {
    }

    public static NotificationDataStore getInstance() {
        return INSTANCE;
    }

    public LiveData<List<NotificationModel>> getNotifications() {
        return notifications;
    }

    public synchronized void setNotifications(List<NotificationModel> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        refresh();
    }

    /**
     * True when the store holds no notification.
     */
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized void clear() {
        items.clear();
        refresh();
    }

    public synchronized void remove(NotificationModel model) {
        items.remove(model);
        refresh();
    }

    /**
     * Emits the current contents again.
     */
    public synchronized void refresh() {
        notifications.postValue(new ArrayList<>(items));
    }
}
