// Stand-in for Glide (com.bumptech.glide): decodes the path or url with BitmapFactory when into() is
// called and hands the result over on the main looper. Images for an ImageView are sampled down
// to about the view's size (at most 2048 px a side when the size is unknown); a target gets the
// full image. A model that cannot be read leaves the view as it is; a null model clears it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder<T> {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final boolean asBitmap;
    private String model;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(String path) {
        model = path;
        return this;
    }

    public void into(final ImageView view) {
        int side = Math.max(view.getWidth(), view.getHeight());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (side <= 0 && lp != null) side = Math.max(lp.width, lp.height);
        final Bitmap bitmap = model == null ? null : decode(side > 0 ? side : 2048);
        if (bitmap != null || model == null) {
            MAIN.post(() -> view.setImageBitmap(bitmap));
        }
    }

    @SuppressWarnings("unchecked")
    public <Y extends SimpleTarget<T>> Y into(final Y target) {
        final Bitmap bitmap = decode(0);
        if (bitmap != null) {
            final Object resource = asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
            MAIN.post(() -> target.onResourceReady((T) resource, null));
        }
        return target;
    }

    private interface Opener {
        InputStream open() throws IOException;
    }

    /** Returns the decoded model, sampled so no side is below maxSide (0: full size), or null. */
    private Bitmap decode(int maxSide) {
        try {
            final String s = model;
            Opener opener;
            if (s.startsWith(ASSET_PREFIX)) {
                opener = () -> context.getAssets().open(s.substring(ASSET_PREFIX.length()));
            } else if (s.startsWith("file://")) {
                opener = () -> new FileInputStream(Uri.parse(s).getPath());
            } else if (s.contains("://")) {
                opener = () -> context.getContentResolver().openInputStream(Uri.parse(s));
            } else {
                opener = () -> new FileInputStream(s);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (maxSide > 0) {
                options.inJustDecodeBounds = true;
                try (InputStream in = opener.open()) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                int side = Math.max(options.outWidth, options.outHeight);
                int sample = 1;
                while (side / (sample * 2) >= maxSide) sample *= 2;
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            try (InputStream in = opener.open()) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("Glide", "load failed: " + model, e);
            return null;
        }
    }
}
