/*
 * Combines the shared NotificationDataStore singleton with AppSettings to back the notification
 * clean screen. getNotifications maps the store's list through prependSummaryAndSort. That step
 * adds a synthetic summary row, with id Integer.MAX_VALUE and this app's package, while
 * notifications are not marked cleaned. Clearing, opening and dismissing all act on the store, and
 * the screen learns of the results only through the mapped LiveData.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.NotificationDataStore;
import com.vellaria.cleaner.booster.model.NotificationModel;
import com.vellaria.cleaner.booster.preference.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NotificationCleanViewModel extends AndroidViewModel {

    private NotificationDataStore notificationStore;
    private AppSettings appSettings;

    @Inject
    public NotificationCleanViewModel(App application, AppSettings appSettings) {
        super(application);

        notificationStore = NotificationDataStore.getInstance();
        this.appSettings = appSettings;
    }

    /**
     * Builds a new list, so the store's list is not reordered. The summary row's final position
     * comes from NotificationModel's natural ordering, not from being added first, and its
     * timestamp is the time of this mapping.
     */
    private List<NotificationModel> prependSummaryAndSort(List<NotificationModel> list) {
        List<NotificationModel> ret = new ArrayList<>();

        if (shouldShowClearAll()) {
            NotificationModel summaryModel = new NotificationModel(Integer.MAX_VALUE, "", "", "",
                    null,
                    "com.vellaria.cleaner",
                    System.currentTimeMillis(), null);

            ret.add(summaryModel);
        }

        ret.addAll(list);

        Collections.sort(ret);

        return ret;
    }

    /**
     * Marking cleaned first means later mappings stop adding the summary row.
     */
    public void clearAll() {
        appSettings.markNotificationCleaned();
        notificationStore.clear();
    }

    /**
     * A failed send, including a row without a pending intent, is printed. The row is removed from
     * the store either way.
     */
    public void openNotification(NotificationModel notificationModel) {
        try {
            notificationModel.getPendingIntent().send();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        notificationStore.remove(notificationModel);
    }

    /**
     * Each call returns a new mapped LiveData, and every emission checks the cleaned flag again.
     */
    public LiveData<List<NotificationModel>> getNotifications() {
        return Transformations.map(notificationStore.getNotifications(), in -> {
            return prependSummaryAndSort(in);
        });
    }

    public boolean isConfirmRequired() {
        return appSettings.shouldAskRemoveNotifications();
    }

    public void markClearPrompted() {
        appSettings.setDontAskRemoveNotifications();
    }

    /**
     * Only a row matching both this app's package and id Integer.MAX_VALUE is the summary row. It
     * is hidden by marking cleaned and refreshing the store, so the mapping runs again without it.
     * Any other row is removed.
     */
    public void dismissNotification(NotificationModel notificationModel) {
        if(androidx.core.util.ObjectsCompat.equals(notificationModel.getPackageName(),"com.vellaria.cleaner")
                && notificationModel.getNotificationId()== (Integer.MAX_VALUE)){
            appSettings.markNotificationCleaned();
            notificationStore.refresh();
        }else {
            notificationStore.remove(notificationModel);
        }
    }

    public boolean shouldShowClearAll() {
        return !appSettings.isCleanedNotification();
    }

}
