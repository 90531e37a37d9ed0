package com.vellaria.cleaner.booster.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Method;

/**
 * PermissionUtils - Permission Utilities
 */
public class PermissionUtils {

    /**
     * Check if app can draw over other apps
     * 
     * @param context Application context
     * @return true if can draw overlays, false otherwise
     */
    public static boolean canDrawOverlays(Context context) {
        // The exact-O test must stay ahead of the >= M branch, which would otherwise take API 26
        // too. Only API 26 uses the test window; 6.0 to 7.1 and 8.1+ ask Settings.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Android 8.0 special handling
            return canDrawOverlaysByWindow(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0+ use standard API
            return Settings.canDrawOverlays(context);
        } else {
            // Legacy devices
            return canDrawOverlaysByAppOps(context);
        }
    }

    /**
     * Check if app has usage stats permission
     * 
     * @param context Application context
     * @return true if usage stats permission granted
     */
    public static boolean hasUsageStatsPermission(Context context) {
        try {
            // Below API 22 the check is skipped and the method reports false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(), context.getPackageName());

                switch (mode) {
                    case AppOpsManager.MODE_ALLOWED:
                        return true;
                    // MODE_DEFAULT defers to the PACKAGE_USAGE_STATS permission grant. Before API
                    // 23 this case answers false.
                    case AppOpsManager.MODE_DEFAULT:
                        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") ==
                                        PackageManager.PERMISSION_GRANTED;
                    // Ignored, errored and any other mode all count as not granted.
                    default:
                        return false;
                }
            }
        } catch (Exception e) {

                e.printStackTrace();

        }
        return false;
    }

    /**
     * Check if notification access is granted
     * 
     * @param context Application context
     * @return true if notification access granted
     */
    public static boolean isNotificationAccessGranted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return true; // Not needed on older versions
        }

        // Only the package name is matched against the enabled listeners, not a particular service
        // class.
        return NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.getPackageName());
    }

    /**
     * Check overlay permission by adding a test view (Android 8.0 specific)
     * 
     * @param context Application context
     * @return true if can draw overlays
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean canDrawOverlaysByWindow(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) return false;

            View testView = new View(context);
            // A 0x0 overlay that takes no focus or touches is added and removed at once. If the
            // window is refused, the exception becomes false below.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    0, 0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT);
            testView.setLayoutParams(params);
            windowManager.addView(testView, params);
            windowManager.removeView(testView);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check overlay permission using AppOps (for older Android)
     * 
     * @param context Application context
     * @return true if can draw overlays
     */
    private static boolean canDrawOverlaysByAppOps(Context context) {
        // KitKat and older report true without asking the system.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return true;
        }

        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

            // checkOp(int, int, String) is reached through reflection. A failed lookup or invoke
            // reads as not allowed.
            Method dispatchMethod = AppOpsManager.class.getMethod("checkOp",
                    new Class[]{int.class, int.class, String.class});

            //AppOpsManager.OP_SYSTEM_ALERT_WINDOW = 24
            int mode = (int) dispatchMethod.invoke(manager, 24,
                    Binder.getCallingUid(),
                    context.getApplicationContext().getPackageName());

            // Only MODE_ALLOWED counts; default and ignored both give false.
            return (AppOpsManager.MODE_ALLOWED == mode);

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check if app has All Files Access permission (Android 11+)
     * 
     * @param context Application context
     * @return true if permission granted, false otherwise
     */
    public static boolean hasAllFilesAccess(Context context) {
        // Any exception counts as not granted.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ - MANAGE_EXTERNAL_STORAGE
                return Environment.isExternalStorageManager();
            } else {
                // Below Android 11 - WRITE_EXTERNAL_STORAGE
                return ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) 
                        == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Open All Files Access settings (Android 11+)
     * 
     * @param context Application context
     */
    public static void openAllFilesAccessSettings(Context context) {
        // Below API 30 nothing is opened. WRITE_EXTERNAL_STORAGE is asked at runtime instead, as
        // in requestStoragePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If the per-app screen cannot start, the general list is tried. A failure there
                // is not caught and reaches the caller.
                context.startActivity(intent);
            } catch (Exception e) {
                // Fallback to general all files access settings
                context.startActivity(
                    new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
            }
        }
    }


    /**
     * Request storage permission (runtime)
     * 
     * @param activity Activity context
     * @param onGranted Callback when permission granted
     */
    public static void requestStoragePermission(Activity activity, Runnable onGranted) {
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // The result arrives asynchronously. On denial onGranted is skipped with no
                    // other callback.
                    if (granted && onGranted != null) {
                        onGranted.run();
                    }
                });
    }

    /**
     * Request All Files Access permission from Fragment (Android 11+)
     * 
     * MANAGE_EXTERNAL_STORAGE is granted on a settings screen, so the
     * result is delivered through onActivityResult.
     * 
     * @param fragment Fragment context (uses startActivityForResult)
     * @param requestCode Request code for onActivityResult callback
     */
    public static void requestAllFilesAccess(Fragment fragment, int requestCode) {
        // A null fragment is ignored. Below API 30 nothing starts, so no result arrives for
        // requestCode.
        if (fragment == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // Android 11+ - Request all files access
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + fragment.getContext().getPackageName()));
                // The result only signals that settings closed. Recheck with hasAllFilesAccess in
                // onActivityResult.
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                // Fallback to general all files access settings
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                fragment.startActivityForResult(intent, requestCode);
            }
        }
    }
}
