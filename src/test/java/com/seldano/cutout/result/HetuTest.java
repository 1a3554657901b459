/*
 * Writes a 20x20 PNG that is transparent except for a red square, starts HetuActivity with that
 * file's path in the image_path extra, and checks the bitmap its ImageView holds: the same width,
 * red kept inside the square, and white where the input was transparent.
 */
package com.seldano.cutout.result;

import static com.seldano.cutout.result.ResultImages.RED;
import static com.seldano.cutout.result.ResultImages.shown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.seldano.cutout.R;
import com.seldano.cutout.activity.HetuActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The composite view shows the rendered image: a cut-out over an opaque background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HetuTest {

    @Test
    public void showsRenderedImage() throws Exception {
        // A new ARGB_8888 bitmap starts with every pixel transparent, so only the square set below
        // is opaque.
        Bitmap cut = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        for (int y = 5; y < 15; y++) {
            // Rows and columns 5 to 14 turn red, so (10,10) lies inside the square and (1,1) stays
            // transparent.
            for (int x = 5; x < 15; x++) cut.setPixel(x, y, RED);
        }
        File f = ResultImages.save(cut, "hetu.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HetuActivity.class)
                .putExtra("image_path", f.getPath());
        HetuActivity a = Robolectric.buildActivity(HetuActivity.class, intent).setup().get();
        // shown gives null when the drawable is not a BitmapDrawable, and the next line then
        // throws NullPointerException instead of failing an assertion.
        Bitmap shown = shown((ImageView) a.findViewById(R.id.hetu_image));
        assertEquals(20, shown.getWidth());
        assertEquals(RED, shown.getPixel(10, 10));
        assertEquals(Color.WHITE, shown.getPixel(1, 1));
    }
}
