// Plain stand-in for an on-device segmentation SDK (com.huawei.hms.mlsdk), computing masks from
// pixel colours, not with an ML model.
// A mostly transparent pixel, or one close to the (opaque) top-left corner's colour, is background 0.
// For BODY_SEG every other pixel is a person 1; for IMAGE_SEG a blue-dominant one is sky 2, a
// green-dominant one grass 3, and the rest 1.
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
    /** How far a channel must lead the other two to dominate. */
    private static final int LEAD = 20;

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
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (Color.alpha(c) < 128 || cornerOpaque && Math.abs(r - Color.red(corner)) + Math.abs(g - Color.green(corner))
                    + Math.abs(b - Color.blue(corner)) <= TOLERANCE) {
                masks[i] = 0;
                pixels[i] = Color.TRANSPARENT;
            } else if (multiclass && b >= r + LEAD && b >= g + LEAD) {
                masks[i] = 2;
            } else if (multiclass && g >= r + LEAD && g >= b + LEAD) {
                masks[i] = 3;
            } else {
                masks[i] = 1;
            }
        }
        return new MLImageSegmentation(masks, Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
    }
}
