/*
 * Keeps the app's persisted settings, counters and timestamps as static helpers over the
 * SharedPreferences returned by App.getPreferences(), plus Gson-encoded lists in preferences and
 * one JSON file in the app's private files directory. Setters write through an editor with
 * apply(), and getters read the same keys with fixed defaults, so the default chosen in each
 * getter decides behaviour before anything is saved. Several checks compare
 * System.currentTimeMillis() against a stored timestamp to throttle ads, notifications, scans and
 * optimization items, and only the matching update method moves that timestamp. Selected packages
 * and recently opened packages are kept as delimited strings that the helpers split and rebuild on
 * every change. isAppInForeground picks one of three detection strategies depending on usage
 * access and API level.
 */
package com.vellaria.cleaner.booster;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.IntRange;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellaria.cleaner.booster.model.VirusAppModel;
import com.vellaria.cleaner.booster.util.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * SharedPreferences related
 */
public class BoosterPrefs {

    // setting related
    // 是否显示最近打开了的APP
    private static final String KEY_SETTING_3MINUTES = "key_setting_3minutes";
    // 主题类型
    private static final String KEY_SETTING_THEME = "key_setting_theme";
    // 是否在锁屏后清空最近打开的APP记录
    private static final String KEY_SETTING_SCREENOFF = "key_setting_screenoff";
    // 是否震动提示
    private static final String KEY_SETTING_VIBRATE = "key_setting_vibrate";
    // 是否启用应用锁
    private static final String KEY_SETTING_APPLOCK = "key_setting_applock";
    // 是否隐藏路径
    private static final String KEY_SETTING_HIDEPATH = "key_setting_hidepath";

    // 密码
    private static final String KEY_PSWD = "key_pswd";
    // 密码类型
    private static final String KEY_PSWD_TYPE = "key_pswd_type";
    // 用户上次打开APP时间
    private static final String KEY_LAST_ACTIVE_TIME = "last_active_time";
    // 通知栏消息推送 上次推送 时间
    private static final String KEY_LAST_NOTIFICATION_TIME = "last_notification_time";
    // 添加了快捷方式
    private static final String KEY_HAS_ADD_BOOST_SHORTCUT = "has_add_boost_shortcut";
    // 最后一次应用加锁 弹出广告插屏
    private static final String KEY_LAST_ALERT_AD_TIME = "last_alert_ad_time";
    // 通知清理上次提示时间
    private static final String KEY_LAST_NOTIFICATION_CLEAN_TIME = "KEY_RECORD_LAST_TIME_NOTIFICATION_CLEAN";
    // 通知栏已弹出清理显示
    private static final String KEY_NOTIFICATION_CLEAN_GUIDE_SHOWN = "KEY_RECORD_GUIDE_NOTIFICATION_CLEAN";
    // local model 推送间隔控制 上次推送时间
    private static final String KEY_LOCAL_LAST_PUSH_TIME = "local_last_push_time";
    // clean junk 是否允许推送
    private static final String KEY_CLEAN_JUNK_CAN_PUSH = "clean_junk_can_push";
    /**
     * Counter read by getNotificationTimes and bumped by incrementNotificationTimes; it reads as 0
     * when absent.
     */
    private static final String KEY_NOTIFICATION_TIMES = "notification_times";

    // 病毒查杀
    // 第一次扫描病毒
    private static final String KEY_FIRST_TIME_SCAN_VIRUS = "first_time_scan_virus";
    // 上次扫描病毒时间
    private static final String KEY_LAST_SCAN_VIRUS_TIME = "last_scan_virus_time";

    // 病毒应用列表
    private static final String KEY_RECORD_VIRUS_APPS = "KEY_RECORD_VIRUS_APPS";

    // 游戏加速
    // oneTap游戏语法弹窗提示
    private static final String KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED = "KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED";
    // 优化项选择状态
    private static final String KEY_OPTIMIZED_ITEM_SELECT = "KEY_OPTIMIZED_ITEM_SELECT";
    // save the 3minutes app list
    private static final String KEY_PACKAGEDETAIL = "key_packages_detail";
    /**
     * Pipe-separated package names, each followed by "|", e.g. "a|b|"; parsed by
     * getSelectedPackageArray and rebuilt as a whole by the add and remove helpers.
     */
    private static final String KEY_SELECTED_PACKAGES = "key_selected_packages";

