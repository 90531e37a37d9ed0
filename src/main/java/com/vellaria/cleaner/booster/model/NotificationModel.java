/*
 * Snapshot of one posted notification: its texts, pending intent, owning package, id, post time
 * and small icon. Identity and content are judged separately. Equals and hashCode use only the id
 * and package, isSameContent compares only the three texts, and compareTo orders by post time.
 */
package com.vellaria.cleaner.booster.model;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

import androidx.annotation.NonNull;

import androidx.core.util.ObjectsCompat;

public class NotificationModel implements Comparable<NotificationModel> {
    private String title;
    private String desc;
    private String subText;
    private PendingIntent pendingIntent;
    private String packageName;
    private int notificationId;
    private long postTime;
    private Icon smallIcon;

    public NotificationModel(int id, String title, String desc, String subText, PendingIntent intent, String packageName, long postTime, Icon smallIcon) {
        this.title = title;
        this.desc = desc;
        this.subText = subText;
        this.pendingIntent = intent;
        this.packageName = packageName;
        this.notificationId = id;
        this.postTime = postTime;
        this.smallIcon = smallIcon;
    }

    @Override
    public int compareTo(@NonNull NotificationModel o) {
        // Sorts newest first: for post times 200 and 100 the difference is positive, giving -1, so
        // the 200 entry comes before the 100 entry; equal times give 0.
        return this.postTime - o.postTime > 0 ? -1 : (this.postTime == o.postTime ? 0 : 1);
    }

    // Compare notification content
    public boolean isSameContent(NotificationModel o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // pendingIntent is not compared
        if (!ObjectsCompat.equals(title, o.title)) return false;
        if (!ObjectsCompat.equals(desc, o.desc)) return false;
        if (!ObjectsCompat.equals(subText, o.subText)) return false;
        return true;
    }

    public String getDesc() {
        return desc;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationModel)) return false;
        NotificationModel that = (NotificationModel) o;
        // Two models with the same id and package are equal even if their texts or post times
        // differ.
        return notificationId == that.notificationId && ObjectsCompat.equals(packageName, that.packageName);
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public long getPostTime() {
        return postTime;
    }

    public Icon getSmallIcon() {
        return smallIcon;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal models hash alike.
        return ObjectsCompat.hash(notificationId, packageName);
    }

    public String getSubText() {
        return subText;
    }

    public String getTitle() {
        return title;
    }
}
