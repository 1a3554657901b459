/*
 * Drives SaveSuccessActivity on a result file that FileUtil wrote to the cache. It waits for the
 * thumbnail, then checks the title and the empty ad container. It taps share, add-background and
 * home in turn on one instance, and back on a second instance. Each tap's started intent is taken
 * from the Robolectric queue before the next tap, so every check applies to that button's intent.
 * The share check also decodes the content uri the chooser carries, which must give the same
 * sky-over-red pixels as the saved file.
 */
package com.seldano.cutout.result;

import static com.seldano.cutout.result.ResultImages.RED;
import static com.seldano.cutout.result.ResultImages.SKY;
import static com.seldano.cutout.result.ResultImages.shown;
import static com.seldano.cutout.result.ResultImages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldano.cutout.R;
import com.seldano.cutout.activity.AddCutoutBgActivity;
import com.seldano.cutout.activity.MainActivity;
import com.seldano.cutout.activity.SaveSuccessActivity;
import com.seldano.cutout.util.FileUtil;

import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The save-result screen on a result saved to the cache, as the editors hand it over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveSuccessTest {

    private static SaveSuccessActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveSuccessActivity.class)
                .putExtra("image_path", path);
        // setup runs the activity through create, start and resume, so its views exist and any
        // loading begun in those callbacks is under way when it returns.
        return Robolectric.buildActivity(SaveSuccessActivity.class, intent).setup().get();
    }

    /** A click, then the frame ends (ButterKnife takes one click per frame). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showShareAddBackgroundHomeBack() throws Exception {
        File result = FileUtil.createImageFileForCache();
        // The 20x20 photo, sky on rows 0-9 and red on rows 10-19, is decoded and saved again
        // through FileUtil as a PNG at the cache path.
        FileUtil.saveBitmap(result.getPath(), BitmapFactory.decodeFile(
                ResultImages.photo("result.png", 20, SKY, RED).getPath()), Bitmap.CompressFormat.PNG);
        SaveSuccessActivity a = open(result.getPath());
        // The thumbnail is set only after background work, so the test pumps the looper until the
        // ImageView holds a bitmap.
        waitFor(() -> shown((ImageView) a.findViewById(R.id.thumb_image)) != null);
        // Row 15 lies in the red half of the photo.
        assertEquals(RED, shown((ImageView) a.findViewById(R.id.thumb_image)).getPixel(10, 15));
        assertEquals(a.getString(R.string.save_success_title), ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(0, ((RelativeLayout) a.findViewById(R.id.adsall)).getChildCount());

        // share: a chooser over ACTION_SEND whose stream uri reads back the saved file
        tap(a, R.id.go_to_share);
        // getNextStartedActivity removes the intent it returns, so each later call sees only what
        // the next tap started.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.seldano.cutout.fileprovider", uri.getAuthority());
        // This flag lets the app picked from the chooser read the uri without holding a permission
        // of its own.
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            Bitmap read = BitmapFactory.decodeStream(in);
            // Row 5 is sky and row 15 is red, as in the photo saved above.
            assertEquals(SKY, read.getPixel(10, 5));
            assertEquals(RED, read.getPixel(10, 15));
        }

        tap(a, R.id.go_to_photo);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddCutoutBgActivity.class.getName(), add.getComponent().getClassName());
        // Adding a background passes the same result path on, under the same image_path key the
        // screen was opened with.
        assertEquals(result.getPath(), add.getStringExtra("image_path"));

        tap(a, R.id.right_btn);
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNotEquals(0, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Going home also finishes this screen, so a fresh instance is opened below to test the
        // back button.
        assertTrue(a.isFinishing());

        SaveSuccessActivity b = open(result.getPath());
        tap(b, R.id.back);
        assertTrue(b.isFinishing());
    }
}
