// Plain stand-in for an on-device segmentation SDK (com.huawei.hms.mlsdk), computing masks from
// pixel colours, not with an ML model.
// A mostly transparent pixel, or one close to the (opaque) top-left corner's colour, is background 0.
// For BODY_SEG every other pixel is a person 1. For IMAGE_SEG it is one plain colour class by its HSV:
// saturation < 0.25 (grey, white, black) building 6; else by hue in degrees: 345-15 red person 1,
// 15-40 cat 5 when value < 0.6 (brown) else food 4 (orange), 40-70 yellow sand 9, 70-160 green
// grass 3, 160-190 cyan water 8, 190-260 blue sky 2, 260-290 violet mountain 10, 290-345 magenta
// flower 7.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {
    /** Largest sum of channel differences from the corner colour that still counts as background. */
    private static final int TOLERANCE = 60;
    /** Upper hue bounds, in degrees, of the IMAGE_SEG colour classes in LABELS (red wraps round 0). */
    private static final float[] HUE_BOUNDS = {15, 40, 70, 160, 190, 260, 290, 345, 360};
    private static final byte[] LABELS = {1, 4, 9, 3, 8, 2, 10, 7, 1};

    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    /** Blocking; returns one result at key 0, or none when the frame has no bitmap. */
    public SparseArray<MLImageSegmentation> analyseFrame(MLFrame frame) {
        SparseArray<MLImageSegmentation> results = new SparseArray<>();
        if (frame != null && frame.readBitmap() != null) {
            results.put(0, segment(frame.readBitmap()));
        }
        return results;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(final MLFrame frame) {
        return new Task<>(() -> {
            if (frame == null || frame.readBitmap() == null) throw new IllegalArgumentException("no bitmap in frame");
            return segment(frame.readBitmap());
        });
    }

    public void stop() throws IOException {
    }

    private MLImageSegmentation segment(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] masks = new byte[pixels.length];
        int corner = pixels[0];
        boolean cornerOpaque = Color.alpha(corner) >= 128;
        boolean multiclass = setting.getAnalyzerType() == MLImageSegmentationSetting.IMAGE_SEG;
        float[] hsv = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (Color.alpha(c) < 128 || cornerOpaque && Math.abs(r - Color.red(corner)) + Math.abs(g - Color.green(corner))
                    + Math.abs(b - Color.blue(corner)) <= TOLERANCE) {
                masks[i] = 0;
                pixels[i] = Color.TRANSPARENT;
            } else {
                masks[i] = multiclass ? colourClass(c, hsv) : 1;
            }
        }
        return new MLImageSegmentation(masks, Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
    }

    /** The IMAGE_SEG label of colour c; hsv is scratch space. */
    private static byte colourClass(int c, float[] hsv) {
        Color.colorToHSV(c, hsv);
        if (hsv[1] < 0.25f) return 6;
        int k = 0;
        while (hsv[0] >= HUE_BOUNDS[k]) k++;
        return k == 1 && hsv[2] < 0.6f ? 5 : LABELS[k];
    }
}