    // 智能监控
    private static final String KEY_ASK_INSTALL_CLEAN_TIME = "KEY_ASK_INSTALL_CLEAN_TIME";

    // app管理排序状态 0 - 2
    private static final String KEY_APP_SORT_TYPE = "APP_SORT_TYPE";


    /**
     * Appends "/CleanerBackUp" to the string form of the external storage root; it only builds a
     * path and does not create the directory.
     */
    public static String getBackupDirectory(){
        return Environment.getExternalStorageDirectory() + "/CleanerBackUp";
    }

    ////////////////////////////////// setting

    public static  void setThreeMinutesEnabled(boolean val){
		// Writes go through apply(), which updates the in-memory preferences at once and persists
		// in the background, so a getter called right after already sees the new value.
		SharedPreferences preferences = App.getPreferences();
		SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_SETTING_3MINUTES,val);
        edit.apply();
    }

    public static  void setThemeType(int type){
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_SETTING_THEME,type);
        edit.apply();
    }

    /**
     * Default 0 when no theme has been saved yet.
     */
    public static int getThemeType(){
        return App.getPreferences().getInt(KEY_SETTING_THEME, 0);
    }

    public static  void setHidePathEnabled(boolean val){
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_SETTING_HIDEPATH,val);
        edit.apply();
    }

    public static  void setScreenOffEnabled(boolean val){
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_SETTING_SCREENOFF,val);
        edit.apply();
    }

    public static  void setVibrateEnabled(boolean val){
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_SETTING_VIBRATE,val);
        edit.apply();
    }

    public static  void setAppLockEnabled(boolean val){
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_SETTING_APPLOCK,val);
        edit.apply();
    }

    public static  boolean isHidePathEnabled(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getBoolean(KEY_SETTING_HIDEPATH,false);
    }

    /**
     * Defaults to true, so clearPackagesDetail wipes the recent-app list until this setting is
     * stored as false.
     */
    public static  boolean isScreenOffEnabled(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getBoolean(KEY_SETTING_SCREENOFF,true);
    }
    public static  boolean isVibrateEnabled(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getBoolean(KEY_SETTING_VIBRATE,true);
    }

    /**
     * Defaults to true: the app lock counts as on before the setting is ever saved.
     */
    public static boolean isAppLockEnabled() {
        SharedPreferences preferences = App.getPreferences();
        return preferences.getBoolean(KEY_SETTING_APPLOCK,true);
    }

    /**
     * Defaults to false; while false, addPackageDetail records nothing and
     * isPackageRecentlyDetected always answers false.
     */
    public static boolean isThreeMinutesEnabled() {
        SharedPreferences preferences = App.getPreferences();
        return preferences.getBoolean(KEY_SETTING_3MINUTES,false);
    }

    /**
     * saved password
     */
    public static  void savePassword(final String pswd){
        // Input that SystemUtils.isEmpty reports empty is dropped rather than stored, so this
        // method cannot clear an existing password.
        if(SystemUtils.isEmpty(pswd)){
            return;
        }
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(KEY_PSWD,pswd);
        edit.apply();
    }


    /**
     * pswd type 1 或 2
     */
    public static void savePasswordType(final int type){
        // Only the values 1 and 2 are stored; any other value is ignored and the previous type
        // kept.
        if(type!=1 && type!=2){
            return;
        }
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(KEY_PSWD_TYPE,type);
        edit.apply();
    }

    public static String getPassword(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getString(KEY_PSWD,"");
    }

    /**
     * Falls back to type 1 when none has been saved.
     */
    public static int getPasswordType(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getInt(KEY_PSWD_TYPE,1);
    }

    /**
     * Derived from the stored password rather than a separate flag: true when SystemUtils.isEmpty
     * does not report the stored value empty.
     */
    public static boolean hasPassword(){
        return !SystemUtils.isEmpty(getPassword());
    }

    public static void setBoostShortcutAdded(){
        // Exceptions from the preferences access are printed and swallowed, so callers never see a
        // failure.
        try {
            SharedPreferences preferences = App.getPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean(KEY_HAS_ADD_BOOST_SHORTCUT,true);
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The default is true, so this reports the shortcut as added even when setBoostShortcutAdded
     * has never run.
     */
    public static boolean hasAddedBoostShortcut(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getBoolean(KEY_HAS_ADD_BOOST_SHORTCUT,true);
    }

    public static boolean isPackageSelected(String packageName){
        if(SystemUtils.isEmpty(packageName)){
            return false;
        }

        // This app's own package is never reported as selected (compared ignoring case), so the
        // add helpers never append it.
        if (App.getInstance().getPackageName().equalsIgnoreCase(packageName)) {
            return false;
        }

        // Membership is decided by SystemUtils.containsString over the split array.
        return SystemUtils.containsString(getSelectedPackageArray(),packageName);

    }

    /**
     * Example: "a|b|" splits on the escaped pipe into {"a","b"}; String.split drops trailing empty
     * pieces, so the closing "|" adds no blank entry and "" is handled by the early return.
     */
    public static String[] getSelectedPackageArray(){

        if(SystemUtils.isEmpty(getSelectedPackages())){
            return new String[0];
        }

        return getSelectedPackages().split("\\|");
    }

    public static String getSelectedPackages(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getString(KEY_SELECTED_PACKAGES,"");
    }

    /**
     * Duplicates are skipped by the isPackageSelected guard; the name is appended with its own
     * trailing "|", e.g. "a|" plus "b" gives "a|b|".
     */
    public static void appendSelectedPackage(String packageName){

        if(SystemUtils.isEmpty(packageName) || isPackageSelected(packageName)){
            return;
        }

        String selected = getSelectedPackages();

        saveSelectedPackages(selected + packageName +"|");
    }

    /**
     * Overwrites the whole list, so callers must pass the full pipe-delimited string, not a single
     * package.
     */
    public static void saveSelectedPackages(String selected){
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(KEY_SELECTED_PACKAGES,selected);
        edit.apply();
    }

    /**
     * Same guard and resulting string as appendSelectedPackage, but writes through its own editor
     * instead of calling saveSelectedPackages.
     */
    public static void addSelectedPackage(String packageName){

        if(SystemUtils.isEmpty(packageName) || isPackageSelected(packageName)){
            return;
        }
        String selected = getSelectedPackages();

        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(KEY_SELECTED_PACKAGES,selected + packageName +"|");
        edit.apply();
    }

    public static void removeSelectedPackage(String packageName){
        // Returns early unless the package is currently selected, so removing an absent or empty
        // name writes nothing.
        if(SystemUtils.isEmpty(packageName) || !isPackageSelected(packageName)){
            return;
        }
        StringBuilder builder = new StringBuilder();
        String[] selectedPackages = getSelectedPackageArray();

        // Rebuilds the list without every entry equal to the name ignoring case, keeping the
        // trailing-pipe format; e.g. removing "b" from "a|b|c|" yields "a|c|", and removing the
        // only entry yields an empty string.
        for (int i = 0; i < selectedPackages.length; i++) {
            String item = selectedPackages[i];
            if(!item.equalsIgnoreCase(packageName)){
                builder.append(item).append("|");
            }
        }

        saveSelectedPackages(builder.toString());
    }

    /**
     * Produces the same string as removeSelectedPackage, writing it through its own editor.
     */
    public static void removePackageSelection(String packageName){
        if(SystemUtils.isEmpty(packageName) || !isPackageSelected(packageName)){
            return;
        }
        StringBuilder builder = new StringBuilder();
        String[] selectedPackages = getSelectedPackageArray();

        for (int i = 0; i < selectedPackages.length; i++) {
            String item = selectedPackages[i];
            if(!item.equalsIgnoreCase(packageName)){
                builder.append(item).append("|");
            }
        }

        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(KEY_SELECTED_PACKAGES,builder.toString());
        edit.apply();
    }

    /**
     * Stamps the time that isRecentlyActive compares against.
     */
    public static void updateLastActiveTime(){
        try {
            SharedPreferences preferences = App.getPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(KEY_LAST_ACTIVE_TIME,System.currentTimeMillis());
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //挤夹时间  5分钟 内不再挤夹广告
    public static void updateLastAlertAdTime(){
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(KEY_LAST_ALERT_AD_TIME,System.currentTimeMillis());
        edit.apply();
    }

    /**
     * Only read back through getLocalLastPushTime; no recency check here interprets it.
     */
    public static void updateLocalLastPushTime(){
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(KEY_LOCAL_LAST_PUSH_TIME,System.currentTimeMillis());
        edit.apply();
    }

    //通知栏消息时间 2小时 内不在显示
    public static void updateLastNotificationTime(){
        // Read by isNotificationRecent; if writing fails the old timestamp stays.
        try {
            SharedPreferences preferences = App.getPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(KEY_LAST_NOTIFICATION_TIME,System.currentTimeMillis());
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records the package with the current time in the comma-separated "name|millis," list, but
     * only while the three-minutes setting is on and never for the literal "com.vellaria.cleaner"
     * name.
     */
    public static void addPackageDetail(String packageName){
        if(SystemUtils.isEmpty(packageName)){
            return;
        }
        if(!isThreeMinutesEnabled()){
            return;
        }

        if("com.vellaria.cleaner".equalsIgnoreCase(packageName)){
            return;
        }

        // Rebuilt from scratch so surviving entries keep their order and comma terminators; the
        // new entry then lands at the end.
        StringBuilder builder = new StringBuilder();
        String packagesDetail = getPackagesDetail();
        if(!SystemUtils.isEmpty(packagesDetail)){
            String[] details = packagesDetail.split(",");
            for (int i = 0; i < details.length; i++) {
                String s = details[i];
                //drop any earlier entry of this package
                if(!s.split("\\|")[0].equals(packageName)){
                    builder.append(s).append(",");
                }

            }
            packagesDetail = builder.toString();
        }



        // Example: "x|1000,y|2000," with x recorded at 5000 becomes "y|2000,x|5000,"; with an
        // empty list the loop is skipped and this line alone gives "x|5000,".
        packagesDetail +=  packageName + "|" + System.currentTimeMillis()+",";

        savePackagesDetail(packagesDetail);
    }

    public static void savePackagesDetail(String packagesDetail){
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(KEY_PACKAGEDETAIL,packagesDetail);
        edit.apply();
    }

    public static String getPackagesDetail(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getString(KEY_PACKAGEDETAIL,"");
    }

    public static void clearPackagesDetail(){
        // Only wipes the list while the screen-off setting is on; otherwise the call has no
        // effect.
        if(!isScreenOffEnabled()){
            return;
        }
        savePackagesDetail("");
    }

    /**
     * Scans "name|millis" entries for an exact, case-sensitive name match and answers true when
     * that entry is under 180000 ms (three minutes) old.
     */
    public static boolean isPackageRecentlyDetected(String packageName) {
        if(!isThreeMinutesEnabled()){
            return false;
        }

        String packageDetails = getPackagesDetail();
        if(!SystemUtils.isEmpty(packageDetails)){
            String[] split = packageDetails.split(",");
            for (int i = 0; i < split.length; i++) {
                String item = split[i];
                if(item.split("\\|")[0].equals(packageName)){
                    try {
                        // An entry without a time part throws on the [1] index, and a non-numeric
                        // time throws NumberFormatException; either lands in the catch and ends
                        // the whole search with false.
                        if(item.split("\\|")[1]!=null){
                            long start_time = Long.parseLong(item.split("\\|")[1]);
                            // Example: stored 1000 and now 150000 gives 149000 < 180000, so true;
                            // at now 181001 the difference 180001 fails, the loop goes on and the
                            // result is false unless another entry matches.
                            if(System.currentTimeMillis()-start_time< 180000L)
                                return true;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        return false;
                    }
                }
            }
        }

        return false;
    }

    /**
     * True within 21600000 ms (six hours) of updateLastActiveTime; a missing key reads as 0,
     * making the difference huge and the answer false.
     */
    public static boolean isRecentlyActive() {
        try {
            SharedPreferences preferences = App.getPreferences();
            long active_time = preferences.getLong(KEY_LAST_ACTIVE_TIME,0);
            if(System.currentTimeMillis()-active_time< 21600000L){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True for 300000 ms after updateLastAlertAdTime; never stamped reads as 0 and gives false.
     */
    public static boolean isAlertAdRecent() {
        try {
            SharedPreferences preferences = App.getPreferences();
            long last_ad_time = preferences.getLong(KEY_LAST_ALERT_AD_TIME,0);
            if(System.currentTimeMillis()-last_ad_time< 300000L){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Window of 7200000 ms after updateLastNotificationTime; never stamped gives false.
     */
    public static boolean isNotificationRecent() {
        try {
            SharedPreferences preferences = App.getPreferences();
            long last_notification_time = preferences.getLong(KEY_LAST_NOTIFICATION_TIME,0);
            if(System.currentTimeMillis()-last_notification_time< 7200000L){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Key is "optimized_item_" plus the name, so getOptimizedJunkFilesTime reads exactly what
     * markItemOptimized("junk_files") stores.
     */
    public static void markItemOptimized(String itemName) {
        try {
            SharedPreferences preferences = App.getPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong("optimized_item_" + itemName,System.currentTimeMillis());
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same key scheme; true for 180000 ms (three minutes) after markItemOptimized with the same
     * name.
     */
    public static boolean isItemRecentlyOptimized(String item) {
        try {
            SharedPreferences preferences = App.getPreferences();
            long active_time = preferences.getLong("optimized_item_" + item,0);
            if(System.currentTimeMillis()-active_time< 180000L){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 0 when never stamped or when reading fails; this catch prints nothing.
     */
    public static long getOptimizedJunkFilesTime() {
        try {
            SharedPreferences preferences = App.getPreferences();
            return preferences.getLong("optimized_item_junk_files",0);
        }catch (Exception e){
        }
        return 0;
    }

    public static void updateLastScanVirusTime() {
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(KEY_LAST_SCAN_VIRUS_TIME,System.currentTimeMillis());
        edit.apply();
    }

    /**
     * True for 300000 ms (five minutes) after updateLastScanVirusTime.
     */
    public static boolean isVirusScanRecent() {
        try {
            SharedPreferences preferences = App.getPreferences();
            long last_scan_virus_time = preferences.getLong(KEY_LAST_SCAN_VIRUS_TIME,0);
            if(System.currentTimeMillis()-last_scan_virus_time< 300000L){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * whole days since the last virus scan
     */
    public static int getDaysSinceLastVirusScan() {
        // Integer division truncates, so 1.5 days (129600000 ms) gives 1; with no scan stored the
        // start is 0, so the result is the day count since the Unix epoch, not 0.
        long days;
        try {
            SharedPreferences preferences = App.getPreferences();
            long last_scan_virus_time = preferences.getLong(KEY_LAST_SCAN_VIRUS_TIME,0);
            days = (System.currentTimeMillis()-last_scan_virus_time)/86400000L;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
        return (int) days;
    }

    /**
     * Read-modify-write of the counter: starting from an absent key, three calls leave 3.
     */
    public static void incrementNotificationTimes(){
        try {
            SharedPreferences preferences = App.getPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt(KEY_NOTIFICATION_TIMES,preferences.getInt(KEY_NOTIFICATION_TIMES,0)+1);
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * whether the install-clean prompt was turned off within the last three days
     */
    public static boolean isInstallCleanAskSuppressed(){
        SharedPreferences preferences = App.getPreferences();
        long suppress_time = preferences.getLong(KEY_ASK_INSTALL_CLEAN_TIME,0);
        // 0 is the "not suppressed" value that setInstallCleanAskTime(false) writes.
        if(suppress_time==0){
            return false;
        }
        // Exactly three days elapsed still counts as suppressed; only beyond 259200000 ms does the
        // prompt come back.
        if(System.currentTimeMillis()-suppress_time>TimeUnit.DAYS.toMillis(3)){
            return false;
        }
        return true;
    }

    /**
     * true stamps the current time to start the three-day suppression; false writes 0, which
     * isInstallCleanAskSuppressed reads as not suppressed.
     */
    public static void setInstallCleanAskTime(boolean isNotAsk){
        try {
            SharedPreferences preferences = App.getPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(KEY_ASK_INSTALL_CLEAN_TIME,isNotAsk ? System.currentTimeMillis() : 0);
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * True until setFirstTimeScanDone writes false; nothing here sets it back to true.
     */
    public static boolean isFirstTimeScanVirus(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getBoolean(KEY_FIRST_TIME_SCAN_VIRUS,true);
    }

    public static void setFirstTimeScanDone(){
        try {
            SharedPreferences preferences = App.getPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean(KEY_FIRST_TIME_SCAN_VIRUS,false);
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static int getNotificationTimes(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getInt(KEY_NOTIFICATION_TIMES,0);
    }


    /**
     * Defaults to true until setCleanJunkCanPush(false) is called.
     */
    public static boolean canPushCleanJunk() {
        SharedPreferences preferences = App.getPreferences();
        return preferences.getBoolean(KEY_CLEAN_JUNK_CAN_PUSH,true);
    }

    public static long getLocalLastPushTime(){
        SharedPreferences preferences = App.getPreferences();
        return preferences.getLong(KEY_LOCAL_LAST_PUSH_TIME,0);
    }

    /**
     * 病毒应用列表
     */
    public static void saveVirusApps(HashMap<String, VirusAppModel> virusApps){
        // Only the map's values are serialised; keys are dropped, so getVirusApps returns a plain
        // list and callers must rebuild any keyed lookup.
        Gson gson = new Gson();
        App.getPreferences().edit().putString(KEY_RECORD_VIRUS_APPS,gson.toJson(new ArrayList(virusApps.values()))).apply();
    }

    public static ArrayList<VirusAppModel> getVirusApps(){
        // With the key absent the string is null and Gson.fromJson returns null for null input, so
        // the caller gets null both when nothing was saved and when parsing fails.
        String appString = App.getPreferences().getString(KEY_RECORD_VIRUS_APPS,null);
        Gson gson = new Gson();
        try {
            return gson.fromJson(appString,new TypeToken<List<VirusAppModel>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加速提示
     */
    public static void setOneTapGameDialogShown(boolean shown){
        App.getPreferences().edit().putBoolean(KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED,shown).apply();
    }
    /**
     * 清理提示
     */
    public static void setGuideNotificationClean(boolean shown){
        App.getPreferences().edit().putBoolean(KEY_NOTIFICATION_CLEAN_GUIDE_SHOWN,shown).apply();
    }
    /**
     * The caller supplies the time, unlike the update methods that stamp currentTimeMillis
     * themselves.
     */
    public static void setLastNotificationCleanTime(long openTime){
        App.getPreferences().edit().putLong(KEY_LAST_NOTIFICATION_CLEAN_TIME,openTime).apply();
    }
    public static long getLastNotificationCleanTime(){
        return App.getPreferences().getLong(KEY_LAST_NOTIFICATION_CLEAN_TIME,0);
    }
    // more than one day since the last notification clean prompt
    public static boolean isNotificationCleanDue(){
        // With nothing stored the time reads 0, so this is true on first use; afterwards it is
        // true once more than 86400000 ms have passed.
        return System.currentTimeMillis()-getLastNotificationCleanTime()>TimeUnit.DAYS.toMillis(1);
    }
    public static boolean isOneTapGameDialogShown(){
        return App.getPreferences().getBoolean(KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED,false);
    }
    public static boolean isGuideNotificationCleanShown(){
        return App.getPreferences().getBoolean(KEY_NOTIFICATION_CLEAN_GUIDE_SHOWN,false);
    }

    public static void saveOptimizedItemSelect(Map<String, Boolean> itemSlected){
        // An empty map is not written, so clearing every selection leaves the previously stored
        // map in place.
        if(itemSlected.isEmpty())
            return;
        Gson gson = new Gson();
        App.getPreferences().edit().putString(KEY_OPTIMIZED_ITEM_SELECT,gson.toJson(itemSlected)).apply();
    }

    public static Map<String, Boolean> getOptimizedItemSelect(){
        String json = App.getPreferences().getString(KEY_OPTIMIZED_ITEM_SELECT,null);
        Gson gson = new Gson();

        // An absent key yields a fresh empty HashMap; malformed JSON is not caught here, so Gson's
        // exception reaches the caller.
        if(json==null){
            return new HashMap<>();
        }
        return gson.fromJson(json,new TypeToken<Map<String,Boolean>>(){}.getType());
    }

    /**
     * 扫描病毒应用列表
     */
    public static void saveVirusScannedAppList(List<String> lists){
        try {
            Gson gson = new Gson();
            // Stored as a file named "VirusScannedAppList" in the app's private files directory
            // instead of preferences; the list is copied before serialising and any write
            // exception is printed and swallowed.
            FileIOUtils.writeFileFromString(App.getInstance().getApplicationContext().getFilesDir().getAbsolutePath()+"/VirusScannedAppList",gson.toJson(new ArrayList<>(lists)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<String> loadVirusScannedAppList() {
        try {
            // Reads the same path saveVirusScannedAppList writes; a parse exception is printed and
            // answered with an empty list.
            final String json = FileIOUtils.readFile2String(App.getInstance().getApplicationContext().getFilesDir().getAbsolutePath() + "/VirusScannedAppList");
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * app管理排序状态
     */
    @IntRange(from = 0L, to = 2L)
    public static int getAppSortType() {
        // The range annotation documents 0 to 2, but the stored value is returned unchecked;
        // default 0.
        return App.getPreferences().getInt(KEY_APP_SORT_TYPE, 0);
    }

    /**
     * The range annotation is only a lint hint; out-of-range values are still written as given.
     */
    public static void setAppSortType(@IntRange(from = 0L, to = 2L) int type) {
        try {
            SharedPreferences preferences = App.getPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt(KEY_APP_SORT_TYPE, type);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setCleanJunkCanPush(boolean isPush) {
        SharedPreferences preferences = App.getPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_CLEAN_JUNK_CAN_PUSH,isPush);
        edit.apply();
    }


    @SuppressLint("NewApi")
    public static boolean isAppInForeground() {
        try {

            //system usage
            if (SystemUtils.hasUsageAccess(App.getInstance())) {
                // Looks back one minute (1000*60 ms) and keeps the package of the latest
                // MOVE_TO_FOREGROUND event; true only if that is this app's own package, otherwise
                // it falls through to false.
                long ts = System.currentTimeMillis();
                UsageStatsManager usageStatsManager = (UsageStatsManager) App.getInstance().getSystemService(Context.USAGE_STATS_SERVICE);
                UsageEvents usageEvents = usageStatsManager.queryEvents(ts - 1000 * 60, ts);
                // A single Event object is reused and refilled by getNextEvent on every pass.
                UsageEvents.Event event = new UsageEvents.Event();
                String last = "";
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        last = event.getPackageName();
                    }
                }
                if (!SystemUtils.isEmpty(last) && last.equals(App.getInstance().getPackageName())) {
                    return true;
                }

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Before Lollipop, takes the first running task and answers true whenever its top
                // activity is non-null, without comparing packages; an empty task list makes
                // get(0) throw, which the outer catch turns into false.
                ActivityManager am = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(1).get(0);
                if (foregroundTaskInfo.topActivity != null) {
                    return true;
                }

            } else {

                // Otherwise only the first entry of getRunningAppProcesses is checked, answering
                // true if its importance is IMPORTANCE_FOREGROUND; a null list throws in size()
                // and ends in false.
                ActivityManager manager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> appList = manager.getRunningAppProcesses();

                if (appList.size() > 0) {
                    ActivityManager.RunningAppProcessInfo info = appList.get(0);

                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after any exception in the three branches, which is printed first.
        return false;
    }


}
