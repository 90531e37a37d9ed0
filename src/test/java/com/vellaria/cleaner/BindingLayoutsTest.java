/*
 * Two checks over the app's data-binding layouts, each collecting every failure into one string
 * and asserting it is empty, so a single run names every broken layout. inflateAll inflates each
 * LAYOUTS row through DataBindingUtil, checks the binding's simple class name against the row and
 * checks that no public instance field of the binding is null. tappedControlsShowAWordOrImage
 * inflates each TAPPED layout, runs the pending bindings and walks the view tree with blanks,
 * which uses shows to find a control that can be tapped but has nothing visible on it. Both
 * inflate into a themed context so theme attributes in the layouts resolve.
 */
package com.vellaria.cleaner;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;

/**
 * The plain Application keeps the app's own Application class from running while the layouts are
 * inflated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
/** Each data-binding layout inflates through DataBindingUtil into the binding class the mapper names, every bound view set. */
public class BindingLayoutsTest {
  /**
   * Each row is a layout resource name and the simple name its binding class must have; the
   * comparison is exact, so an Impl or numeric ending must match as well.
   */
  static final String[][] LAYOUTS = {
      {"activity_app_lock_main", "ToolbarContainerBinding"},
      {"activity_app_manager", "MainBinding"},
      {"activity_clean_photo", "TabbedPagerBindingImpl"},
      {"activity_main", "MainActivityBinding"},
      {"activity_network_stats", "ToolbarTitleBinding"},
      {"activity_open_permission_tip", "FingerprintSettingBindingImpl"},
      {"activity_pswd_activity", "PinLockBinding"},
      {"dialog_accessibility_tip", "ItemImgTextBinding"},
      {"dialog_add_game", "RecyclerDialogBindingImpl"},
      {"dialog_app_info", "DialogAppInfoBindingImpl"},
      {"dialog_back_up", "ItemAppBackupBinding"},
      {"dialog_backup_apk_info", "ItemApkFileBinding"},
      {"dialog_battery_usage", "HeaderListBinding"},
      {"dialog_confirm_exit", "DialogConfirmExitBindingImpl"},
      {"dialog_delete_photo", "CleanPhotoActivityBinding"},
      {"dialog_exit", "DialogMessageBinding"},
      {"dialog_file_delete_info", "ItemAppCleanBinding"},
      {"dialog_gamebox_tutorial", "ShortcutGuideBindingImpl"},
      {"dialog_notification_clean_confirm", "ConfirmDialogBindingImpl2"},
      {"dialog_permission_require", "PermissionGuideBinding"},
      {"dialog_system_cache_help", "ItemJunkFileBinding"},
      {"dialog_system_cache_warn", "MessageDialogBindingImpl"},
      {"dialog_upgrade_info", "TopLayoutBinding"},
      {"fragment_apk_files", "ItemAppCacheBinding"},
      {"fragment_app_manager", "AppManagerSearchBinding"},
      {"fragment_battery_analyze", "BatteryActivityBinding"},
      {"fragment_big_ad", "NativeAdItemBinding"},
      {"fragment_cpu_result_info", "CpuUsageBinding"},
      {"fragment_dialog_bottom", "FilterBindingImpl"},
      {"fragment_download_manager", "FragmentTabsBinding"},
      {"fragment_game_boost_animation", "IconRippleBindingImpl"},
      {"fragment_gamebox", "HomeBindingImpl"},
      {"fragment_grid_photo", "CleanPhotoBinding3"},
      {"fragment_home", "AdPagerHomeBindingImpl"},
      {"fragment_home_ad_pager", "FragmentNativeAdBinding"},
      {"fragment_install_apk_clean", "ConfirmDialogBinding"},
      {"fragment_large_files", "CleanListBinding"},
      {"fragment_lottie_scanning", "FragmentCpuBinding"},
      {"fragment_network_status", "NetworkSpeedBinding"},
      {"fragment_notification_applist", "LoadingListBinding"},
      {"fragment_notification_clean_active", "ActiveButtonBinding"},
      {"fragment_notification_clean_animation", "GuideBindingImpl"},
      {"fragment_notification_clean_main", "FragmentNotificationCleanBinding"},
      {"fragment_one_tap_boost", "CleanResultBindingImpl"},
      {"fragment_optimize_finish", "FinishBindingImpl"},
      {"fragment_optimize_result", "ToolbarResultBinding"},
      {"fragment_photo_browser", "PhotoCleanBinding"},
      {"fragment_scan_clean", "CleanActivityBindingImpl"},
      {"fragment_scan_cpu", "CpuInfoBinding"},
      {"fragment_scan_memory", "RamBoosterBinding"},
      {"fragment_scan_security", "VirusScanBinding"},
      {"fragment_scanning", "ScanningBinding"},
      {"fragment_setting", "SettingBinding"},
      {"fragment_similar_photo", "CleanPhotoBinding"},
      {"fragment_splash", "SplashBindingImpl"},
      {"fragment_storage_capacity", "MemoryCleanBinding"},
      {"fragment_uninstall_app", "ConfirmDialogBindingImpl"},
      {"item_app_memory_info", "RunningAppItemBindingImpl"},
      {"item_app_notification_info", "ItemInfoBinding"},
      {"item_app_virus_info", "VirusAppItemBinding"},
      {"item_back_up_apk", "ItemBackUpApkBindingImpl"},
      {"item_battery_detail", "IconTitleBinding"},
      {"item_battery_usage", "ProcessItemBinding"},
      {"item_cpu_running_app", "RunningAppItemBinding2"},
      {"item_game_app", "ItemToolsNameBinding"},
      {"item_game_edit", "InstalledAppItemBinding"},
      {"item_grid_photo", "MediaItemBinding"},
      {"item_icon_ad", "FunctionItemBindingImpl"},
      {"item_installed_apk", "InstalledAppItemBinding2"},
      {"item_installed_app_info", "ItemInstalledAppInfoBindingImpl"},
      {"item_main_function", "FuncItemBindingImpl"},
      {"item_network_app", "NetworkAppItemBinding"},
      {"item_notification_app", "InstalledAppItemBinding3"},
      {"item_photo_image", "ItemPhotoImageBindingImpl"},
      {"item_running_app", "RunningAppItemBinding"},
      {"item_tools_function", "NetworkItemBinding"},
      {"item_tools_function_largefile", "FuncItemBinding2"},
      {"item_tools_function_network", "ItemToolsFunctionNetworkBindingImpl"},
      {"item_tools_function_ram", "FuncItemBinding"},
      {"view_accessibility_tip", "FingerprintDialogBinding"},
      {"view_battery_optimize", "CircleProgressBindingImpl"},
      {"view_boost_optimize", "RocketAnimationBinding"},
      {"view_chart_cpu_speed", "CpuMonitorBinding"},
      {"view_clean_optimize", "ViewCleanOptimizeBindingImpl"},
      {"view_cooler_optimize", "SnowLeafBinding"},
      {"view_item_cpu_speed", "SpeedProgressBinding"},
      {"view_result_item", "ViewResultItemBindingImpl"},
  };
  @Test public void inflateAll() throws Exception {
    Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inf = LayoutInflater.from(ctx);
    StringBuilder fails = new StringBuilder();
    for (String[] l : LAYOUTS) {
      // A name with no layout gives 0, and the inflate failure that follows is reported through
      // the catch below, like any other failure.
      int id = ctx.getResources().getIdentifier(l[0], "layout", ctx.getPackageName());
      try {
        FrameLayout parent = new FrameLayout(ctx);
        // attachToRoot is false: the parent only supplies layout params, and each layout gets a
        // fresh one.
        ViewDataBinding b = DataBindingUtil.inflate(inf, id, parent, false);
        // A null binding means the layout did not come back as a data-binding layout; the class
        // and field checks are skipped for it.
        if (b == null) { fails.append(l[0]).append(": null binding\n"); continue; }
        if (!b.getClass().getSimpleName().equals(l[1])) { fails.append(l[0]).append(": got ").append(b.getClass().getSimpleName()).append("\n"); continue; }
        // getFields gives public fields, inherited ones included; static ones are skipped, so a
        // null left is a bound view or binding the inflated layout did not set.
        for (java.lang.reflect.Field f : b.getClass().getFields()) {
          if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
          if (f.get(b) == null) fails.append(l[0]).append(": null field ").append(f.getName()).append("\n");
        }
      } catch (Throwable t) {
        // The stack trace is cut to 1500 characters per layout, so one bad layout cannot swamp the
        // report of the rest.
        java.io.StringWriter sw = new java.io.StringWriter(); t.printStackTrace(new java.io.PrintWriter(sw));
        String s = sw.toString(); fails.append(l[0]).append(": ").append(s, 0, Math.min(s.length(), 1500)).append("\n");
      }
    }
    // Comparing with the empty string puts the whole list of failures in the assertion message.
    assertEquals("", fails.toString());
  }

