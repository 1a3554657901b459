// Stand-in for a photo editor (com.photoeditor): adds movable images over a PhotoEditorView and
// saves what the view shows as a PNG (drawn on the main thread, written on a background thread,
// reported on the main looper).
package com.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView parentView;
    private StickerView stickerView;

    private PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
    }

    /** Adds bitmap as a sticker centred over the source; it becomes the one getStickerView returns. */
    public void addImage(Bitmap bitmap) {
        stickerView = new StickerView(context);
        stickerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        stickerView.setAdjustViewBounds(true);
        stickerView.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(stickerView, params);
    }

    /** The last sticker added, or null. */
    public StickerView getStickerView() {
        return stickerView;
    }

    public void saveImage(final String imagePath, final OnSaveListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (parentView.getWidth() <= 0 || parentView.getHeight() <= 0) {
            main.post(() -> listener.onFailure(new IllegalStateException("editor view has no size")));
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
        parentView.draw(new Canvas(bitmap));
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(imagePath)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("compress failed");
                main.post(() -> listener.onSuccess(imagePath));
            } catch (IOException e) {
                main.post(() -> listener.onFailure(e));
            }
        }).start();
    }

    public interface OnSaveListener {
        void onSuccess(@NonNull String imagePath);

        void onFailure(@NonNull Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }

        /** Kept for form: the stand-in adds no text. */
        public Builder setPinchTextScalable(boolean scalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
