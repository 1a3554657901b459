/*
 * Contract for analysers that take either one still bitmap or a stream of camera frames with
 * metadata, draw results onto a GraphicOverlay, and can be stopped.
 */
package com.seldano.cutout.transactor;

import android.graphics.Bitmap;

import com.seldano.cutout.camera.FrameMetadata;
import com.seldano.cutout.views.overlay.GraphicOverlay;

import java.nio.ByteBuffer;

/**
 * 图片分析 接口
 */
public interface ImageTransactor {


     /**
      * Analyses a single still bitmap; no frame metadata is involved.
      */
     void process(Bitmap bitmap, GraphicOverlay graphicOverlay);
    /**
     * 分析图片
     * @param data
     * @param frameMetadata
     * @param graphicOverlay
     */
     void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);

    /**
     * 释放资源
     */
     void stop();

     /**
      * When true, BaseTransactor converts camera frames to 480x360 before detection.
      */
     boolean isFaceDetection();
}
