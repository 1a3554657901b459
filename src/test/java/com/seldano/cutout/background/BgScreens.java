package com.seldano.cutout.background;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.cutout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Made input and driving steps shared by the background-screen tests. */
final class BgScreens {
    static final int SIZE = 100;

    private BgScreens() {
    }

    static void grantPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lets the main looper run (and its clock move) until cond holds; background threads go on meanwhile. */
    static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Person pixels: a red/blue checker in x 30..69, y 20..79, on white (the corner colour). */
    static int photoPixel(int x, int y) {
        boolean person = x >= 30 && x < 70 && y >= 20 && y < 80;
        return !person ? Color.WHITE : (x + y) % 2 == 0 ? Color.RED : Color.BLUE;
    }

    static File writePng(File file, Bitmap bitmap) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The photo in the pictures folder, where the picker looks. */
    static File makePhoto() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                bitmap.setPixel(x, y, photoPixel(x, y));
            }
        }
        return writePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "person.png"), bitmap);
    }

    /** Taps the placeholder, picks the first image of the picker and waits for the cut-out and background. */
    static void pickPhoto(Activity activity) {
        idle();
        activity.findViewById(R.id.edit_image).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, 0, 0);
        ImageView bg = activity.findViewById(R.id.show_image_bg);
        waitFor(() -> bg.getDrawable() != null);
        idle();
    }

    /** Taps save and returns the PNG whose path SaveSuccessActivity was given. */
    static Bitmap save(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop screens started before (the picker)
        }
        activity.findViewById(R.id.bg_blur_out_next).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".SaveSuccessActivity"));
        return BitmapFactory.decodeFile(next.getStringExtra("image_path"));
    }

    /** The saved pixel over the photo's (x, y): the photo box is centred in the saved container at 1:1. */
    static int savedPixel(Bitmap saved, int x, int y) {
        return saved.getPixel((saved.getWidth() - SIZE) / 2 + x, (saved.getHeight() - SIZE) / 2 + y);
    }

    /** The person's pixels came out unchanged (sharp). */
    static void assertSharpPerson(Bitmap saved) {
        for (int y = 20; y < 80; y += 7) {
            for (int x = 31; x < 69; x += 5) {
                if (savedPixel(saved, x, y) != photoPixel(x, y)) {
                    throw new AssertionError("person pixel " + x + "," + y + " changed");
                }
            }
        }
    }

    /** The list of the picker tab that shows the given fragment class. */
    static RecyclerView tabList(Activity picker, Class<? extends Fragment> tab) {
        for (Fragment f : picker.getFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return (RecyclerView) f.getView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
