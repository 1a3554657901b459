// Stand-in for Blurry (jp.wasabeef.blurry, 2.x-style API): blurs a bitmap with a box blur of the
// given radius (three passes, close to a gaussian). The blur runs on a background thread and the
// result is set into the view and handed to the async listener on the main looper. A radius below
// 1 gives an unblurred copy.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class Blurry {
    private Blurry() {}

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {
        private final Context context;
        private int radius;
        private ImageComposer.ImageComposerListener listener;

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Composer async(ImageComposer.ImageComposerListener listener) {
            this.listener = listener;
            return this;
        }

        public ImageComposer from(Bitmap bitmap) {
            return new ImageComposer(this, bitmap);
        }
    }

    public static class ImageComposer {
        private final Composer composer;
        private final Bitmap bitmap;

        public interface ImageComposerListener {
            void onImageReady(BitmapDrawable drawable);
        }

        ImageComposer(Composer composer, Bitmap bitmap) {
            this.composer = composer;
            this.bitmap = bitmap;
        }

        public void into(final ImageView imageView) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                final BitmapDrawable drawable = new BitmapDrawable(composer.context.getResources(), blur(bitmap, composer.radius));
                main.post(() -> {
                    imageView.setImageDrawable(drawable);
                    composer.listener.onImageReady(drawable);
                });
            }).start();
        }
    }

    static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] a = new int[w * h];
        int[] b = new int[w * h];
        source.getPixels(a, 0, w, 0, 0, w, h);
        if (radius >= 1) {
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(a, b, w, h, radius, 1, w);  // rows, into b
                boxBlur(b, a, h, w, radius, w, 1);  // columns, back into a
            }
        }
        return Bitmap.createBitmap(a, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel with the r pixels on either side along lines of length len (step apart),
     * of which there are count (stride apart). Edges repeat the end pixel.
     */
    private static void boxBlur(int[] in, int[] out, int len, int count, int r, int step, int stride) {
        int div = 2 * r + 1;
        int half = div / 2;
        for (int line = 0; line < count; line++) {
            int base = line * stride;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[base + Math.min(Math.max(i, 0), len - 1) * step];
                sa += c >>> 24; sr += (c >> 16) & 0xff; sg += (c >> 8) & 0xff; sb += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (sa + half) / div << 24 | (sr + half) / div << 16 | (sg + half) / div << 8 | (sb + half) / div;
                int add = in[base + Math.min(i + r + 1, len - 1) * step];
                int rem = in[base + Math.max(i - r, 0) * step];
                sa += (add >>> 24) - (rem >>> 24);
                sr += ((add >> 16) & 0xff) - ((rem >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((rem >> 8) & 0xff);
                sb += (add & 0xff) - (rem & 0xff);
            }
        }
    }
}
