// Stand-in for PictureSelector (com.luck.picture.lib): the picker's options and its list dialog.
// The dialog lists the image files of the public pictures folder (newest first); picking one
// answers onResult with it, cancelling answers onCancel.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain list dialog stands in for the library's own full-screen gallery.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private ImageEngine imageEngine;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /** The list picks one file, which is what every caller asks for. */
    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        // Ignored: the list always answers with exactly one file, where the library lets up to
        // maxSelectNum be picked.
        return this;
    }

    /** The plain picker has no camera entry. */
    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        // Ignored: the library adds a camera entry to its grid when this is true.
        return this;
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final List<File> files = new ArrayList<>();
        // Only files under the public Pictures folder are found, by walking it directly, whereas
        // the library lists the device's images from every album.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        files.sort((a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : a.getName().compareTo(b.getName()));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel())
                .setOnCancelListener(dialog -> listener.onCancel());
        if (files.isEmpty()) {
            builder.setMessage("没有图片");
        } else {
            builder.setAdapter(new FileAdapter(files), (dialog, which) -> {
                LocalMedia media = new LocalMedia();
                media.setRealPath(files.get(which).getAbsolutePath());
                ArrayList<LocalMedia> result = new ArrayList<>();
                result.add(media);
                listener.onResult(result);
            });
        }
        builder.show();
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
            } else if (f.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|bmp|gif)")) {
                out.add(f);
            }
        }
    }

    private class FileAdapter extends BaseAdapter {
        private final List<File> files;

        FileAdapter(List<File> files) {
            this.files = files;
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                    activity.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(size / 4, size / 8, size / 4, size / 8);
            ImageView thumb = new ImageView(activity);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumb, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(activity);
            name.setText(files.get(position).getName());
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name);
            if (imageEngine != null) {
                imageEngine.loadImage(activity, files.get(position).getAbsolutePath(), thumb);
            }
            return row;
        }
    }
}
