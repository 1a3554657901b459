/*
 * Helpers shared by the result-screen tests. They paint test bitmaps and save them as PNGs in the
 * app's files directory, decode files back, read the bitmap an ImageView shows, and pump the
 * Robolectric main looper while a screen's background work finishes. The colour constants are the
 * values the tests paint and then expect to read back.
 */
package com.seldano.cutout.result;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/** Made input images and waiting for the screens' worker threads (result screens tests). */
final class ResultImages {
    static final int GREY = Color.rgb(128, 128, 128);
    static final int SKY = Color.rgb(40, 80, 230);
    static final int RED = Color.rgb(200, 60, 40);
    static final int GREEN = Color.rgb(40, 200, 60);

    private ResultImages() {
    }

    /** A size x size PNG: the top half top, the bottom half bottom, pixel (0,0) grey. */
    static File photo(String name, int size, int top, int bottom) throws Exception {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // size / 2 rounds down, so for size 20 rows 0-9 get top and rows 10-19 get bottom;
                // an odd size gives bottom the extra row.
                b.setPixel(x, y, y < size / 2 ? top : bottom);
            }
        }
        // The grey corner replaces one top pixel, so a reader sampling (0,0) sees GREY and not
        // top.
        b.setPixel(0, 0, GREY);
        return save(b, name);
    }

    static File save(Bitmap b, String name) throws Exception {
        // Saving under a name already used overwrites that file.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the colours read back exactly; the quality argument has no
            // effect for PNG.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static Bitmap read(String path) {
        Bitmap b = BitmapFactory.decodeFile(path);
        // fail throws AssertionError, so this method never returns null.
        if (b == null) fail("not an image: " + path);
        return b;
    }

    static Bitmap shown(ImageView view) {
        // Gives null when the view has no drawable or a drawable of another kind.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** Runs the main looper until cond holds, letting the screens' threads work (10 s at most). */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Idling first runs main-thread work that is already posted, so a condition that is met at
        // once costs no sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Each round sleeps 20 ms so the worker threads can run, then idles the looper to
            // deliver what they posted. Once 10 s have passed with cond still false, the test
            // fails.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
