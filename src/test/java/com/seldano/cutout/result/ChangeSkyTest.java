/*
 * Drives ChangeSkyActivity on a photo passed in image_path, after open() waits for the three sky
 * rows to appear. Picking the first row must make exactly the sky half of the shown source
 * transparent while the grey corner and red half stay. The sky view must show the colour of the
 * asset bmob/files/sky_3.png. Saving through right_btn must give a 40x40 file with that colour
 * above the red. Other tests cover an undecodable file, an unwritable cache during save, and a
 * photo with no sky.
 */
package com.seldano.cutout.result;

import static com.seldano.cutout.result.ResultImages.GREY;
import static com.seldano.cutout.result.ResultImages.RED;
import static com.seldano.cutout.result.ResultImages.SKY;
import static com.seldano.cutout.result.ResultImages.photo;
import static com.seldano.cutout.result.ResultImages.read;
import static com.seldano.cutout.result.ResultImages.shown;
import static com.seldano.cutout.result.ResultImages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.cutout.R;
import com.seldano.cutout.UnwritableFolder;
import com.seldano.cutout.activity.ChangeSkyActivity;
import com.seldano.cutout.activity.SaveSuccessActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Change the sky of a made photo (top half sky, bottom half red, a grey corner pixel). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeSkyTest {

    private static ChangeSkyActivity open(File photo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeSkyActivity.class)
                .putExtra("image_path", photo.getAbsolutePath());
        ChangeSkyActivity a = Robolectric.buildActivity(ChangeSkyActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.list_sky);
        // The rows come in from background work, so the count is polled.
        waitFor(() -> list.getChildCount() == 3);  // the three seeded sky rows
        return a;
    }

    @Test
    public void pickSkySaveAndBack() throws Exception {
        ChangeSkyActivity a = open(photo("sky.png", 40, SKY, RED));
        RecyclerView list = a.findViewById(R.id.list_sky);
        ImageView source = a.findViewById(R.id.source_image);
        ImageView sky = a.findViewById(R.id.sky_image);
        list.getChildAt(0).performClick();
        // (20,5) is in the sky half; its value turning 0 means the sky was cut to full
        // transparency.
        waitFor(() -> shown(source).getPixel(20, 5) == 0);

        // sky pixels and only they became transparent
        Bitmap cut = shown(source);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                // Expected per pixel: grey at (0,0), transparent (0) in rows 0 to 19, and red from
                // row 20 down.
                int expected = x == 0 && y == 0 ? GREY : y < 20 ? 0 : RED;
                assertEquals("pixel " + x + "," + y, expected, cut.getPixel(x, y));
            }
        }
        // No toast at all, so the not_has_sky message was not raised for this photo.
        assertNull(ShadowToast.getTextOfLatestToast());
        // the newest seeded sky is behind the photo
        Bitmap newest = BitmapFactory.decodeStream(a.getAssets().open("bmob/files/sky_3.png"));
        int skyColour = newest.getPixel(0, 0);
        // The sky view's top-middle pixel must match the first pixel of the sky_3 asset.
        assertEquals(skyColour, shown(sky).getPixel(shown(sky).getWidth() / 2, 0));

        a.findViewById(R.id.right_btn).performClick();
        // Saving can finish later than the click, so the test waits for the start request.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = read(next.getStringExtra("image_path"));
        // The merged file keeps the photo's 40-pixel width.
        assertEquals(40, saved.getWidth());
        // (30,2) was sky, so it now shows the new sky colour; the red half and the grey corner
        // come through unchanged.
        assertEquals(skyColour, saved.getPixel(30, 2));
        assertEquals(RED, saved.getPixel(20, 30));
        assertEquals(GREY, saved.getPixel(0, 0));

        // This control must bring the original sky colour back into the sky view, which is checked
        // at (5,5).
        a.findViewById(R.id.source_image_bottom_all).performClick();
        waitFor(() -> shown(sky).getPixel(5, 5) == SKY);

        a.findViewById(R.id.back).performClick();
        // Back shows a dialog rather than leaving at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void brokenPhotoAndFailedSaveAreReported() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.png");
        // Plain text bytes under a .png name, so decoding fails.
        Files.write(broken.toPath(), "not an image".getBytes());
        ChangeSkyActivity a = open(broken);
        // The image_error toast reports the undecodable file.
        assertEquals(a.getString(R.string.image_error), ShadowToast.getTextOfLatestToast());

        a = open(photo("sky.png", 40, SKY, RED));
        // The cache folder is made unwritable only after the screen has opened, so just the save
        // fails.
        UnwritableFolder.make(a.getCacheDir());
        a.findViewById(R.id.right_btn).performClick();
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is closed and no save screen starts after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void photoWithoutSkyStaysAndToasts() throws Exception {
        ChangeSkyActivity a = open(photo("nosky.png", 20, RED, ResultImages.GREEN));
        ((RecyclerView) a.findViewById(R.id.list_sky)).getChildAt(1).performClick();
        // The toast comes from background work, so the test waits for any toast before checking
        // its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.not_has_sky), ShadowToast.getTextOfLatestToast());
        Bitmap shown = shown((ImageView) a.findViewById(R.id.source_image));
        // The source still shows red at (10,5) and green at (10,15), so nothing was cut.
        assertEquals(RED, shown.getPixel(10, 5));
        assertEquals(ResultImages.GREEN, shown.getPixel(10, 15));
    }
}