  /** Screens whose tapped controls carry their word or image in the layout (rows and lists the code fills are left out). */
  static final String[] TAPPED = {"activity_main", "dialog_accessibility_tip", "dialog_add_game", "dialog_app_info",
      "dialog_back_up", "dialog_backup_apk_info", "dialog_confirm_exit", "dialog_delete_photo", "dialog_exit",
      "dialog_gamebox_tutorial", "dialog_permission_require", "dialog_system_cache_help", "dialog_system_cache_warn",
      "dialog_notification_clean_confirm", "dialog_upgrade_info", "fragment_app_manager", "fragment_gamebox", "fragment_grid_photo", "fragment_install_apk_clean",
      "fragment_notification_clean_main", "fragment_one_tap_boost", "fragment_photo_browser", "fragment_similar_photo",
      "view_accessibility_tip"};

  /**
   * Layouts are taken to inflate here; a bad one shows up in inflateAll's report.
   */
  @Test public void tappedControlsShowAWordOrImage() {
    Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    StringBuilder fails = new StringBuilder();
    for (String name : TAPPED) {
      ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(ctx),
          ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName()), new FrameLayout(ctx), false);
      // Bindings assign text and images only when they execute, so without this step a bound label
      // would still be empty and be reported.
      b.executePendingBindings();
      blanks(name, b.getRoot(), fails);
    }
    assertEquals("", fails.toString());
  }

  /** A control given a click by the binding, a btn_ view the code gives one, or a tick box, shows a word or image in or
   *  under it (a tick box its word); a bare View (a tap-anywhere backdrop) has none to show. */
  static void blanks(String layout, View v, StringBuilder fails) {
    // Only ids above 0xFFFFFF carry a package part and have an entry name; NO_ID (-1) and small
    // generated ids give "", so getResourceEntryName is never called on them. Example: an id in
    // the app's package, 0x7f plus the rest, yields its name, such as btnSetting.
    String id = v.getId() > 0xFFFFFF ? v.getResources().getResourceEntryName(v.getId()) : "";
    // The exact View class is left out; subclasses of View still count.
    if ((v.hasOnClickListeners() || id.startsWith("btn") || v instanceof CheckBox) && v.getClass() != View.class && !shows(v)) {
      fails.append(layout).append(": ").append(v).append('\n');
    }
    // Children are walked whether or not the parent failed, so a nested blank control is also
    // reported under the same layout.
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) blanks(layout, ((ViewGroup) v).getChildAt(i), fails);
  }

  /**
   * Decided by the first matching kind: a non-CheckBox CompoundButton with a button image shows; a
   * TextView, a CheckBox included, needs text, and a drawable alone does not count; an ImageView
   * needs a drawable; a group shows if any descendant does. Example: an empty TextView with only a
   * drawable beside it fails.
   */
  static boolean shows(View v) {
    if (v instanceof CompoundButton && !(v instanceof CheckBox) && ((CompoundButton) v).getButtonDrawable() != null) return true;
    if (v instanceof TextView) return ((TextView) v).getText().length() > 0;
    if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
    return false;
  }
}
