package com.seldano.cutout.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import java.io.File;

public class BitmapUtil {

    /**
     * Writes a PNG, under the cache folder, of the source pixels whose mask byte equals label (all
     * other pixels transparent) and returns its path. Returns "" when no pixel has that label or the
     * file can't be written. The mask holds one label per pixel in row-major order.
     */
    public static String cutObj(MLImageSegmentation segmentation, Bitmap bitmap, Activity activity, int label) {
        byte[] masks = segmentation == null ? null : segmentation.getMasks();
        if (masks == null || bitmap == null) {
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean found = false;
        for (int i = 0; i < pixels.length; i++) {
            if (i < masks.length && masks[i] == label) {
                found = true;
            } else {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        if (!found) {
            return "";
        }
        Bitmap cut = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        File file = FileUtil.createImageFileForCache();
        return FileUtil.saveBitmap(file.getAbsolutePath(), cut, Bitmap.CompressFormat.PNG) ? file.getAbsolutePath() : "";
    }

    /**
     * Draws the image over an opaque white background into a new bitmap of the same size, so
     * transparent parts show white. null gives null.
     */
    public static Bitmap render(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
