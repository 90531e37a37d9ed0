/*
 * Serves a prebuilt SQLite database of junk-file rules. On construction, if the database file is
 * missing, the 7z asset is unpacked into the app's database directory so SQLiteOpenHelper opens
 * that file. Each query holds a shared static lock, opens a readable database, reads one of four
 * tables, closes the cursor and the database, and returns what it built. onCreate builds the empty
 * four-table schema when the opened database reports version 0, and onUpgrade drops and rebuilds
 * it when the database reports an older version.
 */
package com.vellaria.cleaner.booster.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.hzy.lib7z.Z7Extractor;
import com.vellaria.ad.util.DebugLog;
import com.vellaria.cleaner.booster.model.ClearableGroupModel;
import com.vellaria.cleaner.booster.model.InstalledAppModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 只在 zzz.db 不存在时，解压 zzz.7z
 */

public class JunkDBHelper extends SQLiteOpenHelper {

    private static final String TAG = "JunkDbHelper";

    private static final String DB_NAME = "zzz.db";
    private static final String ARCHIVE_NAME = "zzz.7z";

    private static final Object helperLock = new Object();
    /**
     * The lock is static, so queries from every helper instance run one at a time. This matters
     * because each query closes the database it opened and would otherwise cut off a query still
     * running on another thread.
     */
    private static final Object queryLock = new Object();

    private static final String TABLE_APP_CACHE = "app_cache";
    private static final String TABLE_RESIDUAL_JUNKS = "residual_junks";
    private static final String TABLE_AD_CACHE = "ad_cache";
    private static final String TABLE_APK = "apk";

    private static final String COLUMN_APP_NAME = "app_name";
    private static final String COLUMN_PKG_NAME = "pkg_name";

    private static final String COLUMN_HAS_REG = "has_reg";

    private static final String COLUMN_APP_CACHE_PATH = "app_cache_path";

    private static final String COLUMN_PKG_NAMES = "pkg_names";

    private static final String COLUMN_RESIDUAL_JUNK_PATH = "residual_junk_path";

    private static final String COLUMN_AD_PATH = "ad_path";
    private static final String COLUMN_AD_NAME = "ad_name";

    private static final String COLUMN_APK_PATH = "apk_path";

    private Context appContext;

