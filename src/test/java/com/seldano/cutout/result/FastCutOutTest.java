/*
 * FastCutOutActivity segments the photo given in image_path. It writes one cache file whose name
 * starts with cutout_ for each label found, and shows one row per file. The main test builds a
 * 30x30 photo with four colour regions and checks that each file holds exactly one opaque colour.
 * It then ticks rows and confirms, and checks the saved file and the count of media-scanner
 * broadcasts. Last, it checks that destroying the screen deletes only the unticked files. The
 * failure test makes the storage folder unwritable before confirming and expects the fixed toast,
 * a closed dialog and no next screen.
 */
package com.seldano.cutout.result;

import static com.seldano.cutout.result.ResultImages.GREEN;
import static com.seldano.cutout.result.ResultImages.GREY;
import static com.seldano.cutout.result.ResultImages.RED;
import static com.seldano.cutout.result.ResultImages.SKY;
import static com.seldano.cutout.result.ResultImages.read;
import static com.seldano.cutout.result.ResultImages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.cutout.R;
import com.seldano.cutout.UnwritableFolder;
import com.seldano.cutout.activity.FastCutOutActivity;
import com.seldano.cutout.activity.SaveSuccessActivity;
import com.seldano.cutout.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One cut-out per label found in a made photo; tick, save, leave. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FastCutOutTest {

    /** The one opaque colour of a cut-out PNG (and that it has one). */
    private static int colourOf(File f) {
        // Reads the file as a bitmap and keeps the one opaque colour met in it, failing on a
        // second distinct one.
        Bitmap b = read(f.getPath());
        int colour = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                if (Color.alpha(p) != 0) {
                    // 0 works as "none seen yet" because any opaque pixel has non-zero alpha and
                    // so can never equal 0.
                    assertTrue(colour == 0 || colour == p);
                    colour = p;
                }
            }
        }
        // Returns 0 if every pixel is transparent.
        return colour;
    }

    private static List<File> cutOuts(Application app) {
        // listFiles gives null when the folder can't be listed; that becomes an empty list.
        File[] files = app.getCacheDir().listFiles((d, n) -> n.startsWith("cutout_"));
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    @Test
    public void failedSaveIsReported() throws Exception {
        File photo = ResultImages.photo("fast.png", 20, SKY, RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastCutOutActivity.class)
                .putExtra("image_path", photo.getPath());
        FastCutOutActivity a = Robolectric.buildActivity(FastCutOutActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // A sky-over-red photo gives three rows.
        waitFor(() -> list.getChildCount() == 3);
        UnwritableFolder.make(new File(FileUtil.getStoragePath()));
        list.getChildAt(0).performClick();
        a.findViewById(R.id.confirm).performClick();
        // The failure toast is checked right after one idle, with no polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void cutTickSaveAndLeave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // left half: sky over red; right half green; one grey corner pixel (background)
        Bitmap b = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 30; x++) {
                // x 15 to 29 is green; on the left, rows 0 to 14 are sky and rows 15 to 29 are
                // red.
                b.setPixel(x, y, x >= 15 ? GREEN : y < 15 ? SKY : RED);
            }
        }
        // The single grey pixel at (0,0) gives the background label its own cut-out.
        b.setPixel(0, 0, GREY);
        File photo = ResultImages.save(b, "fast.png");
        Intent intent = new Intent(app, FastCutOutActivity.class).putExtra("image_path", photo.getPath());
        ActivityController<FastCutOutActivity> c = Robolectric.buildActivity(FastCutOutActivity.class, intent).setup();
        FastCutOutActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Four regions give four rows.
        waitFor(() -> list.getChildCount() == 4);

        // one file per label present (labels 1, 3, 2, 0 in the screen's order), each holding its pixels
        List<File> files = cutOuts(app);
        assertEquals(4, files.size());
        List<Integer> colours = new ArrayList<>();
        for (File f : files) colours.add(colourOf(f));
        // Each cut-out holds one of the four colours, so the labels were split pixel for pixel.
        assertTrue(colours.containsAll(Arrays.asList(RED, GREEN, SKY, GREY)));

        a.findViewById(R.id.confirm).performClick();
        // Confirming with nothing ticked only shows the please_select_save toast.
        assertEquals(a.getString(R.string.please_select_save), ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).performClick();  // red: ticked
        list.getChildAt(1).performClick();  // green: ticked, then unticked
        // The second click on row 1 unticks green, so only red and sky stay ticked.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();  // sky: ticked last
        a.findViewById(R.id.confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("image_path"));
        assertTrue(saved.getName().contains("koutu"));
        // The saved file holds only sky, the last row ticked.
        assertEquals(SKY, colourOf(saved));
        int scans = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) scans++;
        }
        // Two scan broadcasts match the two rows that stayed ticked.
        assertEquals(2, scans);

        // leaving deletes the unticked cut-outs and keeps the ticked ones
        c.pause().stop().destroy();
        List<Integer> left = new ArrayList<>();
        for (File f : cutOuts(app)) left.add(colourOf(f));
        // Destroying the screen leaves two files, red and sky, and the unticked green one is
        // deleted.
        assertEquals(2, left.size());
        assertTrue(left.containsAll(Arrays.asList(RED, SKY)));
        assertFalse(left.contains(GREEN));
    }
}
