// Plain stand-in for an on-device segmentation SDK (com.huawei.hms.mlsdk), computing masks from
// pixel colours, not with an ML model.
// Analyser options; the stand-in reads only the analyser type, exactness and scene are kept for form.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    /** Analyser types: person against background, or several classes. */
    public static final int BODY_SEG = 0;
    public static final int IMAGE_SEG = 1;
    /** Scene: every output (masks and foreground). */
    public static final int ALL = 0;

    private final boolean exact;
    private final int analyzerType;
    private final int scene;

    private MLImageSegmentationSetting(boolean exact, int analyzerType, int scene) {
        this.exact = exact;
        this.analyzerType = analyzerType;
        this.scene = scene;
    }

    public boolean isExact() {
        return exact;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public int getScene() {
        return scene;
    }

    public static class Factory {
        private boolean exact = true;
        private int analyzerType = BODY_SEG;
        private int scene = ALL;

        public Factory setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(exact, analyzerType, scene);
        }
    }
}
