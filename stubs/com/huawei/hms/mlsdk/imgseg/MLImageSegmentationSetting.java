// Plain stand-in for an on-device segmentation SDK (com.huawei.hms.mlsdk), computing masks from
// pixel colours, not with an ML model.
// Analyser options; the stand-in reads only the analyser type.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    /** Analyser types: person against background, or several classes. */
    public static final int BODY_SEG = 0;
    public static final int IMAGE_SEG = 1;

    private final int analyzerType;

    private MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public static class Factory {
        private int analyzerType = BODY_SEG;

        public Factory setExact(boolean exact) {
            return this;
        }

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory setScene(int scene) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