    public JunkDBHelper(Context context) {

        // Only the application context is kept, so a long-lived helper does not hold on to an
        // activity.
        super(context.getApplicationContext(), DB_NAME, null, 1);
        appContext = context.getApplicationContext();

        try {

            File dbFile = context.getDatabasePath(DB_NAME);
            DebugLog.logD(TAG, "DB File = "+ dbFile.getAbsolutePath());
            // Extraction happens only when the file is absent, so an existing database is never
            // overwritten.
            if (!dbFile.exists()) {
                File dbDir = new File(dbFile.getParent());
                DebugLog.logD(TAG, "dir:"+dbDir.getAbsolutePath());
                // The database directory may not exist before the first database is opened, and
                // the extractor writes into it.
                if (!dbDir.exists()) {
                    dbDir.mkdirs();
                }

                long start = System.currentTimeMillis();
                // Extraction runs synchronously on the thread that builds the helper. The log line
                // checks whether it produced the database file.
                Z7Extractor.extractAsset(context.getAssets(), ARCHIVE_NAME, dbDir.getAbsolutePath(), null);
                DebugLog.logD(TAG, "extract junks cost:" + (System.currentTimeMillis() - start)+"ms, result = "+dbFile.exists());
            }else{
                DebugLog.logD(TAG, "DB File exist = true");
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 ad_cache 表记录
     */
    public Map<String, String> queryAdCaches(){

        synchronized (queryLock) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor c = db.query(TABLE_AD_CACHE, new String[]{COLUMN_AD_NAME, COLUMN_AD_PATH}, null,
                    null, null, null, null, null);

            Map<String, String> caches = new HashMap<>();
            if(c != null && c.moveToFirst()){
                do{
                    String name = c.getString(c.getColumnIndex(COLUMN_AD_NAME));
                    String path = c.getString(c.getColumnIndex(COLUMN_AD_PATH));

                    caches.put(path, name);

                }while(c.moveToNext());

                DebugLog.logD(TAG, "AdCache query succeed.");
            }

            if(c!=null)
                c.close();

            // Closing the database here means the next query reopens it through
            // getReadableDatabase.
            db.close();
            return caches;
        }
    }

    /**
     * Returns null, not an empty list, when the apk table has no rows.
     */
    public List<String> queryApkPaths(){

        synchronized (queryLock) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor c = db.query(TABLE_APK, new String[]{COLUMN_APK_PATH}, null, null, null, null, null, null);
            List<String> paths = null;
            if(c!=null && c.moveToFirst()){
                paths = new ArrayList<>();
                do{

                    paths.add(c.getString(c.getColumnIndex(COLUMN_APK_PATH)));

                }while (c.moveToNext());
            }

            if(c!=null)
                c.close();

            db.close();
            return paths;
        }
    }

    /**
     * Rows are selected by package name. For three packages the selection is "pkg_name = ? OR
     * pkg_name = ? OR pkg_name = ?", with each package name bound in list order. An empty list
     * gives an empty selection, which the query builder treats as no WHERE clause.
     */
    public Map<String, InstalledAppModel> queryAppCaches(List<PackageInfo> appSet){

        synchronized (queryLock){

            SQLiteDatabase db = getReadableDatabase();

            StringBuilder selection = new StringBuilder();

            String[] args = new String[appSet.size()];
            for(int i = 0; i < appSet.size(); i++){
                if(i != 0){
                    selection.append(" OR ");
                }

                selection.append(COLUMN_PKG_NAME).append(" = ").append("?");

                args[i] = appSet.get(i).packageName;
            }

            DebugLog.logD(TAG, "readAppCaches selection:"+selection.toString());

            Cursor c = db.query(TABLE_APP_CACHE, new String[]{COLUMN_APP_NAME, COLUMN_PKG_NAME, COLUMN_HAS_REG, COLUMN_APP_CACHE_PATH},
                    selection.toString(), args,null,null, null, null);

            // The result stays null when no row matches.
            HashMap<String, InstalledAppModel> residuals=null;

            if(c != null && c.moveToFirst()){

                residuals = new HashMap<>();
                do{
                    String packageName = c.getString(c.getColumnIndex(COLUMN_PKG_NAME));
                    String appName = c.getString(c.getColumnIndex(COLUMN_APP_NAME));
                    String cachePathsJson = c.getString(c.getColumnIndex(COLUMN_APP_CACHE_PATH));

                    int hasReg = c.getInt(c.getColumnIndex(COLUMN_HAS_REG));

                    try {

                        JSONArray array = new JSONArray(cachePathsJson);
                        int length = array.length();
                        for(int i = 0; i < length; i++){

                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }


                }while(c.moveToNext());
            }

            if(c != null){
                c.close();
            }

            db.close();

            return residuals;
        }
    }

    /**
     * SQLite reads "a,b" in LIMIT as offset a and row count b. For example, arguments 10 and 20
     * skip ten rows and return up to twenty.
     */
    public List<ClearableGroupModel> queryResidualJunks(int limitMin, int limitMax) {

        synchronized (queryLock) {
            List<ClearableGroupModel> residuals = new ArrayList<>();
            SQLiteDatabase db = getReadableDatabase();
            String limit = limitMin + "," + limitMax;
            Cursor c = db.query(TABLE_RESIDUAL_JUNKS, new String[]{COLUMN_APP_NAME, COLUMN_PKG_NAMES,
            COLUMN_RESIDUAL_JUNK_PATH}, null, null, null, null, null, limit);

            if(c != null && c.moveToFirst()){

                residuals = new ArrayList<>();
                do{
                    String pkgNamesJson = c.getString(c.getColumnIndex(COLUMN_PKG_NAMES));

                    String appName = c.getString(c.getColumnIndex(COLUMN_APP_NAME));
                    String junkPathJson = c.getString(c.getColumnIndex(COLUMN_RESIDUAL_JUNK_PATH));

                    try {

                        new JSONArray(pkgNamesJson);

                    }catch(Exception e){
                        e.printStackTrace();
                    }


                }while(c.moveToNext());
            }

            if(c != null){
                c.close();
            }

            db.close();

            return residuals;

        }

    }

    /**
     * What the given package left on the storage: the first residual_junks row whose pkg_names
     * JSON array holds the name (in quotes, as JSON writes it), as a group named by the row's
     * app_name holding its residual_junk_path under the external storage root. Null when no row
     * names the package.
     */
    public ClearableGroupModel queryResidualJunk(String packageName) {

        synchronized (queryLock) {
            SQLiteDatabase db = getReadableDatabase();
            // instr is a plain substring test on the JSON text. Wrapping the name in quotes keeps
            // "com.a" from matching "com.ab", and LIMIT 1 keeps only the first matching row.
            Cursor c = db.query(TABLE_RESIDUAL_JUNKS, new String[]{COLUMN_APP_NAME, COLUMN_RESIDUAL_JUNK_PATH},
                    "instr(" + COLUMN_PKG_NAMES + ", ?) > 0", new String[]{"\"" + packageName + "\""},
                    null, null, null, "1");

            ClearableGroupModel residual = null;
            if (c != null && c.moveToFirst()) {
                // The stored path is relative and is resolved under the external storage root.
                File path = new File(Environment.getExternalStorageDirectory(), c.getString(c.getColumnIndex(COLUMN_RESIDUAL_JUNK_PATH)));
                residual = new ClearableGroupModel(c.getString(c.getColumnIndex(COLUMN_APP_NAME)),
                        Collections.singletonList(path.getPath()));
            }

            if (c != null) {
                c.close();
            }

            db.close();
            return residual;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DebugLog.logD(TAG, "onCreate");
        // Each table has an integer primary key. The pkg_names, app_cache_path and
        // residual_junk_path columns hold JSON arrays as TEXT, which the queries parse with
        // JSONArray.
        db.execSQL("CREATE TABLE " + TABLE_APP_CACHE + "(" +
                "id INTEGER PRIMARY KEY," +
                COLUMN_APP_NAME + " TEXT," +
                COLUMN_PKG_NAME + " TEXT," +
                COLUMN_HAS_REG + " INTEGER," +
                COLUMN_APP_CACHE_PATH + " TEXT)");

        db.execSQL("CREATE TABLE " + TABLE_RESIDUAL_JUNKS + "(" +
                "id INTEGER PRIMARY KEY," +
                COLUMN_APP_NAME + " TEXT," +
                COLUMN_PKG_NAMES + " TEXT," +
                COLUMN_RESIDUAL_JUNK_PATH + " TEXT)");

        db.execSQL("CREATE TABLE " + TABLE_AD_CACHE + "(" +
                "id INTEGER PRIMARY KEY," +
                COLUMN_AD_NAME + " TEXT," +
                COLUMN_AD_PATH + " TEXT)");

        db.execSQL("CREATE TABLE " + TABLE_APK + "(" +
                "id INTEGER PRIMARY KEY," +
                COLUMN_APK_PATH + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DebugLog.logD(TAG, "onUpgrade oldVersion = "+oldVersion+", newVersion = "+newVersion);
        // All four tables are dropped and rebuilt empty, so any rows in an older database are lost
        // on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_CACHE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESIDUAL_JUNKS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AD_CACHE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APK);

        onCreate(db);
    }


}
