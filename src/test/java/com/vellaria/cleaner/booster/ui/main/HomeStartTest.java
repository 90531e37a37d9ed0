/*
 * Starts the app through the shared Host launcher with simulated memory and data-partition
 * figures, checks that the home screen shows them as used/total, and saves a PNG of the drawn
 * screen; native graphics mode makes the drawing produce real pixels.
 */
package com.vellaria.cleaner.booster.ui.main;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;


import com.vellaria.cleaner.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The start as a user opens the app: the App, HomeActivity from the launcher, the splash, the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeStartTest {

    @Test
    public void startShowsTheHomeScreenWithTheHostsFigures() throws Exception {
        Host.memory(4L << 30, 1L << 30);
        // Storage is measured on the data directory here, not on the external storage the job
        // tests use.
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);

        HomeActivity activity = Host.launchHome();

        View root = activity.getWindow().getDecorView();
        List<String> texts = Host.texts(root);
        System.out.println("Home screen texts: " + texts);
        File png = saveScreenshot(root);
        System.out.println("Home screen saved to " + png.getAbsolutePath());
        // RAM: 3 GB of 4 GB in use; storage: 12 GB of 16 GB in use.
        assertTrue(texts.toString(), texts.contains("3.00GB/4.00GB"));
        assertTrue(texts.toString(), texts.contains("12.00GB/16.00GB"));
        // A non-empty file shows only that something was written, not what it shows.
        assertTrue(png.length() > 0);
    }

    static File saveScreenshot(View root) throws Exception {
        // A view that was never laid out reports zero size, which createBitmap rejects, so 1080 by
        // 2340 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 2340;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and each run overwrites the same file.
        File file = new File("target/home.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value has no effect on lossless PNG output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
