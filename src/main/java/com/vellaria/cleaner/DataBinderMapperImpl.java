/*
 * Connects layout ids to binding objects for the Android data binding library, and converts
 * between layout ids and tag strings. getDataBinder turns a layoutId into a dense internal id from
 * 1 to 87 using INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag, and passes the call to one
 * of two switch methods by blocks of 50 ids. Each switch case checks that the tag is exactly
 * "layout/<layout name>_0" and then builds the matching binding class from the component and view.
 * getLayoutId maps a tag string back to its layoutId through InnerLayoutIdLookup, and
 * convertBrIdToString maps a variable index to its name through InnerVariableNameLookup. Every
 * table is static and filled when its class is initialized, and is only read after that.
 */
package com.vellaria.cleaner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.cleaner.databinding.ToolbarContainerBinding;
import com.vellaria.cleaner.databinding.NativeAdItemBinding;
import com.vellaria.cleaner.databinding.LoadingListBinding;
import com.vellaria.cleaner.databinding.SettingBinding;
import com.vellaria.cleaner.databinding.FuncItemBinding;
import com.vellaria.cleaner.databinding.CleanPhotoActivityBinding;
import com.vellaria.cleaner.databinding.CpuUsageBinding;
import com.vellaria.cleaner.databinding.ActiveButtonBinding;
import com.vellaria.cleaner.databinding.CleanPhotoBinding;
import com.vellaria.cleaner.databinding.MediaItemBinding;
import com.vellaria.cleaner.databinding.FingerprintDialogBinding;
import com.vellaria.cleaner.databinding.DialogMessageBinding;
import com.vellaria.cleaner.databinding.DialogConfirmExitBindingImpl;
import com.vellaria.cleaner.databinding.FilterBindingImpl;
import com.vellaria.cleaner.databinding.SplashBindingImpl;
import com.vellaria.cleaner.databinding.FunctionItemBindingImpl;
import com.vellaria.cleaner.databinding.CircleProgressBindingImpl;
import com.vellaria.cleaner.databinding.ItemAppCleanBinding;
import com.vellaria.cleaner.databinding.FragmentTabsBinding;
import com.vellaria.cleaner.databinding.FragmentDownloadManagerBinding;
import com.vellaria.cleaner.databinding.FragmentNotificationCleanBinding;
import com.vellaria.cleaner.databinding.MemoryCleanBinding;
import com.vellaria.cleaner.databinding.InstalledAppItemBinding2;
import com.vellaria.cleaner.databinding.RocketAnimationBinding;
import com.vellaria.cleaner.databinding.MainActivityBinding;
import com.vellaria.cleaner.databinding.ShortcutGuideBindingImpl;
import com.vellaria.cleaner.databinding.IconRippleBindingImpl;
import com.vellaria.cleaner.databinding.ItemInstalledAppInfoBindingImpl;
import com.vellaria.cleaner.databinding.CpuMonitorBinding;
import com.vellaria.cleaner.databinding.ToolbarTitleBinding;
import com.vellaria.cleaner.databinding.FingerprintSettingBindingImpl;
import com.vellaria.cleaner.databinding.ConfirmDialogBindingImpl2;
import com.vellaria.cleaner.databinding.FinishBindingImpl;
import com.vellaria.cleaner.databinding.RunningAppItemBindingImpl;
import com.vellaria.cleaner.databinding.FuncItemBindingImpl;
import com.vellaria.cleaner.databinding.ViewCleanOptimizeBindingImpl;
import com.vellaria.cleaner.databinding.PinLockBinding;
import com.vellaria.cleaner.databinding.PermissionGuideBinding;
import com.vellaria.cleaner.databinding.CleanPhotoBinding3;
import com.vellaria.cleaner.databinding.ToolbarResultBinding;
import com.vellaria.cleaner.databinding.ItemInfoBinding;
import com.vellaria.cleaner.databinding.NetworkAppItemBinding;
import com.vellaria.cleaner.databinding.SnowLeafBinding;
import com.vellaria.cleaner.databinding.ItemJunkFileBinding;
import com.vellaria.cleaner.databinding.FragmentNativeAdBinding;
import com.vellaria.cleaner.databinding.PhotoCleanBinding;
import com.vellaria.cleaner.databinding.VirusAppItemBinding;
import com.vellaria.cleaner.databinding.InstalledAppItemBinding3;
import com.vellaria.cleaner.databinding.SpeedProgressBinding;
import com.vellaria.cleaner.databinding.RecyclerDialogBindingImpl;
import com.vellaria.cleaner.databinding.MessageDialogBindingImpl;
import com.vellaria.cleaner.databinding.AdPagerHomeBindingImpl;
import com.vellaria.cleaner.databinding.CleanActivityBindingImpl;
import com.vellaria.cleaner.databinding.ItemBackUpApkBindingImpl;
import com.vellaria.cleaner.databinding.ItemPhotoImageBindingImpl;
import com.vellaria.cleaner.databinding.ViewResultItemBindingImpl;
import com.vellaria.cleaner.databinding.DialogAppInfoBindingImpl;
import com.vellaria.cleaner.databinding.TopLayoutBinding;
import com.vellaria.cleaner.databinding.ConfirmDialogBinding;
import com.vellaria.cleaner.databinding.CpuInfoBinding;
import com.vellaria.cleaner.databinding.IconTitleBinding;
import com.vellaria.cleaner.databinding.RunningAppItemBinding;
import com.vellaria.cleaner.databinding.ItemAppBackupBinding;
import com.vellaria.cleaner.databinding.ItemAppCacheBinding;
import com.vellaria.cleaner.databinding.CleanListBinding;
import com.vellaria.cleaner.databinding.ProcessItemBinding;
import com.vellaria.cleaner.databinding.AppManagerSearchBinding;
import com.vellaria.cleaner.databinding.FragmentCpuBinding;
import com.vellaria.cleaner.databinding.VirusScanBinding;
import com.vellaria.cleaner.databinding.RunningAppItemBinding2;
import com.vellaria.cleaner.databinding.FuncItemBinding2;
import com.vellaria.cleaner.databinding.BatteryActivityBinding;
import com.vellaria.cleaner.databinding.NetworkSpeedBinding;
import com.vellaria.cleaner.databinding.ScanningBinding;
import com.vellaria.cleaner.databinding.ItemToolsNameBinding;
import com.vellaria.cleaner.databinding.ItemToolsFunctionNetworkBindingImpl;
import com.vellaria.cleaner.databinding.MainBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields. Everything it consults lives in static tables, so any number
 * of instances share the same lookups and give the same answers. Because of this, the order in
 * which callers create instances or call methods does not matter. The only work that happens once
 * is the static initialization of each table, which completes before that table's first read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants are this class's internal ids, numbered 1 to 87 with no gaps, in the
   * sorted order of the layout names. Numbering starts at 1 because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for a layout it does not hold, and getDataBinder treats any
   * id not above 0 as unknown. A new layout needs four things: a new number, a put in the static
   * block, a case in the switch method for its block of 50, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPLOCKMAIN = 1;

  private static final int LAYOUT_ACTIVITYAPPMANAGER = 2;

  private static final int LAYOUT_ACTIVITYCLEANPHOTO = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNETWORKSTATS = 5;

  private static final int LAYOUT_ACTIVITYOPENPERMISSIONTIP = 6;

  private static final int LAYOUT_ACTIVITYPSWDACTIVITY = 7;

  private static final int LAYOUT_DIALOGACCESSIBILITYTIP = 8;

  private static final int LAYOUT_DIALOGADDGAME = 9;

  private static final int LAYOUT_DIALOGAPPINFO = 10;

  private static final int LAYOUT_DIALOGBACKUP = 11;

  private static final int LAYOUT_DIALOGBACKUPAPKINFO = 12;

  private static final int LAYOUT_DIALOGBATTERYUSAGE = 13;

  private static final int LAYOUT_DIALOGCONFIRMEXIT = 14;

  private static final int LAYOUT_DIALOGDELETEPHOTO = 15;

  private static final int LAYOUT_DIALOGEXIT = 16;

  private static final int LAYOUT_DIALOGFILEDELETEINFO = 17;

  private static final int LAYOUT_DIALOGGAMEBOXTUTORIAL = 18;

  private static final int LAYOUT_DIALOGNOTIFICATIONCLEANCONFIRM = 19;

  private static final int LAYOUT_DIALOGPERMISSIONREQUIRE = 20;

  private static final int LAYOUT_DIALOGSYSTEMCACHEHELP = 21;

  private static final int LAYOUT_DIALOGSYSTEMCACHEWARN = 22;

  private static final int LAYOUT_DIALOGUPGRADEINFO = 23;

  private static final int LAYOUT_FRAGMENTAPKFILES = 24;

  private static final int LAYOUT_FRAGMENTAPPMANAGER = 25;

  private static final int LAYOUT_FRAGMENTBATTERYANALYZE = 26;

  private static final int LAYOUT_FRAGMENTBIGAD = 27;

  private static final int LAYOUT_FRAGMENTCPURESULTINFO = 28;

  private static final int LAYOUT_FRAGMENTDIALOGBOTTOM = 29;

  private static final int LAYOUT_FRAGMENTDOWNLOADMANAGER = 30;

  private static final int LAYOUT_FRAGMENTGAMEBOOSTANIMATION = 31;

  private static final int LAYOUT_FRAGMENTGAMEBOX = 32;

  private static final int LAYOUT_FRAGMENTGRIDPHOTO = 33;

  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTHOMEADPAGER = 35;

  private static final int LAYOUT_FRAGMENTINSTALLAPKCLEAN = 36;

  private static final int LAYOUT_FRAGMENTLARGEFILES = 37;

  private static final int LAYOUT_FRAGMENTLOTTIESCANNING = 38;

  private static final int LAYOUT_FRAGMENTNETWORKSTATUS = 39;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONAPPLIST = 40;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCLEANACTIVE = 41;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCLEANANIMATION = 42;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCLEANMAIN = 43;

  private static final int LAYOUT_FRAGMENTONETAPBOOST = 44;

  private static final int LAYOUT_FRAGMENTOPTIMIZEFINISH = 45;

  private static final int LAYOUT_FRAGMENTOPTIMIZERESULT = 46;

  private static final int LAYOUT_FRAGMENTPHOTOBROWSER = 47;

  private static final int LAYOUT_FRAGMENTSCANCLEAN = 48;

  private static final int LAYOUT_FRAGMENTSCANCPU = 49;

  /**
   * Id 50 is the last one served by internalGetViewDataBinding0. The dispatch in getDataBinder
   * computes (50 - 1) / 50 = 0 for it. The next id gives (51 - 1) / 50 = 1 and moves to the second
   * method.
   */
  private static final int LAYOUT_FRAGMENTSCANMEMORY = 50;

  /**
   * Id 51 opens the second block, so its case must live in internalGetViewDataBinding1. If this
   * case sat in the first switch method instead, getDataBinder would still route id 51 to the
   * second method. It would find no case there and return null rather than a binding.
   */
  private static final int LAYOUT_FRAGMENTSCANSECURITY = 51;

  private static final int LAYOUT_FRAGMENTSCANNING = 52;

  private static final int LAYOUT_FRAGMENTSETTING = 53;

  private static final int LAYOUT_FRAGMENTSIMILARPHOTO = 54;

  private static final int LAYOUT_FRAGMENTSPLASH = 55;

  private static final int LAYOUT_FRAGMENTSTORAGECAPACITY = 56;

  private static final int LAYOUT_FRAGMENTUNINSTALLAPP = 57;

  private static final int LAYOUT_ITEMAPPMEMORYINFO = 58;

  private static final int LAYOUT_ITEMAPPNOTIFICATIONINFO = 59;

  private static final int LAYOUT_ITEMAPPVIRUSINFO = 60;

  private static final int LAYOUT_ITEMBACKUPAPK = 61;

  private static final int LAYOUT_ITEMBATTERYDETAIL = 62;

  private static final int LAYOUT_ITEMBATTERYUSAGE = 63;

  private static final int LAYOUT_ITEMCPURUNNINGAPP = 64;

  private static final int LAYOUT_ITEMGAMEAPP = 65;

  private static final int LAYOUT_ITEMGAMEEDIT = 66;

  private static final int LAYOUT_ITEMGRIDPHOTO = 67;

  private static final int LAYOUT_ITEMICONAD = 68;

  private static final int LAYOUT_ITEMINSTALLEDAPK = 69;

  private static final int LAYOUT_ITEMINSTALLEDAPPINFO = 70;

  private static final int LAYOUT_ITEMMAINFUNCTION = 71;

  private static final int LAYOUT_ITEMNETWORKAPP = 72;

  private static final int LAYOUT_ITEMNOTIFICATIONAPP = 73;

  private static final int LAYOUT_ITEMPHOTOIMAGE = 74;

  private static final int LAYOUT_ITEMRUNNINGAPP = 75;

  private static final int LAYOUT_ITEMTOOLSFUNCTION = 76;

  private static final int LAYOUT_ITEMTOOLSFUNCTIONLARGEFILE = 77;

  private static final int LAYOUT_ITEMTOOLSFUNCTIONNETWORK = 78;

  private static final int LAYOUT_ITEMTOOLSFUNCTIONRAM = 79;

  private static final int LAYOUT_VIEWACCESSIBILITYTIP = 80;

  private static final int LAYOUT_VIEWBATTERYOPTIMIZE = 81;

  private static final int LAYOUT_VIEWBOOSTOPTIMIZE = 82;

  private static final int LAYOUT_VIEWCHARTCPUSPEED = 83;

  private static final int LAYOUT_VIEWCLEANOPTIMIZE = 84;

  private static final int LAYOUT_VIEWCOOLEROPTIMIZE = 85;

  private static final int LAYOUT_VIEWITEMCPUSPEED = 86;

  /**
   * 87 is the highest internal id. The capacity hints of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys use the same count, one slot per layout. When a layout is added
   * after this one, its id becomes 88, and the hints can grow to match.
   */
  private static final int LAYOUT_VIEWRESULTITEM = 87;

  /**
   * Maps each layoutId that getDataBinder receives to one of the dense internal ids above.
   * SparseIntArray stores int keys and values without boxing. Its get returns 0 for an absent key,
   * and both getDataBinder overloads use that 0 as their not-found signal. The constructor
   * argument is only an initial capacity, not a limit on entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(87);

  static {
    // Runs once during class initialization, so the table is full before any getDataBinder call
    // can read it. Each put pairs one R.layout value with its internal constant. If two of those
    // values were equal, the later put would replace the earlier one and the first layout would
    // route to the wrong case. The mapping therefore relies on each key being distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.activity_app_lock_main, LAYOUT_ACTIVITYAPPLOCKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.activity_app_manager, LAYOUT_ACTIVITYAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.activity_clean_photo, LAYOUT_ACTIVITYCLEANPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.activity_network_stats, LAYOUT_ACTIVITYNETWORKSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.activity_open_permission_tip, LAYOUT_ACTIVITYOPENPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.activity_pswd_activity, LAYOUT_ACTIVITYPSWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_accessibility_tip, LAYOUT_DIALOGACCESSIBILITYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_add_game, LAYOUT_DIALOGADDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_app_info, LAYOUT_DIALOGAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_back_up, LAYOUT_DIALOGBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_backup_apk_info, LAYOUT_DIALOGBACKUPAPKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_battery_usage, LAYOUT_DIALOGBATTERYUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_confirm_exit, LAYOUT_DIALOGCONFIRMEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_delete_photo, LAYOUT_DIALOGDELETEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_file_delete_info, LAYOUT_DIALOGFILEDELETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_gamebox_tutorial, LAYOUT_DIALOGGAMEBOXTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_notification_clean_confirm, LAYOUT_DIALOGNOTIFICATIONCLEANCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_permission_require, LAYOUT_DIALOGPERMISSIONREQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_system_cache_help, LAYOUT_DIALOGSYSTEMCACHEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_system_cache_warn, LAYOUT_DIALOGSYSTEMCACHEWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.dialog_upgrade_info, LAYOUT_DIALOGUPGRADEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_apk_files, LAYOUT_FRAGMENTAPKFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_app_manager, LAYOUT_FRAGMENTAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_battery_analyze, LAYOUT_FRAGMENTBATTERYANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_big_ad, LAYOUT_FRAGMENTBIGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_cpu_result_info, LAYOUT_FRAGMENTCPURESULTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_dialog_bottom, LAYOUT_FRAGMENTDIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_download_manager, LAYOUT_FRAGMENTDOWNLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_game_boost_animation, LAYOUT_FRAGMENTGAMEBOOSTANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_gamebox, LAYOUT_FRAGMENTGAMEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_grid_photo, LAYOUT_FRAGMENTGRIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_home_ad_pager, LAYOUT_FRAGMENTHOMEADPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_install_apk_clean, LAYOUT_FRAGMENTINSTALLAPKCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_large_files, LAYOUT_FRAGMENTLARGEFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_lottie_scanning, LAYOUT_FRAGMENTLOTTIESCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_network_status, LAYOUT_FRAGMENTNETWORKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_notification_applist, LAYOUT_FRAGMENTNOTIFICATIONAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_notification_clean_active, LAYOUT_FRAGMENTNOTIFICATIONCLEANACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_notification_clean_animation, LAYOUT_FRAGMENTNOTIFICATIONCLEANANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_notification_clean_main, LAYOUT_FRAGMENTNOTIFICATIONCLEANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_one_tap_boost, LAYOUT_FRAGMENTONETAPBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_optimize_finish, LAYOUT_FRAGMENTOPTIMIZEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_optimize_result, LAYOUT_FRAGMENTOPTIMIZERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_photo_browser, LAYOUT_FRAGMENTPHOTOBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_scan_clean, LAYOUT_FRAGMENTSCANCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_scan_cpu, LAYOUT_FRAGMENTSCANCPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_scan_memory, LAYOUT_FRAGMENTSCANMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_scan_security, LAYOUT_FRAGMENTSCANSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_scanning, LAYOUT_FRAGMENTSCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_similar_photo, LAYOUT_FRAGMENTSIMILARPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_storage_capacity, LAYOUT_FRAGMENTSTORAGECAPACITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.fragment_uninstall_app, LAYOUT_FRAGMENTUNINSTALLAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_app_memory_info, LAYOUT_ITEMAPPMEMORYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_app_notification_info, LAYOUT_ITEMAPPNOTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_app_virus_info, LAYOUT_ITEMAPPVIRUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_back_up_apk, LAYOUT_ITEMBACKUPAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_battery_detail, LAYOUT_ITEMBATTERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_battery_usage, LAYOUT_ITEMBATTERYUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_cpu_running_app, LAYOUT_ITEMCPURUNNINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_game_app, LAYOUT_ITEMGAMEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_game_edit, LAYOUT_ITEMGAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_grid_photo, LAYOUT_ITEMGRIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_icon_ad, LAYOUT_ITEMICONAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_installed_apk, LAYOUT_ITEMINSTALLEDAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_installed_app_info, LAYOUT_ITEMINSTALLEDAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_main_function, LAYOUT_ITEMMAINFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_network_app, LAYOUT_ITEMNETWORKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_notification_app, LAYOUT_ITEMNOTIFICATIONAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_photo_image, LAYOUT_ITEMPHOTOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_running_app, LAYOUT_ITEMRUNNINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_tools_function, LAYOUT_ITEMTOOLSFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_tools_function_largefile, LAYOUT_ITEMTOOLSFUNCTIONLARGEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_tools_function_network, LAYOUT_ITEMTOOLSFUNCTIONNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.item_tools_function_ram, LAYOUT_ITEMTOOLSFUNCTIONRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.view_accessibility_tip, LAYOUT_VIEWACCESSIBILITYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.view_battery_optimize, LAYOUT_VIEWBATTERYOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.view_boost_optimize, LAYOUT_VIEWBOOSTOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.view_chart_cpu_speed, LAYOUT_VIEWCHARTCPUSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.view_clean_optimize, LAYOUT_VIEWCLEANOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.view_cooler_optimize, LAYOUT_VIEWCOOLEROPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.view_item_cpu_speed, LAYOUT_VIEWITEMCPUSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellaria.cleaner.R.layout.view_result_item, LAYOUT_VIEWRESULTITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Every case has the same shape. The tag taken from
   * the root view must equal the exact string "layout/<layout name>_0", and only then is the named
   * binding constructed from the given component and view. Any other tag makes equals return
   * false, and the case throws IllegalArgumentException instead of falling through to the next
   * case. This includes a string with a different suffix, another layout's tag, or an object that
   * is not a String.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch selects a case by internalId alone, and the tag is checked only inside the chosen
    // case. So a view whose tag belongs to a different layout still reaches the case for the
    // layoutId it was requested with, and it fails there with that layout's name in the message.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPLOCKMAIN: {
        // Example: with internalId 1, the tag "layout/activity_app_lock_main_0" yields a
        // ToolbarContainerBinding. The tag "layout/activity_app_manager_0" throws here, even
        // though it is the valid tag for id 2. Because the string literal is the receiver of
        // equals, a tag of any type is compared without a cast and without a ClassCastException.
        if ("layout/activity_app_lock_main_0".equals(tag)) {
          return new ToolbarContainerBinding(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows whatever object was
        // actually stored on the view. That makes a mismatched layout visible at the point of
        // failure.
        throw new IllegalArgumentException("The tag for activity_app_lock_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPMANAGER: {
        if ("layout/activity_app_manager_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEANPHOTO: {
        if ("layout/activity_clean_photo_0".equals(tag)) {
          // TabbedPagerBindingImpl is not among the imports, so this case names it with its full
          // package. That reference compiles to the same constructor call an import would give.
          // Several later cases do the same for other classes that are absent from the import
          // list.
          return new com.vellaria.cleaner.databinding.TabbedPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clean_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORKSTATS: {
        if ("layout/activity_network_stats_0".equals(tag)) {
          return new ToolbarTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENPERMISSIONTIP: {
        if ("layout/activity_open_permission_tip_0".equals(tag)) {
          return new FingerprintSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_permission_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPSWDACTIVITY: {
        if ("layout/activity_pswd_activity_0".equals(tag)) {
          return new PinLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pswd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCESSIBILITYTIP: {
        if ("layout/dialog_accessibility_tip_0".equals(tag)) {
          // ItemImgTextBinding is likewise not imported and is written with its package. The tag
          // check above is unaffected by how the class is spelled.
          return new com.vellaria.cleaner.databinding.ItemImgTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_accessibility_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDGAME: {
        if ("layout/dialog_add_game_0".equals(tag)) {
          return new RecyclerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_game is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPINFO: {
        if ("layout/dialog_app_info_0".equals(tag)) {
          return new DialogAppInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBACKUP: {
        if ("layout/dialog_back_up_0".equals(tag)) {
          // This full name refers to the same class as the ItemAppBackupBinding import at the top.
          // Either spelling produces the identical constructor call, so the import could be used
          // here without any change in behaviour.
          return new com.vellaria.cleaner.databinding.ItemAppBackupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_back_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBACKUPAPKINFO: {
        if ("layout/dialog_backup_apk_info_0".equals(tag)) {
          // ItemApkFileBinding and HeaderListBinding in the next case are not imported, which is
          // why both are named with their package.
          return new com.vellaria.cleaner.databinding.ItemApkFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_backup_apk_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBATTERYUSAGE: {
        if ("layout/dialog_battery_usage_0".equals(tag)) {
          return new com.vellaria.cleaner.databinding.HeaderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_battery_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMEXIT: {
        if ("layout/dialog_confirm_exit_0".equals(tag)) {
          return new DialogConfirmExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEPHOTO: {
        if ("layout/dialog_delete_photo_0".equals(tag)) {
          return new CleanPhotoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXIT: {
        if ("layout/dialog_exit_0".equals(tag)) {
          return new DialogMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILEDELETEINFO: {
        if ("layout/dialog_file_delete_info_0".equals(tag)) {
          return new ItemAppCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_delete_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMEBOXTUTORIAL: {
        if ("layout/dialog_gamebox_tutorial_0".equals(tag)) {
          return new ShortcutGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gamebox_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFICATIONCLEANCONFIRM: {
        if ("layout/dialog_notification_clean_confirm_0".equals(tag)) {
          // ConfirmDialogBindingImpl2 here is a different class from ConfirmDialogBindingImpl,
          // which fragment_uninstall_app uses, and from ConfirmDialogBinding, which
          // fragment_install_apk_clean uses. When editing any of these three cases, keep the
          // classes apart, because each constructor belongs to its own type.
          return new ConfirmDialogBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_clean_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONREQUIRE: {
        if ("layout/dialog_permission_require_0".equals(tag)) {
          return new PermissionGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_require is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYSTEMCACHEHELP: {
        if ("layout/dialog_system_cache_help_0".equals(tag)) {
          return new ItemJunkFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_system_cache_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYSTEMCACHEWARN: {
        if ("layout/dialog_system_cache_warn_0".equals(tag)) {
          return new MessageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_system_cache_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPGRADEINFO: {
        if ("layout/dialog_upgrade_info_0".equals(tag)) {
          return new TopLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPKFILES: {
        if ("layout/fragment_apk_files_0".equals(tag)) {
          return new ItemAppCacheBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apk_files is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPMANAGER: {
        if ("layout/fragment_app_manager_0".equals(tag)) {
          return new AppManagerSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBATTERYANALYZE: {
        if ("layout/fragment_battery_analyze_0".equals(tag)) {
          return new BatteryActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_analyze is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIGAD: {
        if ("layout/fragment_big_ad_0".equals(tag)) {
          return new NativeAdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_big_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCPURESULTINFO: {
        if ("layout/fragment_cpu_result_info_0".equals(tag)) {
          return new CpuUsageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cpu_result_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGBOTTOM: {
        if ("layout/fragment_dialog_bottom_0".equals(tag)) {
          return new FilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADMANAGER: {
        if ("layout/fragment_download_manager_0".equals(tag)) {
          // Written in full although FragmentTabsBinding is also imported. Both names denote the
          // same class, so this case behaves exactly as if the imported name were used.
          return new com.vellaria.cleaner.databinding.FragmentTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEBOOSTANIMATION: {
        if ("layout/fragment_game_boost_animation_0".equals(tag)) {
          return new IconRippleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_boost_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEBOX: {
        if ("layout/fragment_gamebox_0".equals(tag)) {
          // HomeBindingImpl is reached only for fragment_gamebox. AdPagerHomeBindingImpl, a
          // separate class, serves fragment_home two cases later.
          return new com.vellaria.cleaner.databinding.HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gamebox is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRIDPHOTO: {
        if ("layout/fragment_grid_photo_0".equals(tag)) {
          return new CleanPhotoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new AdPagerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEADPAGER: {
        if ("layout/fragment_home_ad_pager_0".equals(tag)) {
          return new FragmentNativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_ad_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTALLAPKCLEAN: {
        if ("layout/fragment_install_apk_clean_0".equals(tag)) {
          // ConfirmDialogBinding is the plain class imported above. It is distinct from the two
          // ConfirmDialogBindingImpl variants used elsewhere in the switches.
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_install_apk_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLARGEFILES: {
        if ("layout/fragment_large_files_0".equals(tag)) {
          return new CleanListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_large_files is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTIESCANNING: {
        if ("layout/fragment_lottie_scanning_0".equals(tag)) {
          return new FragmentCpuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lottie_scanning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETWORKSTATUS: {
        if ("layout/fragment_network_status_0".equals(tag)) {
          return new NetworkSpeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONAPPLIST: {
        if ("layout/fragment_notification_applist_0".equals(tag)) {
          return new LoadingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_applist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONCLEANACTIVE: {
        if ("layout/fragment_notification_clean_active_0".equals(tag)) {
          return new ActiveButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_clean_active is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONCLEANANIMATION: {
        if ("layout/fragment_notification_clean_animation_0".equals(tag)) {
          return new com.vellaria.cleaner.databinding.GuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_clean_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONCLEANMAIN: {
        if ("layout/fragment_notification_clean_main_0".equals(tag)) {
          return new FragmentNotificationCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_clean_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONETAPBOOST: {
        if ("layout/fragment_one_tap_boost_0".equals(tag)) {
          return new com.vellaria.cleaner.databinding.CleanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_tap_boost is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPTIMIZEFINISH: {
        if ("layout/fragment_optimize_finish_0".equals(tag)) {
          return new FinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimize_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPTIMIZERESULT: {
        if ("layout/fragment_optimize_result_0".equals(tag)) {
          return new ToolbarResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optimize_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOBROWSER: {
        if ("layout/fragment_photo_browser_0".equals(tag)) {
          return new PhotoCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANCLEAN: {
        if ("layout/fragment_scan_clean_0".equals(tag)) {
          return new CleanActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANCPU: {
        if ("layout/fragment_scan_cpu_0".equals(tag)) {
          return new CpuInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_cpu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANMEMORY: {
        if ("layout/fragment_scan_memory_0".equals(tag)) {
          // RamBoosterBinding is not imported and so appears with its package. This case, id 50,
          // is the last one this method handles.
          return new com.vellaria.cleaner.databinding.RamBoosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_memory is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here, meaning it lies outside 1 to 50.
    // getDataBinder sends this method only ids in that range. Through that caller, every call
    // therefore ends in a return or a throw inside one of the cases, never here.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 to 87. getDataBinder routes
   * here whenever (internalId - 1) / 50 equals 1, which spans 51 to 100. Ids 88 to 100 have no
   * constant, so any of them would skip every case and land on the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: fragment_scan_security maps to id 51, giving (51 - 1) / 50 = 1. That is why its
      // case starts this method and not the end of the first one.
      case  LAYOUT_FRAGMENTSCANSECURITY: {
        if ("layout/fragment_scan_security_0".equals(tag)) {
          return new VirusScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_security is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANNING: {
        if ("layout/fragment_scanning_0".equals(tag)) {
          return new ScanningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scanning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMILARPHOTO: {
        if ("layout/fragment_similar_photo_0".equals(tag)) {
          return new CleanPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new SplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGECAPACITY: {
        if ("layout/fragment_storage_capacity_0".equals(tag)) {
          return new MemoryCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage_capacity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNINSTALLAPP: {
        if ("layout/fragment_uninstall_app_0".equals(tag)) {
          // ConfirmDialogBindingImpl, written with its package, is distinct from the imported
          // ConfirmDialogBindingImpl2. The two are not interchangeable even though their names
          // differ only by the suffix.
          return new com.vellaria.cleaner.databinding.ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_uninstall_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPMEMORYINFO: {
        if ("layout/item_app_memory_info_0".equals(tag)) {
          // RunningAppItemBindingImpl serves item_app_memory_info. RunningAppItemBinding and
          // RunningAppItemBinding2 are other classes, used further down for item_running_app and
          // item_cpu_running_app.
          return new RunningAppItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_memory_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPNOTIFICATIONINFO: {
        if ("layout/item_app_notification_info_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_notification_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPVIRUSINFO: {
        if ("layout/item_app_virus_info_0".equals(tag)) {
          return new VirusAppItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_virus_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBACKUPAPK: {
        if ("layout/item_back_up_apk_0".equals(tag)) {
          return new ItemBackUpApkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_back_up_apk is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERYDETAIL: {
        if ("layout/item_battery_detail_0".equals(tag)) {
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_battery_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERYUSAGE: {
        if ("layout/item_battery_usage_0".equals(tag)) {
          return new ProcessItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_battery_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCPURUNNINGAPP: {
        if ("layout/item_cpu_running_app_0".equals(tag)) {
          return new RunningAppItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cpu_running_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEAPP: {
        if ("layout/item_game_app_0".equals(tag)) {
          return new ItemToolsNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEEDIT: {
        if ("layout/item_game_edit_0".equals(tag)) {
          // InstalledAppItemBinding is written in full because only InstalledAppItemBinding2 and
          // InstalledAppItemBinding3 are imported. Those two belong to item_installed_apk and
          // item_notification_app, so this case must keep the unsuffixed class.
          return new com.vellaria.cleaner.databinding.InstalledAppItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDPHOTO: {
        if ("layout/item_grid_photo_0".equals(tag)) {
          return new MediaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICONAD: {
        if ("layout/item_icon_ad_0".equals(tag)) {
          return new FunctionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTALLEDAPK: {
        if ("layout/item_installed_apk_0".equals(tag)) {
          return new InstalledAppItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_installed_apk is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTALLEDAPPINFO: {
        if ("layout/item_installed_app_info_0".equals(tag)) {
          return new ItemInstalledAppInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_installed_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINFUNCTION: {
        if ("layout/item_main_function_0".equals(tag)) {
          // FuncItemBindingImpl serves item_main_function, while FuncItemBinding and
          // FuncItemBinding2 serve item_tools_function_ram and item_tools_function_largefile. Keep
          // the suffix distinct when editing, because a mix-up still compiles yet constructs the
          // wrong binding.
          return new FuncItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNETWORKAPP: {
        if ("layout/item_network_app_0".equals(tag)) {
          return new NetworkAppItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_network_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONAPP: {
        if ("layout/item_notification_app_0".equals(tag)) {
          return new InstalledAppItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOIMAGE: {
        if ("layout/item_photo_image_0".equals(tag)) {
          return new ItemPhotoImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRUNNINGAPP: {
        if ("layout/item_running_app_0".equals(tag)) {
          return new RunningAppItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_running_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSFUNCTION: {
        if ("layout/item_tools_function_0".equals(tag)) {
          return new com.vellaria.cleaner.databinding.NetworkItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSFUNCTIONLARGEFILE: {
        if ("layout/item_tools_function_largefile_0".equals(tag)) {
          return new FuncItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_function_largefile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSFUNCTIONNETWORK: {
        if ("layout/item_tools_function_network_0".equals(tag)) {
          // Written in full although ItemToolsFunctionNetworkBindingImpl is also imported. Both
          // spellings denote one class and one constructor call.
          return new com.vellaria.cleaner.databinding.ItemToolsFunctionNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_function_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSFUNCTIONRAM: {
        if ("layout/item_tools_function_ram_0".equals(tag)) {
          return new FuncItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_function_ram is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACCESSIBILITYTIP: {
        if ("layout/view_accessibility_tip_0".equals(tag)) {
          return new FingerprintDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_accessibility_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBATTERYOPTIMIZE: {
        if ("layout/view_battery_optimize_0".equals(tag)) {
          return new CircleProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_battery_optimize is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOOSTOPTIMIZE: {
        if ("layout/view_boost_optimize_0".equals(tag)) {
          return new RocketAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_boost_optimize is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHARTCPUSPEED: {
        if ("layout/view_chart_cpu_speed_0".equals(tag)) {
          return new CpuMonitorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_cpu_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCLEANOPTIMIZE: {
        if ("layout/view_clean_optimize_0".equals(tag)) {
          return new ViewCleanOptimizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clean_optimize is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOOLEROPTIMIZE: {
        if ("layout/view_cooler_optimize_0".equals(tag)) {
          return new SnowLeafBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cooler_optimize is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCPUSPEED: {
        if ("layout/view_item_cpu_speed_0".equals(tag)) {
          return new SpeedProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_cpu_speed is invalid. Received: " + tag);
      }
      // Id 87 is the last case. A layout added after it takes id 88, which still falls in this
      // method because (88 - 1) / 50 is 1. Id 101 would be the first to need a third method and a
      // new case in getDataBinder's dispatch.
      case  LAYOUT_VIEWRESULTITEM: {
        if ("layout/view_result_item_0".equals(tag)) {
          return new ViewResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_result_item is invalid. Received: " + tag);
      }
    }
    // Returned only for an internalId without a case here. Through getDataBinder that is possible
    // only for ids 88 to 100, and none of those are put in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. An unknown layoutId returns null without
   * reading the view at all. For a known one, the root view must carry a non-null tag. The call
   * then goes to the switch method for the id's block, which either returns the constructed
   * binding or throws IllegalArgumentException when the tag does not match that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any layoutId not put in the static block, and no LAYOUT_ constant uses 0.
    // The test below therefore cleanly separates layouts handled here from all others.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is known to be handled here. A null tag is rejected
      // with its own message instead of reaching a case, where it would be reported as an invalid
      // tag and mention only the layout's name.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each lookup method handles a block of 50 internal ids.
      switch((internalId - 1) / 50) {
        // Worked dispatch: internalId 1 gives 0 / 50 = 0 and internalId 50 gives 49 / 50 = 0, so
        // both come here. Subtracting 1 before dividing keeps id 50 in this block; without it, 50
        // / 50 would be 1 and id 50 would go to the wrong method.
        case  0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 87 give quotients of exactly 1 (50 / 50 up to 86 / 50) and are handled by the
        // second method. No quotient above 1 can arise from the ids that exist now.
        case  1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layoutId is unknown. Reached also if an internal id above 100 ever produced
    // a quotient without a matching case; with the current ids that cannot happen.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. It performs the same lookup and tag
   * check as the single-view form, using the first view only. After that check it returns null for
   * every layout in the table, so this overload never constructs a binding. The only effect of a
   * known layout is the exception thrown for an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also ensures views[0] below
    // never indexes an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same not-found convention as the single-view overload: 0 means the layoutId was never put in
    // INTERNAL_LAYOUT_ID_LOOKUP, and such ids skip the tag check entirely.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read. A null
      // element at index 0 would fail on the getTag call itself, before the null-tag check.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, whether the layoutId is known or unknown.
    return null;
  }

  /**
   * Converts a tag string back to its layoutId, the reverse of the tag check in the switch
   * methods. A null tag returns 0 without touching the map, and so does any string that is not in
   * the map. For example, "layout/fragment_home_0" returns the fragment_home layout value.
   * "layout/fragment_home_1" returns 0, because only the _0 form of each tag is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys triggers that holder class's initialization, so
    // the map is built at this point and not at load of the outer class. The null test before
    // returning is needed because unboxing a missing Integer would throw NullPointerException; it
    // turns the miss into 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list on each call holding exactly one dependency mapper from the base-adapters
   * package. The capacity of 1 matches that single entry. The dependency is a fresh instance every
   * time, and nothing in this class keeps a reference to the list or the instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    // This is a different class with the same simple name as this one. The full package name is
    // what keeps the two DataBinderMapperImpl types apart in this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a variable index to its name through InnerVariableNameLookup. Only indices 0 to 3 are
   * stored. SparseArray.get returns null for any other index, and that null is returned to the
   * caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return InnerVariableNameLookup.sKeys.get(localizedId);
  }

  /**
   * A holder class, so the 87-entry map is built on the first access to sKeys, which happens in
   * getLayoutId. Java runs the static block exactly once at that first access. Code that never
   * asks for a layout by tag never pays for filling the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same strings the switch cases compare against, and valued with the same layout
     * values used as keys in INTERNAL_LAYOUT_ID_LOOKUP. 87 is only an initial capacity hint; the
     * HashMap grows as needed while the entries are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Each tag here must match the literal in the corresponding switch case character for
      // character. If one side changes alone, getLayoutId and getDataBinder disagree about that
      // layout: one direction resolves it while the other returns 0 or throws.
      sKeys.put("layout/activity_app_lock_main_0", com.vellaria.cleaner.R.layout.activity_app_lock_main);
      sKeys.put("layout/activity_app_manager_0", com.vellaria.cleaner.R.layout.activity_app_manager);
      sKeys.put("layout/activity_clean_photo_0", com.vellaria.cleaner.R.layout.activity_clean_photo);
      sKeys.put("layout/activity_main_0", com.vellaria.cleaner.R.layout.activity_main);
      sKeys.put("layout/activity_network_stats_0", com.vellaria.cleaner.R.layout.activity_network_stats);
      sKeys.put("layout/activity_open_permission_tip_0", com.vellaria.cleaner.R.layout.activity_open_permission_tip);
      sKeys.put("layout/activity_pswd_activity_0", com.vellaria.cleaner.R.layout.activity_pswd_activity);
      sKeys.put("layout/dialog_accessibility_tip_0", com.vellaria.cleaner.R.layout.dialog_accessibility_tip);
      sKeys.put("layout/dialog_add_game_0", com.vellaria.cleaner.R.layout.dialog_add_game);
      sKeys.put("layout/dialog_app_info_0", com.vellaria.cleaner.R.layout.dialog_app_info);
      sKeys.put("layout/dialog_back_up_0", com.vellaria.cleaner.R.layout.dialog_back_up);
      sKeys.put("layout/dialog_backup_apk_info_0", com.vellaria.cleaner.R.layout.dialog_backup_apk_info);
      sKeys.put("layout/dialog_battery_usage_0", com.vellaria.cleaner.R.layout.dialog_battery_usage);
      sKeys.put("layout/dialog_confirm_exit_0", com.vellaria.cleaner.R.layout.dialog_confirm_exit);
      sKeys.put("layout/dialog_delete_photo_0", com.vellaria.cleaner.R.layout.dialog_delete_photo);
      sKeys.put("layout/dialog_exit_0", com.vellaria.cleaner.R.layout.dialog_exit);
      sKeys.put("layout/dialog_file_delete_info_0", com.vellaria.cleaner.R.layout.dialog_file_delete_info);
      sKeys.put("layout/dialog_gamebox_tutorial_0", com.vellaria.cleaner.R.layout.dialog_gamebox_tutorial);
      sKeys.put("layout/dialog_notification_clean_confirm_0", com.vellaria.cleaner.R.layout.dialog_notification_clean_confirm);
      sKeys.put("layout/dialog_permission_require_0", com.vellaria.cleaner.R.layout.dialog_permission_require);
      sKeys.put("layout/dialog_system_cache_help_0", com.vellaria.cleaner.R.layout.dialog_system_cache_help);
      sKeys.put("layout/dialog_system_cache_warn_0", com.vellaria.cleaner.R.layout.dialog_system_cache_warn);
      sKeys.put("layout/dialog_upgrade_info_0", com.vellaria.cleaner.R.layout.dialog_upgrade_info);
      sKeys.put("layout/fragment_apk_files_0", com.vellaria.cleaner.R.layout.fragment_apk_files);
      sKeys.put("layout/fragment_app_manager_0", com.vellaria.cleaner.R.layout.fragment_app_manager);
      sKeys.put("layout/fragment_battery_analyze_0", com.vellaria.cleaner.R.layout.fragment_battery_analyze);
      sKeys.put("layout/fragment_big_ad_0", com.vellaria.cleaner.R.layout.fragment_big_ad);
      sKeys.put("layout/fragment_cpu_result_info_0", com.vellaria.cleaner.R.layout.fragment_cpu_result_info);
      sKeys.put("layout/fragment_dialog_bottom_0", com.vellaria.cleaner.R.layout.fragment_dialog_bottom);
      sKeys.put("layout/fragment_download_manager_0", com.vellaria.cleaner.R.layout.fragment_download_manager);
      sKeys.put("layout/fragment_game_boost_animation_0", com.vellaria.cleaner.R.layout.fragment_game_boost_animation);
      sKeys.put("layout/fragment_gamebox_0", com.vellaria.cleaner.R.layout.fragment_gamebox);
      sKeys.put("layout/fragment_grid_photo_0", com.vellaria.cleaner.R.layout.fragment_grid_photo);
      sKeys.put("layout/fragment_home_0", com.vellaria.cleaner.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_ad_pager_0", com.vellaria.cleaner.R.layout.fragment_home_ad_pager);
      sKeys.put("layout/fragment_install_apk_clean_0", com.vellaria.cleaner.R.layout.fragment_install_apk_clean);
      sKeys.put("layout/fragment_large_files_0", com.vellaria.cleaner.R.layout.fragment_large_files);
      sKeys.put("layout/fragment_lottie_scanning_0", com.vellaria.cleaner.R.layout.fragment_lottie_scanning);
      sKeys.put("layout/fragment_network_status_0", com.vellaria.cleaner.R.layout.fragment_network_status);
      sKeys.put("layout/fragment_notification_applist_0", com.vellaria.cleaner.R.layout.fragment_notification_applist);
      sKeys.put("layout/fragment_notification_clean_active_0", com.vellaria.cleaner.R.layout.fragment_notification_clean_active);
      sKeys.put("layout/fragment_notification_clean_animation_0", com.vellaria.cleaner.R.layout.fragment_notification_clean_animation);
      sKeys.put("layout/fragment_notification_clean_main_0", com.vellaria.cleaner.R.layout.fragment_notification_clean_main);
      sKeys.put("layout/fragment_one_tap_boost_0", com.vellaria.cleaner.R.layout.fragment_one_tap_boost);
      sKeys.put("layout/fragment_optimize_finish_0", com.vellaria.cleaner.R.layout.fragment_optimize_finish);
      sKeys.put("layout/fragment_optimize_result_0", com.vellaria.cleaner.R.layout.fragment_optimize_result);
      sKeys.put("layout/fragment_photo_browser_0", com.vellaria.cleaner.R.layout.fragment_photo_browser);
      sKeys.put("layout/fragment_scan_clean_0", com.vellaria.cleaner.R.layout.fragment_scan_clean);
      sKeys.put("layout/fragment_scan_cpu_0", com.vellaria.cleaner.R.layout.fragment_scan_cpu);
      sKeys.put("layout/fragment_scan_memory_0", com.vellaria.cleaner.R.layout.fragment_scan_memory);
      sKeys.put("layout/fragment_scan_security_0", com.vellaria.cleaner.R.layout.fragment_scan_security);
      sKeys.put("layout/fragment_scanning_0", com.vellaria.cleaner.R.layout.fragment_scanning);
      sKeys.put("layout/fragment_setting_0", com.vellaria.cleaner.R.layout.fragment_setting);
      sKeys.put("layout/fragment_similar_photo_0", com.vellaria.cleaner.R.layout.fragment_similar_photo);
      sKeys.put("layout/fragment_splash_0", com.vellaria.cleaner.R.layout.fragment_splash);
      sKeys.put("layout/fragment_storage_capacity_0", com.vellaria.cleaner.R.layout.fragment_storage_capacity);
      sKeys.put("layout/fragment_uninstall_app_0", com.vellaria.cleaner.R.layout.fragment_uninstall_app);
      sKeys.put("layout/item_app_memory_info_0", com.vellaria.cleaner.R.layout.item_app_memory_info);
      sKeys.put("layout/item_app_notification_info_0", com.vellaria.cleaner.R.layout.item_app_notification_info);
      sKeys.put("layout/item_app_virus_info_0", com.vellaria.cleaner.R.layout.item_app_virus_info);
      sKeys.put("layout/item_back_up_apk_0", com.vellaria.cleaner.R.layout.item_back_up_apk);
      sKeys.put("layout/item_battery_detail_0", com.vellaria.cleaner.R.layout.item_battery_detail);
      sKeys.put("layout/item_battery_usage_0", com.vellaria.cleaner.R.layout.item_battery_usage);
      sKeys.put("layout/item_cpu_running_app_0", com.vellaria.cleaner.R.layout.item_cpu_running_app);
      sKeys.put("layout/item_game_app_0", com.vellaria.cleaner.R.layout.item_game_app);
      sKeys.put("layout/item_game_edit_0", com.vellaria.cleaner.R.layout.item_game_edit);
      sKeys.put("layout/item_grid_photo_0", com.vellaria.cleaner.R.layout.item_grid_photo);
      sKeys.put("layout/item_icon_ad_0", com.vellaria.cleaner.R.layout.item_icon_ad);
      sKeys.put("layout/item_installed_apk_0", com.vellaria.cleaner.R.layout.item_installed_apk);
      sKeys.put("layout/item_installed_app_info_0", com.vellaria.cleaner.R.layout.item_installed_app_info);
      sKeys.put("layout/item_main_function_0", com.vellaria.cleaner.R.layout.item_main_function);
      sKeys.put("layout/item_network_app_0", com.vellaria.cleaner.R.layout.item_network_app);
      sKeys.put("layout/item_notification_app_0", com.vellaria.cleaner.R.layout.item_notification_app);
      sKeys.put("layout/item_photo_image_0", com.vellaria.cleaner.R.layout.item_photo_image);
      sKeys.put("layout/item_running_app_0", com.vellaria.cleaner.R.layout.item_running_app);
      sKeys.put("layout/item_tools_function_0", com.vellaria.cleaner.R.layout.item_tools_function);
      sKeys.put("layout/item_tools_function_largefile_0", com.vellaria.cleaner.R.layout.item_tools_function_largefile);
      sKeys.put("layout/item_tools_function_network_0", com.vellaria.cleaner.R.layout.item_tools_function_network);
      sKeys.put("layout/item_tools_function_ram_0", com.vellaria.cleaner.R.layout.item_tools_function_ram);
      sKeys.put("layout/view_accessibility_tip_0", com.vellaria.cleaner.R.layout.view_accessibility_tip);
      sKeys.put("layout/view_battery_optimize_0", com.vellaria.cleaner.R.layout.view_battery_optimize);
      sKeys.put("layout/view_boost_optimize_0", com.vellaria.cleaner.R.layout.view_boost_optimize);
      sKeys.put("layout/view_chart_cpu_speed_0", com.vellaria.cleaner.R.layout.view_chart_cpu_speed);
      sKeys.put("layout/view_clean_optimize_0", com.vellaria.cleaner.R.layout.view_clean_optimize);
      sKeys.put("layout/view_cooler_optimize_0", com.vellaria.cleaner.R.layout.view_cooler_optimize);
      sKeys.put("layout/view_item_cpu_speed_0", com.vellaria.cleaner.R.layout.view_item_cpu_speed);
      sKeys.put("layout/view_result_item_0", com.vellaria.cleaner.R.layout.view_result_item);
    }
  }

  /**
   * Holder for the variable-name table used by convertBrIdToString. It is initialized on first
   * access in the same lazy way as InnerLayoutIdLookup, and it is filled once and only read
   * afterwards.
   */
  private static class InnerVariableNameLookup {
    /**
     * Capacity 4 matches the four indices stored below, 0 through 3. The SparseArray grows if more
     * are ever put, so the number is a hint and not a bound.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Index 0 is stored with the name "_all", and indices 1 to 3 follow in sorted order of their
      // names. A lookup for any index outside 0 to 3 yields null from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "funcModel");
      sKeys.put(3, "item");
    }
  }
}
