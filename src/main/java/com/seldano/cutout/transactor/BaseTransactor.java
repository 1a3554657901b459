/*
 * Runs ML detection over camera frames or single bitmaps while keeping at most one camera frame in
 * flight. process stores each new frame as the latest; if nothing is being analysed,
 * processLatestImage moves it into the transacting slot, builds an NV21 MLFrame and a bitmap, then
 * starts the subclass task through detectInVisionImage. When that task succeeds or fails,
 * processLatestImage runs again, picking up whichever frame arrived meanwhile or leaving both
 * slots null to mark the pipeline idle. Subclasses supply detectInImage, onSuccess and onFailure,
 * and can override isFaceDetection to switch to a 480x360 input.
 */
package com.seldano.cutout.transactor;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldano.cutout.camera.CameraConfiguration;
import com.seldano.cutout.camera.FrameMetadata;
import com.seldano.cutout.util.BitmapUtil;
import com.seldano.cutout.util.CommonUtils;
import com.seldano.cutout.views.overlay.GraphicOverlay;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.nio.ByteBuffer;

/**
 * 分析的基类，封装了基础的处理逻辑
 */
 public abstract class BaseTransactor<T> implements ImageTransactor {
    /**
     * Newest frame waiting for analysis; each process call overwrites it, so among frames that
     * arrive during one analysis only the last is kept.
     */
    private ByteBuffer latestImage;
    /**
     * Frame being analysed now; when it and its metadata are both null, the pipeline is idle and
     * process starts work itself.
     */
    private ByteBuffer transactingImage;
    // Frame Metadata for the image buffers
    private FrameMetadata latestImageMetaData;
    private FrameMetadata transactingMetaData;

    /**
     * Synchronized together with processLatestImage, so storing a frame and checking the idle
     * state cannot interleave with the slot swap.
     */
    @Override
    public synchronized void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
        latestImage = data;
        latestImageMetaData = frameMetadata;
        if (transactingImage == null && transactingMetaData == null) {
            processLatestImage(graphicOverlay);
        }
    }

    /**
     * Bitmap path: skips the frame slots and passes null metadata, which the facing check in
     * detectInVisionImage always lets through.
     */
    @Override
    public void process(Bitmap bitmap, GraphicOverlay graphicOverlay) {
        MLFrame mlFrame = new MLFrame.Creator().setBitmap(bitmap).create();
        detectInVisionImage(bitmap, mlFrame, null, graphicOverlay);
    }

    @Override
    public void stop() {
        // 具体实现在各自的子类中。
    }



    /**
     * 处理最新的一帧的图片
     * @param graphicOverlay
     */
    private synchronized void processLatestImage(final GraphicOverlay graphicOverlay) {
        // Promotes the pending frame and empties the pending slot. If nothing was pending, both
        // transacting fields become null, which is the idle state process tests.
        transactingImage = latestImage;
        transactingMetaData = latestImageMetaData;
        latestImage = null;
        latestImageMetaData = null;
        if (transactingImage!= null && transactingMetaData != null) {
            int width = 0;
            int height = 0;
            // Face detection works on a frame scaled down to 480x360
            if(isFaceDetection()) {
                width = 480;
                height = 360;
            } else {
                width = transactingMetaData.getWidth();
                height = transactingMetaData.getHeight();
            }

            // NV21 properties with the quadrant taken from the frame rotation; the size is 480x360
            // for face detection, otherwise the camera frame size.
            MLFrame.Property property = new MLFrame.Property.Creator()
                    .setFormatType(ImageFormat.NV21)
                    .setWidth(width)
                    .setHeight(height).setQuadrant(transactingMetaData.getRotation())
                    .create();

            // Built from the full-size frame before any downscaling, so onSuccess receives the
            // image at its camera size.
            Bitmap bitmap = BitmapUtil.getBitmap(transactingImage , transactingMetaData);

            MLFrame frame ;
            if(isFaceDetection()) {

                // Room for a 480x360 NV21 frame (172800 luma bytes plus 86400 chroma bytes, 259200
                // in all) plus one byte, filled by handleByteBuffer from the source width and
                // height.
                ByteBuffer buffer = ByteBuffer.allocate(480 * 360 * 3 / 2 + 1);
                CommonUtils.handleByteBuffer(transactingImage,buffer,transactingMetaData.getWidth(),transactingMetaData.getHeight(),width,height);
                frame = MLFrame.fromByteBuffer(buffer,property);

                detectInVisionImage(bitmap, frame,transactingMetaData, graphicOverlay);
            } else {
                frame = MLFrame.fromByteBuffer(transactingImage,property);
                detectInVisionImage(bitmap, frame,transactingMetaData, graphicOverlay);
            }

        }
    }

    /**
     * 处理个同的Frame的具体类型
     * @param mlFrame
     */
     protected abstract Task<T> detectInImage(MLFrame mlFrame);

     /**
      * 具体实现根据结果做相应的处理
      * @param originalCameraImage
      * @param results
      * @param frameMetadata
      * @param graphicOverlay
      */
    protected abstract void onSuccess(@Nullable Bitmap originalCameraImage, @NonNull T results, FrameMetadata frameMetadata, @NonNull GraphicOverlay graphicOverlay);

    /**
     * 错误信息处理
     *
     * @param e
     */
    protected abstract void onFailure(@NonNull Exception e);

    /**
     * 分析结果
     * @param originalCameraImage
     * @param frame
     * @param metadata
     * @param graphicOverlay
     */
    private void detectInVisionImage( final Bitmap originalCameraImage, MLFrame frame,  final FrameMetadata metadata, final GraphicOverlay graphicOverlay) {
        // Both listeners end with processLatestImage, and this is what keeps the frame loop going
        // after each result.
        detectInImage(frame).addOnSuccessListener(new OnSuccessListener<T>() {
            @Override
            public void onSuccess(T results) {

                // Drops results whose frame was taken with a camera facing that no longer matches
                // the configured one, such as after a camera switch; bitmap calls have null
                // metadata and are always delivered.
                if(metadata == null || metadata.getCameraFacing() == CameraConfiguration.getCameraFacing()) {
                    BaseTransactor.this.onSuccess(originalCameraImage, results, metadata, graphicOverlay);
                }
                processLatestImage(graphicOverlay);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                BaseTransactor.this.onFailure(e);
                // As after a success, the next pending frame is started.
                processLatestImage(graphicOverlay);
            }
        });
    }

    /**
     * Default is false; a subclass returning true gets the 480x360 conversion in
     * processLatestImage.
     */
    @Override
    public boolean isFaceDetection() {
        return false;
    }
}
