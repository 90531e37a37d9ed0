/*
 * Puts any given Service into the foreground with a minimal notification built through reflection
 * on Notification.Builder. AppLockService calls the helper for itself and then starts this
 * service. The service foregrounds itself with the same helper and notification ID, stops itself
 * at once, and removes its notification on destroy.
 */
package com.vellaria.cleaner.booster.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.vellaria.cleaner.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class EcmoPushService extends Service {
    private static final String TAG = "EcmoPushService";

    /**
     * A null service, or a null notification from a failed reflective build, leaves the service
     * unchanged; other exceptions are logged.
     */
    public static void startForegroundNotification(Service service) {
        if (service == null) {
            return;
        }

        try {
            Notification notification = buildNotification(service, R.drawable.ico_notification);

            if (null != notification) {
                service.startForeground(1023, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the builder constructor and setters by name and invokes them: small icon,
     * auto-cancel, minimum priority and a when of 0, then getNotification builds the result. The
     * flags are then set to FLAG_AUTO_CANCEL alone, replacing all others. Any failure in the
     * lookup or the calls returns null.
     */
    public static Notification buildNotification(Context context, int iconId) {
        try {
            Class<?> notification = Class.forName("android.app.Notification$Builder");

            Constructor<?> builder = notification.getDeclaredConstructor(Context.class);

            builder.setAccessible(true);
            Object builderInstance = builder.newInstance(context);
            Method setSmallIcon = notification.getDeclaredMethod("setSmallIcon", int.class);
            notification.getDeclaredMethod("setTicker", CharSequence.class);
            Method setAutoCancel = notification.getDeclaredMethod("setAutoCancel", boolean.class);
            Method build = notification.getDeclaredMethod("getNotification");
            Method setPriority = notification.getDeclaredMethod("setPriority", int.class);
            Method setWhen = notification.getDeclaredMethod("setWhen", long.class);

            setSmallIcon.invoke(builderInstance, iconId);
            setAutoCancel.invoke(builderInstance, true);
            setPriority.invoke(builderInstance, Notification.PRIORITY_MIN);
            setWhen.invoke(builderInstance, 0);
            Notification object = (Notification) build.invoke(builderInstance);

            object.flags = Notification.FLAG_AUTO_CANCEL;
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Enters the foreground and then calls stopSelf at once, so the service ends right after
        // starting; onDestroy then removes its foreground notification.
        startForegroundNotification(this);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }
}
