/*
 * Robolectric tests of the photo cleaner: its similar-photo tab, its screenshot grid, the photo
 * browser, and the similarity rule itself. Each test draws PNGs as 8x8 block patterns into camera,
 * screenshot or other folders and inserts matching rows into MediaImages. MediaImages is an
 * in-memory images table under the media store authority; it notifies observers on insert and
 * delete and opens a row's file by id. Screen tests wait in awaitPhotos until both tabs have
 * loaded, and read adapter contents through the fragments' data bindings. They then press the
 * Clean buttons and confirm the delete dialog, and check the files on disk, the remaining rows,
 * the media-scan broadcast and the screen that follows. The rule test calls
 * CleanPhotoViewModel.isSimilar and groupSimilarPhotos directly on models built by hashed.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.PhotoAdapter;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.PhotoGroupHeader;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.PhotoItem;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.SelectablePhotoAdapter;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.databinding.FragmentGridPhotoBinding;
import com.vellaria.cleaner.databinding.FragmentPhotoBrowserBinding;
import com.vellaria.cleaner.databinding.SimilarPhotoBinding;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 9: the similar-photo and screenshot cleaner, from the home screen's tools list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class PhotoCleanJobTest {

    /** The platform's media store, images table: rows the test adds, queried, deleted and opened as MediaProvider does. */
    public static class MediaImages extends ContentProvider {
        /**
         * Created in memory, so its rows live only as long as this provider instance.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Columns use the MediaStore.Images.Media names that photo() fills; datetaken and
            // mini_thumb_magic stay null in every row added here.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, _size INTEGER,"
                    + " mini_thumb_magic INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            Cursor cursor = db.query("images", projection, selection, args, null, null, sortOrder);
            // Ties the cursor to change notifications on the queried URI, so a notifyChange from
            // insert or delete on that URI reaches anyone watching it.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri row = ContentUris.withAppendedId(uri, db.insert("images", null, values));
            // Tells observers of the table URI that a row was added, after the insert has
            // happened.
            getContext().getContentResolver().notifyChange(uri, null);
            return row;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int count = db.delete("images", selection, args);
            // Notifies even when no row matched, and still returns the count of rows removed.
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png, the only type inserted here.
            return "image/png";
        }

        /** An image row's content (its thumbnail is served from the same file). */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The row id comes from the URI's last path segment through ContentUris.parseId, and
            // only that row's _data path is read.
            try (Cursor c = db.query("images", new String[]{"_data"}, "_id = ?",
                    new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
                // An id with no row is reported as FileNotFoundException, as openFile declares.
                if (!c.moveToFirst()) {
                    throw new FileNotFoundException(uri.toString());
                }
                // Opens the stored path read-only, whatever mode was asked for.
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }
    }

    /**
     * External-storage folder of the current test, emptied in host().
     */
    private File root;

    @Before
    public void host() {
        root = Host.externalStorage();
        // Files from earlier tests stay on disk, so each test starts from an empty folder.
        empty(root);
        Host.grantAllFilesAccess();
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
        Host.storage(root, 4 << 20, 1 << 20);
        // Routes the app's media-store calls to MediaImages.
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
    }

    @Test
    public void toolsPhotoCleanerGroupsTheNearIdenticalPhotosListsScreenshotsAndDeletesTheSelected() throws Exception {
        // Newest first, as the screen reads them: two near-identical photos, a different one, two screenshots.
        File first = photo("DCIM/Camera", "first.png", 50, leftDark(20, 230));
        File twin = photo("DCIM/Camera", "twin.png", 40, leftDark(30, 240));
        // topDark uses a different layout, so other must stay out of every group.
        File other = photo("DCIM/Camera", "other.png", 30, topDark());
        // Screenshots are listed in their own tab in newest-first order: shot1 at 20 s, then shot2
        // at 10 s.
        File shot1 = photo("Pictures/Screenshots", "shot1.png", 20, checkerboard());
        File shot2 = photo("Pictures/Screenshots", "shot2.png", 10, bottomDark());

        HomeActivity home = Host.launchHome();
        Host.tapText(home, "Photo Cleaner");
        CleanPhotoActivity clean = Host.followNextActivity(home);
        awaitPhotos(clean);

        List<List<String>> groups = groups(clean);
        System.out.println("Similar groups: " + groups);
        assertEquals(1, groups.size());
        assertEquals(paths(first, twin), groups.get(0));
        assertEquals(paths(shot1, shot2), screenshots(clean));

        // The first photo of the group is ticked, the last one kept.
        long firstSize = first.length();
        similarBinding(clean).btnClean.performClick();
        Host.idle(500);
        confirmDelete();

        assertFalse(first.exists());
        assertTrue(twin.exists() && other.exists() && shot1.exists() && shot2.exists());
        // The deleted photo's row is gone, while the kept twin's row remains.
        assertEquals(0, rows(first));
        assertEquals(1, rows(twin));
        // The app must send a media-scanner broadcast after deleting.
        assertTrue(scanned());
        OptimzeResultActivity result = Host.followNextActivity(clean);
        List<String> texts = Host.texts(result.getWindow().getDecorView());
        System.out.println("Result: " + texts);
        assertTrue(texts.toString(), texts.contains(Formatter.formatFileSize(clean, firstSize)));
    }

    @Test
    public void similarMeansAtMostFiveDifferentHashDigitsAndAMeanGrayRatioStrictlyBetweenPointEightAndOnePointTwo() {
        String hash = "0123456789abcdef";
        // fedcb56789abcdef differs from 0123456789abcdef in its first five digits, the most that
        // still counts as similar.
        assertTrue(CleanPhotoViewModel.isSimilar(hashed(hash, 100), hashed("fedcb56789abcdef", 100)));
        // fedcba6789abcdef differs in six digits, one too many.
        assertFalse(CleanPhotoViewModel.isSimilar(hashed(hash, 100), hashed("fedcba6789abcdef", 100)));
        // Gray ratio 119 / 100 = 1.19, inside the upper bound.
        assertTrue(CleanPhotoViewModel.isSimilar(hashed(hash, 119), hashed(hash, 100)));
        // 120 / 100 = 1.2 lies on the bound, which the rule excludes.
        assertFalse(CleanPhotoViewModel.isSimilar(hashed(hash, 120), hashed(hash, 100)));
        // 81 / 100 = 0.81, inside the lower bound.
        assertTrue(CleanPhotoViewModel.isSimilar(hashed(hash, 81), hashed(hash, 100)));
        // 80 / 100 = 0.8 lies on the lower bound and is excluded.
        assertFalse(CleanPhotoViewModel.isSimilar(hashed(hash, 80), hashed(hash, 100)));
        // Equal hashes with both means 0 give no usable ratio, and the rule reports them as not
        // similar.
        assertFalse(CleanPhotoViewModel.isSimilar(hashed(hash, 0), hashed(hash, 0)));

        // A run of similar neighbours is one group; a photo with no similar neighbour is none.
        MediaInfoModel a = hashed(hash, 100);
        // a and b share a hash, with ratio 1.05. c and d differ only in their last digit. b
        // against c, and d against e, differ in all 16 digits, so e has no similar neighbour and
        // forms no group.
        MediaInfoModel b = hashed(hash, 105);
        MediaInfoModel c = hashed("ffffffff00000000", 100);
        MediaInfoModel d = hashed("ffffffff00000001", 100);
        MediaInfoModel e = hashed(hash, 100);
        List<List<MediaInfoModel>> groups = CleanPhotoViewModel.groupSimilarPhotos(Arrays.asList(a, b, c, d, e));
        // Groups come out in input order, as runs of adjacent similar models.
        assertEquals(Arrays.asList(Arrays.asList(a, b), Arrays.asList(c, d)), groups);
    }

    @Test
    public void onlyCameraAndScreenshotFoldersCountAndDeletingWithNothingSelectedDeletesNothing() throws Exception {
        // holiday falls between first and last by date and looks like both. Its folder is neither
        // camera nor screenshots, though, so first and last become neighbours and form one group.
        File first = photo("DCIM/Camera", "first.png", 50, leftDark(20, 230));
        File holiday = photo("Pictures/Holiday", "holiday.png", 40, leftDark(25, 235));
        File last = photo("DCIM/Camera", "last.png", 30, leftDark(30, 240));
        File shot = photo("Pictures/Screenshots", "shot.png", 20, checkerboard());

        CleanPhotoActivity clean = Robolectric.buildActivity(CleanPhotoActivity.class).setup().get();
        awaitPhotos(clean);
        assertEquals(Collections.singletonList(paths(first, last)), groups(clean));
        assertEquals(paths(shot), screenshots(clean));

        ((ViewPager) clean.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The view pager has just been switched to page 1, the screenshot grid; idling lets that
        // page settle before its binding is read.
        Host.idle(500);
        FragmentGridPhotoBinding grid = gridBinding(clean);
        // Screenshots arrive ticked, so check-all here clears the only tick and Clean has nothing
        // to delete.
        grid.btnCheckAll.performClick();
        grid.btnClean.performClick();
        Host.idle(500);
        // The toast is the only response: no dialog opens, no file is deleted and no next screen
        // starts.
        assertEquals("Please select at least one photo", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(first.exists() && holiday.exists() && last.exists() && shot.exists());
        assertEquals(null, shadowOf(clean).getNextStartedActivity());
    }

    @Test
    public void deletingTheLastScreenshotsEmptiesTheGrid() throws Exception {
        File shot1 = photo("Pictures/Screenshots", "shot1.png", 20, checkerboard());
        File shot2 = photo("Pictures/Screenshots", "shot2.png", 10, bottomDark());
        CleanPhotoActivity clean = Robolectric.buildActivity(CleanPhotoActivity.class).setup().get();
        awaitPhotos(clean);
        ((ViewPager) clean.findViewById(R.id.view_pager)).setCurrentItem(1);
        Host.idle(500);

        // Screenshots come ticked.
        gridBinding(clean).btnClean.performClick();
        Host.idle(500);
        confirmDelete();
        // Polls the grid adapter until it holds no photos, for at most the 150 rounds that until
        // allows.
        until(() -> screenshots(clean).isEmpty());
        assertFalse(shot1.exists() || shot2.exists());
        assertEquals(0, rows(shot1) + rows(shot2));
        // Emptying the grid leads to OptimzeResultActivity.
        assertEquals(OptimzeResultActivity.class.getName(),
                shadowOf(clean).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new ArrayList<String>(), screenshots(clean));
        // Once no screenshots remain, the grid shows its lyCleanOther view.
        assertEquals(View.VISIBLE, gridBinding(clean).lyCleanOther.getVisibility());
    }

    @Test
    public void previewShowsTheTappedScreenshotAndDeletesItThere() throws Exception {
        File shot1 = photo("Pictures/Screenshots", "shot1.png", 20, checkerboard());
        File shot2 = photo("Pictures/Screenshots", "shot2.png", 10, bottomDark());
        CleanPhotoActivity clean = Robolectric.buildActivity(CleanPhotoActivity.class).setup().get();
        awaitPhotos(clean);
        ((ViewPager) clean.findViewById(R.id.view_pager)).setCurrentItem(1);
        Host.idle(500);

        RecyclerView grid = gridBinding(clean).recyclerView;
        // With newest first, adapter position 1 is shot2; tapping its photo view opens the
        // browser.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_photo).performClick();
        PhotoBrowerActivity browser = Host.followNextActivity(clean);
        // The browser's page is its first fragment; its binding exposes the index, size and Clean
        // views.
        FragmentPhotoBrowserBinding page = DataBindingUtil.findBinding(
                browser.getSupportFragmentManager().getFragments().get(0).getView());
        // The index reads position / count, counting from 1: 2 / 2 for the second of two.
        assertEquals("2 / 2", page.tvIndex.getText().toString());
        assertEquals(Formatter.formatFileSize(browser, shot2.length()), page.tvPhotoSize.getText().toString());

        page.btnClean.performClick();
        Host.idle(500);
        confirmDelete();
        assertFalse(shot2.exists());
        assertTrue(shot1.exists());
        assertEquals(0, rows(shot2));
        assertEquals("Photos cleaned", ShadowToast.getTextOfLatestToast());
        // After deleting shot2 in the browser, only shot1 remains, so the index drops to 1 / 1.
        assertEquals("1 / 1", page.tvIndex.getText().toString());
    }

    @Test
    public void anImageRowWithoutAPathIsSkippedAndTheScreenshotsAfterItAreStillListed() throws Exception {
        File shot = photo("Pictures/Screenshots", "shot.png", 20, checkerboard());
        // The screenshot stays listed though the newest image in the store has no file path.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, "");
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "broken.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Sixty seconds newer than shot, so this row without a path is read first in newest-first
        // order.
        row.put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L + 60);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, 1_700_000_000L + 60);
        row.put(MediaStore.Images.Media.SIZE, 1000);
        Host.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);

        CleanPhotoActivity clean = Robolectric.buildActivity(CleanPhotoActivity.class).setup().get();
        awaitPhotos(clean);
        assertEquals(paths(shot), screenshots(clean));
    }

    /**
     * Sets only the hash and mean gray that the similarity rule reads. The second constructor
     * argument and the path both mix in hash and gray; the other arguments are fixed.
     */
    private static MediaInfoModel hashed(String hash, int meanGray) {
        MediaInfoModel model = new MediaInfoModel(0, hash.hashCode() + meanGray, "/p/" + hash + meanGray, 1, 1, 1, "image/png");
        model.setSourceHashCode(hash);
        model.setAvgPixsProportion(meanGray);
        return model;
    }

    // ----- host data

    private File photo(String folder, String name, long addedSeconds, Bitmap bitmap) throws Exception {
        File dir = new File(root, folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        row.put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L + addedSeconds);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, 1_700_000_000L + addedSeconds);
        row.put(MediaStore.Images.Media.SIZE, file.length());
        Host.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** 256x256 in an 8x8 grid of blocks; dark(col, row) tells which blocks get the dark gray. */
    private interface Pattern {
        boolean dark(int col, int row);
    }

    /**
     * Each 32-pixel square is one block: x / 32 and y / 32 give its column and row, 0 to 7. Every
     * pixel is a pure gray, with equal red, green and blue.
     */
    private static Bitmap blocks(Pattern pattern, int darkGray, int lightGray) {
        Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 256; y++) {
                int g = pattern.dark(x / 32, y / 32) ? darkGray : lightGray;
                bitmap.setPixel(x, y, Color.rgb(g, g, g));
            }
        }
        return bitmap;
    }

    private static Bitmap leftDark(int dark, int light) {
        // The left four columns are dark. The two grays are chosen by the caller, so
        // near-identical variants of one layout can be made.
        return blocks((c, r) -> c < 4, dark, light);
    }

    private static Bitmap topDark() {
        // Top four rows dark: the same dark share as leftDark but a different layout.
        return blocks((c, r) -> r < 4, 20, 230);
    }

    private static Bitmap bottomDark() {
        // Bottom four rows dark, the mirror of topDark.
        return blocks((c, r) -> r >= 4, 20, 230);
    }

    private static Bitmap checkerboard() {
        // Blocks whose column plus row is even are dark: 32 of the 64.
        return blocks((c, r) -> (c + r) % 2 == 0, 20, 230);
    }

    /**
     * Counts image rows whose _data equals the file's path; 0 means the row was deleted.
     */
    private static int rows(File file) {
        try (Cursor cursor = Host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + " = ?", new String[]{file.getPath()}, null)) {
            return cursor.getCount();
        }
    }

    private static boolean scanned() {
        // Robolectric records every broadcast the application sends; any one with the
        // media-scanner action is enough.
        for (Intent intent : shadowOf(Host.app()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    // ----- screen

    private static List<String> paths(File... files) {
        List<String> out = new ArrayList<>();
        for (File f : files) {
            out.add(f.getPath());
        }
        return out;
    }

    /** The similar tab's groups, as the photo paths under each header. */
    private static List<List<String>> groups(FragmentActivity activity) {
        // Header items are skipped, and a new list starts whenever a photo's header differs from
        // the previous one. Photos of one group must therefore sit next to each other in the
        // adapter.
        PhotoAdapter adapter = (PhotoAdapter) similarBinding(activity).recyclerView.getAdapter();
        List<List<String>> out = new ArrayList<>();
        PhotoGroupHeader current = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof PhotoItem) {
                PhotoItem photo = (PhotoItem) item;
                // Headers are compared by reference, not by equals.
                if (photo.getHeader() != current) {
                    current = photo.getHeader();
                    out.add(new ArrayList<>());
                }
                out.get(out.size() - 1).add(photo.getModel().path);
            }
        }
        return out;
    }

    private static List<String> screenshots(FragmentActivity activity) {
        SelectablePhotoAdapter adapter = (SelectablePhotoAdapter) gridBinding(activity).recyclerView.getAdapter();
        List<String> out = new ArrayList<>();
        // The adapter's current photos, in display order.
        for (MediaInfoModel model : adapter.getPhotos()) {
            out.add(model.path);
        }
        return out;
    }

    private static SimilarPhotoBinding similarBinding(FragmentActivity activity) {
        // Reads the data binding attached to the fragment's root view.
        return DataBindingUtil.findBinding(fragment(activity, SimilarPhotoFragment.class).getView());
    }

    private static FragmentGridPhotoBinding gridBinding(FragmentActivity activity) {
        return DataBindingUtil.findBinding(fragment(activity, PhotoGridFragment.class).getView());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type that the activity's support fragment manager
        // holds, and fails the test if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets the app work until both tabs have loaded their photos. */
    private static void awaitPhotos(FragmentActivity activity) {
        // Loading counts as finished only when the progress indicators of both tabs are GONE.
        until(() -> similarBinding(activity).indicator.getVisibility() == View.GONE
                && gridBinding(activity).indicator.getVisibility() == View.GONE);
    }

    /** Lets the app work until the condition holds, for at most 30 s of its time. */
    private static void until(BooleanSupplier done) {
        // 150 rounds of 200 make the 30 s cap. On timeout it just returns, leaving the next
        // assertion to fail.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Host.idle(200);
        }
    }

    /** Taps the confirm action of the delete dialog (its second action view). */
    private static void confirmDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The confirm view is found from the title: it is the child at index 1 of the title's
        // parent.
        View title = dialog.findViewById(R.id.tv_title);
        ((ViewGroup) title.getParent()).getChildAt(1).performClick();
        // Lets the delete and its follow-up run before files and rows are checked.
        Host.idle(1000);
    }

    private static void empty(File dir) {
        // listFiles gives null for a plain file or a missing folder, which ends the recursion.
        // Each child is emptied before delete, since a non-empty folder cannot be deleted. The
        // folder passed in is kept.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                empty(child);
                child.delete();
            }
        }
    }
}
