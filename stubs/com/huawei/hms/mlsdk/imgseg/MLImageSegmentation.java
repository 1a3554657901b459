// Plain stand-in for an on-device segmentation SDK (com.huawei.hms.mlsdk), computing masks from
// pixel colours, not with an ML model.
// One result: a label per pixel (row-major, the input's width x height) and the input with its
// background (label 0) made transparent.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final byte[] masks;
    private final Bitmap foreground;

    MLImageSegmentation(byte[] masks, Bitmap foreground) {
        this.masks = masks;
        this.foreground = foreground;
    }

    public byte[] getMasks() {
        return masks;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
