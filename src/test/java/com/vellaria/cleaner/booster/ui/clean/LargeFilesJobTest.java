/*
 * Robolectric tests of the large-file cleaner, reached from the home screen's tools list, by
 * launching it directly, and from the junk scan's Large Files row. Each test first clears an
 * external-storage folder. It then writes sparse files of exact sizes there and adds a matching
 * row for each file to MediaFiles, an in-memory files table served under the media store
 * authority. The app's queries and deletes through the content resolver reach that table. The
 * tests then check which names are listed, the size on the Clean button, the confirm dialog's
 * text, which files and media rows remain, and the figure on the result screen.
 */
package com.vellaria.cleaner.booster.ui.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.testing.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

/** Job 2: large files, from the home screen's tools list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class LargeFilesJobTest {

    /**
     * Binary megabyte, 1048576 bytes; the int product is widened to long, so sizes such as 12 * MB
     * are computed as long.
     */
    private static final long MB = 1024 * 1024;

    /** The platform's media store, files table: the rows the test adds, queried and deleted as MediaProvider does. */
    public static class MediaFiles extends ContentProvider {
        /**
         * Created in memory by SQLiteDatabase.create(null), so its rows live only as long as this
         * provider instance.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Column names are the MediaStore.Files.FileColumns names that mediaFile fills.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER,"
                    + " date_added INTEGER, date_modified INTEGER, mime_type TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is ignored, so any media URI under the authority reads the one files table;
            // projection, selection and sort order go straight to SQLite.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the requested URI, the usual shape of a single-row content
            // URI.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Returns how many rows were removed; mediaRows later checks that a cleaned file's row
            // is gone.
            return db.delete("files", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /**
     * External-storage folder of the current test, emptied in host().
     */
    private File root;

    @Before
    public void host() {
        root = Host.externalStorage();
        // Files written by earlier tests stay on disk, so each test starts from an empty folder.
        empty(root);
        Host.grantAllFilesAccess();
        Host.grantUsageAccess();
        // 4L << 30 is 4 GiB and 1L << 30 is 1 GiB.
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
        Host.storage(root, 4 << 20, 1 << 20);
        // Registering under MediaStore.AUTHORITY routes the app's content-resolver calls on media
        // URIs to MediaFiles.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
    }

    @Test
    public void toolsLargeFilesListsTheBigFilesAndDeletesTheTickedOne() throws Exception {
        // 12 MB and 11 MB files are big enough to be listed; the 2 MB image must not be.
        File clip = mediaFile("Movies", "clip.mp4", 12 * MB, "video/mp4");
        File song = mediaFile("Music", "song.mp3", 11 * MB, "audio/mpeg");
        File small = mediaFile("Pictures", "small.jpg", 2 * MB, "image/jpeg");

        HomeActivity home = Host.launchHome();
        Host.tapText(home, "Large Files");
        LargeFileActivity large = Host.followNextActivity(home);
        Host.idle(5000);

        List<String> texts = Host.texts(large.getWindow().getDecorView());
        System.out.println("Large files: " + texts);
        // Larger first: clip.mp4 (12 MB) must come before song.mp3 (11 MB), and because indexOf
        // gives -1 for a missing name, both must also be present.
        assertTrue(texts.toString(), texts.indexOf("clip.mp4") >= 0 && texts.indexOf("clip.mp4") < texts.indexOf("song.mp3"));
        assertFalse(texts.toString(), texts.contains("small.jpg"));

        Host.tapText(large, "clip.mp4");
        Host.tapText(large, "song.mp3");
        // Both ticked: 12 MB + 11 MB gives the 23.00MB label.
        Host.tapText(large, "Clean 23.00MB");
        assertDialogShows("2 files selected");
        // Cancel keeps both files; unticking song.mp3 next drops the label to 12.00MB and the
        // dialog's count to one.
        tapInDialog("Cancel");
        Host.tapText(large, "song.mp3");
        Host.tapText(large, "Clean 12.00MB");
        assertDialogShows("1 file selected");
        tapInDialog("Delete");

        // Only the ticked file goes, and its media row is deleted along with it.
        assertFalse(clip.exists());
        assertTrue(song.exists());
        assertTrue(small.exists());
        assertEquals(0, mediaRows(clip));
        OptimzeResultActivity result = Host.followNextActivity(large);
        List<String> resultTexts = Host.texts(result.getWindow().getDecorView());
        System.out.println("Result screen: " + resultTexts);
        // The result screen reports the 12.00MB that was freed.
        assertTrue(resultTexts.toString(), resultTexts.contains("12.00MB"));
    }

    @Test
    public void listsFilesFromTenMegabytesThatStillExistAndCleanDeletesOnlyTickedFilesOfTheChosenType() throws Exception {
        // exact.bin sits exactly on 10 MB and must be listed, while under.bin is one byte short
        // and must not be.
        File exact = mediaFile("Download", "exact.bin", 10 * MB, "application/octet-stream");
        File under = mediaFile("Download", "under.bin", 10 * MB - 1, "application/octet-stream");
        // gone.mp4 keeps its media row but loses its file, so the list must skip rows whose file
        // is missing.
        mediaFile("Movies", "gone.mp4", 20 * MB, "video/mp4").delete();
        File clip = mediaFile("Movies", "clip.mp4", 12 * MB, "video/mp4");
        File song = mediaFile("Music", "song.mp3", 11 * MB, "audio/mpeg");
        File report = mediaFile("Documents", "report.pdf", 15 * MB, "application/pdf");

        LargeFileActivity large = Robolectric.buildActivity(LargeFileActivity.class).setup().get();
        Host.idle(5000);
        List<String> texts = Host.texts(large.getWindow().getDecorView());
        for (String name : new String[]{"report.pdf", "clip.mp4", "song.mp3", "exact.bin"}) {
            assertTrue(name + " not in " + texts, texts.contains(name));
        }
        assertFalse(texts.toString(), texts.contains("under.bin"));
        assertFalse(texts.toString(), texts.contains("gone.mp4"));

        // Nothing ticked: the delete deletes nothing.
        Host.tapText(large, "Clean");
        // With nothing ticked, the Clean button carries no size, and confirming must leave every
        // file in place.
        tapInDialog("Delete");
        for (File file : new File[]{exact, under, clip, song, report}) {
            assertTrue(file.exists());
        }

        // Filtering to Audio hides the video and the PDF from the list.
        Host.tapText(large, "All Types");
        tapInDialog("Audio");
        texts = Host.texts(large.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("song.mp3"));
        assertFalse(texts.toString(), texts.contains("clip.mp4") || texts.contains("report.pdf"));

        // Check-all ticks only the listed audio file, so the label reads 11.00MB and the delete
        // spares every other file.
        large.findViewById(R.id.btn_check_all).performClick();
        Host.tapText(large, "Clean 11.00MB");
        tapInDialog("Delete");
        assertFalse(song.exists());
        for (File file : new File[]{exact, under, clip, report}) {
            assertTrue(file.exists());
        }
    }

    @Test
    public void junkScanShowsTheLargeFilesSectionAndOpensTheListWithTheFilesItFound() throws Exception {
        mediaFile("Movies", "clip.mp4", 12 * MB, "video/mp4");
        mediaFile("Pictures", "small.jpg", 2 * MB, "image/jpeg");

        ActivityController<CleanActivity> scan = Robolectric.buildActivity(CleanActivity.class).setup();
        // Gives the scan time to finish before the interstitial is watched.
        Host.idle(20000);
        // The scan ends with the interstitial; the user waits for it to close.
        Host.watchAd(scan);
        CleanActivity clean = scan.get();
        List<String> texts = Host.texts(clean.getWindow().getDecorView());
        // The text right after the Large Files label is the section total: 12.00MB, from clip.mp4
        // alone, since small.jpg is under the limit.
        assertEquals(texts.toString(), "12.00MB", texts.get(texts.indexOf("Large Files") + 1));

        Host.tapText(clean, "Large Files");
        LargeFileActivity large = Host.followNextActivity(clean);
        // The scan's findings travel to the list screen in the KEY_LARGE_FILES extra.
        assertNotNull(large.getIntent().getParcelableArrayListExtra("KEY_LARGE_FILES"));
        texts = Host.texts(large.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("clip.mp4"));
        assertFalse(texts.toString(), texts.contains("small.jpg"));
    }

    /**
     * Creates a sparse file of the exact byte size with setLength. It then inserts a row with its
     * path, size, MIME type and a fixed timestamp through the app's content resolver, so the row
     * lands in MediaFiles. The result of mkdirs is ignored because the folder may already exist.
     */
    private File mediaFile(String folder, String name, long size, String mimeType) throws Exception {
        File dir = new File(root, folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Files.FileColumns.DATA, file.getPath());
        row.put(MediaStore.Files.FileColumns.SIZE, size);
        row.put(MediaStore.Files.FileColumns.DATE_ADDED, 1_700_000_000L);
        row.put(MediaStore.Files.FileColumns.DATE_MODIFIED, 1_700_000_000L);
        row.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType);
        Host.app().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        return file;
    }

    /**
     * Counts rows whose _data equals the file's path; 0 means the row was deleted.
     */
    private static int mediaRows(File file) {
        try (Cursor cursor = Host.app().getContentResolver().query(MediaStore.Files.getContentUri("external"), null,
                MediaStore.Files.FileColumns.DATA + " = ?", new String[]{file.getPath()}, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Checks the text of the dialog shown most recently.
     */
    private static void assertDialogShows(String text) {
        List<String> texts = Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(text));
    }

    /** Taps the view showing this text in the dialog on top. */
    private static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = Host.findByText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text + " not in " + Host.texts(dialog.getWindow().getDecorView()), view);
        // The matched text view may not take clicks itself, so this climbs to its first clickable
        // ancestor; it stops at the root if no ancestor is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the app handle the click before the next assertion.
        Host.idle(1000);
    }

    /** The storage folder outlives a test in the same run: each test starts from an empty one. */
    private static void empty(File dir) {
        // listFiles gives null for a plain file or a missing folder, which ends the recursion.
        // Each child is emptied before delete, since File.delete fails on a non-empty folder. The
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
