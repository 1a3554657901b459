/*
 * Draws one detected object on the camera overlay: a white outline around the object's border, its
 * category name, its tracking id and, when the detector supplied one, its confidence. The
 * constructor builds the two paints once, so every call to draw reuses them. draw copies the
 * border, moves each edge through the inherited translateX and translateY before anything is
 * painted, and then places each text at a corner of the resulting rectangle.
 */
package com.seldano.cutout.camera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.huawei.hms.mlsdk.objects.MLObject;

/**
 * 绘制目标(objects) 图片
 */
public class MLObjectGraphic extends GraphicOverlay.Graphic {

    /**
     * The detection result this graphic paints; it is fixed at construction, so a new graphic is
     * needed for each new result.
     */
    private final MLObject object;
    private final Paint boxPaint;

    /**
     * Shared by all three texts, so the label, the tracking id and the confidence always have the
     * same color and size.
     */
    private final Paint textPaint;

    /**
     * 线的宽度
     */
    private static final float STROKE_WIDTH = 4.0f;

    /**
     * 文字大小
     */
    private static final float TEXT_SIZE = 54.0f;

    public MLObjectGraphic(GraphicOverlay overlay, MLObject object) {
        super(overlay);

        this.object = object;
        boxPaint = new Paint();
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(STROKE_WIDTH);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TEXT_SIZE);

    }

    /**
     * 获取类别名称
     */
    private static String getCategoryName(int category) {
        // Stays empty for any category outside 0 to 6, so drawText then paints nothing visible.
        // For example, getCategoryName(3) returns "Home good" and getCategoryName(9) returns "".
        String categoryName = "";
        switch (category) {
            case 0:
                categoryName = "Unknown";
                break;
            case 3:
                categoryName = "Home good";
                break;
            case 1:
                categoryName = "Fashion good";
                break;
            case 2:
                categoryName = "Food";
                break;
            case 5:
                categoryName = "Place";
                break;
            case 4:
                categoryName = "Plant";
                break;
            case 6:
                categoryName = "Face";
                break;
        }
        return categoryName;
    }

    @Override
    public void draw(Canvas canvas) {
        //获取边框
        RectF rect = new RectF(object.getBorder());
        //这里要改一下坐标呀
        rect.left = translateX(rect.left);
        // Top and bottom go through translateY and left and right through translateX, so the
        // rectangle is drawn in overlay coordinates rather than the detector's.
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);


        //绘制矩形框 和文本
        canvas.drawRect(rect, boxPaint);
        //分类名称
        String text = getCategoryName(object.getTypeIdentity());
        // drawText treats y as the baseline, so this label sits just inside the bottom-left
        // corner, while the tracking id below is drawn above the top edge.
        canvas.drawText(text, rect.left, rect.bottom, textPaint);
        canvas.drawText("trackingId: " + object.getTracingIdentity(), rect.left, rect.top, textPaint);
        //置信度
        if (object.getTypePossibility() != null) {
            // Anchored at the bottom-right corner, so the confidence text extends to the right of
            // the box.
            canvas.drawText("confidence: " + object.getTypePossibility().toString(), rect.right, rect.bottom, textPaint);
        }
    }
}
