package com.seldano.cutout.cutout;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Shared steps of the cut-out tests: a made 60x60 picture, the picker, waiting, reading pixels. */
class CutOutTestSupport {
    static final int SIZE = 60;
    /** Centres of the regions of the made picture: white background, a red block, a green block. */
    static final int[] BG = {5, 5}, RED = {20, 30}, GREEN = {45, 30};

    /** White picture (background for the segmentation stand-in), red block (label 1), green block (label 3). */
    static Bitmap picture() {
        Bitmap b = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int y = 20; y < 40; y++) {
            for (int x = 10; x < 30; x++) b.setPixel(x, y, Color.RED);
            for (int x = 35; x < 55; x++) b.setPixel(x, y, Color.GREEN);
        }
        return b;
    }

    /** Grants the photo permission and puts the picture alone into the folder the picker lists. */
    static File pictureInGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "made.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the first file in the open picker. */
    static void pickFirst() {
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(0);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds; background threads post their results there. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    /** What the view shows, at its size. */
    static Bitmap shown(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /** The pixel of a view-sized bitmap showing the picture fitted and centred, at picture point p. */
    static int at(Bitmap view, int[] p) {
        float[] v = toView(view.getWidth(), view.getHeight(), p[0] + 0.5f, p[1] + 0.5f);
        return view.getPixel((int) v[0], (int) v[1]);
    }

    static float[] toView(int w, int h, float x, float y) {
        float s = Math.min(w / (float) SIZE, h / (float) SIZE);
        return new float[]{(w - SIZE * s) / 2 + x * s, (h - SIZE * s) / 2 + y * s};
    }

    static boolean clear(int pixel) {
        return Color.alpha(pixel) == 0;
    }

    /** A finger stroke along picture row y from x0 to x1 over the view, sent through the window. */
    static void stroke(android.app.Activity activity, View view, int y, int x0, int x1) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            float x = x0 + (x1 - x0) * Math.min(i, 2) / 2f;
            float[] v = toView(view.getWidth(), view.getHeight(), x + 0.5f, y + 0.5f);
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], loc[0] + v[0], loc[1] + v[1], 0);
            activity.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }
}
