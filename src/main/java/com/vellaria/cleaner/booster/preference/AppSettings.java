/*
 * Stores the app's settings and small records in one private SharedPreferences file. Static
 * helpers take a Context and fall back to App.getInstance() when it is null. Nested static classes
 * group related keys: time stamps checked against fixed windows, one-way flags, a launch counter,
 * monitoring histories saved as JSON arrays trimmed to 30 entries, and two game package sets. The
 * notification-cleaning settings instead go through the singleton from getInstance(), whose
 * LiveState mirrors the switch and the app set as LiveData, so observers see changes written
 * through its setters. Every write uses apply(), which updates memory at once and writes to disk
 * asynchronously.
 */
package com.vellaria.cleaner.booster.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellaria.cleaner.booster.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class AppSettings {

    /**
     * Field initializers run before the constructor body, so this object already exists when the
     * constructor calls syncLiveData().
     */
    public final LiveState liveData = new LiveState();
    /**
     * This one file holds the keys of the outer class and of every nested class, so all key
     * strings must stay distinct.
     */
    private static final String prefsFile = "com.vellaria.cleaner";

    private static final String notifSwitchKey = "KEY_NOTIFICATON_CLEAN_SWITCH";
    private static final String notifClosedKey = "KEY_NOTIFICATION_CLOSED";
    private static final String notifCleanAppsKey = "KEY_NOTIFICATION_CLEAN_APPS";
    private static final String cleanedNotifKey = "KEY_CLEANED_NOTIFICATION";
    private static final String dontAskRemoveKey = "KEY_DONT_ASK_REMOVE_NOTIFICATIONS";

    private Context appContext; // application context for the instance preferences

    /**
     * Returns a fresh editor on each call. Its changes persist only once apply() or commit() is
     * called, and every caller here calls apply() at once.
     */
    private static SharedPreferences.Editor editor(Context c) {
        if(c == null) {
            c = App.getInstance();
        }
        return prefs(c).edit();
    }

    /**
     * Substitutes App.getInstance() for a null context, so callers may pass null. MODE_PRIVATE
     * limits the file to this app.
     */
    private static SharedPreferences prefs(Context c) {
        if(c == null) {
            c = App.getInstance();
        }
        return c.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
    }

    /**
     * The JVM initializes this holder class, and so creates the singleton, once only, on the first
     * getInstance() call.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final AppSettings instance = new AppSettings();
    }

    private static final String tempTypeKey = "setting_temp_type";
    public static void setTempType(Context c,@TempType int type){
        editor(c).putInt(tempTypeKey, type).apply();
    }

    @TempType
    public static int getTempType(Context c){
        // Returns TempType.unset when nothing was stored, which is how initDefaultTempType tells
        // that no choice has been saved yet.
        return prefs(c).getInt(tempTypeKey,TempType.unset);
    }

    public static void initDefaultTempType(Context context){
        // Writes only when no value exists, so a stored choice is never overwritten. For example,
        // a default locale with country US stores regionUs, and any other country stores
        // regionDefault.
        if(getTempType(context) == TempType.unset){
            if(Locale.getDefault().getCountry().equals(Locale.US.getCountry())){
                setTempType(context,TempType.regionUs);
            }else{
                setTempType(context,TempType.regionDefault);
            }
        }
    }

    public static class ShownRecently{
        private static final String lastShownTimeKey = "KEY_LAST_SHOWN_TIME";

        /**
         * With nothing stored, lastTime is 0 and the gap is the whole current epoch time, so this
         * returns false. It returns true within 2 hours (7,200,000 ms) of markShown, and also when
         * the stored time is later than now, because the gap is then negative.
         */
        public static boolean wasShownRecently(Context context){
            SharedPreferences prefs = prefs(context);
            long lastTime = prefs.getLong(lastShownTimeKey,0);
            long gap = System.currentTimeMillis() - lastTime;
            return gap < TimeUnit.HOURS.toMillis(2);
        }

        public static void markShown(Context context){
            editor(context).putLong(lastShownTimeKey,System.currentTimeMillis()).apply();
        }
    }

    public static class RecommendCloseTime{
        private static final String closeRecommendTimeKey = "KEY_LAST_CLOSE_RECOMMEND_TIME";

        /**
         * Same check as wasShownRecently, but with a one-day window of 86,400,000 ms stamped by
         * markRecommendClosed.
         */
        public static boolean wasRecommendClosedRecently(Context context){
            SharedPreferences prefs = prefs(context);
            long lastTime = prefs.getLong(closeRecommendTimeKey,0);
            long gap = System.currentTimeMillis() - lastTime;
            return gap < TimeUnit.DAYS.toMillis(1);
        }

        public static void markRecommendClosed(Context context){
            editor(context).putLong(closeRecommendTimeKey, System.currentTimeMillis()).apply();
        }
    }

    public static class LauncherCount{
        private static final String launcherCountKey = "KEY_MAIN_LAUNCHER_COUNT";

        public static int getLauncherCount(Context context){
            return prefs(context).getInt(launcherCountKey,0);
        }

        /**
         * Reads and then writes in two steps, adding one to whatever is stored; starting from the
         * default 0, the first call stores 1.
         */
        public static void incrementLauncherCount(Context context){
            int count = getLauncherCount(context);
            editor(context).putInt(launcherCountKey,count+1).apply();
        }
    }

    /**
     * Three independent one-way flags: each mark method only ever stores true, and nothing here
     * resets them to false.
     */
    public static class RateState{

        private static final String rateMeKey = "KEY_RATE_ME";
        private static final String rateFiveStarKey = "KEY_RATE_FIVE_START";
        private static final String rateFeedbackKey = "KEY_RATE_FEEDBACK";

        public static boolean isFeedbackGiven(Context context){
            return prefs(context).getBoolean(rateFeedbackKey, false);
        }

        public static boolean isFiveStarGiven(Context context){
            return prefs(context).getBoolean(rateFiveStarKey, false);
        }

        public static boolean isRated(Context context){
            return prefs(context).getBoolean(rateMeKey, false);
        }

        public static void markFeedbackGiven(Context context){
            editor(context).putBoolean(rateFeedbackKey, true).apply();
        }

        public static void markFiveStarGiven(Context context){
            editor(context).putBoolean(rateFiveStarKey, true).apply();
        }

        public static void markRated(Context context){
            editor(context).putBoolean(rateMeKey, true).apply();
        }
    }

    public static class UpgradeShown{
        private static final String upgradeShownKey = "KEY_HAD_SHOW_UPGRADE";

        public static boolean wasUpgradeShown(Context context){
            SharedPreferences prefs = prefs(context);
            return prefs.getBoolean(upgradeShownKey,false);
        }

        public static void markUpgradeShown(Context context){
            editor(context).putBoolean(upgradeShownKey,true).apply();
        }
    }

    private static final String vipTypeKey = "KEY_VIP_TYPE";
    public static void setVipType(Context c,@VipType int type){
        editor(c).putInt(vipTypeKey, type).apply();
    }

    @VipType
    public static int getVipType(Context c){
        // Defaults to vipNone, so isVip stays false until setVipType stores another level.
        return prefs(c).getInt(vipTypeKey,VipType.vipNone);
    }

    public static boolean isVip(Context c){
       return getVipType(c)!= VipType.vipNone;
    }

    private static final String notifToggleKey = "setting_notification_toggle";
    /**
     * Flips the stored toggle through setNotificationToggle, so switching it off also sets the
     * closed flag. Returns the new state.
     */
    public static boolean toggleNotifications(Context context){
        boolean isOn = isNotificationToggleOn(context);
        setNotificationToggle(context,!isOn);
        return !isOn;
    }

    public static boolean isNotificationClosed(Context c){
        return prefs(c).getBoolean(notifClosedKey,false);
    }

    private static void closeNotification(Context context){
        editor(context).putBoolean(notifClosedKey,true).apply();
    }

    /**
     * True only when the stored toggle is off and the stored closed flag is still false.
     */
    public static boolean isNotificationActive(Context context){
        return !isNotificationToggleOn(context) && !isNotificationClosed(context);
    }

    public static boolean isNotificationToggleOn(Context c){
        // The toggle counts as on while it has never been written.
        return prefs(c).getBoolean(notifToggleKey, true);
    }

    /**
     * Switching off also sets the closed flag through closeNotification. Switching on leaves that
     * flag as it was, since nothing here clears it.
     */
    public static void setNotificationToggle(Context c,boolean on){
        editor(c).putBoolean(notifToggleKey,on).apply();
        if(!on){
            closeNotification(c);
        }
    }

    /**
     * Inner class bound to the singleton. It hands out read-only LiveData views, and only the
     * outer class sets their values.
     */
    public class LiveState{
        private final MutableLiveData<Boolean> switchState = new MutableLiveData<>();
        private final MutableLiveData<Set<String>>  cleanAppsState = new MutableLiveData<>();

        public LiveData<Boolean> getSwitchLiveData() {
            return switchState;
        }

        public LiveData<Set<String>> getCleanAppsLiveData() {
            return cleanAppsState;
        }
    }

    /**
     * Returns null, not an empty set, when the key was never written, so callers must check for
     * it, as addCleanApp and removeCleanApp do.
     */
    public Set<String> getCleanApps() {
        SharedPreferences prefs = prefs(appContext);
        return prefs.getStringSet(notifCleanAppsKey, null);
    }

    /**
     * Adding a package that is already present still rewrites the set and posts it to observers.
     */
    public void addCleanApp(String pkg){
        Set<String> apps = getCleanApps();
        if(apps == null){
            apps = new HashSet<>(); // new set
        }else{
            apps = new HashSet<>(apps); // copy before changing the stored set
        }
        apps.add(pkg);
        setCleanApps(apps);
    }

    public void removeCleanApp(String pkg){
        Set<String> apps = getCleanApps();
        // With no stored set there is nothing to remove, so nothing is written or posted.
        if(apps == null){
            return ;
        }
        apps = new HashSet<>(apps); // copy before changing the stored set
        apps.remove(pkg);
        setCleanApps(apps);
    }

    /**
     * Persists the set and then posts it. postValue hands the value to the main thread later, so
     * this may be called from any thread. Passing null removes the key.
     */
    public void setCleanApps(Set<String> apps){
        editor(appContext).putStringSet(notifCleanAppsKey,apps).apply();
        liveData.cleanAppsState.postValue(apps);
    }

    public boolean isCleanSwitchOn(){
        SharedPreferences prefs = prefs(appContext);
        return prefs.getBoolean(notifSwitchKey, false);
    }

    /**
     * Unlike setCleanApps, this uses setValue, which must run on the main thread. Observers are
     * notified only when the new value differs from the current LiveData value.
     */
    public void setCleanSwitch(boolean on){
        editor(appContext).putBoolean(notifSwitchKey, on).apply();
        // The constructor filled switchState from the stored value, so getValue() returns a
        // Boolean that can be unboxed here.
        boolean oldValue = liveData.switchState.getValue();
        if(on != oldValue)
            liveData.switchState.setValue(on);
    }

    /**
     * Returns the new state: a stored false becomes true, and true is returned.
     */
    public boolean toggleCleanSwitch(){
        boolean state =  isCleanSwitchOn();
        setCleanSwitch(!state);
        return !state;
    }

    public boolean isCleanedNotification(){
        SharedPreferences prefs = prefs(appContext);
        return prefs.getBoolean(cleanedNotifKey, false);
    }

    public void markNotificationCleaned(){
        editor(appContext).putBoolean(cleanedNotifKey,true).apply();
    }

    /**
     * Inverts the stored flag. Asking is the default until setDontAskRemoveNotifications stores
     * true; after that this returns false, since nothing here resets the flag.
     */
    public boolean shouldAskRemoveNotifications(){
        SharedPreferences prefs = prefs(appContext);
        boolean enabled = prefs.getBoolean(dontAskRemoveKey, false);
        return !enabled;
    }

    public void setDontAskRemoveNotifications(){
        editor(appContext)
                .putBoolean(dontAskRemoveKey, true)
                .apply();
    }

    /**
     * Loads the stored switch and the app set into the LiveData; the app set is null if it was
     * never saved. Because this uses setValue, the first getInstance() call has to happen on the
     * main thread.
     */
    private void syncLiveData(){
        liveData.switchState.setValue(isCleanSwitchOn());
        liveData.cleanAppsState.setValue(getCleanApps());
    }

    /**
     * Private, so the holder's object is the only instance. It takes its context from
     * App.getInstance(), not from a caller.
     */
    private AppSettings(){
        appContext = App.getInstance();
        syncLiveData();
    }

    public static AppSettings getInstance(){
        return InstanceHolder.instance;
    }

    /**
     * Monitoring histories. Each save keeps only the newest 30 values and stores them with Gson as
     * a JSON array under its own key. Each getter parses the array back into a new ArrayList.
     */
    public static class MonitorHistory{
        private static final String batteryCheckTimeKey = "KEY_BAT_CHECK_TIME";
        private static final String batteryTempListKey = "KEY_BAT_TEMP_LIST";
        private static final String batteryLevelListKey = "KEY_BAT_LEVEL_LIST";
        private static final String memoryChartListKey = "KEY_CHART_MEMORY_LIST";
        private static final String cpuTempListKey = "KEY_CPU_TEMP_LIST";
        private static final String cpuUsageListKey = "KEY_CPU_USAGE_LIST";

        /**
         * Due once more than 30 minutes (1,800,000 ms) have passed since markBatteryChecked. With
         * nothing stored, the gap is measured from 0, so the check is due at once.
         */
        public static boolean isBatteryCheckDue(Context context){
            SharedPreferences prefs = prefs(context);
            long lastTime = prefs.getLong(batteryCheckTimeKey,0);
            long gap = System.currentTimeMillis() - lastTime;
            return gap > 30*60*1000;
        }

        public static void markBatteryChecked(Context context){
            editor(context).putLong(batteryCheckTimeKey,System.currentTimeMillis()).apply();
        }

        /**
         * Null or empty input returns without writing, so the previously stored list stays in
         * place. Exceptions are printed and not rethrown.
         */
        public static void saveBatteryLevelList(Context context, List<Integer> batteryLevelList){
            if(batteryLevelList == null || batteryLevelList.isEmpty()){
                return;
            }
            try {
                int totalSize = batteryLevelList.size();

                List<Integer> tmpList = batteryLevelList;
                // Keeps the tail of the list: for 45 values, subList(15, 45) keeps the last 30.
                // The subList is a view, and it is serialized right away.
                if (totalSize > 30){
                    tmpList = batteryLevelList.subList(totalSize - 30 , totalSize);
                }

                Gson gson = new Gson();
                String json = gson.toJson(tmpList);
                if (TextUtils.isEmpty(json)){
                    return;
                }
                editor(context).putString(batteryLevelListKey,json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same trimming and serialization as saveBatteryLevelList, stored under the battery
         * temperature key.
         */
        public static void saveBatteryTempList(Context context,List<Integer> batteryTempList){
            if(batteryTempList == null || batteryTempList.isEmpty()){
                return;
            }
            try {
                int totalSize = batteryTempList.size();
                List<Integer> tmpList = batteryTempList;
                if (totalSize > 30){
                    tmpList = batteryTempList.subList(totalSize - 30 , totalSize);
                }
                Gson gson = new Gson();
                String json = gson.toJson(tmpList);
                if (TextUtils.isEmpty(json)){
                    return;
                }
                editor(context).putString(batteryTempListKey,json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Trims before entering the try block, so only the Gson step and the write have their
         * exceptions caught.
         */
        public static void saveMemoryChartList(Context context, List<Integer> memoryChartData){
            if(memoryChartData == null || memoryChartData.isEmpty()){
                return;
            }

            int totalSize = memoryChartData.size();

            List<Integer> tmpList = memoryChartData;
            if (totalSize > 30){
                tmpList = memoryChartData.subList(totalSize - 30 , totalSize);
            }
            try {
                Gson gson = new Gson();
                String json = gson.toJson(tmpList);
                if (TextUtils.isEmpty(json)){
                    return;
                }
                editor(context).putString(memoryChartListKey,json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Stores each usageId under its own key, made by appending an underscore and the id. For
         * example, id 2 writes KEY_CPU_USAGE_LIST_2, separate from the unsuffixed key used by
         * saveCpuUsageHistory. Values are Long here, not Integer.
         */
        public static void saveCpuUsageListAt(Context context, List<Long> dataList, int usageId){
            if(dataList == null || dataList.isEmpty()){
                return;
            }
            try {
                int totalSize = dataList.size();
                List<Long> tmpList = dataList;
                if (totalSize > 30){
                    tmpList = dataList.subList(totalSize - 30 , totalSize);
                }
                Gson gson = new Gson();
                String json = gson.toJson(tmpList);
                if (TextUtils.isEmpty(json)){
                    return;
                }
                editor(context).putString(cpuUsageListKey+"_"+usageId,json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same trimming and serialization as the other savers, stored under the CPU temperature
         * key.
         */
        public static void saveCpuTempList(Context context ,List<Integer> dataList){
            if(dataList == null || dataList.isEmpty()){
                return;
            }
            try {
                int totalSize = dataList.size();
                List<Integer> tmpList = dataList;
                if (totalSize > 30){
                    tmpList = dataList.subList(totalSize - 30 , totalSize);
                }

                Gson gson = new Gson();
                String json = gson.toJson(tmpList);
                if (TextUtils.isEmpty(json)){
                    return;
                }
                editor(context).putString(cpuTempListKey,json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        /**
         * Writes the bare usage key that getCpuUsageHistory reads. The per-id lists of
         * saveCpuUsageListAt add a suffix, so they do not overwrite it.
         */
        public static void saveCpuUsageHistory(Context context, List<Integer> dataList){
            if(dataList == null || dataList.isEmpty()){
                return;
            }
            try {
                int totalSize = dataList.size();
                List<Integer> tmpList = dataList;
                if (totalSize > 30){
                    tmpList = dataList.subList(totalSize - 30 , totalSize);
                }

                Gson gson = new Gson();
                String json = gson.toJson(tmpList);
                if (TextUtils.isEmpty(json)){
                    return;
                }
                editor(context).putString(cpuUsageListKey,json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * A missing key, an empty array or unparsable JSON all give an empty list. The result is a
         * new ArrayList in every path and is never null.
         */
        public static ArrayList<Integer> getBatteryLevelList(Context context) {
            ArrayList<Integer> resultList = new ArrayList<>();
            try {
                Gson gson = new Gson();
                String json = prefs(context).getString(batteryLevelListKey, "");
                List<Integer> tmpList = gson.fromJson(json, new TypeToken<List<Integer>>() {
                }.getType());
                if (tmpList != null && tmpList.size() != 0) {
                    resultList.addAll(tmpList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultList;
        }

        public static ArrayList<Integer> getBatteryTempList(Context context) {
            ArrayList<Integer> resultList = new ArrayList<>();
            try {
                Gson gson = new Gson();
                String json = prefs(context).getString(batteryTempListKey, "");
                List<Integer> tmpList = gson.fromJson(json, new TypeToken<List<Integer>>() {
                }.getType());
                if (tmpList != null && tmpList.size() != 0) {
                    resultList.addAll(tmpList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultList;
        }

        public static ArrayList<Integer> getMemoryChartList(Context context) {
            ArrayList<Integer> resultList = new ArrayList<>();
            try {
                Gson gson = new Gson();
                String json = prefs(context).getString(memoryChartListKey, "");
                List<Integer> tmpList = gson.fromJson(json, new TypeToken<List<Integer>>() {
                }.getType());
                if (tmpList != null && tmpList.size() != 0) {
                    resultList.addAll(tmpList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultList;
        }

        /**
         * Reads the same suffixed key that saveCpuUsageListAt builds, with the values parsed as
         * Long.
         */
        public static ArrayList<Long> getCpuUsageListAt(Context context , int usageId) {
            ArrayList<Long> resultList = new ArrayList<>();
            try {
                Gson gson = new Gson();
                String json = prefs(context).getString(cpuUsageListKey+"_"+usageId, "");
                List<Long> tmpList = gson.fromJson(json, new TypeToken<List<Long>>() {
                }.getType());
                if (tmpList != null && tmpList.size() != 0) {
                    resultList.addAll(tmpList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultList;
        }

        public static ArrayList<Integer> getCpuTempList(Context context) {
            ArrayList<Integer> resultList = new ArrayList<>();
            try {
                Gson gson = new Gson();
                String json = prefs(context).getString(cpuTempListKey, "");
                List<Integer> tmpList = gson.fromJson(json, new TypeToken<List<Integer>>() {
                }.getType());
                if (tmpList != null && tmpList.size() != 0) {
                    resultList.addAll(tmpList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultList;
        }

        public static ArrayList<Integer> getCpuUsageHistory(Context context) {
            ArrayList<Integer> resultList = new ArrayList<>();
            try {
                Gson gson = new Gson();
                String json = prefs(context).getString(cpuUsageListKey, "");
                List<Integer> tmpList = gson.fromJson(json, new TypeToken<List<Integer>>() {
                }.getType());
                if (tmpList != null && tmpList.size() != 0) {
                    resultList.addAll(tmpList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultList;
        }
    }

    /**
     * Two package-name sets that the move methods keep apart, plus the most recently added and
     * most recently launched package names.
     */
    public static class GameBoostLists{
        private static final String boostAddListKey = "KEY_GAME_BOOST_ADD_LIST";
        private static final String boostRemoveListKey = "KEY_GAME_BOOST_REMOVE_LIST";
        private static final String latestLaunchedGameKey = "KEY_GAME_LASTEST_LAUNCHER";
        private static final String latestAddedGameKey = "KEY_GAME_LASTEST_ADDED";

        /**
         * Defaults to a new empty set, so callers need no null check.
         */
        public static Set<String> getBoostAddList(Context context){
            SharedPreferences prefs = prefs(context);
            return prefs.getStringSet(boostAddListKey, new HashSet<>());
        }

        public static Set<String> getBoostRemoveList(Context context){
            SharedPreferences prefs = prefs(context);
            return prefs.getStringSet(boostRemoveListKey, new HashSet<>());
        }

        /**
         * Null until setLatestAddedGame stores a name.
         */
        public static String getLatestAddedGame(Context context){
            SharedPreferences prefs = prefs(context);
            return prefs.getString(latestAddedGameKey, null);
        }

        public static String getLatestLaunchedGame(Context context){
            SharedPreferences prefs = prefs(context);
            return prefs.getString(latestLaunchedGameKey, null);
        }

        public static void setLatestLaunchedGame(Context context, String pgName){
            editor(context).putString(latestLaunchedGameKey, pgName).apply();
        }

        public static void setLatestAddedGame(Context context, String pgName){
            editor(context).putString(latestAddedGameKey, pgName).apply();
        }

        /**
         * Replaces the whole stored set; passing null removes the key.
         */
        public static void saveBoostAddList(Context context, Set<String> boostList){
            editor(context).putStringSet(boostAddListKey, boostList).apply();
        }

        public static void saveBoostRemoveList(Context context, Set<String> boostList){
            editor(context).putStringSet(boostRemoveListKey, boostList).apply();
        }

        /**
         * Puts the package into the boost set and takes it out of the remove set. Each set is
         * written only if this call changed it, so repeating a move writes nothing.
         */
        public static void moveToBoostList(Context context, String pGname){
            // copies, the stored sets must not be changed in place
            Set<String> boostList = new HashSet<>(getBoostAddList(context));
            if(boostList.add(pGname)){
                saveBoostAddList(context, boostList);
            }

            Set<String> removeList = new HashSet<>(getBoostRemoveList(context));
            if(removeList.remove(pGname)){
                saveBoostRemoveList(context, removeList);
            }
        }

        /**
         * Mirror of moveToBoostList: puts the package into the remove set and takes it out of the
         * boost set.
         */
        public static void moveToRemoveList(Context context, String pGname){
            // copies, the stored sets must not be changed in place
            Set<String> removeList = new HashSet<>(getBoostRemoveList(context));
            if(removeList.add(pGname)){
                saveBoostRemoveList(context, removeList);
            }

            Set<String> boostList = new HashSet<>(getBoostAddList(context));
            if(boostList.remove(pGname)){
                saveBoostAddList(context, boostList);
            }
        }
    }
}
