package com.seldano.cutout.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.seldano.cutout.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the app: saved results go to a public pictures folder (MyCollectionActivity lists the
 * "koutu" files there), work files (compressed picks, per-label cut-outs, results handed to the
 * save screen) go to the app's cache folder.
 */
public class FileUtil {
    private static int counter;

    /**
     * Folder for saved results, created when missing.
     */
    public static String getStoragePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cutout");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getCacheStoragePath() {
        File dir = App.getApplication().getCacheDir();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A new, not yet written PNG file in the results folder.
     */
    public static File createImageFile(Context context) {
        return newFile(getStoragePath(), "koutu_");
    }

    /**
     * A new, not yet written PNG file in the cache folder.
     */
    public static File createImageFileForCache() {
        return newFile(getCacheStoragePath(), "cutout_");
    }

    private static synchronized File newFile(String dir, String prefix) {
        File file;
        do {
            file = new File(dir, prefix + System.currentTimeMillis() + "_" + (counter++) + ".png");
        } while (file.exists());
        return file;
    }

    public static boolean saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (TextUtils.isEmpty(path) || bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return exists(path) && new File(path).delete();
    }
}
